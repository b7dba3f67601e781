/*
 * Lets the user cut short clips from an album's recorded video in a trimmer timeline view, lists
 * them in a horizontal strip, and turns them into one highlight video that is passed on to
 * RecordAudioActivity. onCreate builds tb_album from one of two intent extras, finds the source
 * video through DatabaseHelper, and loads the FFmpeg binary that mergeVideos and
 * removeAudioFromVideo later run. Trimmer callbacks show mProgressDialog and append each finished
 * clip path to filesToBeMerged. The merge button copies a single clip or concatenates several,
 * optionally strips audio, records the result with handleLocalDBStuff and starts
 * RecordAudioActivity with request code 7. A heart icon, shown only when a FavoriteModel extra
 * arrives, toggles the favourite state on the server.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.adapter.AttatchmentsAdapter;
import com.lanvatro.databinding.ActivityTrimmerBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives trim lifecycle callbacks from the timeline view through the two trimmer listener
 * interfaces, and handles clicks on the favourite icon itself.
 */
public class TrimmerActivity extends AppCompatActivity implements OnTrimVideoListener, OnK4LVideoListener, View.OnClickListener {
    private static final int PHOTO_PERMISSIONS_CODE = 4;
    ActivityTrimmerBinding binding;
    FFmpeg fFmpeg;
    private ProgressDialog mProgressDialog;
    TB_Album tb_album;
    AttatchmentsAdapter attatchmentsAdapter;
    DatabaseHelper helper;
    ProgressDialog progressDialog;
    Constants constants;
    /**
     * Lets anonymous callbacks, where this is the callback object, still reach the activity as a
     * Context.
     */
    Context mContext = this;
    /**
     * Stays null without the EXTRA_FAVORITE_MODEL extra, which keeps the favourite icon hidden and
     * so keeps callAPIFavoriteUnFavorite unreachable.
     */
    FavoriteModel favoriteModel = null;

    /**
     * Paths of trimmed clips in the order getResult received them; that order becomes the concat
     * order in mergeVideos, and deleteTempClips removes these files.
     */
    ArrayList<String> filesToBeMerged = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trimmer);
        helper = new DatabaseHelper(this);
        constants = new Constants(this);
        // Started before anything else so the binary is ready before any merge or audio-strip
        // command runs; a load failure only shows a toast.
        loadFFMpegBinary();

        // The "album" extra holds a Gson-serialized TB_Album, while "home_album" holds raw JSON
        // with a nested "stream" object. When both are present the second block runs last and its
        // album replaces the first.
        if (getIntent().hasExtra("album")) {
            String jsonText = getIntent().getExtras().getString("album");
            tb_album = new Gson().fromJson(jsonText, TB_Album.class);
        }
        if (getIntent().hasExtra("home_album")) {
            String jsonText = getIntent().getStringExtra("home_album");
            tb_album = new TB_Album();

            try {
                JSONObject object = new JSONObject(jsonText);
                String id = object.optString("stream_id");
                JSONObject object1 = object.optJSONObject("stream");
                String live_stream_id = object1.optString("live_stream_id");
                String stream_title = object1.optString("stream_title");
                String stream_creator = object1.optString("stream_creator");
                String album_url = object1.optString("stream_recording_url");
                String date_created = object1.optString("created_time");
                // stream_id arrives as text and becomes the integer id; the recording URL is
                // stored in thumbnail_url, which handleLocalDBStuff later passes to insertMedia.
                tb_album.id = Integer.parseInt(id);
                tb_album.live_id = live_stream_id;
                tb_album.title = stream_title;
                tb_album.creator_name = stream_creator;
                tb_album.thumbnail_url = album_url;
                tb_album.created_date = date_created;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        attatchmentsAdapter = new AttatchmentsAdapter(this, filesToBeMerged);

        // Non-cancelable dialog shown while the trimmer cuts a clip; getResult dismisses it, and
        // cancelAction and onError cancel it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("Creating Highlight...");

        // Limits the range the timeline lets the user select for one clip to 10, and registers
        // this activity for both trim and video callbacks.
        binding.timeLine.setMaxDuration(10);
        binding.timeLine.setOnTrimVideoListener(this);
        binding.timeLine.setOnK4LVideoListener(this);

        // getFilePath reads tb_album.live_id, so one of the album extras must have set tb_album
        // before this point.
        binding.timeLine.setVideoURI(getFilePath(tb_album));
        binding.timeLine.setVideoInformationVisibility(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.clipsRv.setLayoutManager(manager);
        binding.clipsRv.setAdapter(attatchmentsAdapter);

        binding.llMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on clip count: none shows a toast, exactly one is handled without
                // FFmpeg concatenation, and two or more go to mergeVideos.
                if (attatchmentsAdapter.getList().size() == 0) {
                    Utils.popToast(TrimmerActivity.this, "No Highlights created.");
                    return;
                }
                if (attatchmentsAdapter.getList().size() == 1) {
                    // handleAudio() on the timeline chooses the branch: true strips the audio
                    // track with FFmpeg, false keeps the clip as it is.
                    if (binding.timeLine.handleAudio()) {
                        removeAudioFromVideo(new File(attatchmentsAdapter.getList().get(0)));
                    } else {
                        // The file name has millisecond precision, so merges started in the same
                        // second still get distinct files.
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US).format(new Date()) + ".mp4";
                        File outputFile = new File(getStorageDir(), timestamp);
                        try {
                            // The clip is copied rather than moved, so the trimmed file stays in
                            // place while the copy in the Merged folder is recorded and handed to
                            // RecordAudioActivity.
                            copyFile(new File(attatchmentsAdapter.getList().get(0)), outputFile);
                            handleLocalDBStuff(outputFile.getAbsolutePath());
                            Intent intent = new Intent(TrimmerActivity.this, RecordAudioActivity.class);
                            intent.putExtra("album", new Gson().toJson(tb_album));
                            intent.putExtra("path", outputFile.getAbsolutePath());
                            // Code 7 is the request code onActivityResult checks before closing
                            // this screen.
                            startActivityForResult(intent, 7);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Utils.popToast(TrimmerActivity.this, "Failed To Copy File");
                        }
                    }
                }
                if (attatchmentsAdapter.getList().size() > 1) {
                    mergeVideos();
                    return;
                }

            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The favourite icon appears only when a FavoriteModel arrives, and its drawable reflects
        // the current isFavorite state.
        if (getIntent().hasExtra("EXTRA_FAVORITE_MODEL")) {
            favoriteModel = (FavoriteModel) getIntent().getSerializableExtra("EXTRA_FAVORITE_MODEL");
        }
        if (favoriteModel == null) {
            binding.imgFavoriteUnFavorite.setVisibility(View.GONE);
        } else {
            binding.imgFavoriteUnFavorite.setVisibility(View.VISIBLE);
            binding.imgFavoriteUnFavorite.setImageResource(favoriteModel.isFavorite() ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
        }
        // A separate loader used only around the favourite API call, not the trimming dialog.
        progressDialog = Utils.getLoader(mContext);
        binding.imgFavoriteUnFavorite.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ResultCode>>", requestCode + " " + resultCode);
        // Closes this screen when the RecordAudioActivity request (code 7) returns with any
        // result, and also when any request returns RESULT_OK.
        if (requestCode == 7 || resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Return Video File Path
     *
     * @param album album whose recorded video is looked up
     */
    Uri getFilePath(TB_Album album) {
        // Looks up media rows by live_id and takes the first one; an empty result makes get(0)
        // throw IndexOutOfBoundsException. The stored path becomes the Uri that the timeline
        // plays.
        List<String> parameters = new ArrayList<>();
        parameters.add(album.live_id);
        TB_Media tb_media = helper.getDesiredMedia("live_id", parameters, String.valueOf(3)).get(0);
        return Uri.parse(tb_media.path);
    }

    /**
     * Loads the FFmpeg binary.
     */
    private void loadFFMpegBinary() {
        try {
            fFmpeg = FFmpeg.getInstance(this);
            // Only failure is reported; a successful load is silent.
            fFmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Utils.popToast(TrimmerActivity.this, "Failed");

                }
            });
        } catch (FFmpegNotSupportedException e) {
            Utils.popToast(this, "Exception");
        }
    }


    @Override
    public void onTrimStarted() {
        // Posted to the UI thread so the dialog can be shown from whichever thread the trimmer
        // calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.show();
            }
        });
    }


    @Override
    public void getResult(final Uri uri) {
        // The uri is the newly written clip. Its path is appended to filesToBeMerged on the UI
        // thread, and the adapter is refreshed so the strip shows it.
        Log.d("CHeckTime>>", binding.timeLine.getmStartPosition() + "  " + binding.timeLine.getmEndPosition());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
                Toast.makeText(TrimmerActivity.this, uri.getPath(), Toast.LENGTH_SHORT).show();
                filesToBeMerged.add(uri.getPath());
                attatchmentsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void cancelAction() {

        // Called when the user abandons trimming; the timeline is destroyed along with the dialog.
        mProgressDialog.cancel();
        binding.timeLine.destroy();
    }

    @Override
    public void onError(final String message) {
        // The dialog is cancelled on the calling thread, while the toast is posted to the UI
        // thread.
        mProgressDialog.cancel();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TrimmerActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProgress(String progress) {
        Log.d("OnProgeress>>", progress);
        if (mProgressDialog.isShowing()) {
            if (progress.contains("time=")) {
                String time = progress.split("time=")[1].split(" bitrate=")[0]
                        .trim()
                        .replace(" ", "");
                String timeParts[] = time.split(":");
                int hours = Integer.parseInt(timeParts[0]);
                int minutes = Integer.parseInt(timeParts[1]);
                double seconds = Double.parseDouble(timeParts[2]);
            }

        } else {
            // Any progress report reopens the trimming dialog if it was closed.
            mProgressDialog.show();
            if (progress.contains("time=")) {
                String time = progress.split("time=")[1].split(" bitrate=")[0]
                        .trim()
                        .replace(" ", "");
                String timeParts[] = time.split(":");
                int hours = Integer.parseInt(timeParts[0]);
                int minutes = Integer.parseInt(timeParts[1]);
                double seconds = Double.parseDouble(timeParts[2]);
            }
        }

    }

    @Override
    public void onVideoPrepared() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void requestPermissions(java.util.List<String> permissions, int callbackCode) {
        String[] permissionsArray = permissions.toArray(new String[permissions.size()]);
        try {
            Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, Integer.TYPE});
            method.invoke(this, permissionsArray, callbackCode);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Creates the external-storage folder HSC/Merged and returns it. Returns null when write
     * permission is missing, storage is not mounted, or the folder cannot be created or written.
     */
    private File getStorageDir() {
        File directory = null;
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            directory = new File(Environment.getExternalStorageDirectory(), "HSC");
            directory.mkdirs();
            directory = new File(directory.getPath(), "Merged");
            directory.mkdirs();
            // An empty .nomedia file tells Android media scanners not to index this folder; a
            // failure to create it is only logged.
            File nomedia = new File(directory.getPath() + "/.nomedia");
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!directory.exists() || !directory.canWrite()) {
                directory = null;
            }
        }
        return directory;
    }

    private boolean hasPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Concatenates every listed clip, in list order, into one new MP4 through an FFmpeg concat
     * filter, then continues the same way as the single-clip path. For two clips the arguments are
     * -i A -i B -filter_complex [0:0] [0:1][1:0] [1:1] concat=n=2:v=1:a=1 [v] [a] -map [v] -map
     * [a] -preset ultrafast OUT, so stream 0 of each input is taken as video and stream 1 as
     * audio.
     */
    void mergeVideos() {
        // This local dialog shadows the field of the same name and is shown only for the FFmpeg
        // run below.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US).format(new Date()) + ".mp4";
        final File outputFile = new File(getStorageDir(), timestamp);
        final List<String> command = new ArrayList<>();
        StringBuilder expression = new StringBuilder();
        int totalTime = 0;
        for (int i = 0; i < attatchmentsAdapter.getList().size(); i++) {
            Uri uri = Uri.parse(attatchmentsAdapter.getList().get(i));
            // Grants the media provider read, write and persistable access to each clip Uri before
            // its metadata is read.
            grantUriPermission("com.android.providers.media.MediaProvider", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            grantUriPermission("com.android.providers.media.MediaProvider", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            grantUriPermission("com.android.providers.media.MediaProvider", uri, Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // Duration metadata is in milliseconds and is cut to whole seconds, so clips of 9800
            // ms and 4500 ms add 9 and 4, making totalTime 13. totalTime is the denominator of the
            // progress percentage.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getApplicationContext(), uri);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Missing duration metadata leaves time null, and Integer.parseInt then throws
            // NumberFormatException.
            int timeInMillisec = Integer.parseInt(time );
            time = String.valueOf(timeInMillisec/1000);
            totalTime = totalTime + (Integer.parseInt(time));
            Log.d("CHeckTime>>", i + " > " + attatchmentsAdapter.getList().get(i) + " >> TIme == " + time);
            // Each clip becomes one -i input, and its index i labels that input's streams in the
            // filter expression.
            command.add("-i");
            command.add(attatchmentsAdapter.getList().get(i));
            expression.append("[");
            expression.append(i);
            expression.append(":0] [");
            expression.append(i);
            expression.append(":1]");
        }
        Log.d("CHeckTime>>", "Toatal Timne+" + totalTime);
        // n equals the clip count, and v=1:a=1 asks for one video and one audio output, labelled
        // [v] and [a] and selected by the two -map options.
        expression.append(" concat=n=");
        expression.append(attatchmentsAdapter.getList().size());
        expression.append(":v=1:a=1 [v] [a]");
        command.add("-filter_complex");
        command.add(expression.toString());
        command.add("-map");
        command.add("[v]");
        command.add("-map");
        command.add("[a]");
        // The ultrafast encoder preset favours speed of the re-encode over output size.
        command.add("-preset");
        command.add("ultrafast");
        command.add(outputFile.getAbsolutePath());
        StringBuilder dummylog = new StringBuilder();
        for (String s : command) {
            dummylog.append(s);
            dummylog.append(" ");
        }
        Log.d("FileDuration>>", totalTime + "");
        // An effectively final copy that the anonymous handler can capture, since totalTime is
        // reassigned in the loop.
        int finalTotalTime = totalTime;
        try {
            fFmpeg.execute(command.toArray(new String[command.size()]), new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    Log.d("FFMPEG>>", message);
                    // Applies the same audio choice as the single-clip path, so the merged file is
                    // either stripped or recorded as it is.
                    if (binding.timeLine.handleAudio()) {
                        removeAudioFromVideo(outputFile);
                    } else {
                        handleLocalDBStuff(outputFile.getAbsolutePath());
                        Intent intent = new Intent(TrimmerActivity.this, RecordAudioActivity.class);
                        intent.putExtra("album", new Gson().toJson(tb_album));
                        intent.putExtra("path", outputFile.getAbsolutePath());
                        startActivityForResult(intent, 7);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Failure is only logged; onFinish still dismisses the dialog, and no screen
                    // is started.
                    Log.d("FFMPEG>>", message);
                }

                @Override
                public void onProgress(String message) {
                    if (message.contains("time=")) {
                        String time = message.split("time=")[1].split(" bitrate=")[0]
                                .trim()
                                .replace(" ", "");
                        String timeParts[] = time.split(":");
                        // Converts HH:MM:SS.ss to whole seconds, so 00:01:05.40 gives 65. Against
                        // a total of 130 the message shows 50. A total under one second counts as 1.
                        int elapsedSeconds = Integer.parseInt(timeParts[0]) * 60 * 60 + Integer.parseInt(timeParts[1]) * 60 + (int) Double.parseDouble(timeParts[2]);
                        progressDialog.setMessage("Processing.." + String.valueOf(elapsedSeconds * 100 / Math.max(finalTotalTime, 1)));
                    }
                }

                @Override
                public void onStart() {
                    Log.d("FFMPEG>>", "Start");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    Log.d("FFMPEG>>", "finish");
                    progressDialog.dismiss();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes a copy of the file without its audio track, then deletes the trimmed clips, records
     * the new file and opens RecordAudioActivity with it. -an drops audio and -vcodec copy passes
     * the video stream through without re-encoding. The output is named by the current time in
     * milliseconds inside the Merged folder.
     */
    void removeAudioFromVideo(final File file) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        try {
            String videoWithOutAudio = getStorageDir() + "/" + Calendar.getInstance().getTimeInMillis() + "" + ".mp4";
            String commands[] = {"-i", file.getAbsolutePath(), "-an", "-vcodec", "copy", videoWithOutAudio};
            fFmpeg.execute(commands, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    Log.d("FFMPEG>>", message);
                    // Runs only after success, so the trimmed clips stay on disk if FFmpeg fails.
                    deleteTempClips();
                    handleLocalDBStuff(videoWithOutAudio);
                    Intent intent = new Intent(TrimmerActivity.this,RecordAudioActivity.class);
                    intent.putExtra("album",new Gson().toJson(tb_album));
                    intent.putExtra("path",videoWithOutAudio);
                    startActivityForResult(intent,7);
                }

                @Override
                public void onFailure(String message) {
                    Log.d("FFMPEG>>", message);
                }

                @Override
                public void onProgress(String message) {

                }

                @Override
                public void onStart() {
                    Log.d("FFMPEG>>", "Start");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    Log.d("FFMPEG>>", "finish");
                    progressDialog.dismiss();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
        }

    }


    /**
     * Streams src into dst in 1 KB chunks and creates or truncates dst. try-with-resources closes
     * both streams even when a read or write throws the IOException that the caller handles.
     */
    public void copyFile(File src, File dst) throws IOException {
        try (FileInputStream inStream = new FileInputStream(src);
             FileOutputStream outStream = new FileOutputStream(dst)) {
            byte[] buffer = new byte[1024];
            int length;

            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
        }
    }

    /**
     * Deletes every path in filesToBeMerged; the delete results are ignored and the list itself is
     * left unchanged.
     */
    public void deleteTempClips() {
        for (int i = 0; i < filesToBeMerged.size(); i++)
            new File(filesToBeMerged.get(i)).delete();
    }

    /**
     * Stores the output as a media row of type 4 under the album's live_id with the current
     * formatted date, and passes the album's title, creator and thumbnail_url alongside.
     */
    public void handleLocalDBStuff(String path) {
        TB_Media  tb_media = new TB_Media();
        tb_media.live_id = tb_album.live_id;
        tb_media.path = path;
        tb_media.type = 4;
        tb_media.created_date = Utils.getFormatDate(new Date());
        helper.insertMedia(tb_media, tb_album.title, tb_album.creator_name, tb_album.thumbnail_url);
    }

    @Override
    public void onClick(View view) {
        // Only the favourite icon is routed here; other views use their own listeners.
        if (view == binding.imgFavoriteUnFavorite) {
            callAPIFavoriteUnFavorite();
        }

    }

    /**
     * Sends the user's credentials and the stream id. is_favourite requests the opposite of the
     * current state: "1" when not yet a favourite, "0" when it already is.
     */
    private void callAPIFavoriteUnFavorite() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", constants.getUserData(this).getUser_id());
        hashMap.put("remember_token", constants.getUserData(this).getRemember_token());
        hashMap.put("invitees_email", constants.getUserData(this).getUser_email());
        hashMap.put("stream_id", favoriteModel.getStreamId());
        hashMap.put("is_favourite", (favoriteModel.isFavorite() ? "0" : "1"));

        // The loader is shown before enqueue and hidden in both callbacks.
        Utils.showProgressDialog(progressDialog);
        ApiCallBack.getRestInterface().favoriteUnFavorite(hashMap).enqueue(new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                Utils.hideProgressDialog(progressDialog);
                // Only a successful HTTP response with status_code 1 flips the local state, swaps
                // the icon and broadcasts so other listening screens can refresh; any other
                // response just hides the loader.
                if (response != null && response.isSuccessful() && response.body().status_code == 1) {
                    Utils.popToast(mContext, response.body().getMessage());
                    favoriteModel.setFavorite(!favoriteModel.isFavorite());
                    binding.imgFavoriteUnFavorite.setImageResource(favoriteModel.isFavorite() ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.redspark.favorite_broadcast_receiver"));
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                Utils.hideProgressDialog(progressDialog);
                // Network or conversion errors show the throwable's message.
                Utils.popToast(mContext, t.getMessage());
            }
        });
    }
}
