/*
 * Runs a live broadcast screen: the camera preview starts in a pre-live state, and a start button
 * asks whether to mute before the broadcaster begins streaming. When the broadcaster reports a
 * stream id, the stream is registered with the server, with a cover upload or without one. A
 * successful registration opens a Firebase comment node for that id, posts a "started live video"
 * entry and shows comments in a list. A comment of type 2 stops the broadcast, shows a warning and
 * leaves for TabsActivity. Ending from the end dialog, from onPause while the timer runs, or at
 * the subscription's maximum duration goes through onStopAndUpload, which reports the stop,
 * fetches the recording and returns to TabsActivity. Snapshots taken during the stream are saved
 * to external storage and recorded in the local media database.
 */
package com.lanvatro.iris;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galdalio.broadcaster.BroadcastStatus;
import com.galdalio.broadcaster.Broadcaster;
import com.galdalio.broadcaster.CameraError;
import com.galdalio.broadcaster.ConnectionError;
import com.galdalio.broadcaster.Resolution;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.CommentsModel;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.SubscriptionData;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.TabsActivity;
import com.lanvatro.databinding.ActivityMainIrisBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;
import com.squareup.picasso.Picasso;

import customview.MyTextViewLight;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

/**
 * The activity owns one broadcaster and one comment feed. State moves through fields shared by the
 * callbacks: live_stream_id and connected are set by the broadcaster, irisStream and root are set
 * by stream creation, and the timer view is read to decide when a stream counts as running.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Generated binding for the activity_main_iris layout. Every view in the activity, including
     * the timer, is reached through it.
     */
    ActivityMainIrisBinding binding;
    CommentAdapter adapter;
    /**
     * Non-cancelable "Please Wait..." loader. It stays up from onStopAndUpload until the recording
     * request answers, or until the stop request fails.
     */
    ProgressDialog loaderDialog;
    /**
     * Stream details parsed from the "data" extra: title, category and optional cover.
     * onBroadcastIdAvailable writes the broadcaster's id into it, and setUpComments builds the
     * Firebase node name from that id.
     */
    IrisStream.StreamBean streamBean;


    Constants constants;

    /**
     * Created once in onCreate and reconfigured on every onResume. All status, picture and viewer
     * callbacks come back through the observers registered on it.
     */
    Broadcaster mBroadcaster;
    /**
     * Parsed from the "stream_data" extra. In this screen only its maximum stream duration is
     * read, by onStreamHealthUpdate.
     */
    SubscriptionData subscription;
    /**
     * Null until a create-stream request succeeds. handleLocalDBStuff reads the stream title,
     * creator and cover from it when saving a snapshot.
     */
    IrisStream irisStream;
    /**
     * Firebase reference to this stream's comment node. It stays null until setUpComments runs,
     * which is why onDestroy checks it before removing listeners.
     */
    DatabaseReference root;
    ValueEventListener valueEventListener;
    ChildEventListener childEventListener;
    Animation animBlink;
    DatabaseHelper helper;
    /**
     * Empty until the broadcaster supplies an id. The value is sent with every create, stop and
     * recording request, and is stored with each snapshot.
     */
    String live_stream_id = "";

    /**
     * Tracks the mute button's state so each tap toggles between muted and full-quality audio.
     */
    boolean isMute = false;
    Dialog endStreamDialog;
    private Handler mHandler = new Handler();
    int mProgressStatus = 0;

    /**
     * Request code passed to startActivityForResult when the overlay-permission settings screen is
     * opened.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    /**
     * Set true just before each stop this activity starts, and set false when the broadcaster
     * reports FINISHING.
     */
    boolean manualStop = true;

    /**
     * Receives every broadcaster event. The status, health, error and id callbacks drive the
     * stream lifecycle; the remaining callbacks only log.
     */
    private Broadcaster.Observer mBroadcasterObserver = new Broadcaster.Observer() {
        @Override
        public void onConnectionStatusChange(BroadcastStatus status) {
            Log.i("Mybroadcastingapp", "Received status change: " + status);
            // The screen is kept awake from STARTING until the broadcaster returns to IDLE, so the
            // display does not sleep mid-broadcast.
            if (status == BroadcastStatus.STARTING) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            if (status == BroadcastStatus.IDLE) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            if (status == BroadcastStatus.FINISHING) {
                Log.d("OnStopBroadCast>>", "Stop  Finish");
                manualStop = false;
            }

            Log.d("mBroadcasterObserver>>", "onConnectionStatusChange >> " + status);


        }

        @Override
        public void onStreamHealthUpdate(int i) {
            Log.d("mBroadcasterObserver>>", "onStreamHealthUpdate >> " + i);

            // The duration limit is only checked while the timer runs. The timer starts when a
            // create request is sent, so the limit counts from registration.
            if (binding.timer.isRunning()) {
                // Compares the second colon-separated field of the timer text with the
                // subscription's maximum. For example, the text "00:15:02" gives 15, which matches
                // a maximum of "15". The comparison is for equality, and it repeats on each health
                // update during that minute.
                if (Integer.parseInt(binding.timer.getText().toString().split(":")[1]) == Integer.parseInt(subscription.getStream_max_duration())) {
                    manualStop = true;
                    // The broadcast is stopped locally first, and then the server is told, with
                    // the user's credentials and the current stream id.
                    mBroadcaster.stopBroadcast();
                    Map<String, Object> request = new HashMap<>();
                    request.put("user_id", constants.getUserData(MainActivity.this).getUser_id());
                    request.put("remember_token", constants.getUserData(MainActivity.this).getRemember_token());
                    request.put("live_stream_id", live_stream_id);
                    onStopAndUpload(request);
                }
            }
        }

        @Override
        public void onConnectionError(ConnectionError status, String s) {
            // A connection error stops the broadcast locally only. No stop request is sent to the
            // server from here.
            mBroadcaster.stopBroadcast();
            Log.w("mBroadcasterObserver>>", "Received connection error: " + status + ", " + s);

        }

        @Override
        public void onCameraError(CameraError bbError) {
            Log.d("mBroadcasterObserver>>", "onCameraError");
        }

        @Override
        public void onChatMessage(String s) {
            Log.d("mBroadcasterObserver>>", "onChatMessage >>" + s);
        }

        @Override
        public void onResolutionsScanned() {
            Log.d("onResolutionsScanned>>", "onResolutionsScanned");
        }

        @Override
        public void onCameraPreviewStateChanged() {
            Log.d("mBroadcasterObserver>>", "onCameraPreviewStateChanged");
        }

        @Override
        public void onBroadcastInfoAvailable(String s, String s1) {
            Log.d("mBroadcasterObserver>>", "onBroadcastInfoAvailable");
            Log.d("onBroadcastInfo>>", "s >> " + s);
            Log.d("onBroadcastInfo>>", "s1 >> " + s1);
        }

        @Override
        public void onBroadcastIdAvailable(String receivedId) {
            // Once an id has arrived, the back button opens the end-stream dialog instead of
            // finishing the activity.
            connected = true;

            Log.e("mira", "live_stream_id==" + live_stream_id + " receivedId==" + receivedId);
            // The id from the broadcaster replaces whatever live_stream_id held. It is copied into
            // streamBean because setUpComments reads the id from there.
            live_stream_id = receivedId;
            streamBean.setLive_stream_id(live_stream_id);
            UserData userData = constants.getUserData(MainActivity.this);

            // A stream with a cover goes through the multipart upload in uploadCoverWithStreamId.
            // A stream without one sends this map with an empty cover_image. Null title and
            // category become empty strings here.
            if (streamBean.getStream_cover() != null) {
                uploadCoverWithStreamId();
            } else {
                Map<String, Object> request = new HashMap<>();
                request.put("cat_id", streamBean.getCat_id() == null ? "" : streamBean.getCat_id());
                request.put("title", streamBean.getStream_title() == null ? "" : streamBean.getStream_title());
                request.put("cover_image", "");
                // Invitees are passed through unchanged from the launching intent's "invitees"
                // extra.
                request.put("invitees", getIntent().getExtras().getString("invitees"));
                request.put("user_name", userData.getUser_fname() + " " + userData.getUser_lname());
                request.put("subscription_id", userData.getSubscription_id());
                request.put("user_id", constants.getUserData(MainActivity.this).getUser_id());
                request.put("remember_token", constants.getUserData(MainActivity.this).getRemember_token());
                request.put("live_stream_id", live_stream_id);
                onCreateStream(request);
            }
            Log.d("mBroadcasterObserver>>", "onBroadcastIdAvailable");
        }
    };

    /**
     * False until the broadcaster reports a stream id. onBackPressed reads it to decide between
     * finishing and asking to end the stream.
     */
    boolean connected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so the title-less, fullscreen
        // window is configured ahead of DataBindingUtil.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_iris);

        loaderDialog = new ProgressDialog(this);
        loaderDialog.setTitle("Please Wait...");
        loaderDialog.setCancelable(false);

        constants = new Constants(this);
        helper = new DatabaseHelper(this);

        // Both JSON extras are parsed with Gson. A missing extra makes getString return null, and
        // the screen then has no subscription or stream details.
        subscription = new Gson().fromJson(getIntent().getExtras().getString("stream_data"), SubscriptionData.class);
        // The broadcaster is built with the application id from resources, and every status change
        // goes to mBroadcasterObserver. Audio starts at high quality until the start dialog or the
        // mute button changes it.
        mBroadcaster = new Broadcaster(this, getString(R.string.iris_application_id), mBroadcasterObserver);
        mBroadcaster.setAudioQuality(Broadcaster.AudioSetting.HIGH_QUALITY);
        mBroadcaster.setCaptureSounds(false);

        streamBean = new Gson().fromJson(getIntent().getExtras().getString("data"), IrisStream.StreamBean.class);
        animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        binding.blinkLive.startAnimation(animBlink);


        // A snapshot tap gives a 100 ms vibration and a click sound, and then calls takePhoto,
        // which may first ask for permissions instead of capturing.
        binding.takeSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
                shootSound();
                takePhoto();
            }
        });

        binding.swapCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBroadcaster.switchCamera();
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                handleEndStreamDialog(true);

            }
        });
        // Muting is done by switching the broadcaster's audio setting to OFF, and unmuting
        // restores HIGH_QUALITY. The icon follows the state.
        binding.mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMute) {
                    isMute = false;
                    mBroadcaster.setAudioQuality(Broadcaster.AudioSetting.HIGH_QUALITY);
                    binding.mute.setImageResource(R.drawable.live_mic);
                } else {
                    isMute = true;
                    mBroadcaster.setAudioQuality(Broadcaster.AudioSetting.OFF);
                    binding.mute.setImageResource(R.drawable.live_mic1);

                }

            }
        });

        mBroadcaster.setViewerCountObserver(new Broadcaster.ViewerCountObserver() {

            @Override
            public void onCurrentViewersUpdated(long l) {
                // Fills the "viewers" format string with the current count; for example, 12
                // viewers is passed as the text "12". Total-viewer updates are ignored.
                binding.viewerCount.setText(String.format(getString(R.string.viewers), String.valueOf(l)));
            }

            @Override
            public void onTotalViewersUpdated(long l) {

            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty comment box sends nothing. Text made only of spaces is still sent.
                if (binding.edtComment.getText().toString().equals(""))
                    return;
                try {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // push().getKey() creates a new unique child key on the client, so each
                    // comment gets its own entry under the stream node.
                    String key = root.push().getKey();
                    root.updateChildren(map);
                    DatabaseReference root2 = root.child(key);
                    Map<String, Object> map2 = new HashMap<String, Object>();
                    // The comment is written under the new key. The child listener set up in
                    // setUpComments then delivers it back, so the sender's own comment reaches the
                    // list through chatUpdate rather than being added here.
                    map2.put("user_comment", binding.edtComment.getText().toString());
                    // The display name is the first name plus the capitalised first letter of the
                    // last name, if any, so "Ann" and "smith" give "Ann S".
                    map2.put("user_name", constants.getUserData(MainActivity.this).getUser_fname() + " " + Utils.initial(constants.getUserData(MainActivity.this).getUser_lname()));
                    map2.put("user_id", constants.getUserData(MainActivity.this).getUser_id());
                    map2.put("user_image", constants.getUserData(MainActivity.this).getUser_image());
                    // Type 1 marks a user comment. The adapter shows it with an avatar, the name
                    // on one line and the text below.
                    map2.put("type", 1);
                    root2.updateChildren(map2);
                    binding.edtComment.setText("");

                } catch (Exception e) {
                    // Any failure while writing, such as root still being null before the stream
                    // is created, is logged and the typed text is kept.
                    Log.d("Exception>>", e.toString());
                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Initial state: only the start and back buttons are shown. The live controls and the
        // status title stay hidden until the stream is created.
        handleControls(View.GONE);
        handlePreLiveControls(View.VISIBLE);
        handleTitle(View.GONE, "");

        binding.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both dialog buttons start the broadcast the same way and differ only in the
                // audio setting and mic icon they apply. If canStartBroadcasting is false, the
                // dialog just closes and nothing starts.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.DialogeTheme);

                builder.setTitle("Mute audio?")
                        .setMessage("Would you like to mute the audio during this session(Mute:Viewers will not to hear any sound)?")
                        .setPositiveButton("Mute", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (mBroadcaster.canStartBroadcasting()) {
                                    handleControls(View.GONE);
                                    handlePreLiveControls(View.GONE);
                                    // "Connecting..." stays visible until afterStreamCreated
                                    // replaces it once the server has registered the stream.
                                    handleTitle(View.VISIBLE, "Connecting...");
                                    mBroadcaster.startBroadcast();
                                    isMute = true;
                                    // The audio setting is applied right after startBroadcast, so
                                    // the choice from the dialog overrides the high-quality
                                    // default set in onCreate.
                                    mBroadcaster.setAudioQuality(Broadcaster.AudioSetting.OFF);
                                    binding.mute.setImageResource(R.drawable.live_mic1);
                                    Log.d("StartLive>>", mBroadcaster.getCameraId());

                                }

                            }
                        }).setNegativeButton("Unmute", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (mBroadcaster.canStartBroadcasting()) {
                            handleControls(View.GONE);
                            handlePreLiveControls(View.GONE);
                            handleTitle(View.VISIBLE, "Connecting...");
                            mBroadcaster.startBroadcast();
                            isMute = false;
                            mBroadcaster.setAudioQuality(Broadcaster.AudioSetting.HIGH_QUALITY);
                            binding.mute.setImageResource(R.drawable.live_mic);
                            Log.d("StartLive>>", mBroadcaster.getCameraId());

                        }
                    }
                }).show();
            }
        });
    }

    /**
     * On API 23 and above, when drawing over other apps is not allowed, this shows a toast and
     * opens the system settings screen for this package. Below API 23 it does nothing.
     */
    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(getApplicationContext(), "Please enable Permit drawing over other apps", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), OVERLAY_PERMISSION_REQ_CODE);
            }
        }
    }

    /**
     * Request code used when takePhoto asks for camera and storage permissions.
     */
    private static final int PHOTO_PERMISSIONS_CODE = 4;

    /**
     * Calls the activity's requestPermissions(String[], int) through reflection, so the call
     * compiles against any API level. Where that method is absent or the call fails, the exception
     * is swallowed and nothing is requested.
     */
    private void requestPermissions(List<String> permissions, int permissionsCode) {
        String[] mPermissions = permissions.toArray(new String[permissions.size()]);
        try {
            Method m = getClass().getMethod("requestPermissions", new Class[] { String[].class, int.class });
            m.invoke(this, mPermissions, permissionsCode);
        } catch (Exception e) {
            // Do nothing...
        }
    }


    /**
     * Returns HSC/snapshots under external storage, creating the folders and a .nomedia file on
     * the way. It returns null when write permission is missing, storage is not mounted, or the
     * folder cannot be written.
     */
    private File getStorageDir() {
        if (
                        hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File externalDir = new File(Environment.getExternalStorageDirectory(), "HSC");
            externalDir.mkdirs();
            File rootPath = new File(externalDir.getPath(), "snapshots");
            rootPath.mkdirs();
            File file = new File(rootPath.getPath() + "/.nomedia");
            try {
                // createNewFile returns false when the marker already exists, and an IOException
                // is only printed. Neither stops the folder from being returned.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (rootPath.exists() && rootPath.canWrite()) {
                return rootPath;
            }
        }
        return null;
    }

    /**
     * Any missing permission triggers a request and an early return. No picture is taken on that
     * tap, so the user has to tap again after granting.
     */
    private void takePhoto() {

        List<String> permissionsWeNeed = new ArrayList<String>();
        if (!hasPermission(Manifest.permission.CAMERA))
            permissionsWeNeed.add(Manifest.permission.CAMERA);

        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsWeNeed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionsWeNeed.size() > 0) {
            requestPermissions(permissionsWeNeed, PHOTO_PERMISSIONS_CODE);
            return;
        }
        List<Resolution> photoResolutions = mBroadcaster.getSupportedPictureResolutions();
        if (photoResolutions.isEmpty()) {
            return;
        }
        // The last entry of the supported picture resolutions is used. An empty list means no
        // picture is taken.
        final Resolution max = photoResolutions.get(photoResolutions.size() - 1);

        Broadcaster.PictureObserver listener = new Broadcaster.PictureObserver() {
            @Override
            public void onPictureStored(File picture) {
                // Once the broadcaster has written the file, the snapshot is recorded in the local
                // database and handed to the media scanner.
                handleLocalDBStuff(picture.getAbsolutePath());
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{picture.getAbsolutePath()}, null, null);
            }
        };

        // The millisecond part of the timestamp gives two snaps taken within the same second
        // different file names.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US);
        String postfix = fmt.format(new Date());

        final String filename = postfix + ".jpg";
        // Storage is checked only after the resolution list, so an unmounted or unwritable folder
        // produces a toast instead of a capture.
        File cameraDir = getStorageDir();
        if (cameraDir == null) {
            Toast.makeText(getApplicationContext(), "Can't store picture, external storage unavailable", Toast.LENGTH_LONG).show();
            return;
        }
        File imgfile = new File(cameraDir, filename);
        mBroadcaster.takePicture(imgfile, max, listener);
    }


    /**
     * Shows or hides the controls used during a live stream: the upper bar, the comment box and
     * the snapshot button.
     */
    void handleControls(int state) {
        binding.upperControls.setVisibility(state);
        binding.addCommentRel.setVisibility(state);
        binding.takeSnap.setVisibility(state);
    }

    /**
     * Shows or hides the start and back buttons that are only meant for the pre-live state.
     */
    void handlePreLiveControls(int state) {
        binding.startLive.setVisibility(state);
        binding.back.setVisibility(state);
    }

    void handleTitle(int state, String text) {
        binding.title.setText(text);
        binding.title.setVisibility(state);

    }


    @Override
    public void onDestroy() {
        // Let library clean up
        super.onDestroy();
        // The broadcaster is told the activity is going away. The comment listeners are removed
        // only if setUpComments ever ran.
        mBroadcaster.onActivityDestroy();
        // The comment feed set up once the stream was created stops with the screen.
        if (root != null) {
            root.removeEventListener(valueEventListener);
            root.removeEventListener(childEventListener);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mBroadcaster != null) {
            // A running timer is taken to mean a stream is live. Leaving the screen then stops the
            // broadcast and timer and shows the ended dialog, whose dismissal reports the stop to
            // the server.
            if (binding.timer.isRunning()) {
                mBroadcaster.stopBroadcast();
                binding.timer.stopTimer();
                streamHasEnded();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1, the code used by onResume, are examined here.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.SEND_SMS)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        mBroadcaster.storeLocalMedia(null, null);
                        mBroadcaster.setCameraSurface(binding.PreviewSurfaceView);
                        mBroadcaster.setRotation(90);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When both permissions are missing they are requested together; otherwise only the
        // missing one is requested. For example, with audio granted and camera denied, only CAMERA
        // is requested.
        if (!hasPermission(Manifest.permission.CAMERA) && !hasPermission(Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else if (!hasPermission(Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
        // The broadcaster is reconfigured on every resume, even while a permission request is
        // pending. The preview surface, the 480x640 limit and the 90-degree rotation are set
        // before onActivityResume is called.
        mBroadcaster.storeLocalMedia(null, null);
        mBroadcaster.setCameraSurface(binding.PreviewSurfaceView);
        mBroadcaster.setMaxLiveResolution(480, 640);
        mBroadcaster.setRotation(90);
        mBroadcaster.onActivityResume();
    }


    private boolean hasPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops the timer and shows the blocking loader, then reports the stop to the server. On
     * success it waits 2.5 s before asking for the recording. The loader is dismissed in
     * onDownloadRecording's callbacks, or here on failure so that ending can be tried again.
     */
    void onStopAndUpload(Map<String, Object> request) {
        binding.timer.stopTimer();
        loaderDialog.show();
        ApiConnection.connectPost(this, "MainActivity", false, null, ApiCallBack.stopAndUpload(request), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String responseData, Headers header, int code) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("elsehandler", "elsehandler");

                            // The recording request carries only the stream id, with no user
                            // credentials.
                            Map<String, Object> request = new HashMap<>();
                            request.put("live_stream_id", live_stream_id);
                            onDownloadRecording(request);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2500);

            }

            @Override
            public void onResponseFailure(BaseData responseData, Headers header, int code) {
                // Each failure closes the loader and shows a toast, and the user stays on this
                // screen.
                loaderDialog.dismiss();
                Utils.popToast(MainActivity.this, responseData.getMessage());

            }

            @Override
            public void onFailure(Headers header) {
                loaderDialog.dismiss();
                Utils.popToast(MainActivity.this, getString(R.string.failureLogin));

            }


            @Override
            public void onConnectionFailure() {
                loaderDialog.dismiss();
                Utils.popToast(MainActivity.this, getString(R.string.errorCheckNet));

            }

            @Override
            public void onException(Headers header, int code) {
                loaderDialog.dismiss();
                Utils.popToast(MainActivity.this, getString(R.string.errorSomething));

            }
        });

    }


    /**
     * Fetches the recording for live_stream_id. A success, a server error response or an onFailure
     * all close the loader and restart at TabsActivity. A connection failure or an exception only
     * shows a toast and leaves the user here.
     */
    void onDownloadRecording(Map<String, Object> request) {

        Log.e("onDownloadRecording", "onDownloadRecording");
        binding.timer.stopTimer();
        ApiConnection.connectPost(this, "MainActivity", false, null, ApiCallBack.downloadRecording(request), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String responseData, Headers header, int code) {
                loaderDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, TabsActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so back from
                // TabsActivity cannot return to this finished stream.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }

            @Override
            public void onResponseFailure(BaseData responseData, Headers header, int code) {
                Log.e("responseData", responseData.getMessage());
                loaderDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, TabsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }

            @Override
            public void onFailure(Headers header) {
                loaderDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, TabsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }


            @Override
            public void onConnectionFailure() {
                loaderDialog.dismiss();
                Utils.popToast(MainActivity.this, getString(R.string.errorCheckNet));

            }

            @Override
            public void onException(Headers header, int code) {
                loaderDialog.dismiss();
                Utils.popToast(MainActivity.this, getString(R.string.errorSomething));

            }
        });
    }

    /**
     * Passing true builds and shows a new end-stream dialog each time. Passing false dismisses the
     * current one if it is showing.
     */
    public void handleEndStreamDialog(boolean isShowing) {

        if (isShowing) {
            endStreamDialog = new Dialog(MainActivity.this);
            final Window windows2 = endStreamDialog.getWindow();
            windows2.requestFeature(Window.FEATURE_NO_TITLE);
            windows2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            endStreamDialog.setContentView(R.layout.end_livestream_dialog);
            WindowManager.LayoutParams wlp2 = windows2.getAttributes();

            wlp2.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp2.gravity = Gravity.CENTER;
            windows2.setAttributes(wlp2);

            endStreamDialog.setCancelable(true);
            endStreamDialog.setCanceledOnTouchOutside(true);

            LinearLayout linear2 = endStreamDialog.findViewById(R.id.ll_customPhotoDialog);

            linear2.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Each side margin is 7% of the display width, using integer division. For example, a
            // 1080-pixel display gives 1080 * 7 / 100 = 75 pixels.
            params.leftMargin = (windows2.getWindowManager().getDefaultDisplay().getWidth() * 7) / 100;
            params.rightMargin = (windows2.getWindowManager().getDefaultDisplay().getWidth() * 7) / 100;


            linear2.setLayoutParams(params);

            endStreamDialog.findViewById(R.id.endLiveStream).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    endStreamDialog.dismiss();
                    // Ending from the dialog stops the broadcast locally and then starts the same
                    // stop-and-upload flow used at the duration limit.
                    manualStop = true;
                    mBroadcaster.stopBroadcast();
                    Map<String, Object> request = new HashMap<>();
                    request.put("user_id", constants.getUserData(MainActivity.this).getUser_id());
                    request.put("remember_token", constants.getUserData(MainActivity.this).getRemember_token());
                    request.put("live_stream_id", live_stream_id);
                    onStopAndUpload(request);
                }
            });

            endStreamDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    endStreamDialog.dismiss();
                }
            });

            endStreamDialog.show();

        } else {
            if (endStreamDialog != null && endStreamDialog.isShowing())
                endStreamDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Before a stream id has arrived, back simply finishes the activity, because there is
        // nothing on the server to end yet.
        if (connected)
            handleEndStreamDialog(true);
        else
            finish();
    }

    /**
     * The OK button closes the dialog, and the dismiss listener then starts the stop-and-upload
     * flow. Cancelling with back also dismisses it, so it reaches the same single call.
     */
    void streamHasEnded() {
        // The OK button does nothing itself; it only closes the dialog so that the dismiss
        // listener runs.
        DialogInterface.OnClickListener listner = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        new AlertDialog.Builder(MainActivity.this)
                .setMessage("Stream has ended")
                .setPositiveButton("Ok", listner)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        manualStop = true;
                        Map<String, Object> request = new HashMap<>();
                        request.put("user_id", constants.getUserData(MainActivity.this).getUser_id());
                        request.put("remember_token", constants.getUserData(MainActivity.this).getRemember_token());
                        request.put("live_stream_id", live_stream_id);
                        onStopAndUpload(request);
                    }
                })
                .show();
    }


    /**
     * Offered when creating the stream on the server fails. Retry repeats the same cover or
     * no-cover branch as onBroadcastIdAvailable with the current live_stream_id, and Cancel
     * finishes the activity. Closing the dialog with back does neither.
     */
    void FailureCreateStream(String msg) {
        DialogInterface.OnClickListener listner = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        UserData userData = constants.getUserData(MainActivity.this);

                        if (streamBean.getStream_cover() != null) {
                            uploadCoverWithStreamId();
                        } else {
                            Map<String, Object> request = new HashMap<>();
                            request.put("cat_id", streamBean.getCat_id() == null ? "" : streamBean.getCat_id());
                            request.put("title", streamBean.getStream_title() == null ? "" : streamBean.getStream_title());
                            request.put("cover_image", "");
                            request.put("invitees", getIntent().getExtras().getString("invitees"));
                            request.put("user_name", userData.getUser_fname() + " " + userData.getUser_lname());
                            request.put("subscription_id", userData.getSubscription_id());
                            request.put("user_id", constants.getUserData(MainActivity.this).getUser_id());
                            request.put("remember_token", constants.getUserData(MainActivity.this).getRemember_token());
                            request.put("live_stream_id", live_stream_id);
                            onCreateStream(request);
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Oops!")
                .setMessage(msg)
                .setPositiveButton("Retry", listner)
                .setNegativeButton("Cancel", listner)
                .show();
    }

    void uploadCoverWithStreamId() {
        // The timer starts as the request is sent, not when it succeeds. A Retry after a failure
        // calls startTimer again.
        binding.timer.startTimer();
        UserData userData = constants.getUserData(MainActivity.this);

        // Sends the user's credentials, the stream details, the invitees, the broadcaster's id and
        // the cover from streamBean as one multipart upload.
        ApiConnection.connectUpload(this, "CurrentStreams", false, null,
                ApiCallBack.createLiveStreams(userData.getUser_id(), constants.getUserData(MainActivity.this).getRemember_token(), streamBean.getStream_title(), streamBean.getCat_id(), getIntent().getExtras().getString("invitees").toString(), live_stream_id, userData.getSubscription_id(), userData.getUser_fname() + " " + userData.getUser_lname(), streamBean.getStream_cover()),
                new ApiConnection.ConnectListener() {

                    @Override
                    public void onResponseSuccess(String responseData, Headers header, int code) {
                        // The response is parsed into irisStream before the comment feed starts,
                        // so later snapshots can read the stream's details.
                        irisStream = new Gson().fromJson(responseData, IrisStream.class);
                        setUpComments();
                        afterStreamCreated();
                    }

                    @Override
                    public void onResponseFailure(BaseData responseData, Headers header, int code) {
                        FailureCreateStream("Something went wrong. Try Again!");
                    }

                    @Override
                    public void onFailure(Headers header) {
                        FailureCreateStream("Something went wrong. Try Again!");
                    }


                    @Override
                    public void onConnectionFailure() {
                        FailureCreateStream("Network Unavailable! Please check your internet connectivity.");

                    }

                    @Override
                    public void onException(Headers header, int code) {
                        FailureCreateStream("Something went wrong. Try Again!");

                    }
                });

    }

    /**
     * Same flow as uploadCoverWithStreamId, but the caller builds the request map, and it carries
     * an empty cover_image.
     */
    void onCreateStream(Map<String, Object> request) {
        binding.timer.startTimer();
        Log.d("CurrentStreams", request.keySet().toString());
        ApiConnection.connectUpload(this, "CurrentStreams", false, null, ApiCallBack.createLiveStreams(request),
                new ApiConnection.ConnectListener() {

                    @Override
                    public void onResponseSuccess(String responseData, Headers header, int code) {
                        irisStream = new Gson().fromJson(responseData, IrisStream.class);
                        setUpComments();
                        afterStreamCreated();
                    }

                    @Override
                    public void onResponseFailure(BaseData responseData, Headers header, int code) {
                        // The HTTP code is appended directly to the message; for example, code 500
                        // shows "Something went wrong. Try Again!500".
                        FailureCreateStream("Something went wrong. Try Again!" + code);
                    }

                    @Override
                    public void onFailure(Headers header) {
                        FailureCreateStream("Something went wrong. Try Again!");
                    }


                    @Override
                    public void onConnectionFailure() {
                        FailureCreateStream("Network Unavailable! Please check your internet connectivity.");

                    }

                    @Override
                    public void onException(Headers header, int code) {
                        FailureCreateStream("Something went wrong. Try Again!");

                    }
                });
    }

    /**
     * Shows "You are live now." and, three seconds later, switches the screen to the live controls
     * through MyCountDown.
     */
    void afterStreamCreated() {
        binding.title.setVisibility(View.VISIBLE);
        binding.title.setText("You are live now.");
        new MyCountDown(3000, 1000).start();
    }

    /**
     * A one-shot countdown that starts itself in its constructor. The ticks are ignored, and only
     * onFinish changes the UI: live controls shown, pre-live buttons hidden, title cleared.
     */
    private class MyCountDown extends CountDownTimer {
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            start();
        }


        @Override
        public void onFinish() {
            binding.title.setVisibility(View.INVISIBLE);
            handleControls(View.VISIBLE);
            handlePreLiveControls(View.GONE);
            handleTitle(View.INVISIBLE, "");
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    public void handleLocalDBStuff(String absolutePath) {
        // Type 1 marks the record as a snapshot. The stream title, creator and cover come from
        // irisStream, which must already hold the server's create response.
        TB_Media mTB_Media = new TB_Media();
        mTB_Media.live_id = live_stream_id;
        mTB_Media.path = absolutePath;
        mTB_Media.type = 1;
        // The creation date is formatted by Utils.getFormatDate from the moment the picture was
        // stored.
        mTB_Media.created_date = Utils.getFormatDate(new Date());
        helper.insertMedia(mTB_Media, irisStream.getStream().getStream_title(), irisStream.getStream().getStream_creator(), irisStream.getStream().getStream_cover());
    }

    void setUpComments() {
        // The node is the comments root from Constants, followed by "stream_" and the stream id;
        // for example, id "abc" gives "stream_abc".
        root = FirebaseDatabase.getInstance().getReference().child(constants.getRootForComments()).child("stream_" + streamBean.getLive_stream_id());

        // The value listener only logs the whole node. It is kept, together with the child
        // listener, so onDestroy can remove both.
        valueEventListener = root.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("onDataChange>>", (HashMap) dataSnapshot.getValue() + "");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("onDataChange>>", databaseError.getMessage() + "");
            }
        });
        // Added, changed, removed and moved children all go to chatUpdate, which appends what it
        // receives. A change to an existing entry therefore adds another row.
        childEventListener = root.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                chatUpdate(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                chatUpdate(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                chatUpdate(dataSnapshot);
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                chatUpdate(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("onDataChange>>", databaseError.getMessage() + "");
            }
        });
        // The adapter is attached before the opening entry is written, so the first child event
        // has a list to fill.
        adapter = new CommentAdapter();
        binding.listview.setAdapter(adapter);
        HashMap<String, Object> map = new HashMap<String, Object>();
        String key = root.push().getKey();
        root.updateChildren(map);
        DatabaseReference root2 = root.child(key);
        Map<String, Object> map2 = new HashMap<String, Object>();
        // Type 0 marks a system line. The adapter shows it bold without an avatar, as "You started
        // live video" to its author.
        map2.put("user_comment", "started live video");
        map2.put("user_name", constants.getUserData(MainActivity.this).getUser_fname() + " " + Utils.initial(constants.getUserData(MainActivity.this).getUser_lname()));
        map2.put("user_id", constants.getUserData(MainActivity.this).getUser_id());
        map2.put("user_image", constants.getUserData(MainActivity.this).getUser_image());
        map2.put("type", 0);

        root2.updateChildren(map2);
    }

    private void chatUpdate(DataSnapshot dataSnapshot) {
        try {
            CommentsModel commentsModel = dataSnapshot.getValue(CommentsModel.class);
            // A type 2 entry is never listed. It stops the stream and shows its text as a warning.
            if (commentsModel.getType() == 2) {
                reportedAbsuiveDialog(commentsModel.getUser_comment());
            } else {
                commentsModels.add(commentsModel);


            }
        } catch (Exception e) {

        }


        adapter.notifyDataSetChanged();
        // Scrolls to the last row after each update. With an empty list the target position is -1.
        binding.listview.smoothScrollToPosition(adapter.getCount() - 1);
    }

    /**
     * Backing list shared by chatUpdate and CommentAdapter. Entries are only ever appended, in the
     * order the events arrive.
     */
    ArrayList<CommentsModel> commentsModels = new ArrayList<>();

    private static String htmlText(String text) {
        // String.valueOf turns a null into the text "null". htmlEncode escapes characters such as
        // < and &, so user text shows literally inside the bold markup passed to Html.fromHtml.
        return TextUtils.htmlEncode(String.valueOf(text));
    }


    /**
     * Renders commentsModels into chat rows. It reads the shared list directly, so
     * notifyDataSetChanged is needed after each append.
     */
    public class CommentAdapter extends BaseAdapter {
        LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            return commentsModels.size();
        }

        @Override
        public Object getItem(int i) {
            return commentsModels.get(i);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // Row views are inflated once and reused, with their child views cached in a
            // ViewHolder stored as the view's tag.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.chat_list_item, null, false);
                holder.data = view.findViewById(R.id.data);
                holder.profileImage = view.findViewById(R.id.profileImage);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            CommentsModel commentsModel = commentsModels.get(i);
            // The avatar is loaded only when an image URL is present, with a placeholder shown
            // while it loads.
            if (commentsModel.getUser_image() != null && !commentsModel.getUser_image().equals("")) {
                Picasso.with(MainActivity.this).load(commentsModel.getUser_image()).placeholder(R.drawable.ph_profile_small).into(holder.profileImage);
            }
            if (commentsModel.getType() == 0) {
                holder.profileImage.setVisibility(View.GONE);
                // For type 0 rows, the current user's own entry reads "You" plus the text. Anyone
                // else's reads name, a period, then the text; for example, "Ann S" and "started
                // live video" give "Ann S. started live video".
                if (commentsModel.getUser_id().equals(constants.getUserData(MainActivity.this).getUser_id()))
                    holder.data.setText(Html.fromHtml("<b>You " + htmlText(commentsModel.getUser_comment()) + "</b>"));
                else
                    holder.data.setText(Html.fromHtml("<b>" + htmlText(commentsModel.getUser_name()) + ". " + htmlText(commentsModel.getUser_comment()) + "</b>"));

            } else {
                holder.profileImage.setVisibility(View.VISIBLE);
                // Other types show the bold name, a line break, and then the comment text.
                holder.data.setText(Html.fromHtml("<b>" + htmlText(commentsModel.getUser_name()) + "</b><br>" + htmlText(commentsModel.getUser_comment())));

            }

            return view;
        }

        class ViewHolder {
            MyTextViewLight data;
            CircleImageView profileImage;
        }
    }

    /**
     * Stops the broadcast and the timer at once, then shows the message. Closing the dialog, by OK
     * or by back, restarts at TabsActivity with the task cleared.
     */
    void reportedAbsuiveDialog(String msg) {

        mBroadcaster.stopBroadcast();
        binding.timer.stopTimer();

        DialogInterface.OnClickListener listner = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("WARNING!")
                .setMessage(msg)
                .setPositiveButton("Ok", listner)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Intent intent = new Intent(MainActivity.this, TabsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Intent intent = new Intent(MainActivity.this, TabsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .show();

    }


    public void shootSound() {
        AudioManager meng = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = meng.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

        // The click plays only when the notification volume is above zero. If the system sound
        // file cannot be opened, MediaPlayer.create returns null and nothing plays.
        if (volume != 0) {
            MediaPlayer _shootMP = MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
            if (_shootMP != null) {
                _shootMP.start();
            }

        }
    }
}
