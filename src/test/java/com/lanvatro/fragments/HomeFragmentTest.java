/*
 * Exercises the home tab of TabsActivity against a LocalServer rule. It covers the live, own and
 * history lists, the category spinner filter, opening a stream or its stored download, deleting
 * streams, downloading a recording through DownloadManager, and reloading on the favourite
 * broadcast. Ann is signed in before each test. streams() then seeds the server through
 * ServerStreams with Ann's stream in category 7, Bob's live stream in category 4, and Bob's
 * stopped stream in category 7 that invites Ann. openHome builds the activity, and screen and row
 * read the tabs field it sets. The class Config installs the LegacyStorageRequest shadow from
 * CurrentStreamsTest.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TabHost;

import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.FavoriteModel;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.activity.CurrentStreamsTest;
import com.lanvatro.activity.TabsActivity;
import com.lanvatro.activity.TrimmerActivity;
import com.lanvatro.activity.ViewImageOrVideo;
import com.lanvatro.iris.PlayerActivity;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CurrentStreamsTest.LegacyStorageRequest.class})
public class HomeFragmentTest {
    @Rule
    public LocalServer local = new LocalServer();

    UserData me, bob;
    IrisStream live, past;
    TabsActivity tabs;

    @Before
    public void signIn() throws Exception {
        // The signed-in user is kept because streams() and the favourite test act on the server as
        // her.
        me = LocalServer.signIn(LocalServer.newUser("ann@home.io", "secret1", "1"));
    }

    void streams() throws Exception {
        bob = LocalServer.newUser("bob@home.io", "secret1", "1");
        ServerStreams.create(me, "Ann", "My match", "7", "");
        live = ServerStreams.create(bob, "Bob", "Bob live", "4", "");
        // Ann is invited by her email, and stopping the stream ends it, so it appears under her
        // History.
        past = ServerStreams.create(bob, "Bob", "Bob past", "7", "ann@home.io");
        ServerStreams.stop(bob, past);
    }

    @After
    public void fakeSpinner() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Starts the app's home screen and waits for the server's lists. */
    void openHome() throws Exception {
        tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        // The long idle gives the requests to the local server time to answer before the screen is
        // read.
        AppRun.idleFor(1500);
    }

    String screen() {
        return AppRun.visibleText(tabs.getWindow().getDecorView());
    }

    // Returns the first laid-out row of the RecyclerView with that id. ViewGroup.getChildAt gives
    // null when the list has no rows.
    View row(int list) {
        return ((RecyclerView) tabs.findViewById(list)).getChildAt(0);
    }

    @Test
    public void listsStreamsAndFiltersByCategory() throws Exception {
        streams();
        openHome();
        // Live now holds Bob's live stream, My Streams holds Ann's own stream, and History holds
        // Bob's stopped stream.
        assertTrue(screen(), screen().contains("Live now\nBob live\nby Bob\nMy Streams\nMy match\nby Ann\nHistory\nBob past\nby Bob\n"));

        // The property stays set until fakeSpinner clears it after the test.
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // selection after layout, as on a phone
        Spinner spinner = tabs.findViewById(R.id.spinner);
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(1); // Football, category 7
        AppRun.idleFor(300);
        // Only category 7 streams remain, Ann's and Bob's past stream; Bob's live stream in
        // category 4 is gone.
        assertTrue(screen(), screen().contains("Football\nMy Streams\nMy match\nby Ann\nHistory\nBob past\n"));
        assertFalse(screen(), screen().contains("Bob live"));
        spinner.setSelection(5); // Soccer: none
        AppRun.idleFor(300);
        // With no stream in the selected category, one empty message replaces all three lists.
        assertTrue(screen(), screen().startsWith("Home\nSoccer\nNo streams yet\nHome\n"));
        spinner.setSelection(0);
        AppRun.idleFor(300);
        assertTrue(screen(), screen().contains("Bob live"));
    }

    @Test
    public void categoryFilterChangesTheRowsOnTheUiThread() throws Exception {
        streams();
        openHome();
        HomeFragment.StreamsRecyclerAdapter mine = (HomeFragment.StreamsRecyclerAdapter) ((RecyclerView) tabs.findViewById(R.id.rvMyStreams)).getAdapter();
        // The filter keeps only category 4, which Ann's own stream (category 7) does not match.
        mine.manageFilter(new ArrayList<>(Collections.singletonList("4")));
        // A real sleep does not run the main looper, so any work posted to the UI thread is still
        // waiting.
        Thread.sleep(300);
        assertEquals(1, mine.getItemCount()); // the UI thread binds the rows, so they change there
        AppRun.idleFor(100);
        // Once the looper runs, the posted change removes Ann's only own stream.
        assertEquals(0, mine.getItemCount());
    }

    @Test
    public void aListThatFailsAfterTheUserLeftIsNoCrash() throws Exception {
        // Keeps the server's host and port so a plain socket can take them over once the server
        // stops.
        URL api = new URL(local.server.url());
        local.server.stop();
        // The socket accepts the app's connection but never answers. The 10 s timeout makes accept
        // fail if no request arrives, so the test cannot hang.
        try (ServerSocket silent = new ServerSocket(api.getPort(), 50, InetAddress.getByName(api.getHost()))) {
            silent.setSoTimeout(10000);
            ActivityController<TabsActivity> home = Robolectric.buildActivity(TabsActivity.class).setup();
            Socket asked = silent.accept(); // the request waits for an answer
            // The activity is gone while its request is still open, so the failure arrives after
            // the screen has been destroyed.
            home.pause().stop().destroy();
            asked.close(); // and fails only now
        }
        AppRun.idleFor(1000);
        // The late failure ends in the failureLogin toast, and the test passes only if nothing
        // crashed.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.failureLogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyServerShowsNoData() throws Exception {
        openHome();
        // With nothing seeded, the Categories label and the empty message are shown.
        assertTrue(screen(), screen().startsWith("Home\nCategories\nNo streams yet\nHome\n"));
    }

    @Test
    public void opensTheStreamOrItsDownload() throws Exception {
        streams();
        openHome();
        row(R.id.rvLive).performClick();
        Intent player = AppRun.nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player is given the live stream id of the clicked row.
        assertEquals(live.getStream().getLive_stream_id(), player.getStringExtra("live_stream_id"));

        // A stored download row of type 3 for the past stream's live id makes its History row open
        // the local file instead of the stream.
        TB_Media media = new TB_Media();
        media.live_id = past.getStream().getLive_stream_id();
        media.path = "/sdcard/HSC/downloads/past.mp4";
        media.type = 3;
        new DatabaseHelper(tabs).insertDownloadMedia(media, "Bob past", "Bob", "");
        row(R.id.rvHistory).performClick();
        Intent viewer = AppRun.nextStarted();
        assertEquals(ViewImageOrVideo.class.getName(), viewer.getComponent().getClassName());
        assertEquals(media.path, viewer.getStringExtra("path"));
        // album1 carries the stream as JSON, checked here by its title field.
        assertTrue(viewer.getStringExtra("album1").contains("\"stream_title\":\"Bob past\""));
        // The serialized FavoriteModel identifies the stream by its stream id, which is not the
        // live stream id.
        assertEquals(past.getStream_id(), ((FavoriteModel) viewer.getSerializableExtra("EXTRA_FAVORITE_MODEL")).getStreamId());
    }

    static AlertDialog confirm() {
        // Returns the dialog shown most recently, cast to the support AlertDialog that the delete
        // confirmation uses.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deletesOwnStreamAndHistoryEntry() throws Exception {
        streams();
        openHome();
        row(R.id.rvMyStreams).findViewById(R.id.deleteStream).performClick();
        // Deleting an own stream asks with No and Yes buttons.
        assertTrue(AppRun.visibleText(confirm().getWindow().getDecorView()).startsWith("Are you sure you want to delete?\nNo\nYes"));
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(1500);
        assertFalse(screen(), screen().contains("My match"));

        row(R.id.rvHistory).findViewById(R.id.deleteStream).performClick();
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(1500);
        // After both deletes only Bob's live stream is left on the home screen.
        assertTrue(screen(), screen().startsWith("Home\nCategories\nLive now\nBob live\nby Bob\nHome\n"));
    }

    @Test
    public void downloadsARecordingThenOffersEdit() throws Exception {
        streams();
        // Storage permissions are granted before the screen opens, so the download starts without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openHome();
        row(R.id.rvMyStreams).findViewById(R.id.download).performClick();
        // Ann's stream has not been stopped and has no recording, so its download button only
        // shows a toast.
        assertEquals("Not available for download.", ShadowToast.getTextOfLatestToast());

        row(R.id.rvHistory).findViewById(R.id.download).performClick();
        AppRun.idleFor(300);
        // Android's part: DownloadManager fetches the file and reports it done.
        DownloadManager manager = (DownloadManager) tabs.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        assertEquals(1, shadow.getRequestCount());
        Cursor queued = manager.query(new DownloadManager.Query());
        queued.moveToFirst();
        // The id of the single queued request is used both for the shadow lookup and for the
        // completion broadcast.
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadow.getRequest(id);
        // The test performs the transfer itself. It reads the request URI from the local server
        // and writes the bytes to the request's destination path.
        File file = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The request is marked successful before the broadcast, so a query made by the app's
        // receiver finds a finished download.
        tabs.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRun.idleFor(500);
        assertEquals("Downloaded Sucessfully", ShadowToast.getTextOfLatestToast());
        List<TB_Media> stored = new DatabaseHelper(tabs).getAllMedia(3);
        assertEquals(1, stored.size());
        assertEquals(file.getPath(), stored.get(0).path);
        // The file is saved under an HSC/downloads folder with an .mp4 name and stored as media
        // type 3.
        assertTrue(file.getPath(), file.getPath().endsWith(".mp4") && file.getParent().endsWith("HSC/downloads"));

        // Back on Home the row is bound again and offers Edit.
        TabHost host = tabs.findViewById(android.R.id.tabhost);
        // Switching to tab 1 and back binds the home lists again, so the History row reflects the
        // stored download.
        host.setCurrentTab(1);
        AppRun.idleFor(300);
        host.setCurrentTab(0);
        AppRun.idleFor(1500);
        View edit = row(R.id.rvHistory).findViewById(R.id.editDownload);
        assertTrue(edit.isShown());
        // Once a download is stored, the Edit button takes the place of the download button.
        assertFalse(row(R.id.rvHistory).findViewById(R.id.download).isShown());
        edit.performClick();
        Intent trimmer = AppRun.nextStarted();
        assertEquals(TrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        // The trimmer receives the album as a string that contains the stream's live id.
        assertTrue(trimmer.getStringExtra("home_album").contains(past.getStream().getLive_stream_id()));
    }

    @Test
    public void favouriteBroadcastReloads() throws Exception {
        streams();
        openHome();
        ServerStreams.favourite(me, live);
        // The favourite is already set on the server; the broadcast with this action makes the
        // home screen reload and pick it up.
        LocalBroadcastManager.getInstance(tabs).sendBroadcast(new Intent("com.redspark.favorite_broadcast_receiver"));
        AppRun.idleFor(1500);
        row(R.id.rvLive).performClick();
        assertTrue(((FavoriteModel) AppRun.nextStarted().getSerializableExtra("EXTRA_FAVORITE_MODEL")).isFavorite());
    }
}
