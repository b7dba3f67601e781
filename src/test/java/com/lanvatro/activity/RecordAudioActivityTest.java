/*
 * Drives the commentary recorder on a real 2-second clip made with ffmpeg. The setup stores the
 * clip as a type-4 media of stream live-6, opens the recorder with that album as JSON and the
 * clip's path, and accepts the opening hint. Each test starts recording through record() and then
 * ends it differently: the clip plays out and the commentary is accepted, stop is tapped, or back
 * is pressed. Waits poll in real time with a limit while running the main looper, so dialogs,
 * timers and the merge can finish.
 */
package com.lanvatro.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordAudioActivityTest {
    /**
     * The clip stored as the highlight; the skip test checks that its path is left unchanged, both
     * in the intent and in the database.
     */
    File highlight;
    RecordAudioActivity screen;

    /** A highlight of 2 s stored for the stream, opened as the trimmer hands it on. */
    @Before
    public void setUp() throws Exception {
        MediaFiles.ready();
        highlight = MediaFiles.clip("HSC/Merged/1.mp4", 2);
        MediaFiles.store("live-6", 4, highlight, "Final");
        // Takes the first album in the database; the merge test later reads live-6 back from the
        // album it forwards.
        TB_Album album = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllAlbums().get(0);
        // Only these two extras are set: the album as Gson JSON and the clip as a plain file path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordAudioActivity.class)
                .putExtra("album", new Gson().toJson(album)).putExtra("path", highlight.getPath());
        screen = Robolectric.buildActivity(RecordAudioActivity.class, intent).setup().get();
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE); // "Use record button ..." OK
    }

    /** Taps record and waits until the muted copy is made and the microphone runs. */
    void record() throws Exception {
        // Starts recording by tapping record.
        screen.binding.record.performClick();
        AppRun.idleFor(50);
        // The latest dialog just after the tap is the one waited on: up to 400 rounds of 50 ms,
        // about 20 s, while it still shows.
        Dialog processing = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 400 && processing.isShowing(); i++) AppRun.idleFor(50);
        // The label reading Stop Recording is how the test knows recording began.
        assertEquals("Stop Recording", screen.binding.recordStatus.getText().toString());
    }

    @Test
    public void commentaryReplacesTheSoundWhenAccepted() throws Exception {
        record();
        MediaFiles.sound(new File(Environment.getExternalStorageDirectory(), "recording1.mp3"), 2); // the microphone's part
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the clip plays to its end
        // Gives the accept question up to 1 s of real time after the 3 s of looper time that let
        // the clip end.
        MediaFiles.waitForDialog("Apply this audio commentary?", 1000);
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE);

        // The merge may take a while, so the viewer has up to 30 s to be started.
        Intent view = MediaFiles.next(30000);
        assertEquals(ViewImageOrVideo.class.getName(), view.getComponent().getClassName());
        File merged = new File(view.getStringExtra("path"));
        // ffprobe prints one stream kind a line, so the merged file must hold exactly one video
        // stream followed by one audio stream.
        assertEquals("video\naudio", MediaFiles.streams(merged));
        assertEquals("live-6", new Gson().fromJson(view.getStringExtra("album"), TB_Album.class).live_id);
        // The stored highlight now points at the merged file rather than at the original clip.
        TB_Media stored = new DatabaseHelper(screen).getAllMedia("live-6", 4).get(0);
        assertEquals(merged.getPath(), stored.path);
        assertEquals(2, MediaFiles.es("HSC/Merged").list().length); // the highlight and its new version; no muted copy

        // Hands back result code 7 with no data under the viewer's intent; the recorder must
        // finish on it.
        shadowOf(screen).receiveResult(view, 7, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stopEndsTheRecordingAndSkipKeepsTheHighlight() throws Exception {
        record();
        // A second tap on record stops it and turns the label back to Start Recording.
        screen.binding.record.performClick();
        assertEquals("Start Recording", screen.binding.recordStatus.getText().toString());
        // Runs the looper past the clip's 2 s end, to show that a stopped recording raises no
        // accept question.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(MediaFiles.dialogText().contains("Apply"));
        assertEquals("00:00:02", screen.binding.timer.getText().toString()); // the clip's length, no countdown left running

        // Skip asks first; OK then opens the viewer on the untouched highlight.
        screen.findViewById(R.id.skip).performClick();
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE);
        Intent view = AppRun.nextStarted();
        assertEquals(highlight.getPath(), view.getStringExtra("path"));
        assertEquals(highlight.getPath(), new DatabaseHelper(screen).getAllMedia("live-6", 4).get(0).path);
    }

    @Test
    public void backEndsTheRecording() throws Exception {
        record();
        // Back while recording finishes the screen. The 3 s of looper time afterwards show that
        // the clip's end raises no accept question.
        screen.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
        assertFalse(MediaFiles.dialogText().contains("Apply"));
    }
}
