package com.lanvatro.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import android.support.v7.app.AlertDialog;

import com.lanvatro.Connection.LocalServer;
import com.lanvatro.AppRun;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's part in the media jobs: mounted storage, granted permissions and files made with Debian's ffmpeg. */
class MediaFiles {

    /** Storage mounted and the app's storage and microphone permissions granted, as a new user allows them. */
    static void ready() throws ReflectiveOperationException {
        LocalServer.freshProcess();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    static File es(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static File ffmpeg(File out, String... input) throws Exception {
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(input));
        cmd.add(out.getPath());
        run(cmd.toArray(new String[0]));
        return out;
    }

    static File picture(String path, String colour) throws Exception {
        return ffmpeg(es(path), "-f", "lavfi", "-i", "color=" + colour + ":s=64x48", "-frames:v", "1");
    }

    /** A clip with picture and sound; Android's decoder would report its length. */
    static File clip(String path, int seconds) throws Exception {
        File out = ffmpeg(es(path), "-f", "lavfi", "-i", "testsrc=d=" + seconds + ":s=160x120:r=10", "-f", "lavfi",
                "-i", "sine=d=" + seconds, "-pix_fmt", "yuv420p", "-shortest");
        ShadowMediaMetadataRetriever.addMetadata(out.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        return out;
    }

    /** A sound written where the app asked for it (its folder must exist), as the microphone would. */
    static File sound(File out, int seconds) throws Exception {
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=f=880:d=" + seconds, "-f", "mp3", out.getPath());
        return out;
    }

    /** The text of the dialog shown last, or "". */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : AppRun.visibleText(dialog.getWindow().getDecorView());
    }

    /** Runs the main looper until the latest dialog shows the text. */
    static void waitForDialog(String text, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !dialogText().contains(text) && System.currentTimeMillis() < end; )
            AppRun.idleFor(50);
        assertTrue(dialogText(), dialogText().contains(text));
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The kinds of streams in a file ("video", "audio"), one a line. */
    static String streams(File file) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", file.getPath());
    }

    /** Runs the main looper until the app asks Android to start something, and returns what it asked. */
    static Intent next(long millis) throws InterruptedException {
        Intent next = null;
        for (long end = System.currentTimeMillis() + millis; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        return next;
    }

    static TB_Media store(String liveId, int type, File file, String title) {
        TB_Media media = new TB_Media();
        media.live_id = liveId;
        media.type = type;
        media.path = file.getPath();
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertMedia(media, title, "Ann", null);
        return media;
    }
}
