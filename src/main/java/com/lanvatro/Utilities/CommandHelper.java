package com.lanvatro.Utilities;

import android.util.Log;

/**
 * <b> CommandHelper </b>
 * <br>
 * <br>
 * <li>
 *     This class is responsible to create command which is require convert and image to video
 * </li>
 */
public class CommandHelper
{
    /**
     * Returns an ffmpeg command as its argument list, one path to an entry, and does not run it.
     * "-r 1/1" reads the image at one frame per second. libx264 with yuv420p produces a 640x480
     * video that most players accept.
     */
    public static String[] commandConvertImgToVideo(final String ffmpegBinaryPath, final String inputImgPath, final String outputVideoPath)
    {
        Log.e("ffmpegBinaryPath","ffmpegBinaryPath - "+ffmpegBinaryPath);
        Log.e("inputImgPath","inputImgPath - "+inputImgPath);
        Log.e("outputVideoPath","outputVideoPath - "+outputVideoPath);

        return new String[]{ffmpegBinaryPath,
                "-r", "1/1", "-i", inputImgPath,
                "-c:v", "libx264",
                "-crf", "23",
                "-pix_fmt", "yuv420p",
                "-s", "640x480", outputVideoPath};
    }

    public static String[] commandChangeFilePermissionForExecuting(final String ffmpegFilePath)
    {
        return new String[]{"chmod", "777", ffmpegFilePath};
    }
}
