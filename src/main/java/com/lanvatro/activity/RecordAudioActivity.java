/*
 * Lets the user record a spoken commentary over a video clip while it plays silently, then merge
 * that audio into the clip with FFmpeg. The record button first copies the clip's video stream
 * into a silent file in HSC/Merged. Once that succeeds it starts the microphone recorder, the
 * muted playback, the on-screen countdown refresh and a CountDownTimer the length of the clip.
 * When the timer runs out, an Apply prompt merges the recorded audio with the silent video.
 * Applying or skipping both update the media record through handleDB and open ViewImageOrVideo,
 * and that screen's result closes this one.
 */
package com.lanvatro.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.gson.Gson;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityRecordAudioBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RecordAudioActivity extends AppCompatActivity {

    DatabaseHelper helper;
    ActivityRecordAudioBinding binding;
    FFmpeg fFmpeg;
    public static MediaPlayer m = new MediaPlayer();
    private MediaRecorder myAudioRecorder;
    /**
     * The silent intermediate and the merged output; each gets a fresh millisecond-timestamp name
     * under HSC/Merged when its FFmpeg command is built.
     */
    String videoWithOutAudio = "", videoWithRecording = "";
    /**
     * Path of the source clip from the "path" extra; it is also the value handleDB passes to the
     * database update, whichever file is saved.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_audio);
        try {
            helper = new DatabaseHelper(this);
            // Missing extras or an unreadable duration throw here or below; the outer catch only
            // logs, so the rest of the setup, including the button listeners, is skipped.
            path = getIntent().getExtras().getString("path");
            loadFFMpegBinary();
            binding.videoView.setVideoPath(path);
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The clip plays at zero volume so only the live commentary is heard during
                    // recording.
                    mp.setVolume(0f, 0f);
                }
            });
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The view is sized to the full display width and height, not to the clip's aspect
            // ratio.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
            binding.videoView.setLayoutParams(lp);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getApplicationContext(), Uri.parse(path));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond string, for example "95000", which drives
            // both the timer label and the CountDownTimer length.
            timeInMillisec = Long.parseLong(time);
            retriever.release();
            binding.timer.setText(miliToHHMMSS(timeInMillisec));
            // onTick does nothing, so this timer only ends the recording once a full clip length
            // has passed; stopRecord cancels it on a manual stop.
            countDowntimer = new CountDownTimer(timeInMillisec, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    stopRecord();
                    Log.d("RECORD>>", "3");
                    final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                videoWithRecording = Environment.getExternalStorageDirectory() + "/HSC/Merged/" + Calendar.getInstance().getTimeInMillis() + ".mp4";
                                // The audio recording is the first input and the silent video the
                                // second; "-c:v copy" keeps the video stream without re-encoding,
                                // and "-shortest" cuts the output at the shorter of the two
                                // inputs.
                                String[] command = new String[]{"-i", audioOutput, "-i", videoWithOutAudio, "-c:v", "copy", "-shortest", videoWithRecording};
                                executeFFMPEG(command);
                            }
                        }
                    };
                    // The prompt cannot be dismissed by touch or back; Cancel leaves both
                    // intermediate files in place and stays on this screen.
                    new AlertDialog.Builder(RecordAudioActivity.this)
                            .setMessage("Apply this audio commentary?")
                            .setPositiveButton("Apply", clickListener)
                            .setNegativeButton("Cancel", clickListener)
                            .setCancelable(false)
                            .show();
                }
            };
            binding.record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three permissions must be granted before anything starts; otherwise they
                    // are requested and the tap is dropped, so the user has to tap again.
                    if (!Utils.checkPermissions(RecordAudioActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"})) {
                        Utils.requestPermissions(RecordAudioActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"});
                        return;
                    }
                    // The same button toggles: while a recording is running it stops it without
                    // showing the Apply prompt.
                    if (isRecording) {
                        isRecording = false;
                        stopRecord();
                    } else {
                        try {
                            binding.recordStatus.setText("Stop Recording");
                            videoWithOutAudio = Environment.getExternalStorageDirectory() + "/HSC/Merged/" + Calendar.getInstance().getTimeInMillis() + ".mp4";
                            // "-an" drops the audio track and "-vcodec copy" copies the video
                            // unchanged, giving the silent base the commentary is later merged
                            // into.
                            String[] command = new String[]{"-i", path, "-an", "-vcodec", "copy", videoWithOutAudio};
                            final ProgressDialog progressDialog = new ProgressDialog(RecordAudioActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setMessage("Processing..");
                            isRecording = true;
                            try {
                                fFmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                                    @Override
                                    public void onSuccess(String message) {
                                        Log.d("FFMPEG>>", message);
                                        Log.d("RECORD>>", "1");
                                        // The recorder, the playback and the label refresh start
                                        // together so the commentary lines up with the video; the
                                        // first refresh runs 100 ms later.
                                        startRecord();
                                        binding.videoView.start();
                                        mHandler.postDelayed(updateUI, 100);
                                        Log.d("RECORD>>", "2");
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        Log.d("FFMPEG>> Failure", message);
                                    }

                                    @Override
                                    public void onProgress(String message) {
                                        isRecording = true;
                                    }

                                    @Override
                                    public void onStart() {
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onFinish() {
                                        // After the command ends, the flag matches whether a
                                        // recorder was actually created, so a failed strip leaves
                                        // the button ready to start again.
                                        isRecording = myAudioRecorder != null;
                                        progressDialog.dismiss();
                                    }
                                });
                            } catch (FFmpegCommandAlreadyRunningException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception ex) {
                            Log.d("Exception>>", ex.toString());
                        }
                    }
                }
            });
            findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Skipping records and forwards the untouched source clip.
                                handleDB(path);
                                GoToNextActivity(path);
                            }
                        }
                    };
                    new AlertDialog.Builder(RecordAudioActivity.this)
                            .setMessage("Are you sure you want to skip adding commentary?")
                            .setPositiveButton("Yes", clickListener)
                            .setNegativeButton("No", clickListener)
                            .setCancelable(false)
                            .show();
                }
            });
            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops the countdown label refresh when the clip reaches its end.
                    mHandler.removeCallbacks(updateUI);
                }
            });
            // A one-time hint shown after the listeners are attached; OK just closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Audio Commentary");
            builder.setMessage("Use record button to add your own audio commentary");
            builder.setPositiveButton("OK", null);
            builder.show();
        } catch (Exception e) {
            Log.d("Exception>>", e.toString());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // For request code 1000, the permissions are requested again while any of the
                // three is still missing.
                if (!Utils.checkPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"})) {
                    Utils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"});
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends a recording in progress and always reports RESULT_OK with an empty intent.
        stopRecord();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs an FFmpeg merge command behind a non-cancelable progress dialog and, on success, saves
     * and opens the merged file. A failure is only logged: the dialog closes, the silent
     * intermediate stays and no navigation happens.
     */
    void executeFFMPEG(String[] command) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        try {
            fFmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    Log.d("FFMPEG>>1   >>", "1   >>" + message);
                    try {
                        // The silent intermediate is no longer needed once the merge has written
                        // its own copy of the video.
                        if (new File(videoWithOutAudio).exists())
                            new File(videoWithOutAudio).delete();
                        binding.videoView.setVideoPath(videoWithRecording);
                        handleDB(videoWithRecording);
                        GoToNextActivity(videoWithRecording);
                    } catch (Exception ex) {
                        Log.d("Exception>>", ex.toString());
                    }
                }

                @Override
                public void onFailure(String message) {
                    Log.d("FFMPEG>>", message);
                }

                @Override
                public void onProgress(String message) {
                    Log.d("FFMPEG>>", message);
                    progressDialog.setMessage("Applying..");
                }

                @Override
                public void onStart() {
                    Log.d("FFMPEG>>1   >>", "1   >>");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            Log.d("Exception>>", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Gets the FFmpeg instance and loads its binary through the library's callback; a load failure
     * or an unsupported device only shows a toast, and any later execute call depends on this
     * load.
     */
    private void loadFFMpegBinary() {
        try {
            fFmpeg = FFmpeg.getInstance(this);
            fFmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Utils.popToast(RecordAudioActivity.this, "Failed");

                }
            });
        } catch (FFmpegNotSupportedException e) {
            Utils.popToast(this, "Exception");
        }
    }

    String audioOutput = "";
    boolean isRecording = false;

    /**
     * Builds a new microphone recorder writing AAC in a 3GPP container to one fixed file in the
     * storage root. The old file is deleted first, so each recording replaces the previous one.
     * Errors are only logged.
     */
    void setUpMediaObject() {
        try {
            isRecording = false;
            audioOutput = Environment.getExternalStorageDirectory() + "/recording1.mp3";
            if (new File(audioOutput).exists())
                new File(audioOutput).delete();
            myAudioRecorder = new MediaRecorder();
            myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            myAudioRecorder.setOutputFile(audioOutput);

        } catch (Exception ex) {
            Log.d("Exception>>", ex.toString());
        }

    }

    /**
     * Passes the saved path and the incoming "album" extra on, using request code 7, which
     * onActivityResult treats as finished.
     */
    void GoToNextActivity(String path) {
        Intent intent = new Intent(this, ViewImageOrVideo.class);
        intent.putExtra("path", path);
        intent.putExtra("album", getIntent().getStringExtra("album"));
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ResultCode>>", requestCode + " " + resultCode);
        // Because of the OR, any return from request 7 or any RESULT_OK closes this screen and
        // reports 7 to its caller.
        if (requestCode == 7 || resultCode == RESULT_OK) {
            setResult(7);
            finish();
        }
    }

    /**
     * The recorder must be configured before prepare, and prepared before start; the timer starts
     * only after the recorder has started. Any failure is logged and leaves the timer unstarted.
     */
    void startRecord() {
        try {
            setUpMediaObject();
            myAudioRecorder.prepare();
            myAudioRecorder.start();
            countDowntimer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception>>", e.toString());
        }
    }

    void stopRecord() {
        // Does nothing when no recorder exists. Cancelling the timer keeps onFinish and its merge
        // prompt from firing after a manual stop, and the timer refresh stops with the playback.
        if (myAudioRecorder != null) {
            binding.videoView.stopPlayback();
            binding.recordStatus.setText("Start Recording");
            binding.record.setImageResource(R.drawable.rec);
            binding.timer.setText(miliToHHMMSS(timeInMillisec));
            myAudioRecorder.reset();
            myAudioRecorder.release();
            myAudioRecorder = null;
            isRecording = false;
            countDowntimer.cancel();
            mHandler.removeCallbacks(updateUI);
        }
    }

    /**
     * Static, so each new instance's onCreate replaces the timer held here.
     */
    public static CountDownTimer countDowntimer;
    private final Handler mHandler = new Handler();
    /**
     * Reposts itself every 100 ms until removeCallbacks is called on playback completion or in
     * stopRecord.
     */
    private final Runnable updateUI = new Runnable() {
        @Override
        public void run() {
            try {
                // remaining playback time
                int time = binding.videoView.getDuration() - binding.videoView.getCurrentPosition();
                binding.timer.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time), TimeUnit.MILLISECONDS.toMinutes(time), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))));

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("Exception>>", ex.toString());
            }
            // The repost sits outside the try, so a failed update does not stop the refresh loop.
            mHandler.postDelayed(updateUI, 100);
        }
    };
    long timeInMillisec;

    /**
     * Formats milliseconds as HH:MM:SS, taking minutes and seconds modulo the larger unit; for
     * example 3723000 ms gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s, shown as "01:02:03".
     */
    String miliToHHMMSS(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    void handleDB(String videoURL) {
        try {
            // Rebuilds the album from the JSON "album" extra to reuse its live_id; a missing or
            // malformed extra ends up in the catch below, and nothing is saved.
            TB_Album tb_album = new Gson().fromJson(getIntent().getExtras().getString("album"), TB_Album.class);
            TB_Media tb_media = new TB_Media();
            tb_media.live_id = tb_album.live_id;
            tb_media.path = videoURL;
            tb_media.type = 4;
            tb_media.created_date = Utils.getFormatDate(new Date());
            // The new record, with type 4 and the given path, is handed to updatePath together
            // with the source clip path held in the field, not the videoURL argument.
            helper.updatePath("TB_Media", "path", path, tb_media);
        } catch (Exception ex) {
            Log.d("Exception>>", ex.toString());
        }
    }
}
