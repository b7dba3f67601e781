/*
 * Tests the three stream tabs of CurrentStreams against the replacement server. Streams are
 * created directly on the server through stream, which ends a stream when asked so that it gets a
 * recording. The screen is then opened, and settle waits for its loader dialogs to close. rows
 * forces a layout so that list children exist to read and click. Downloads are completed by hand
 * in androidDownloads, which fetches the file and sends the completion broadcast. The
 * LegacyStorageRequest shadow creates the public folder that a download request asks for.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.LiveStreams;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.iris.PlayerActivity;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stream lists: Live, My Streams and History tabs of CurrentStreams, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CurrentStreamsTest.LegacyStorageRequest.class)
public class CurrentStreamsTest {
    @Rule
    public LocalServer local = new LocalServer();
    /**
     * Two users: one hosts streams, and the other is signed in and invited to some of them.
     */
    UserData host, me;

    @Before
    public void streams() throws Exception {
        host = LocalServer.newUser("host@example.org", "secret1", "1");
        me = LocalServer.newUser("me@example.org", "secret1", "1");
    }

    @Test
    public void eachTabShowsItsList() throws Exception {
        // Of the four streams, Live should show only the open one the signed-in user is invited
        // to. The stream for another invitee and the ended ones stay off that tab.
        stream(host, "Live show", "me@example.org", false);
        stream(host, "Past show", "me@example.org", true);
        stream(host, "Private show", "other@example.org", false);
        stream(me, "My show", "", true);
        LocalServer.signIn(me);
        CurrentStreams screen = open();

        assertEquals("Live show\n", titles(screen));
        tab(screen, R.id.tvMyStreams);
        assertEquals("My show\n", titles(screen));
        // The selected tab takes the filled background and the others revert to their outlines,
        // checked here for My Streams against Live.
        assertEquals(R.drawable.orange_square_fill_colour, shadowOf(screen.findViewById(R.id.tvMyStreams).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.orange_blank_rounded_left_corner, shadowOf(screen.findViewById(R.id.tvLive).getBackground()).getCreatedFromResId());
        tab(screen, R.id.tvhistory);
        assertEquals("Past show\n", titles(screen));
        assertEquals(R.drawable.orange_fill_rounded_right_corner, shadowOf(screen.findViewById(R.id.tvhistory).getBackground()).getCreatedFromResId());
        tab(screen, R.id.tvLive);
        assertEquals("Live show\n", titles(screen));
        // No generic error toast appeared while switching tabs.
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.errorSomething)));
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        LocalServer.signIn(me);
        CurrentStreams screen = open();
        // An empty list shows the placeholder text in place of rows on every tab.
        for (int tab : new int[]{R.id.tvLive, R.id.tvMyStreams, R.id.tvhistory}) {
            tab(screen, tab);
            assertEquals("Nothing here yet\n", AppRun.visibleText(screen.findViewById(R.id.content_frame)));
        }
    }

    @Test
    public void aRowOpensItsPlayerFromEveryTab() throws Exception {
        // ids[i] lines up with tabs[i]: an open hosted stream for Live, the user's own ended
        // stream for My Streams, and an ended invited stream for History.
        String[] ids = {stream(host, "Live show", "", false), stream(me, "My show", "", true), stream(host, "Past show", "me@example.org", true)};
        LocalServer.signIn(me);
        CurrentStreams screen = open();
        int[] tabs = {R.id.tvLive, R.id.tvMyStreams, R.id.tvhistory};
        for (int i = 0; i < 3; i++) {
            tab(screen, tabs[i]);
            rows(screen).getChildAt(0).performClick();
            Activity player = AppRun.startNext(2000);
            assertTrue(player instanceof PlayerActivity);
            assertEquals(ids[i], player.getIntent().getStringExtra("live_stream_id"));
            // Finishing the player keeps the next startNext from returning this one again.
            player.finish();
        }
    }

    @Test
    public void downloadStoresTheRecordingThenEditOpensTheTrimmer() throws Exception {
        String[] titles = {"My show", "Past show"};
        String[] ids = {stream(me, titles[0], "", true), stream(host, titles[1], "me@example.org", true)};
        LocalServer.signIn(me);
        CurrentStreams screen = open();
        // Storage permissions are granted so the download goes ahead without a permission request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DatabaseHelper db = new DatabaseHelper(screen);
        int[] tabs = {R.id.tvMyStreams, R.id.tvhistory};
        for (int i = 0; i < 2; i++) {
            tab(screen, tabs[i]);
            rows(screen).getChildAt(0).findViewById(R.id.download).performClick();
            assertEquals("Downloading..", ShadowToast.getTextOfLatestToast());
            // Completes the download that the click queued, then returns the file where it was
            // written.
            File stored = androidDownloads(screen);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Downloaded to "));
            // The recording is stored as media type 3 under the stream's id, with the downloaded
            // file's path.
            List<TB_Media> media = db.getDesiredMedia("live_id", Collections.singletonList(ids[i]), "3");
            assertEquals(1, media.size());
            assertEquals(stored.getAbsolutePath(), media.get(0).path);
            assertEquals(titles[i], db.getDesiredAlbums("live_id", Collections.singletonList(ids[i])).get(0).title);
            AppRun.idleFor(100);
            // Once the file is stored, the row's download icon turns into an edit icon.
            assertEquals(R.drawable.stream_edit, shadowOf(((android.widget.ImageView) rows(screen).getChildAt(0).findViewById(R.id.download)).getDrawable()).getCreatedFromResId());

            // A second click on the same button now opens the trimmer on that stored file.
            rows(screen).getChildAt(0).findViewById(R.id.download).performClick();
            assertEquals("Ready to edit", ShadowToast.getTextOfLatestToast());
            TrimmerActivity trimmer = (TrimmerActivity) AppRun.startNext(2000);
            assertEquals(ids[i], trimmer.tb_album.live_id);
            assertEquals(stored.getAbsolutePath(), trimmer.getFilePath(trimmer.tb_album).getPath());
            trimmer.finish();
        }
    }

    @Test
    public void aStreamWithoutRecordingSaysSo() throws Exception {
        stream(me, "My live", "", false);
        LocalServer.signIn(me);
        CurrentStreams screen = open();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tab(screen, R.id.tvMyStreams);
        rows(screen).getChildAt(0).findViewById(R.id.download).performClick();
        assertEquals("Not available for download.", ShadowToast.getTextOfLatestToast());
        // A stream that has not ended has no recording, so no download request is queued.
        assertEquals(0, ((ShadowDownloadManager) Shadow.extract(screen.getSystemService(Context.DOWNLOAD_SERVICE))).getRequestCount());
    }

    @Test
    public void deleteAfterConfirmingRemovesTheRowHereAndOnTheServer() throws Exception {
        stream(me, "My show", "", true);
        stream(host, "Past show", "me@example.org", true);
        LocalServer.signIn(me);
        CurrentStreams screen = open();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int tab : new int[]{R.id.tvMyStreams, R.id.tvhistory}) {
            tab(screen, tab);
            rows(screen).getChildAt(0).findViewById(R.id.deleteStream).performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            // Cancelling first must leave the row in place.
            ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            AppRun.idleFor(300);
            assertEquals(1, rows(screen).getChildCount());
            rows(screen).getChildAt(0).findViewById(R.id.deleteStream).performClick();
            ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Are you sure you want to delete?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Deleting calls the server, so the test waits for the loaders to close before
            // counting rows.
            settle();
            assertEquals(0, rows(screen).getChildCount());
        }
        // Clearing the filter rebuilds the list from the adapter's full data. The count of 0 shows
        // the row was also removed from that data, not only from what was displayed.
        filter(screen, null);
        assertEquals(0, screen.myStreamFragment.streamsRecyclerAdapter.getItemCount());
        LiveStreams left = new Gson().fromJson(LocalServer.send(ApiCallBack.retriveLiveStreams(creds(me))).data, LiveStreams.class);
        assertTrue(left.getMy_streams().isEmpty());
        assertTrue(left.getHistory().isEmpty());
    }

    @Test
    public void tagFilterChangesTheRowsOnTheUiThread() throws Exception {
        stream(host, "Live show", "", false);
        stream(me, "My show", "", true);
        stream(host, "Past show", "me@example.org", true);
        LocalServer.signIn(me);
        CurrentStreams screen = open();
        tab(screen, R.id.tvMyStreams);
        // Both other tabs are visited before filtering, and the History tab is the one left
        // showing.
        tab(screen, R.id.tvhistory);
        filter(screen, new ArrayList<>(Collections.singletonList("2"))); // all are in category 1
        assertEquals("Nothing here yet\n", AppRun.visibleText(screen.findViewById(R.id.content_frame)));
        filter(screen, null);
        // Clearing the tag filter brings back the History row.
        assertEquals("Past show\n", titles(screen));
    }

    /** Filters every tab by the tags as a tag chip does; the rows change only on the UI thread, which binds them. */
    static void filter(CurrentStreams screen, ArrayList<String> tags) throws InterruptedException {
        // The three adapters are collected so their item counts can be compared before and after
        // filtering.
        RecyclerView.Adapter<?>[] lists = {screen.liveStreamFragment.streamsRecyclerAdapter, screen.myStreamFragment.streamsRecyclerAdapter, screen.historyStreamFragment.streamsRecyclerAdapter};
        int[] counts = new int[3];
        for (int i = 0; i < 3; i++) counts[i] = lists[i].getItemCount();
        screen.liveStreamFragment.streamsRecyclerAdapter.manageFilter(tags);
        screen.myStreamFragment.streamsRecyclerAdapter.manageFilter(tags);
        screen.historyStreamFragment.streamsRecyclerAdapter.manageFilter(tags);
        // Sleeps 300 ms of real time without idling the main looper. The counts must not change in
        // that time, which shows the filter's result is applied only on the UI thread.
        Thread.sleep(300);
        for (int i = 0; i < 3; i++) assertEquals(counts[i], lists[i].getItemCount());
        // Idling the looper then lets the posted change land.
        AppRun.idleFor(100);
    }

    /** Creates a stream of the user's on the server, as the broadcaster screen does; ended ones get a recording. */
    static String stream(UserData user, String title, String invitees, boolean ended) throws Exception {
        // The id is made from the title with spaces turned into dashes, so "Live show" becomes
        // "b-Live-show". Titles must therefore differ within a test.
        String id = "b-" + title.replace(' ', '-');
        Map<String, Object> map = creds(user);
        map.put("live_stream_id", id);
        map.put("title", title);
        // Every stream is put in category 1, which is what the tag filter test relies on.
        map.put("cat_id", "1");
        map.put("cover_image", "");
        map.put("invitees", invitees);
        map.put("user_name", "");
        map.put("subscription_id", user.getSubscription_id());
        // The create call is executed directly and must return a successful HTTP response.
        assertTrue(ApiCallBack.createLiveStreams(map).execute().isSuccessful());
        if (ended) {
            map = creds(user);
            map.put("live_stream_id", id);
            // Stopping the stream and uploading it ends the stream and gives it a recording, which
            // places it under My Streams or History.
            assertNotNull(LocalServer.send(ApiCallBack.stopAndUpload(map)).data);
        }
        return id;
    }

    static Map<String, Object> creds(UserData user) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user.getUser_id());
        map.put("remember_token", user.getRemember_token());
        map.put("user_email", user.getUser_email());
        return map;
    }

    static CurrentStreams open() throws InterruptedException {
        CurrentStreams screen = Robolectric.buildActivity(CurrentStreams.class).setup().get();
        settle();
        return screen;
    }

    /** Waits for the server's replies: the app's loader dialogs close when they come. */
    static void settle() throws InterruptedException {
        // Polls for up to 20 seconds of real time, idling 50 ms per turn, until no dialog is
        // showing. It then idles another 300 ms for the lists to bind.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; AppRun.idleFor(50))
            if (ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)) break;
        AppRun.idleFor(300);
    }

    static void tab(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        AppRun.idleFor(100);
    }

    static RecyclerView rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.content_frame).findViewById(R.id.recyclerView);
        // Robolectric lays nothing out by itself, so a 320-by-2000 measure and layout makes the
        // RecyclerView create its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list;
    }

    static String titles(Activity screen) {
        StringBuilder text = new StringBuilder();
        RecyclerView list = rows(screen);
        for (int i = 0; i < list.getChildCount(); i++)
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText()).append('\n');
        return text.toString();
    }

    /** Android's part of the last download: fetches the file to where the request asked, then says it is done. */
    static File androidDownloads(Activity screen) throws Exception {
        ShadowDownloadManager manager = Shadow.extract(screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last queued request is taken as the newest. Its id is one less than the request
        // count.
        long id = manager.getRequestCount() - 1;
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(manager.getRequest(id));
        File target = new File(request.getDestination().getPath());
        // The file is copied from the request's own URL to its destination, replacing any file
        // already there.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the same id, so the app's receiver can match it to its
        // request.
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRun.idleFor(100);
        return target;
    }

    /** The app targets SDK 28, where Android makes any public folder it is asked for (legacy storage). */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        @RealObject
        DownloadManager.Request real;

        @Override
        @Implementation
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            File base = new File(Environment.getExternalStorageDirectory(), dirType);
            base.mkdirs();
            // The folder made above is handed to the shadow's own base handling, which sets the
            // destination file under it.
            setDestinationFromBase(base, subPath);
            // Returning the real Request keeps the builder chaining the app uses intact.
            return real;
        }
    }
}
