/*
 * Tests going live from iris MainActivity against a LocalServer rule. It covers the created stream
 * and its cover, chat, camera swap and mute, snapshots on external storage, ending from the close
 * button, ending at the plan's time limit, ending by leaving the screen, and a stop the server
 * refuses. Before each test, signIn signs Ann in, grants permissions through Live and fetches the
 * plan that every Live.goLive call needs. assertBackHome waits for the return to TabsActivity,
 * then asks the server whether the stream ended with a recording.
 */
package com.lanvatro.iris;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.activity.TabsActivity;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: go live (iris/MainActivity) with the broadcaster stand-in, chat, snapshot and end. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {
    @Rule
    public LocalServer local = new LocalServer();
    UserData ann;
    String plan;

    @Before
    public void signIn() throws Exception {
        ann = LocalServer.signIn(LocalServer.newUser("ann@example.org", "pw1234", "1"));
        Live.grantAll();
        Map<String, Object> params = Live.session(ann);
        params.put("subscription_id", ann.getSubscription_id());
        // The plan is the data string of the checkStreamLimit reply, kept as it is for goLive.
        plan = LocalServer.send(ApiCallBack.checkStreamLimit(params)).data;
    }

    @Test
    public void goLiveChatSnapAndEnd() throws Exception {
        // A 300 by 200 JPEG in the cache dir; its path goes into the album JSON as stream_cover.
        File cover = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "HSC_1.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MainActivity main = Live.goLive("{\"cat_id\":\"6\",\"stream_title\":\"Gig\",\"stream_cover\":\"" + cover + "\"}", plan, "bob@example.org");
        String screen = AppRun.visibleText(main.binding.getRoot());
        assertTrue(screen, screen.contains("You started live video"));
        assertTrue(screen, screen.contains("0 viewers"));
        IrisStream.StreamBean created = main.irisStream.getStream();
        assertEquals(main.live_stream_id, created.getLive_stream_id());
        assertEquals("Gig", created.getStream_title());
        // The category id 6 comes back from the server with the name Concert.
        assertEquals("Concert", created.getCat_name());
        // The cover was uploaded, so its URL points under the local server's files path.
        assertTrue(created.getStream_cover().startsWith(local.server.url() + "files/"));

        main.binding.edtComment.setText("Hello all");
        main.binding.send.performClick();
        Live.runFor(200);
        // The chat list shows the comment under the sender's name line.
        assertTrue(AppRun.visibleText(main.binding.listview).contains("Ann L\nHello all"));

        main.binding.swapCamera.performClick();
        // One swap moves the broadcaster to camera id 1.
        assertEquals("1", main.mBroadcaster.getCameraId());
        main.binding.mute.performClick();
        // Each mute click switches between the two mic icons; icon() reports which drawable
        // resource is shown.
        assertEquals(R.drawable.live_mic1, icon(main.binding.mute));
        main.binding.mute.performClick();
        assertEquals(R.drawable.live_mic, icon(main.binding.mute));

        // External storage is marked mounted before the snapshot, which is saved under
        // HSC/snapshots.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main.binding.takeSnap.performClick();
        Live.runFor(300);
        // The snapshot is recorded as one media row of type 1 for this stream.
        List<TB_Media> snaps = new DatabaseHelper(main).getAllMedia(main.live_stream_id, 1);
        assertEquals(1, snaps.size());
        File snap = new File(snaps.get(0).path);
        assertTrue(snap.length() > 0);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "HSC/snapshots"), snap.getParentFile());

        main.binding.close.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.endLiveStream).performClick();
        assertBackHome(main);
    }

    @Test
    public void aStreamStopsAtItsPlansLength() throws Exception {
        MainActivity main = Live.goLive("{\"cat_id\":\"5\"}", plan, "");
        // At 4 min 50 s (290 s) the timer still runs; 15 s more reaches 305 s, past the 300 s
        // limit.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4 * 60 + 50));
        assertTrue(main.binding.timer.isRunning());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15)); // the free plan allows 5 minutes
        assertFalse(main.binding.timer.isRunning());
        assertBackHome(main);
    }

    @Test
    public void aRefusedStopLeavesTheScreenUsable() throws Exception {
        MainActivity main = Live.goLive("{\"cat_id\":\"5\"}", plan, "");
        Map<String, Object> params = Live.session(ann);
        params.put("live_stream_id", main.live_stream_id);
        // The stream is stopped on the server first, so the screen's own stop is refused.
        LocalServer.send(ApiCallBack.stopAndUpload(params));
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.endLiveStream).performClick();
        Live.runFor(1000);
        assertEquals("This stream has already ended", ShadowToast.getTextOfLatestToast());
        // After the refusal the loader is hidden and no screen is started, so the user can still
        // act on the live screen.
        assertFalse(main.loaderDialog.isShowing());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void backOnTheEndedNoticeStopsOnceAndTheFeedEndsWithTheScreen() throws Exception {
        MainActivity main = Live.goLive("{\"cat_id\":\"5\"}", plan, "");
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(main); // leaving the screen ends the stream
        ShadowDialog.getLatestDialog().cancel(); // back on "Stream has ended"
        assertBackHome(main);
        assertNull(ShadowToast.getTextOfLatestToast()); // no second stop, refused
        android.callActivityOnStop(main);
        android.callActivityOnDestroy(main);
        // Counts the comments before a new entry is pushed under main.root after destroy; an
        // unchanged count shows the screen no longer reads the feed.
        int seen = main.commentsModels.size();
        main.root.push().updateChildren(Collections.<String, Object>singletonMap("type", 1));
        Live.runFor(200);
        assertEquals(seen, main.commentsModels.size());
    }

    /** The server stopped and recorded the stream, and the app went back to the tabs. */
    void assertBackHome(MainActivity main) throws Exception {
        Intent next = null;
        // Polls up to 200 times, 100 ms each, about 20 s in all. If no intent comes, next stays
        // null and the next line throws.
        for (int i = 0; i < 200 && next == null; i++) {
            Live.runFor(100);
            next = AppRun.nextStarted();
        }
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
        // Both flags clear the task, so Back from the tabs cannot return to the live screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(main.loaderDialog.isShowing());
        Map<String, Object> params = Live.session(ann);
        String mine = LocalServer.send(ApiCallBack.retriveLiveStreams(params)).data;
        // The first of the user's own streams is taken as the one that just ended.
        IrisStream stream = new Gson().fromJson(mine, com.lanvatro.Models.LiveStreams.class).getMy_streams().get(0);
        assertEquals("ended", stream.getStream().getStream_status());
        assertNotNull(stream.getStream().getStream_recording_url());
    }

    static int icon(ImageView view) {
        // Gives the resource id the shown drawable was created from, read through its shadow.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
