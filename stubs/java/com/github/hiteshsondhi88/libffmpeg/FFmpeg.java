// Stand-in for FFmpegAndroid's FFmpeg: runs each command with the machine's own ffmpeg (e.g. Debian's /usr/bin/ffmpeg).
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The library ships its own ffmpeg build and copies it for the device's CPU; here nothing is
 * copied, and binary() takes the first executable named ffmpeg on PATH.
 */
public class FFmpeg {
    private static FFmpeg instance;
    private boolean running;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null)
            instance = new FFmpeg();
        return instance;
    }

    // The ffmpeg found on PATH, or null when none is installed.
    private static File binary() {
        for (String dir : String.valueOf(System.getenv("PATH")).split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.canExecute())
                return file;
        }
        return null;
    }

    /**
     * The library throws FFmpegNotSupportedException on an unsupported CPU; this stub never throws
     * and reports onFailure only when PATH holds no ffmpeg.
     */
    public void loadBinary(final LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        final boolean found = binary() != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (found)
                    handler.onSuccess();
                else
                    handler.onFailure();
            }
        });
    }

    // Callbacks come on the main thread: onStart, onProgress per output line, onSuccess or
    // onFailure by exit code with the whole output, then onFinish.
    public void execute(String[] cmd, final ExecuteBinaryResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        synchronized (this) {
            if (running)
                throw new FFmpegCommandAlreadyRunningException("ffmpeg is still busy with another command");
            running = true;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final List<String> args = new ArrayList<>(Arrays.asList(cmd));
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                int exitCode;
                try {
                    File ffmpeg = binary();
                    if (ffmpeg == null)
                        throw new IllegalStateException("ffmpeg is not installed");
                    args.add(0, ffmpeg.getPath());
                    Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().isEmpty())
                            continue;
                        output.append(line).append('\n');
                        final String progress = line;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(progress);
                            }
                        });
                    }
                    exitCode = process.waitFor();
                } catch (Exception e) {
                    output.append(e);
                    exitCode = -1;
                }
                synchronized (FFmpeg.this) {
                    running = false;
                }
                final boolean success = exitCode == 0;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success)
                            handler.onSuccess(output.toString());
                        else
                            handler.onFailure(output.toString());
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg");
        thread.setDaemon(true);
        thread.start();
    }
}
