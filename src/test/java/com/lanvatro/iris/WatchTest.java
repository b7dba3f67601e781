/*
 * Runs a broadcaster (MainActivity, opened through Live.goLive) and a viewer (PlayerActivity) side
 * by side against LocalServer, and calls LocalServer.signIn to switch users before each side acts.
 * Time moves only through Live.runFor, so steps wait in bounded loops of up to 50 rounds of 100 ms
 * for a view to change. If that change never happens, the assertion after the loop fails. The
 * tests cover a live stream from joining to leaving, a stream made directly on the server, and a
 * recording that counts down to its end.
 */
package com.lanvatro.iris;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.CommentsModel;
import com.lanvatro.Models.FavoriteModel;
import com.lanvatro.Models.LiveStreams;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: watch a stream (iris/PlayerActivity) with the player stand-in and the replacement server's broadcasts/<id>. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    @Rule
    public LocalServer local = new LocalServer();
    UserData ann, bob;

    @Before
    public void users() throws Exception {
        bob = LocalServer.newUser("bob@example.org", "pw1234", "1");
        // These names are what the chat shows: the first test expects "Bob R", and the second
        // clears the last name to expect plain "Bob".
        bob.setUser_fname("Bob");
        bob.setUser_lname("Ray");
        ann = LocalServer.newUser("ann@example.org", "pw1234", "1");
    }

    @Test
    public void watchALiveStreamChatReportFavouriteAndLeave() throws Exception {
        LocalServer.signIn(ann);
        Live.grantAll();
        MainActivity main = Live.goLive("{\"stream_title\":\"Talk\"}", "{\"stream_max_duration\":\"5\"}", "bob@example.org");
        LocalServer.signIn(bob);
        // Bob joins the stream Ann is broadcasting; the FavoriteModel travels as the
        // EXTRA_FAVORITE_MODEL extra, which is left out when null.
        ActivityController<PlayerActivity> watching = open(main.live_stream_id, new FavoriteModel(false, main.irisStream.getStream_id()));
        PlayerActivity player = watching.get();
        // Waits at most 5 s for the comment row, taken here as the sign that Bob has joined.
        for (int i = 0; i < 50 && player.binding.addCommentRel.getVisibility() != View.VISIBLE; i++) Live.runFor(100);
        String screen = AppRun.visibleText(player.binding.getRoot());
        assertTrue(screen, screen.contains("Ann L. started live video\nYou have joined"));
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
        assertEquals("1 viewers", player.binding.viewerCount.getText().toString());
        Live.runFor(1500);
        assertEquals("1 viewers", main.binding.viewerCount.getText().toString());

        // Each side sends while signed in as itself, and Bob is signed in again afterwards so the
        // later requests go out as him.
        player.binding.edtComment.setText("Hi Ann");
        player.binding.send.performClick();
        LocalServer.signIn(ann);
        main.binding.edtComment.setText("Welcome Bob");
        main.binding.send.performClick();
        LocalServer.signIn(bob);
        Live.runFor(300);
        // Each list shows the sender's first name and last initial above the text, so Bob's
        // comment reads "Bob R" on Ann's screen.
        assertTrue(AppRun.visibleText(main.binding.listview).contains("Bob R\nHi Ann"));
        assertTrue(AppRun.visibleText(player.binding.listview).contains("Ann L\nWelcome Bob"));
        // The count is taken before the reload so the check below proves that loading the
        // broadcast again adds no comment twice.
        int comments = player.commentsModels.size();
        watching.pause().resume(); // the broadcast is loaded again
        // Waits up to 5 s for a player to exist and play again; the extra 200 ms lets any late
        // comment arrive before counting.
        for (int i = 0; i < 50 && (player.mBroadcastPlayer == null || !player.mBroadcastPlayer.isPlaying()); i++) Live.runFor(100);
        Live.runFor(200);
        assertEquals(comments, player.commentsModels.size());

        player.binding.report.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Live.runFor(1000);
        assertEquals("Abuse report submitted.", ShadowToast.getTextOfLatestToast());

        boolean[] announced = {false};
        LocalBroadcastManager.getInstance(player).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = true;
            }
        }, new IntentFilter("com.redspark.favorite_broadcast_receiver"));
        player.binding.imgFavoriteUnFavorite.performClick();
        Live.runFor(1000);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_black_24dp, GoLiveTest.icon(player.binding.imgFavoriteUnFavorite));
        assertTrue(announced[0]);
        // Reads the current streams back from the server as Bob; get(0) assumes Ann's stream is
        // the first entry, and "1" marks it as his favourite.
        String lists = LocalServer.send(ApiCallBack.retriveLiveStreams(Live.session(bob))).data;
        assertEquals("1", new Gson().fromJson(lists, LiveStreams.class).getCurrent().get(0).getIs_favourite());

        player.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.endLiveStream).performClick();
        Live.runFor(200);
        assertTrue(player.isFinishing());
        Live.runFor(1500);
        assertEquals("0 viewers", main.binding.viewerCount.getText().toString());
        // Bob's departure appears on Ann's side as a comment with the text "left" under his user
        // id, the last in her list.
        CommentsModel left = main.commentsModels.get(main.commentsModels.size() - 1);
        assertEquals("left", left.getUser_comment());
        assertEquals(bob.getUser_id(), left.getUser_id());
        // After the viewer is destroyed, a comment from Ann must not reach its list, which the
        // unchanged count checks.
        watching.pause().stop().destroy();
        comments = player.commentsModels.size();
        main.binding.edtComment.setText("Bye");
        main.binding.send.performClick();
        Live.runFor(200);
        assertEquals(comments, player.commentsModels.size());
    }

    @Test
    public void aViewerWithoutLastNameJoinsChatsAndLeaves() throws Exception {
        Live.createStream(ann, "b-5", "");
        bob.setUser_lname("");
        LocalServer.signIn(bob);
        PlayerActivity player = open("b-5", null).get();
        for (int i = 0; i < 50 && player.binding.addCommentRel.getVisibility() != View.VISIBLE; i++) Live.runFor(100);
        player.binding.edtComment.setText("Hi all");
        player.binding.send.performClick();
        Live.runFor(200);
        String chat = AppRun.visibleText(player.binding.listview);
        assertTrue(chat, chat.contains("You have joined\nBob") && chat.contains("\nHi all"));
        player.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.endLiveStream).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aRecordingCountsDownAndEnds() throws Exception {
        // Sleeping 3 s of real time before stopAndUpload, sent as Ann, sets how long the recording
        // Bob opens will be.
        Live.createStream(ann, "rec-1", "");
        Thread.sleep(3000);
        Map<String, Object> params = Live.session(ann);
        params.put("live_stream_id", "rec-1");
        LocalServer.send(ApiCallBack.stopAndUpload(params));
        LocalServer.signIn(bob);
        PlayerActivity player = open("rec-1", null).get();
        for (int i = 0; i < 50 && player.binding.timer.getText().length() == 0; i++) Live.runFor(100);
        int left = seconds(player.binding.timer); // the recording is 3 s long
        assertTrue(left + " s", left > 0 && left <= 3);
        assertEquals(View.GONE, player.binding.addCommentRel.getVisibility());
        assertEquals(View.GONE, player.binding.imgFavoriteUnFavorite.getVisibility());
        Live.runFor(1200);
        assertTrue(seconds(player.binding.timer) < left);
        player.mBroadcastPlayer.pause();
        Live.runFor(100);
        left = seconds(player.binding.timer);
        Live.runFor(1200);
        assertEquals(left, seconds(player.binding.timer)); // no count while paused
        player.mBroadcastPlayer.start();
        // 3 s is more than the time left, so playback reaches the end and the player shows its
        // ending dialog.
        Live.runFor(3000);
        AlertDialog ended = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Stream has ended.", ((TextView) ended.findViewById(android.R.id.message)).getText().toString());
        ended.dismiss();
        Live.runFor(100);
        assertTrue(player.isFinishing());
    }

    /**
     * Reads the timer as a time of day and returns seconds since midnight, so "00:00:03" gives 3,
     * while "00:03" would be read as three minutes, 180.
     */
    static int seconds(TextView timer) {
        return java.time.LocalTime.parse(timer.getText()).toSecondOfDay();
    }

    /**
     * setup() runs create, start and resume; the controller is returned so a test can pause,
     * resume or destroy the player later.
     */
    static ActivityController<PlayerActivity> open(String liveStreamId, FavoriteModel favourite) {
        Intent row = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("live_stream_id", liveStreamId);
        if (favourite != null) row.putExtra("EXTRA_FAVORITE_MODEL", favourite);
        return Robolectric.buildActivity(PlayerActivity.class, row).setup();
    }
}
