/*
 * Tests the grid of a stream's stored pictures. Three small images made with ffmpeg are stored as
 * type-1 media of live-1. One test then walks the select button's toggling, then delete and merge
 * with nothing selected. It deletes two selected pictures, opens the remaining one, and merges it
 * into the audio recorder.
 */
package com.lanvatro.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SnapShotsActivityTest {

    /** Opens a stream's grid as its row in the Snapshots (1) or Highlights (4) list does. */
    static SnapShotsActivity openGrid(String liveId, int type) throws Exception {
        // Finds the album by live_id and sends it as JSON under data, with the media type under
        // type.
        TB_Album album = new DatabaseHelper(RuntimeEnvironment.getApplication()).getDesiredAlbums("live_id", Arrays.asList(liveId)).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapShotsActivity.class)
                .putExtra("type", type).putExtra("data", new Gson().toJson(album));
        SnapShotsActivity grid = Robolectric.buildActivity(SnapShotsActivity.class, intent).setup().get();
        // Polls up to 100 rounds of 50 ms for the adapter to be set, then idles a further 100 ms.
        for (int i = 0; i < 100 && grid.adapter == null; i++) AppRun.idleFor(50);
        AppRun.idleFor(100);
        return grid;
    }

    @Test
    public void selectsDeletesMergesAndOpensPictures() throws Exception {
        MediaFiles.ready();
        File[] pictures = {MediaFiles.picture("HSC/snapshots/a.jpg", "red"), MediaFiles.picture("HSC/snapshots/b.jpg", "green"),
                MediaFiles.picture("HSC/snapshots/c.jpg", "blue")};
        for (File picture : pictures) MediaFiles.store("live-1", 1, picture, "Final");
        SnapShotsActivity grid = openGrid("live-1", 1);
        assertEquals(3, grid.binding.recyclerView.getChildCount());
        assertEquals(4, ((RecyclerView.LayoutParams) grid.binding.recyclerView.getChildAt(0).getLayoutParams()).leftMargin); // 4 dp

        // The first tap on select starts choosing with nothing chosen, so delete and merge only
        // toast and nothing is started.
        grid.binding.select.performClick();
        grid.binding.delete.performClick();
        assertEquals("Please select images to delete.", ShadowToast.getTextOfLatestToast());
        grid.binding.merge.performClick();
        assertEquals("Please select images to merge", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
        assertFalse(grid.isFinishing());
        // The next tap selects all three and turns the label to Deselect All; the tap after that
        // clears the selection.
        grid.binding.select.performClick();
        assertEquals("Deselect All", grid.binding.select.getText().toString());
        assertEquals(3, grid.adapter.getSelectedImages().size());
        grid.binding.select.performClick();
        assertEquals(0, grid.adapter.getSelectedImages().size());
        // Selects all again, then unticks c, so confirming the delete removes a and b.
        grid.binding.select.performClick();
        AppRun.idleFor(50);
        grid.binding.recyclerView.getChildAt(2).findViewById(R.id.selected).performClick(); // keep c
        grid.binding.delete.performClick();
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE);
        AppRun.idleFor(100);
        assertFalse(pictures[0].exists());
        assertFalse(pictures[1].exists());
        assertTrue(pictures[2].exists());
        // The grid drops the deleted rows as well as the files, leaving one row.
        assertEquals(1, grid.binding.recyclerView.getChildCount());

        View left = grid.binding.recyclerView.getChildAt(0);
        // A tap on the row itself, not on its tick, opens the viewer on that picture.
        left.performClick();
        Intent view = AppRun.nextStarted();
        assertEquals(ViewImageOrVideo.class.getName(), view.getComponent().getClassName());
        assertEquals(pictures[2].getPath(), view.getStringExtra("path"));

        // Ticks the remaining picture and merges. The recorder gets its path under images and the
        // album as a Serializable under data, not as JSON, and the grid finishes.
        left.findViewById(R.id.selected).performClick();
        grid.binding.merge.performClick();
        Intent merge = AppRun.nextStarted();
        assertEquals(AudioRecordActivity.class.getName(), merge.getComponent().getClassName());
        assertEquals(Arrays.asList(pictures[2].getPath()), merge.getStringArrayListExtra("images"));
        assertEquals("live-1", ((TB_Album) merge.getSerializableExtra("data")).live_id);
        assertTrue(grid.isFinishing());
    }
}
