/*
 * Runs one DatabaseHelper through a full cycle in a single test, so each step reads what the
 * earlier ones wrote. It stores a media row with its album, looks it up by live_id and type,
 * changes its path, then adds a download row and an event. clearDB then empties media, albums and
 * events.
 */
package com.lanvatro.storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void storesFindsMovesAndClearsMedia() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<String> liveIds = Collections.singletonList("live-42");
        TB_Media media = new TB_Media();
        media.live_id = "live-42";
        media.type = 3;
        media.path = "/sdcard/HSC/downloads/a.mp4";
        // insertMedia writes the new row id back into media.id and also records an album whose
        // creator_name comes from the extra arguments.
        assertTrue(helper.insertMedia(media, "Final", "Ann", "http://cover/1.jpg"));
        assertTrue(media.id > 0);
        assertEquals("Ann", helper.getDesiredAlbums("live_id", liveIds).get(0).creator_name);

        List<TB_Media> found = helper.getDesiredMedia("live_id", liveIds, "3");
        assertEquals(1, found.size());
        assertEquals(media.id, found.get(0).id);
        assertEquals("/sdcard/HSC/downloads/a.mp4", found.get(0).path);
        // Type acts as a filter: the same live_id asked for with "2" finds nothing.
        assertTrue(helper.getDesiredMedia("live_id", liveIds, "2").isEmpty());

        media.path = "/sdcard/HSC/Merged/b.mp4";
        // updatePath matches rows by the given table, column and value.
        assertTrue(helper.updatePath("TB_Media", "live_id", "live-42", media));
        assertEquals("/sdcard/HSC/Merged/b.mp4", helper.getAllMedia("live-42", 3).get(0).path);

        TB_Media download = new TB_Media();
        download.live_id = "live-7";
        download.type = 3;
        assertTrue(helper.insertDownloadMedia(download, "Final", "Ann", ""));
        assertEquals(1, helper.getAllMedia("live-7", 3).size());

        TB_Event event = new TB_Event();
        event.title = "Kick-off";
        assertTrue(helper.insertEvent(event));
        helper.clearDB();
        assertTrue(helper.getAllMedia().isEmpty());
        assertTrue(helper.getAllAlbums().isEmpty());
        assertTrue(helper.getEvents().isEmpty());
    }
}
