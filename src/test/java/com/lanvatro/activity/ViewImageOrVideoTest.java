/*
 * Robolectric tests for ViewImageOrVideo, which shows a stored picture or video. They cover
 * storing a snapshot of a video, sharing a video with the logo added and the failure when a file
 * has no picture, sharing a picture unchanged, and marking a stream as a favourite. The intent
 * extras given decide what each screen does: "path", "type" and "album" for a stored video, and
 * "EXTRA_FAVORITE_MODEL" for the favourite button. MediaFiles prepares the files and reads back
 * the streams of shared videos, and the LocalServer rule answers the favourite calls.
 */
package com.lanvatro.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.FavoriteModel;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewImageOrVideoTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Before
    public void setUp() throws Exception {
        // Resets the media folders and database each test relies on.
        MediaFiles.ready();
    }

    @Test
    public void snapshotOfTheVideoIsStoredAndTheVideoIsSharedWithTheLogo() throws Exception {
        File video = MediaFiles.clip("HSC/downloads/final.mp4", 2);
        // A 2-second clip stored as type 3 under album "live-7"; its album is the only one, so
        // get(0) is that album.
        MediaFiles.store("live-7", 3, video, "Final");
        TB_Album album = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllAlbums().get(0);
        // Android decodes the frame under the play position (0 ms: not started yet).
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewImageOrVideo.class)
                .putExtra("path", video.getPath()).putExtra("type", 3).putExtra("album", new Gson().toJson(album));
        ViewImageOrVideo viewer = Robolectric.buildActivity(ViewImageOrVideo.class, open).setup().get();

        // The snapshot is stored as a type-1 media of "live-7", written as a non-empty file under
        // HSC/snapshots.
        viewer.binding.takeSnap.performClick();
        List<TB_Media> snaps = new DatabaseHelper(viewer).getAllMedia("live-7", 1);
        assertEquals(1, snaps.size());
        assertTrue(snaps.get(0).path.startsWith(MediaFiles.es("HSC/snapshots").getPath()));
        assertTrue(new File(snaps.get(0).path).length() > 0);

        viewer.binding.skip.performClick();
        // Sharing runs a video job first, so the test waits for the chooser, which wraps the send
        // intent in EXTRA_INTENT.
        Intent chooser = MediaFiles.next(30000);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(shared.getPath().startsWith(MediaFiles.es("HSC/hscshare").getPath()));
        // The shared copy, with the logo added, lies in HSC/hscshare and still has both video and
        // audio streams.
        assertEquals("video\naudio", MediaFiles.streams(shared));
    }

    @Test
    public void aVideoWithNoPictureForTheLogoIsNotSharedAndFreesTheScreen() throws Exception {
        // An audio-only file of a 1-second tone, which has no picture to put the logo on.
        File sound = MediaFiles.ffmpeg(MediaFiles.es("HSC/downloads/voice.mp4"), "-f", "lavfi", "-i", "sine=d=1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewImageOrVideo.class).putExtra("path", sound.getPath());
        ViewImageOrVideo viewer = Robolectric.buildActivity(ViewImageOrVideo.class, open).setup().get();
        viewer.binding.skip.performClick();
        Dialog processing = ShadowDialog.getLatestDialog();
        // Polls at most 200 times at 50 ms, about 10 s, for the processing dialog to close after
        // the failure.
        for (int i = 0; i < 200 && processing.isShowing(); i++) AppRun.idleFor(50);
        assertFalse(processing.isShowing());
        assertEquals("Unable to share video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureIsSharedAsItIs() throws Exception {
        File picture = MediaFiles.picture("HSC/snapshots/a.jpg", "red");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewImageOrVideo.class).putExtra("path", picture.getPath());
        ViewImageOrVideo viewer = Robolectric.buildActivity(ViewImageOrVideo.class, open).setup().get();
        // For a picture the snapshot button is hidden.
        assertEquals(View.GONE, viewer.binding.takeSnap.getVisibility());
        viewer.binding.skip.performClick();
        // A picture needs no processing, so the chooser is already started when skip returns.
        Intent send = AppRun.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The stream is the picture's own file URI, not a copy.
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void favouriteButtonMarksAndUnmarksTheStream() throws Exception {
        UserData user = LocalServer.signIn(LocalServer.newUser("ann@example.com", "secret1", "1"));
        Map<String, Object> stream = new HashMap<>();
        // Sign-in fields are sent with the stream so the server accepts the create call.
        stream.put("user_id", user.getUser_id());
        stream.put("remember_token", user.getRemember_token());
        stream.put("live_stream_id", "live-7");
        stream.put("title", "Final");
        String created = ApiCallBack.createLiveStreams(stream).execute().body().string();
        // The server's stream_id from the response's data is what the favourite model carries.
        String streamId = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("stream_id").getAsString();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewImageOrVideo.class)
                .putExtra("path", MediaFiles.clip("HSC/downloads/final.mp4", 2).getPath())
                .putExtra("EXTRA_FAVORITE_MODEL", new FavoriteModel("0", streamId));
        ViewImageOrVideo viewer = Robolectric.buildActivity(ViewImageOrVideo.class, open).setup().get();
        // A one-element array, so the anonymous receiver can count the broadcasts the screen
        // sends.
        int[] told = {0};
        LocalBroadcastManager.getInstance(viewer).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0]++;
            }
        }, new IntentFilter("com.redspark.favorite_broadcast_receiver"));

        viewer.binding.imgFavoriteUnFavorite.performClick();
        // Waits up to about 10 s for the first favourite broadcast before checking the toast and
        // icon.
        for (int i = 0; i < 200 && told[0] < 1; i++) AppRun.idleFor(50);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(viewer.binding.imgFavoriteUnFavorite.getDrawable()).getCreatedFromResId());
        // A second tap undoes the mark; the test waits for the second broadcast, then the toast
        // and outline icon switch back.
        viewer.binding.imgFavoriteUnFavorite.performClick();
        for (int i = 0; i < 200 && told[0] < 2; i++) AppRun.idleFor(50);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(viewer.binding.imgFavoriteUnFavorite.getDrawable()).getCreatedFromResId());
    }
}
