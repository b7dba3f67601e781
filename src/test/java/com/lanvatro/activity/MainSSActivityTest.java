/*
 * Robolectric tests for MainSSActivity, which lists stored streams with snapshots and slideshows
 * from MediaFiles data and opens a grid or a player when a row is tapped. The row helper is shared
 * with MainArchiveActivityTest. A second test checks that a destroyed screen ignores the merge
 * broadcast.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.R;
import com.lanvatro.storm.TB_Album;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainSSActivityTest {
    @Before
    public void setUp() throws Exception {
        MediaFiles.ready();
    }

    /**
     * Idles 100 ms so pending list updates are bound, then returns the RecyclerView child at that
     * position. The position counts children on screen, not adapter items, and getChildAt gives
     * null when no such child exists.
     */
    static View row(View list, int position) throws Exception {
        AppRun.idleFor(100);
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    @Test
    public void listsStreamsWithSnapshotsAndSlideshowsAndPlaysASlideshow() throws Exception {
        MediaFiles.store("live-1", 1, MediaFiles.picture("HSC/snapshots/a.jpg", "red"), "Final");
        File slideshow = MediaFiles.clip("HSC/merge/video_1.mp4", 2);
        MediaFiles.store("live-2", 2, slideshow, "Trip");

        MainSSActivity screen = Robolectric.setupActivity(MainSSActivity.class); // the Media tab's first button
        String shown = AppRun.visibleText(row(screen.findViewById(R.id.content_frame), 0));
        // Passing shown as the message prints the row text if either word is missing.
        assertTrue(shown, shown.contains("Final") && shown.contains("Ann"));
        ImageView cover = row(screen.findViewById(R.id.content_frame), 0).findViewById(R.id.coverImage);
        // After another image is set and the adapter is told to rebind, the row must show
        // ph_stream again. This proves binding sets the cover itself.
        cover.setImageResource(R.drawable.download); // the cover of an album shown in this row before
        ((RecyclerView) screen.findViewById(R.id.content_frame).findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.ph_stream, shadowOf(((ImageView) row(screen.findViewById(R.id.content_frame), 0).findViewById(R.id.coverImage)).getDrawable()).getCreatedFromResId());
        row(screen.findViewById(R.id.content_frame), 0).performClick();
        Intent grid = AppRun.nextStarted();
        assertEquals(SnapShotsActivity.class.getName(), grid.getComponent().getClassName());
        // The snapshot row opens the grid with type 1, the type it was stored with, and sends the
        // album as JSON in the data extra.
        assertEquals(1, grid.getIntExtra("type", 0));
        assertEquals("live-1", new Gson().fromJson(grid.getStringExtra("data"), TB_Album.class).live_id);

        // The slideshow tab lists the type 2 media, and its row plays the video path directly
        // instead of opening a grid.
        screen.binding.tvSlideshow.performClick();
        shown = AppRun.visibleText(row(screen.findViewById(R.id.content_frame), 0));
        assertTrue(shown, shown.contains("Trip"));
        row(screen.findViewById(R.id.content_frame), 0).performClick();
        Intent play = AppRun.nextStarted();
        assertEquals(ViewImageOrVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(slideshow.getPath(), play.getStringExtra("path"));
    }

    @Test
    public void aClosedScreenNoLongerReloadsItsLists() throws Exception {
        ActivityController<MainSSActivity> screen = Robolectric.buildActivity(MainSSActivity.class).setup();
        // The list is kept from before the destroy so it can still be checked afterwards.
        RecyclerView list = screen.get().findViewById(R.id.content_frame).findViewById(R.id.recyclerView);
        screen.pause().stop().destroy();
        MediaFiles.store("live-1", 1, MediaFiles.picture("HSC/snapshots/a.jpg", "red"), "Final");
        // Media is stored and the merge broadcast sent only after the destroy, so an item count of
        // 0 shows the closed screen did not reload.
        LocalBroadcastManager.getInstance(screen.get()).sendBroadcast(new Intent("com.redspark.merge_broadcast_receiver"));
        AppRun.idleFor(100);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
