package com.lanvatro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewImageOrVideoTest {

    @Before
    public void setUp() {
        MediaFiles.ready();
    }

    @Test
    public void snapshotOfTheVideoIsStoredAndTheVideoIsSharedWithTheLogo() throws Exception {
        File video = MediaFiles.clip("HSC/downloads/final.mp4", 2);
        MediaFiles.store("live-7", 3, video, "Final");
        TB_Album album = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllAlbums().get(0);
        // Android decodes the frame under the play position (0 ms: not started yet).
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewImageOrVideo.class)
                .putExtra("path", video.getPath()).putExtra("type", 3).putExtra("album", new Gson().toJson(album));
        ViewImageOrVideo viewer = Robolectric.buildActivity(ViewImageOrVideo.class, open).setup().get();

        viewer.binding.takeSnap.performClick();
        List<TB_Media> snaps = new DatabaseHelper(viewer).getAllMedia("live-7", 1);
        assertEquals(1, snaps.size());
        assertTrue(snaps.get(0).path.startsWith(MediaFiles.es("HSC/snapshots").getPath()));
        assertTrue(new File(snaps.get(0).path).length() > 0);

        viewer.binding.skip.performClick();
        Intent chooser = MediaFiles.next(30000);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(shared.getPath().startsWith(MediaFiles.es("HSC/hscshare").getPath()));
        assertEquals("video\naudio", MediaFiles.streams(shared));
    }
}
