/*
 * Shows one media file named by the "path" extra: paths containing ".mp4" play in a VideoView with
 * a controller, and any other path is decoded as a still image. For video, the snapshot button
 * reads the frame at the current playback position from a retriever opened in onCreate, saves it
 * as a JPEG under HSC/snapshots, records it in the local database and hands it to the media
 * scanner. The skip button shares non-video paths as they are; videos first get the launcher icon
 * burned in by FFmpeg into a new file under HSC/hscshare, and that file is then shared. The FFmpeg
 * binary is loaded at startup, before any share can run. When a favorite model is passed in, a
 * heart icon toggles its state through a REST call and announces the change with a local
 * broadcast.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Constants;
import com.lanvatro.Models.FavoriteModel;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityViewImageOrVideoBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewImageOrVideo extends AppCompatActivity implements View.OnClickListener {

    ActivityViewImageOrVideoBinding binding;
    public CountDownTimer countDowntimer;
    MediaMetadataRetriever mediaMetadataRetriever;
    /**
     * Video duration in milliseconds, filled by setMedia; it stays 0 if the duration metadata
     * cannot be read.
     */
    long timeInMillisec;
    TB_Album tb_album;
    DatabaseHelper helper;
    MediaController mediaController;
    /**
     * Parsed from the "album1" extra; when present it supplies the live id fallback and the title,
     * creator and cover for snapshot rows.
     */
    IrisStream irisStream = null;
    public static String storedLogo = "";
    FFmpeg fFmpeg;
    ProgressDialog progressDialog;
    Constants constants;
    Context mContext = this;
    /**
     * Stays null unless "EXTRA_FAVORITE_MODEL" is passed; while it is null, the favorite icon is
     * hidden, so its click handler never runs with a null model.
     */
    FavoriteModel favoriteModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image_or_video);
        constants = new Constants(this);
        // The binary load is asynchronous and must happen before addWaterMarkOnvideo calls
        // execute.
        loadFFMpegBinary();
        helper = new DatabaseHelper(this);
        mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.videoView);
        mediaMetadataRetriever = new MediaMetadataRetriever();
        // setMedia runs with this value before the hasExtra check below is made.
        final String path = getIntent().getExtras().getString("path");
        setMedia(path);

        if (getIntent().hasExtra("path")) {
            try {
                // This retriever stays open for the activity's lifetime so snapshots can grab
                // frames, and is released in onDestroy. A failure here is only printed.
                mediaMetadataRetriever.setDataSource(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (getIntent().hasExtra("album")) {
            // The extra holds a Gson JSON string; snapshot database rows read the album's live id,
            // title, creator and thumbnail from it.
            tb_album = new Gson().fromJson(getIntent().getExtras().getString("album"), TB_Album.class);
        }

        if (getIntent().hasExtra("album1")) {
            irisStream = new Gson().fromJson(getIntent().getExtras().getString("album1"), IrisStream.class);
        }

        binding.takeSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                int position_in_milisecond = binding.videoView.getCurrentPosition();
                // getFrameAtTime takes microseconds while VideoView reports milliseconds, so a
                // position of 2500 ms asks for frame 2,500,000 µs.
                Bitmap bmb = mediaMetadataRetriever.getFrameAtTime(1000 * position_in_milisecond);
                if (bmb == null) {
                    Toast.makeText(ViewImageOrVideo.this, "Unable to take snapshot, May be video is completed.", Toast.LENGTH_LONG).show();
                    return;
                }
                takeScreenshot(bmb);
            }
        });

        binding.end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be cancelled, so it stays up until the FFmpeg callbacks or
                // storeImage's failure branch dismiss it; it is only shown on the watermark path.
                ProgressDialog dialog = new ProgressDialog(ViewImageOrVideo.this);
                dialog.setMessage("Processing...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                binding.videoView.pause();

                // A non-null path without ".mp4" is shared unchanged as an image; every other
                // case, a null path included, goes through the watermark pipeline.
                if (path != null && !path.contains(".mp4")) {
                    sharedVideo(path);
                } else {
                    dialog.show();
                    storeImage(R.mipmap.ic_launcher, path, dialog);
                }
            }
        });

        if (getIntent().hasExtra("EXTRA_FAVORITE_MODEL")) {
            favoriteModel = (FavoriteModel) getIntent().getSerializableExtra("EXTRA_FAVORITE_MODEL");
        }

        if (favoriteModel == null) {
            binding.imgFavoriteUnFavorite.setVisibility(View.GONE);
        } else {
            binding.imgFavoriteUnFavorite.setVisibility(View.VISIBLE);
            binding.imgFavoriteUnFavorite.setImageResource(favoriteModel.isFavorite()
                    ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
        }

        // Loader for the favorite API call only, separate from the dialog the skip button builds.
        progressDialog = Utils.getLoader(mContext);

        binding.imgFavoriteUnFavorite.setOnClickListener(this);

    }

    /**
     * Gets the FFmpeg instance and starts loading its binary; a failed load or an unsupported
     * device only shows a toast.
     */
    private void loadFFMpegBinary() {
        try {
            fFmpeg = FFmpeg.getInstance(this);
            fFmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Utils.popToast(ViewImageOrVideo.this, "Failed");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            Utils.popToast(this, "Exception");
        }

    }

    /**
     * Writes the given drawable resource as HSC/merge/app_icon.png and overwrites it on each
     * share, then passes that file to the overlay step; PNG is lossless, so the quality value of
     * 100 has no effect.
     */
    private void storeImage(int image_id, String path_video, ProgressDialog progress) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), image_id);

        // Both File objects resolve to the same HSC/merge directory, so the second mkdirs normally
        // finds it already present.
        File dst = new File(Environment.getExternalStorageDirectory(), "HSC/merge");
        File myDirectory = new File(Environment.getExternalStorageDirectory(), "/HSC/merge");

        if (!dst.exists())
            dst.mkdirs();

        if (!myDirectory.exists())
            myDirectory.mkdirs();

        File logo = new File(Environment.getExternalStorageDirectory() + "/HSC/merge/" + "app_icon" + ".png");
        try {
            FileOutputStream out = new FileOutputStream(logo);
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Without the logo file the overlay cannot be made.
            progress.dismiss();
            Toast.makeText(this, "Unable to share video", Toast.LENGTH_LONG).show();
            return;
        }
        addWaterMarkOnvideo(logo.toString(), path_video, progress);
    }

    /**
     * The output name embeds the current epoch milliseconds, for example hscshare_<millis>.mp4, so
     * each share writes a new file instead of overwriting an older one.
     */
    private void addWaterMarkOnvideo(final String filePathWaterMark, final String videoPath, final ProgressDialog progressDialog) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            File dst = new File(Environment.getExternalStorageDirectory(), "/HSC/hscshare");

            if (!dst.exists()) dst.mkdirs();

            final String shareFileName = new File(Environment.getExternalStorageDirectory() + "/HSC/hscshare/" + "hscshare" + "_" +
                    calendar.getTimeInMillis() + ".mp4").getAbsolutePath();

            // Overlays the scaled-down logo in the top-left corner of the video
            String[] ffmpeg_args = new String[]{
                    "-i",
                    videoPath,
                    "-i",
                    filePathWaterMark,
                    "-filter_complex",
                    "[1]scale=25:25[b];[0][b] overlay=10:10",
                    shareFileName
            };

            // execute runs asynchronously. onStart and onProgress show the dialog, and success or
            // failure dismisses it. If another FFmpeg command is still running, the exception
            // below is only printed.
            fFmpeg.execute(ffmpeg_args, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String message) {
                    Log.e("FFMPEG>>", message);
                    progressDialog.dismiss();
                    sharedVideo(shareFileName);

                }

                @Override
                public void onFailure(String message) {
                    Log.e("FFMPEG>>", message);
                    progressDialog.dismiss();
                    Toast.makeText(ViewImageOrVideo.this, "Unable to share video", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onProgress(String message) {
                    Log.d("FFMPEG>>", message);
                    Log.d("FFMPEG>>", message);
                    progressDialog.show();
                }

                @Override
                public void onStart() {
                    progressDialog.show();
                    Log.e("FFMPEG>>", "Start");
                }

                @Override
                public void onFinish() {
                    Log.e("FFMPEG>>", "finish");
                }
            });

        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
        }
    }

    private void sharedVideo(String answer_file) {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            if (answer_file.contains(".mp4")) {
                shareIntent.setType("video/*");
            } else {
                shareIntent.setType("image/*");
            }
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(answer_file)));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a media row for the given path; tb_album must be set from the "album" extra, and its
     * missing live id falls back to the "liveStreamId" extra.
     */
    public void handleLocalDBStuff(String path) {

        final TB_Media mediaModel = new TB_Media();
        mediaModel.live_id = tb_album.live_id;
        if (mediaModel.live_id == null) {
            mediaModel.live_id = getIntent().getStringExtra("liveStreamId");
        }
        mediaModel.path = path;
        mediaModel.type = 1;
        mediaModel.created_date = Utils.getFormatDate(new Date());
        helper.insertMedia(mediaModel, tb_album.title, tb_album.creator_name, tb_album.thumbnail_url);
    }

    /**
     * Snapshot variant: the live id, title, creator and cover come from irisStream when it is
     * present, and from tb_album otherwise. tb_album is still read first, so without it the row is
     * skipped; the catch only prints the error and the image stays on disk.
     */
    public void handleLocalDBStuffA(String path) {

        try {

            final TB_Media mediaModel = new TB_Media();
            mediaModel.live_id = tb_album.live_id;
            if (mediaModel.live_id == null && irisStream != null) {
                mediaModel.live_id = irisStream.getStream().getLive_stream_id();
            }
            mediaModel.path = path;
            mediaModel.type = 1;
            mediaModel.created_date = Utils.getFormatDate(new Date());
            if (irisStream == null) {
                helper.insertMedia(mediaModel, tb_album.title, tb_album.creator_name, tb_album.thumbnail_url);
            } else {
                helper.insertMedia(mediaModel, irisStream.getStream().getStream_title(), irisStream.getStream().getStream_creator(),
                        irisStream.getStream().getStream_cover());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses video or image mode by the ".mp4" substring; in video mode it reads the duration
     * with a temporary retriever before wiring playback.
     */
    void setMedia(String path_fetched) {

        if (path_fetched.contains(".mp4")) {

            binding.imageView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.timer.setVisibility(View.VISIBLE);
            binding.takeSnap.setVisibility(View.VISIBLE);
            try {
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                metaRetriever.setDataSource(getApplicationContext(), Uri.parse(path_fetched));
                String out = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // When the duration key is missing, parseLong throws and the catch leaves
                // timeInMillisec unchanged, which is 0 on the first call.
                timeInMillisec = Long.parseLong(out);
                metaRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.timer.setText(miliToHHMMSS(timeInMillisec));

            binding.videoView.setMediaController(mediaController);
            binding.videoView.setVideoPath(path_fetched);
            // Counts down over the whole duration in one-second ticks; both callbacks are empty,
            // and the timer is started when playback is prepared.
            countDowntimer = new CountDownTimer(timeInMillisec, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {

                }
            };
            // Playback and the countdown start on their own once the video is prepared, with no
            // user action.
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    binding.videoView.start();
                    countDowntimer.start();
                }
            });
            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    binding.timer.setText(miliToHHMMSS(timeInMillisec));
                }
            });
            binding.timer.setVisibility(View.GONE);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
            binding.timer.setVisibility(View.GONE);
            binding.takeSnap.setVisibility(View.GONE);
            // In image mode there is nothing to snapshot, and the end button, which only finishes
            // the activity, is labelled "Back".
            binding.end.setText("Back");
            binding.imageView.setImageBitmap(Utils.setImageBitmapFromFile(path_fetched));
        }
        if (getIntent().hasExtra("type")) {
            getIntent().getExtras().getInt("type");
        }
    }

    /**
     * Formats a duration as HH:MM:SS. For 3,725,000 ms, hours is 1, minutes is 62 − 60 = 2 and
     * seconds is 3725 − 3720 = 5, giving "01:02:05". Hours are not capped, so 100 hours prints as
     * "100:".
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

    private void takeScreenshot(Bitmap bmb) {
        try {
            // The timestamp goes down to milliseconds, so quick successive snapshots get distinct
            // names; Locale.US keeps the digits ASCII.
            String filename = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US).format(new Date()) + ".jpg";
            File dst = getStorageDir();
            // A null directory means permission was just requested or the directory is not
            // writable, so this frame is dropped and the user must tap again.
            if (dst == null) {
                Toast.makeText(getApplicationContext(), "Can't store picture, external storage unavailable", Toast.LENGTH_LONG).show();
                return;
            }

            File fileAbsolutePath = new File(dst, filename);
            // try-with-resources closes the stream before the database row and media scan refer to
            // the finished file.
            try (FileOutputStream out = new FileOutputStream(fileAbsolutePath)) {
                bmb.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            handleLocalDBStuffA(fileAbsolutePath.getAbsolutePath());
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fileAbsolutePath.getAbsolutePath()}, null, null);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Invokes requestPermissions reflectively so it is a no-op where the method is unavailable
    private void requestPermissions(List<String> permissionsList, int requestCode) {

        String[] permissions = new String[permissionsList.size()];
        permissionsList.toArray(permissions);
        Class<?> act = this.getClass();
        try {
            // getMethod finds only public methods, including inherited ones, so this resolves the
            // platform Activity method taking String[] and int, not this private List overload.
            Method method = act.getMethod("requestPermissions", new Class[]{String[].class, int.class});
            method.invoke(this, permissions, requestCode);
        } catch (Exception e) {
        }
    }

    /**
     * Returns HSC/snapshots if write permission is granted and the directory exists and is
     * writable. Without permission it requests it and returns null. Repeated calls are harmless,
     * because mkdirs and createNewFile leave existing entries alone.
     */
    private File getStorageDir() {
        if (!Utils.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            Utils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            File hscDir = new File(Environment.getExternalStorageDirectory(), "HSC");
            hscDir.mkdirs();
            File dst = new File(hscDir.getPath(), "snapshots");
            dst.mkdirs();
            // A .nomedia file tells the media scanner to skip this directory during its own scans.
            File dirHideMedia = new File(dst.getPath() + "/.nomedia");
            try {
                dirHideMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (dst.exists() && dst.canWrite()) {
                return dst;
            }
        }

        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Frees the retriever that snapshots read from; getFrameAtTime must not be used after
            // this.
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sets result code 7 for the caller, while the end button finishes with the default
        // result.
        setResult(7);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The activity is the listener only for the favorite icon; the other buttons use their own
        // anonymous listeners.
        if (view == binding.imgFavoriteUnFavorite) {
            callAPIFavoriteUnFavorite();
        }
    }

    /**
     * Sends the requested new state, which is the inverse of the current one: a favorite sends "0"
     * and a non-favorite sends "1". Local state changes only after the server confirms.
     */
    private void callAPIFavoriteUnFavorite() {
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", constants.getUserData(this).getUser_id());
        body.put("remember_token", constants.getUserData(this).getRemember_token());
        body.put("invitees_email", constants.getUserData(this).getUser_email());
        body.put("stream_id", favoriteModel.getStreamId());
        body.put("is_favourite", favoriteModel.isFavorite() ? "0" : "1");

        Utils.showProgressDialog(progressDialog);
        ApiCallBack.getRestInterface().favoriteUnFavorite(body).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                Utils.hideProgressDialog(progressDialog);
                // An HTTP error only hides the loader, leaving the icon and model unchanged.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                BaseData baseData = response.body();
                // Only status code 1 is handled; any other code is silently ignored, and the model
                // keeps its state.
                switch (baseData.status_code) {
                    case 1: {
                        Utils.popToast(mContext, response.body().getMessage());
                        favoriteModel.setFavorite(!favoriteModel.isFavorite());
                        binding.imgFavoriteUnFavorite.setImageResource(favoriteModel.isFavorite()
                                ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
                        Intent intent = new Intent("com.redspark.favorite_broadcast_receiver");
                        // The local broadcast lets other screens in the process refresh their
                        // favorite state.
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                Utils.hideProgressDialog(progressDialog);
                // Network or parse failures show the throwable's message as a toast, and the model
                // keeps its state.
                Utils.popToast(mContext, t.getMessage());
            }
        });
    }
}
