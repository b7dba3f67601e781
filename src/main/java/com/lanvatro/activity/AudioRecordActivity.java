/*
 * Records a short voice commentary for a chosen set of images, turns the images into a slideshow
 * video with ffmpeg and, when the commentary is applied, hands the audio and video to MergeExample
 * before the result is saved as album media and played. The steps are chained through callbacks.
 * The record button starts MediaRecorder and a one-second timer, and the timer stops recording
 * once the elapsed count matches the image count plus four. ffmpeg then converts the recording to
 * AAC, and the apply/cancel dialog starts the slideshow build. Shared fields carry the flow
 * forward: filePaths collects the audio path and then the video path, isSkip chooses between
 * playing the plain video and merging, and songName lets a chosen sound replace the recording.
 */
package com.lanvatro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.lanvatro.R;
import com.lanvatro.Utilities.AudioFormat;
import com.lanvatro.Utilities.MergeExample;
import com.lanvatro.Utilities.Utility;
import com.lanvatro.Utils;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import customview.MyTextViewLight;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordActivity extends Activity implements View.OnClickListener {
    private MediaRecorder mRecorder;
    /**
     * Seconds counted by the UI-thread timer ticks; reset to zero whenever recording starts or
     * stops.
     */
    private int recorderSecondsElapsed;
    Timer timer;
    private String fileName;
    /**
     * Formatted target for recorderSecondsElapsed, built from the image count plus four in
     * onCreate; when the formatted elapsed count equals it, recording stops on its own.
     */
    private String audioCount;
    private Dialog dialog;
    /**
     * One second per image as display text, e.g. 7 images give "00:00:07"; only one- and two-digit
     * image counts set it.
     */
    private String actualDuration;
    ArrayList<String> selectedImages;
    private MyTextViewLight skip, mSelectSound;
    private MyTextViewLight tvDuration;
    private ImageView ivStartRecord;
    private ImageView PreviewSurfaceView;
    TB_Album tb_album;
    DatabaseHelper helper;
    /**
     * Static handle to the latest created instance, assigned near the end of onCreate.
     */
    public static AudioRecordActivity audioRecordActivity;
    FFmpeg fFmpeg;
    /**
     * True when the video is used without commentary: set by the skip button and by Cancel,
     * cleared by Apply; imagesToVideo reads it to pick the output name and executeFFMPEG's
     * onFinish reads it to choose playback over merging.
     */
    boolean isSkip = false;
    /**
     * Ordered inputs for MergeExample: the apply dialog appends the temp.aac path before the
     * slideshow path is appended when ffmpeg finishes, so two entries mean audio followed by
     * video.
     */
    List<String> filePaths;
    private String textPath;
    String videoPath = "";
    /**
     * Raw resource name returned by SelectSoundActivity; empty means the microphone recording is
     * kept.
     */
    String songName = "";
    /**
     * Path of the app icon PNG written by storeImage, held in a static field so it can be read
     * without an instance.
     */
    public static String storedLogo = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFFMpegBinary();
        helper = new DatabaseHelper(this);
        setContentView(R.layout.activity_record);
        tvDuration = findViewById(R.id.tvDuration);
        mSelectSound = findViewById(R.id.mSelectSound);
        ivStartRecord = findViewById(R.id.ivStartRecord);
        PreviewSurfaceView = findViewById(R.id.PreviewSurfaceView);
        skip = findViewById(R.id.skip);
        // Both extras must be present: the image list drives the duration, target and preview, and
        // the album is needed when the media row is saved.
        selectedImages = getIntent().getStringArrayListExtra("images");
        tb_album = (TB_Album) getIntent().getSerializableExtra("data");
        int size = selectedImages.size();
        filePaths = new ArrayList<>();
        // The sound picker shows only when launched with from=snapshot; with no "from" extra it is
        // hidden, and with any other value the layout's visibility stays as it is.
        if (getIntent().hasExtra("from")) {
            if (getIntent().getStringExtra("from").equalsIgnoreCase("snapshot")) {
                mSelectSound.setVisibility(View.VISIBLE);
            }
        }else {
            mSelectSound.setVisibility(View.GONE);
        }
        new AlertDialog.Builder(this).setTitle("Audio Commentary")
                .setMessage("Use record button to add your own audio commentary")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // Worked example: 7 images give "7", one digit, so "00:00:07"; 12 images give two digits
        // and "00:00:12".
        String sizeText = size + "";
        if (sizeText.length() == 1) {
            actualDuration = "00:00:0" + size + "";
        } else if (sizeText.length() == 2) {
            actualDuration = "00:00:" + size + "";
        }
        // With 5 images the target is formatSeconds(9), so recording runs for up to nine timer
        // ticks.
        audioCount = Utility.formatSeconds(size + 4);
        tvDuration.setText(actualDuration);
        // Previews the last selected image; the file is decoded only if it exists.
        File imgFile = new File(selectedImages.get(size - 1));

        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            PreviewSurfaceView.setImageBitmap(myBitmap);
        }
        ivStartRecord.setOnClickListener(this);
        skip.setOnClickListener(this);
        audioRecordActivity = this;
        mSelectSound.setOnClickListener(this);

    }

    /**
     * Prepares the shared FFmpeg instance that both execute helpers use; a load failure or
     * unsupported device only shows a toast and does not stop the screen from opening.
     */
    private void loadFFMpegBinary() {
        try {
            fFmpeg = FFmpeg.getInstance(this);
            fFmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Utils.popToast(AudioRecordActivity.this, "Failed");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            Utils.popToast(this, "Exception");
        }
    }

    /**
     * Shown after the audio conversion finishes and not cancelable, so one of the two buttons must
     * be chosen. Both add temp.aac to filePaths and build the slideshow; Apply marks the run for
     * merging, while Cancel sets isSkip so the slideshow is played alone.
     */
    private void openDialog() {
        new AlertDialog.Builder(this).setMessage("Apply this audio commentary")
                .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isSkip = false;
                        dialog.dismiss();
                        filePaths.add(Environment.getExternalStorageDirectory() + "/HSC/merge/temp.aac");
                        createVideoFromImages();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isSkip = true;
                filePaths.add(Environment.getExternalStorageDirectory() + "/HSC/merge/temp.aac");
                createVideoFromImages();
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void onClick(View view) {
        // Recording starts only when Utility.getPermissionToRecordAudio returns true; the button
        // image then switches to its recording drawable.
        if (view == ivStartRecord) {
            if (Utility.getPermissionToRecordAudio(this)) {
                startRecording();
                ivStartRecord.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rec_hover));

            }

        } else if (view == skip) {
            // Skip builds the slideshow without adding any audio path, so onFinish sees isSkip and
            // plays the video directly.
            isSkip = true;
            createVideoFromImages();

        } else if (view == mSelectSound) {
            Log.e("Slect Sound", "===click");
            // Request code 1 matches the check in onActivityResult.
            Intent intent = new Intent(this, SelectSoundActivity.class);
            startActivityForResult(intent, 1);


        }
    }

    /**
     * Clears the counter, any running timer and any earlier recorder so a second press restarts
     * cleanly. The MediaRecorder calls keep the order the recorder requires: audio source, output
     * format, output file and encoder, then prepare and start. The output is AMR-NB in a 3GPP
     * container even though the file is named temp.mp3.
     */
    private void startRecording() {
        recorderSecondsElapsed = 0;
        stopTimer();
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // Creates HSC/merge on first use so the output file can be written there.
        File folder = new File(Environment.getExternalStorageDirectory(), "HSC/merge");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File audioFile = new File(folder, "temp.mp3");
        fileName = audioFile.getAbsolutePath();
        Log.e("fileName", fileName);
        mRecorder.setOutputFile(fileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            // The timer starts only after start succeeds; if prepare or start throws IOException,
            // the trace is printed and nothing later stops or converts the recording.
            mRecorder.prepare();
            mRecorder.start();
            startTimer();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks every 1000 ms on the Timer's background thread with no initial delay, so the first
     * count happens at once.
     */
    private void startTimer() {
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 0, 1000);
    }

    private void updateTimer() {
        // Counting and stopping are posted to the UI thread, where the recorder, dialogs and views
        // are used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recorderSecondsElapsed++;
                // Because the first tick fires immediately, a target of 9 is reached about eight
                // seconds after recording starts.
                if (Utility.formatSeconds(recorderSecondsElapsed).equalsIgnoreCase(audioCount)) {
                    stopRecordingProcess();
                }
            }
        });
    }

    public void stopRecordingProcess() {
        recorderSecondsElapsed = 0;
        // The timer is cancelled before the recorder is stopped so no later tick calls this method
        // again.
        stopTimer();
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        }
        // This dialog is shown only by the ffmpeg callbacks in executeAudioFFMPEG.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final File in = new File(Environment.getExternalStorageDirectory() + "/HSC/merge/temp.mp3");
        // A sound picked in SelectSoundActivity overwrites temp.mp3, so the chosen raw resource
        // replaces the microphone recording as the conversion input.
        if (songName.length() > 0) {
            try {
                copyRawFile(this, getResources().getIdentifier(songName, "raw", getPackageName()), in,
                        "");
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        // temp.mp3 maps to a sibling file with the AAC format's extension; -y lets ffmpeg
        // overwrite an earlier output without asking. When the job ends, executeAudioFFMPEG opens
        // the apply dialog.
        final File out = getConvertedFile(in, AudioFormat.AAC);
            executeAudioFFMPEG("", new String[]{"-y", "-i", in.getPath(), out.getPath()},
                    in, dialog, true);

    }

    /**
     * Splits the path on dots and swaps the last piece, the extension, for the format's extension;
     * for ".../HSC/merge/temp.mp3" the last piece is "mp3". String.replace changes every
     * occurrence of that text in the path, not only the suffix.
     */
    private static File getConvertedFile(File originalFile, AudioFormat format) {
        final String[] aux = originalFile.getPath().split("\\.");

        String path = originalFile.getPath().replace(aux[aux.length - 1], format.getFormat());

        return new File(path);
    }


    /**
     * Does nothing when no timer exists; cancel and purge drop pending ticks, and the field is
     * cleared so startTimer creates a fresh Timer.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Builds an ffmpeg concat list showing each image for one second. The last image is listed
     * twice, the second time without a duration, because the concat demuxer ignores the duration
     * of the final entry; this keeps the last image on screen for its full second. Example: 3
     * images give four file lines and three "duration 1" lines.
     */
    private void createVideoFromImages() {
        String body = "";
        int size = selectedImages.size();
        if (size > 0) {
            final int end = selectedImages.size() - 1;

            // Each path in single quotes (a ' in it written as '\''), so the concat list keeps a space in it.
            for (int i = 0; i < selectedImages.size(); ++i) {
                String fileLine = "file '" + selectedImages.get(i).replace("'", "'\\''") + "'";
                if (i == end) {
                    body += fileLine + "\n" + "duration 1" + "\n";
                    body += fileLine + "\n" + "duration 1";
                } else {
                    body += fileLine + "\n" + "duration 1" + "\n";
                }
            }
            // Writing the list also starts the ffmpeg job, so textPath is set before imagesToVideo
            // reads it.
            generateNoteOnSD(getApplicationContext(), "bodyPart.txt", body);

            // Runs after the ffmpeg job has been started; the icon PNG path is kept in storedLogo.
            storedLogo = storeImage(R.mipmap.ic_launcher);
            Log.e("stroreLogo===path==", storedLogo);
        } else {
            Toast.makeText(getApplicationContext(), "Please select images to merge", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Creates HSC/merge if missing, writes sBody to sFileName there, records its absolute path in
     * textPath and then calls imagesToVideo; on IOException the trace is printed and no video is
     * built.
     */
    public void generateNoteOnSD(Context context, String sFileName, String sBody) {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "HSC/merge");
            File file1 = new File(Environment.getExternalStorageDirectory(), "HSC/merge");
            if (!root.exists()) {
                root.mkdirs();
            }
            if (!file1.exists()) {
                file1.mkdirs();
            }
            File bodyPart = new File(root, sFileName);
            FileWriter writer = new FileWriter(bodyPart);
            writer.append(sBody);
            writer.flush();
            writer.close();
            textPath = bodyPart.getAbsolutePath();
            imagesToVideo();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the output path and runs the concat job. A skipped run gets a unique
     * video_<seconds>.mp4 that is kept and played, while a run with commentary writes the fixed
     * simplevideo.mp4, which only feeds the merge and can be deleted later through playVideo.
     */
    void imagesToVideo() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage("Processing...");
        File file = new File("/storage/emulated/0/HSC/slideshows/is_video_cREATED"
                + Calendar.getInstance().getTimeInMillis() + ".mp4");

        String[] samples = {"-y", "-i", "/sdcard/videokit/demo.mp4", "-i", "/sdcard/videokit/test.mp4",
                "-i", "/sdcard/videokit/dummy.mp4", "-filter_complex",
                "[0:v]scale=480x640,setsar=1[v0];[1:v]scale=480x640,setsar=1[v1];[2:v]scale=480x640,setsar=1[v2];[v0][0:a][v1][1:a][v2][2:a]concat=n=3:v=1:a=1",
                "-ab", "48000", "-ac", "2", "-ar", "22050", "-s", "480x640", "-vcodec",
                "libx264", "-crf", "27", "-preset", "ultrafast", "/sdcard/videokit/output.mp4"};
        String id = (System.currentTimeMillis() / 1000L) + "";
        if (isSkip) {
            videoPath = Environment.getExternalStorageDirectory() + "/HSC/merge/" + "video_" + id + ".mp4";
            Log.e("videoPath==", videoPath);
        } else {
            videoPath = Environment.getExternalStorageDirectory() + "/HSC/merge/" + "simplevideo.mp4";
        }
        // -safe 0 lets the list hold absolute paths, -vsync vfr keeps each image's listed duration
        // as variable frame timing, and yuv420p is the pixel format most players accept.
        String[] cmd = {"-y", "-f", "concat", "-safe", "0", "-i", textPath, "-vsync", "vfr", "-pix_fmt", "yuv420p", videoPath};
        executeFFMPEG("", cmd, file, dialog, true);

    }

    /**
     * Runs one ffmpeg job and reports progress in progressDialog; flag is appended to the start
     * message.
     */
    void executeFFMPEG(String flag, String[] cmd, File outputFile, final ProgressDialog progressDialog,
                       final boolean isFinal) {
        try {

            fFmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String s) {
                    Log.d("FFMPEG>>", s);
                    if (isFinal) {

                    }
                }

                @Override
                public void onFailure(String s) {
                    Log.d("FFMPEG>>", s);
                    progressDialog.show();
                }

                @Override
                public void onProgress(String s) {
                    Log.e("FFMPEG>>", s);
                    Log.d("FFMPEG>>", s.contains("time=") ? s.split("time=")[1].split(" bitrate=")[0] : "Waiting...");
                    // Parses the time= field of an ffmpeg progress line: "time=00:00:04.52
                    // bitrate=..." gives 0*3600 + 0*60 + 4 = 4 seconds, shown as 4*100/9 = 44.
                    if (s.contains("time=")) {
                        String time = s.split("time=")[1].split(" bitrate=")[0];

                        String timeArray[] = time.trim().replace(" ", "").split(":");

                        int seconds = (Integer.parseInt(timeArray[0]) * 60 * 60);
                        seconds += (Integer.parseInt(timeArray[1]) * 60);
                        seconds += (int) Double.parseDouble(timeArray[2]);
                        progressDialog.setMessage("Processing.." + ((seconds * 100) / 9));
                    }
                }

                @Override
                public void onStart() {
                    Log.d("FFMPEG>>", "Start");
                    progressDialog.setMessage("Progress" + flag);
                    progressDialog.show();
                }

                // Runs after the job ends, whether it succeeded or failed, so videoPath is
                // appended and the next step runs in both cases. With isSkip the video is saved
                // and played; otherwise filePaths holds temp.aac then the video, and MergeExample
                // takes over.
                @Override
                public void onFinish() {
                    Log.d("FFMPEG>>", "finish");
                    filePaths.add(videoPath);
                    progressDialog.dismiss();
                    if (isSkip) {
                        playVideo(videoPath, false);
                    } else if (filePaths.size() >= 2) {
                        new MergeExample(AudioRecordActivity.this, filePaths, fFmpeg).merge();
                    }

                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same progress handling as executeFFMPEG but for the audio conversion; when the job ends, in
     * success or failure, the dialog closes and the apply/cancel choice opens.
     */
    void executeAudioFFMPEG(String flag, String[] cmd, File outputFile, final ProgressDialog progressDialog,
                            final boolean isFinal) {
        try {

            fFmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String s) {
                    Log.d("FFMPEG>>", s);
                    if (isFinal) {

                    }
                }

                @Override
                public void onFailure(String s) {
                    Log.d("FFMPEG>>", s);
                    progressDialog.show();
                }

                @Override
                public void onProgress(String s) {
                    Log.d("FFMPEG>>", s);
                    Log.d("FFMPEG>>", s);
                    Log.d("FFMPEG>>", s.contains("time=") ? s.split("time=")[1].split(" bitrate=")[0] : "Waiting...");
                    if (s.contains("time=")) {
                        String time = s.split("time=")[1].split(" bitrate=")[0];

                        String timeArray[] = time.trim().replace(" ", "").split(":");

                        int seconds = (Integer.parseInt(timeArray[0]) * 60 * 60);
                        seconds += (Integer.parseInt(timeArray[1]) * 60);
                        seconds += (int) Double.parseDouble(timeArray[2]);
                        progressDialog.setMessage("Processing.." + ((seconds * 100) / 9));
                    }
                }

                @Override
                public void onStart() {
                    Log.d("FFMPEG>>", "Start");
                    progressDialog.setMessage("Progress" + flag);
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    Log.d("FFMPEG>>", "finish");
                    progressDialog.dismiss();
                    openDialog();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the recording, converted audio and concat list before saving; simplevideo.mp4 is
     * removed only when the caller asks, since a skipped run writes its own timestamped file.
     */
    public void playVideo(String videoPath, boolean deleteSimpleVideo) {
        delete_file(new File(Environment.getExternalStorageDirectory() + "/HSC/merge/temp.mp3"));
        delete_file(new File(Environment.getExternalStorageDirectory() + "/HSC/merge/temp.aac"));
        delete_file(new File(Environment.getExternalStorageDirectory() + "/HSC/merge/bodyPart.txt"));
        if (deleteSimpleVideo) {
            delete_file(new File(Environment.getExternalStorageDirectory() + "/HSC/merge/simplevideo.mp4"));
        }

        handleLocalDBStuff(videoPath);
    }

    /**
     * Saves the video as a type 2 media row under the album from the intent, opens
     * VideoPlayerActivity with the path, sends the merge broadcast locally and closes this screen;
     * tb_album must be set.
     */
    public void handleLocalDBStuff(String videoPath) {

        TB_Media media = new TB_Media();
        media.live_id = tb_album.live_id;
        media.path = videoPath;
        media.type = 2;
        media.created_date = Utils.getFormatDate(new Date());
        helper.insertMedia(media, tb_album.title, tb_album.creator_name, tb_album.thumbnail_url);
        Intent in = new Intent(AudioRecordActivity.this, VideoPlayerActivity.class);
        in.putExtra("path", videoPath);
        startActivity(in);
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent("com.redspark.merge_broadcast_receiver"));
        finish();
    }

    /**
     * Returns false for null, otherwise File.delete's result, which is also false for a missing
     * file.
     */
    public static boolean delete_file(File file) {
        if (file != null) {
            return file.delete();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                songName = data.getStringExtra("result");
                Log.e("result==========", "" + songName);
            }
        }
    }

    /**
     * Copies the raw resource into destFile in 1 KB chunks, overwriting it; the loop ends when
     * read returns -1 at end of stream.
     */
    private void copyRawFile(Context context, int raw, File destFile, final String destFileName)
            throws IOException, InterruptedException {
        String fileName = destFile.getAbsolutePath();

        FileOutputStream fos = new FileOutputStream(destFile);
        InputStream is = context.getResources().openRawResource(raw);

        byte[] buf = new byte[1024];
        int len;

        while ((len = is.read(buf)) > 0) {
            fos.write(buf, 0, len);
        }

        fos.close();
        is.close();
    }

    /**
     * Decodes the resource and writes it as HSC/merge/app_icon.png, creating the folder first; the
     * path is returned even when writing fails, because the exception is only printed. PNG is
     * lossless, so the quality value 100 has no effect.
     */
    private String storeImage(int logoLocation) {

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), logoLocation);

        File root = new File(Environment.getExternalStorageDirectory(), "HSC/merge");
        File file1 = new File(Environment.getExternalStorageDirectory(), "/HSC/merge");


        if (!root.exists()) {
            root.mkdirs();
        }
        if (!file1.exists()) {
            file1.mkdirs();
        }

        File img = new File(Environment.getExternalStorageDirectory() + "/HSC/merge/app_icon.png");

        try {
            FileOutputStream out = new FileOutputStream(img);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img.toString();
    }

}
