/*
 * Runs one FFmpeg command that copies the video stream unchanged and re-encodes the audio as AAC,
 * while a progress dialog that cannot be cancelled blocks the screen. The response handler keeps
 * success in its own flag and acts only in onFinish, where the dialog closes and exactly one of
 * the two playVideo calls follows. Both calls go through the static
 * AudioRecordActivity.audioRecordActivity field, which is read only when the command ends.
 */
package com.lanvatro.Utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.lanvatro.activity.AudioRecordActivity;

import java.io.File;
import java.util.List;

/**
 * Puts the recorded commentary (the first path) under the slideshow video (the last path) and
 * hands the new video to AudioRecordActivity.playVideo. If FFmpeg fails, the slideshow is kept
 * without commentary.
 */
public class MergeExample {

    private final Context context;
    private final List<String> paths;
    private final FFmpeg fFmpeg;

    public MergeExample(Context context, List<String> paths, FFmpeg fFmpeg) {
        this.context = context;
        this.paths = paths;
        this.fFmpeg = fFmpeg;
    }

    public void merge() {
        // The first and last entries are used; with a single entry the audio and the video are the
        // same file.
        final String audioPath = paths.get(0);
        final String videoPath = paths.get(paths.size() - 1);
        // Written next to the video and named by the whole second: at 1234567 ms the name is
        // video_1234.mp4.
        final String outPath = new File(new File(videoPath).getParent(),
                "video_" + (System.currentTimeMillis() / 1000L) + ".mp4").getPath();
        // -map 0:v:0 takes the first video stream of the slideshow and -map 1:a:0 the first audio
        // stream of the commentary; -shortest ends the output with the shorter input, and -y
        // overwrites an existing file of that name.
        String[] cmd = {"-y", "-i", videoPath, "-i", audioPath, "-map", "0:v:0", "-map", "1:a:0",
                "-c:v", "copy", "-c:a", "aac", "-shortest", outPath};
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Merging...");
        dialog.setCancelable(false);
        try {
            fFmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                // Set only by onSuccess; onFinish reads it to choose between the new file and the
                // original video.
                boolean merged;

                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onProgress(String s) {
                    Log.d("MERGE>>", s);
                }

                @Override
                public void onSuccess(String s) {
                    merged = true;
                }

                @Override
                public void onFailure(String s) {
                    // onFinish still runs after this and plays the original slideshow, so a
                    // failure only adds the toast.
                    Log.d("MERGE>>", s);
                    Toast.makeText(context, "Could not add the commentary", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                    if (merged)
                        AudioRecordActivity.audioRecordActivity.playVideo(outPath, true);
                    else
                        AudioRecordActivity.audioRecordActivity.playVideo(videoPath, false);
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // When another command is already running, nothing is executed, no dialog is shown and
            // no playVideo call follows.
            e.printStackTrace();
        }
    }
}
