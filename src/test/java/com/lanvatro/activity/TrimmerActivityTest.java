/*
 * Robolectric tests for TrimmerActivity, the screen that cuts clips from a stored video and joins
 * them into a highlight. setUp stores one 3-second clip as a type-3 media for the album "live-5"
 * and keeps that album. open() passes the album to the activity as JSON. cut() taps "Save clip"
 * and waits until the trimmer's filesToBeMerged list grows. highlightGoesToVoiceOver() waits for
 * the voice-over screen and checks that exactly one type-4 media was stored in HSC/Merged. The
 * tests cover joining several clips, clips shorter than a second, and a single clip kept with or
 * without its sound.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.R;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrimmerActivityTest {
    TB_Album album;

    @Before
    public void setUp() throws Exception {
        MediaFiles.ready();
        // A 3-second clip stored as type 3 under album "live-5", titled "Final"; its album is the
        // only one in the database, so get(0) is that album.
        MediaFiles.store("live-5", 3, MediaFiles.clip("HSC/downloads/final.mp4", 3), "Final");
        album = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllAlbums().get(0);
    }

    /** Opens the trimmer as a download's edit button does. */
    TrimmerActivity open() {
        // The album goes in the same way the edit button sends it, as Gson JSON under "album".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimmerActivity.class).putExtra("album", new Gson().toJson(album));
        return Robolectric.buildActivity(TrimmerActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search returning the first TextView whose text equals text exactly, or null if
     * none matches; the loop runs only for a ViewGroup, so any other view simply ends that branch.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Saves the trimmer's selection as a clip and waits until the list shows it. */
    static void cut(TrimmerActivity trimmer) throws Exception {
        // The new clip lands at index clips, the list's size before the tap.
        int clips = trimmer.filesToBeMerged.size();
        withText(trimmer.binding.timeLine, "Save clip").performClick();
        // Polls at most 400 times at 50 ms, about 20 s, until the list grows; get(clips) below
        // then throws if no clip was added in time.
        for (int i = 0; i < 400 && trimmer.filesToBeMerged.size() == clips; i++) AppRun.idleFor(50);
        String clip = trimmer.filesToBeMerged.get(clips);
        // Android's decoder reports each clip's length.
        ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // Idles so the clip list can show the new entry with its length.
        AppRun.idleFor(100);
    }

    /** Waits for the voice-over screen and checks the highlight stored for the stream. */
    static File highlightGoesToVoiceOver() throws Exception {
        Intent next = MediaFiles.next(60000);
        assertEquals(RecordAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("live-5", new Gson().fromJson(next.getStringExtra("album"), TB_Album.class).live_id);
        // Type 4 is the highlight kind for "live-5"; exactly one must exist, the file the
        // voice-over screen was given.
        List<TB_Media> stored = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllMedia("live-5", 4);
        assertEquals(1, stored.size());
        assertEquals(next.getStringExtra("path"), stored.get(0).path);
        // The highlight must sit directly in the HSC/Merged folder.
        assertEquals(MediaFiles.es("HSC/Merged").getPath(), new File(stored.get(0).path).getParent());
        return new File(stored.get(0).path);
    }

    @Test
    public void clipsAreCutListedAndJoinedIntoAHighlight() throws Exception {
        TrimmerActivity trimmer = open();
        // With no clips saved yet, the merge button only shows a toast.
        trimmer.binding.llMerge.performClick();
        assertEquals("No Highlights created.", ShadowToast.getTextOfLatestToast());

        cut(trimmer);
        cut(trimmer);
        cut(trimmer);
        // Each cut adds one row, so three cuts give three rows.
        assertEquals(3, trimmer.binding.clipsRv.getChildCount());
        trimmer.binding.clipsRv.getChildAt(0).performClick();
        Intent play = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0); // the player reads the clip through the app
        // The file read through the intent's content URI must be as long as the first clip, which
        // shows the URI points at that clip.
        assertEquals(new File(trimmer.filesToBeMerged.get(0)).length(), trimmer.getContentResolver().openFileDescriptor(play.getData(), "r").getStatSize());
        // The File is taken before the delete, because the delete removes the clip from
        // filesToBeMerged.
        File gone = new File(trimmer.filesToBeMerged.get(2));
        trimmer.binding.clipsRv.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        AppRun.idleFor(100);
        // Deleting a row also removes its file on disk, and the list shrinks from 3 rows to 2.
        assertFalse(gone.exists());
        assertEquals(2, trimmer.binding.clipsRv.getChildCount());

        trimmer.binding.llMerge.performClick();
        File highlight = highlightGoesToVoiceOver();
        // The two remaining clips are joined into one file with both video and audio streams.
        assertEquals("video\naudio", MediaFiles.streams(highlight));
    }

    @Test
    public void clipsUnderASecondAreJoined() throws Exception {
        TrimmerActivity trimmer = open();
        cut(trimmer);
        cut(trimmer);
        // Each clip is overwritten with a 0.8 s test picture and tone, and its reported length is
        // set to 800 ms to match, so the join works with clips under a second long.
        for (String clip : trimmer.filesToBeMerged) { // each cut 0.8 s long
            MediaFiles.ffmpeg(new File(clip), "-f", "lavfi", "-i", "testsrc=d=0.8:s=160x120:r=10", "-f", "lavfi", "-i", "sine=d=0.8", "-pix_fmt", "yuv420p", "-shortest");
            ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "800");
        }
        trimmer.binding.llMerge.performClick();
        assertEquals("video\naudio", MediaFiles.streams(highlightGoesToVoiceOver()));
    }

    @Test
    public void oneClipIsKeptWithoutItsSoundOrAsItIs() throws Exception {
        TrimmerActivity trimmer = open();
        ((android.widget.CheckBox) withText(trimmer.binding.timeLine, "Remove sound")).setChecked(true);
        cut(trimmer);
        trimmer.binding.llMerge.performClick();
        assertEquals("video", MediaFiles.streams(highlightGoesToVoiceOver()));
        // With a single clip the highlight is made from it, and the clip file is removed
        // afterwards.
        assertFalse(new File(trimmer.filesToBeMerged.get(0)).exists());

        // The first highlight is deleted so that the second run again finds exactly one stored
        // highlight.
        new DatabaseHelper(trimmer).deleteMedia(new DatabaseHelper(trimmer).getAllMedia("live-5", 4).get(0));
        // A fresh trimmer, this time without "Remove sound", so the clip is kept as it is.
        trimmer = open();
        cut(trimmer);
        trimmer.binding.llMerge.performClick();
        File kept = highlightGoesToVoiceOver();
        assertEquals("video\naudio", MediaFiles.streams(kept));
        // Kept as it is, the clip file is not removed.
        assertTrue(new File(trimmer.filesToBeMerged.get(0)).exists());
    }
}
