/*
 * One Robolectric test walks MainArchiveActivity through its downloads and highlights lists, using
 * files and database rows prepared by MediaFiles. A download row plays its file in
 * ViewImageOrVideo and edits its album in TrimmerActivity. A highlight stored later appears after
 * the screen restarts and opens a SnapShotsActivity grid. Deleting a download removes its file,
 * its database rows and its list row. Rows are read through MainSSActivityTest.row, which idles
 * before each read.
 */
package com.lanvatro.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.R;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainArchiveActivityTest {

    @Test
    public void downloadsArePlayedEditedAndDeletedAndHighlightsPlayed() throws Exception {
        MediaFiles.ready();
        File download = MediaFiles.clip("HSC/downloads/d.mp4", 2);
        // The download is stored with type 3, the same value getAllMedia is queried with after the
        // delete.
        MediaFiles.store("live-8", 3, download, "Final");
        ActivityController<MainArchiveActivity> controller = Robolectric.buildActivity(MainArchiveActivity.class).setup();
        MainArchiveActivity archive = controller.get(); // the Media tab's second button

        View row = MainSSActivityTest.row(archive.findViewById(R.id.content_frame), 0);
        assertTrue(AppRun.visibleText(row).contains("Final"));
        row.performClick();
        Intent play = AppRun.nextStarted();
        assertEquals(ViewImageOrVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(download.getPath(), play.getStringExtra("path"));
        row.findViewById(R.id.editDownload).performClick();
        Intent edit = AppRun.nextStarted();
        assertEquals(TrimmerActivity.class.getName(), edit.getComponent().getClassName());
        // The album travels as JSON in the album extra; decoding it gives back the live id it was
        // stored under.
        assertEquals("live-8", new Gson().fromJson(edit.getStringExtra("album"), TB_Album.class).live_id);

        File highlight = MediaFiles.clip("HSC/Merged/h.mp4", 2);
        MediaFiles.store("live-9", 4, highlight, "Cup"); // made in the trimmer, then back here
        // The highlight is stored after the screen was built, so the controller cycles it through
        // restart and resume so the new row can show before the tab is chosen.
        controller.pause().stop().restart().start().resume();
        archive.binding.tvHighlights.performClick();
        row = MainSSActivityTest.row(archive.findViewById(R.id.content_frame), 0);
        assertTrue(AppRun.visibleText(row).contains("Cup"));
        row.performClick();
        Intent grid = AppRun.nextStarted();
        assertEquals(SnapShotsActivity.class.getName(), grid.getComponent().getClassName());
        // Highlights open the grid with type 4, the type they were stored with.
        assertEquals(4, grid.getIntExtra("type", 0));
        // Robolectric only records started intents, so openGrid builds the grid for live-9 and
        // type 4 on its own.
        SnapShotsActivity highlights = SnapShotsActivityTest.openGrid("live-9", 4);
        highlights.binding.recyclerView.getChildAt(0).performClick();
        assertEquals(highlight.getPath(), AppRun.nextStarted().getStringExtra("path"));

        archive.binding.tvDownloads.performClick();
        MainSSActivityTest.row(archive.findViewById(R.id.content_frame), 0).findViewById(R.id.delDownload).performClick();
        // Deleting asks for confirmation, and answering with the positive button carries out the
        // delete.
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(download.exists());
        assertTrue(new DatabaseHelper(archive).getAllMedia(3).isEmpty());
        // The list is read after idling so the removed row is no longer among its children.
        AppRun.idleFor(100);
        assertEquals(0, ((android.support.v7.widget.RecyclerView) controller.get().findViewById(R.id.content_frame)
                .findViewById(R.id.recyclerView)).getChildCount());
    }
}
