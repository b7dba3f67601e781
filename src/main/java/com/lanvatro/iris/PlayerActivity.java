/*
 * Plays one broadcast full screen. onResume fetches the broadcast's record with OkHttp, reads its
 * resourceUri, and passes it on the UI thread to initPlayer, which binds a new BroadcastPlayer to
 * the video surface. The observer's state callbacks drive the media controller, a countdown of the
 * remaining duration, and closing the screen. For live broadcasts, onBroadcastLoaded calls
 * setUpComments, which listens to a per-stream Firebase node and feeds each child event into
 * commentsModels, shown by CommentAdapter. Sending, joining and leaving all push children under
 * that same root, so they depend on setUpComments having run.
 */
package com.lanvatro.iris;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.galdalio.broadcaster.BroadcastPlayer;
import com.galdalio.broadcaster.Broadcaster;
import com.galdalio.broadcaster.PlayerState;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.CommentsModel;
import com.lanvatro.Models.FavoriteModel;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityPlayerIrisNewBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.squareup.picasso.Picasso;

import customview.MyTextViewLight;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The View.OnClickListener on the activity itself serves only the favorite icon, which onCreate
 * registers and onClick checks by identity.
 */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {
    Context mContext = this;
    ActivityPlayerIrisNewBinding binding;
    /**
     * One client is used for every broadcast lookup, so onPause can cancel all of its pending
     * calls at once.
     */
    final OkHttpClient mOkHttpClient = new OkHttpClient();
    BroadcastPlayer mBroadcastPlayer;
    Broadcaster mBroadcaster;
    /**
     * Stays null until setUpComments runs, which happens only for live broadcasts; every push
     * under it assumes it was set.
     */
    DatabaseReference root;
    /**
     * Both listeners are kept only so onDestroy can detach them from root.
     */
    ValueEventListener valueEventListener;
    ChildEventListener childEventListener;
    Constants constants;
    CommentAdapter adapter;
    Dialog endStreamDialog;

    DatabaseHelper helper;
    /**
     * Remaining playback seconds: set on the main thread from the duration, decremented on the
     * timer thread, and read by the posted display update, hence volatile.
     */
    volatile int sec = 0;
    /**
     * At most one countdown thread is kept; a new state change or onPause interrupts it before it
     * is replaced or dropped.
     */
    Thread timerThread;
    /**
     * The Handler is created as the activity is constructed on the main thread, so runnables
     * posted from the timer thread update the timer label on the UI thread.
     */
    private Handler handler = new Handler();
    String live_stream_id = "", stream_creator = "", title = "", stream_cover = "";

    /**
     * Stays null when the intent carries no favorite extra; onCreate then hides the icon, so
     * callAPIFavoriteUnFavorite can only run with a model present.
     */
    FavoriteModel favoriteModel = null;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, which is why this comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_iris_new);


        constants = new Constants(this);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back control opens the same end-of-stream confirmation as the
                // hardware back key.
                handleEndStreamDialog(true);
            }
        });

        // Shows zero until the player's viewer-count observer reports real numbers after the
        // broadcast loads.
        binding.viewerCount.setText(String.format(getString(R.string.viewers), String.valueOf(0)));


        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored, but the untrimmed text is what gets
                // stored. If root is still null, the exception is only logged and the input is
                // kept.
                if (binding.edtComment.getText().toString().trim().equals(""))
                    return;
                try {
                    HashMap<String, Object> result = new HashMap<>();
                    // push() makes a unique key locally; the comment itself is written under that
                    // key a few lines below.
                    String child = root.push().getKey();
                    root.updateChildren(result);
                    DatabaseReference commentRef = root.child(child);
                    Map<String, Object> mapping = new HashMap<String, Object>();
                    mapping.put("user_comment", binding.edtComment.getText().toString());
                    // Display name is the first name plus the upper-cased first letter of the last
                    // name, if any. For example, "ann" and "lee" give "ann L".
                    mapping.put("user_name", constants.getUserData(PlayerActivity.this).getUser_fname() + " " + Utils.initial(constants.getUserData(PlayerActivity.this).getUser_lname()));
                    mapping.put("user_id", constants.getUserData(PlayerActivity.this).getUser_id());
                    mapping.put("user_image", constants.getUserData(PlayerActivity.this).getUser_image());
                    // Type 1 marks a user comment. CommentAdapter shows any type other than 0 with
                    // avatar, name and text. Type 0 is a joined or left line, and chatUpdate drops
                    // type 2.
                    mapping.put("type", 1);
                    commentRef.updateChildren(mapping);
                    binding.edtComment.setText("");
                } catch (Exception e) {
                    Log.d("Exception>>", e.toString());
                }

            }
        });


        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // The stream id comes straight from the intent extras, as in
                                // getLatestResourceUri and setUpComments, so the screen needs a
                                // live_stream_id extra.
                                UserData data = constants.getUserData(PlayerActivity.this);
                                Map<String, Object> params = new HashMap<>();
                                params.put("user_id", data.getUser_id());
                                params.put("remember_token", data.getRemember_token());
                                params.put("live_stream_id", getIntent().getExtras().getString("live_stream_id"));
                                onReport(params);
                                break;

                            // Choosing No finishes the whole activity, not only the dialog.
                            case DialogInterface.BUTTON_NEGATIVE:
                                finish();
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(PlayerActivity.this);
                builder.setTitle("Report").setMessage("Do you want to report it as spam or inappropriate ?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });

        if (getIntent().hasExtra("EXTRA_FAVORITE_MODEL"))
            favoriteModel = (FavoriteModel) getIntent().getSerializableExtra("EXTRA_FAVORITE_MODEL");

        if (favoriteModel == null)
            binding.imgFavoriteUnFavorite.setVisibility(View.GONE);
        else {
            binding.imgFavoriteUnFavorite.setVisibility(View.VISIBLE);
            // A filled heart means favorited and an outlined heart means not;
            // callAPIFavoriteUnFavorite uses the same mapping after a successful toggle.
            binding.imgFavoriteUnFavorite.setImageResource(favoriteModel.isFavorite() ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
        }
        // Built once and reused, shown and hidden around each favorite request.
        progressDialog = Utils.getLoader(mContext);
        binding.imgFavoriteUnFavorite.setOnClickListener(this);
    }

    void onReport(Map<String, Object> params) {
        // Logs only the parameter names, not their values.
        Log.d("CurrentStreams", params.keySet().toString());
        // Only a successful response or a server-side failure shows a toast; exceptions,
        // connection failures and other failures end silently.
        ApiConnection.connectPost(this, "CurrentStreams", false, null, ApiCallBack.reportStream(params), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int requestID) {
                Utils.popToast(PlayerActivity.this, "Abuse report submitted.");
            }

            @Override
            public void onException(Headers headers, int requestID) {
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int requestID) {
                Utils.popToast(PlayerActivity.this, baseData.getMessage());
            }

            @Override
            public void onConnectionFailure() {
            }

            @Override
            public void onFailure(Headers headers) {
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();

        // A cancelled lookup reports through onFailure, which writes the error into the status
        // text instead of starting a player.
        mOkHttpClient.dispatcher().cancelAll();
        // Playback stops while paused; onResume fetches the resource again and builds a fresh
        // player.
        if (mBroadcastPlayer != null)
            mBroadcastPlayer.close();
        if (mMediaController != null)
            mMediaController.hide();
        // The count restarts with the next PLAYING of the player that onResume loads.
        if (timerThread != null)
            timerThread.interrupt();
        // Clearing it lets the next PLAYING, PAUSED or COMPLETED state of a recorded broadcast
        // build a new controller for the new player.
        mMediaController = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        binding.PlayerStatusTextView.setText("Loading latest broadcast");

        // The lookup is asynchronous, so the close and reset below run before its response
        // arrives; initPlayer later creates the replacement player on the UI thread.
        getLatestResourceUri();
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.close();
        }
        mBroadcastPlayer = null;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comment feed stops with the screen.
        if (root != null) {
            // Detaching both listeners stops Firebase callbacks from reaching the adapter and
            // views of a destroyed screen.
            root.removeEventListener(valueEventListener);
            root.removeEventListener(childEventListener);
        }
    }

    void getLatestResourceUri() {
        // The base address can be overridden through a JVM system property. The request
        // authenticates with a bearer key taken from string resources.
        Request request = new Request.Builder()
                .url(System.getProperty("lanvatro.broadcasts", "https://api.irisplatform.io/") + "broadcasts/" + getIntent().getExtras().getString("live_stream_id"))
                .addHeader("Accept", "application/vnd.galdalio.v1+json")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer " + getString(R.string.iris_api_key)).get().build();
        // enqueue runs the callbacks on OkHttp's background threads, so every UI change below is
        // wrapped in runOnUiThread.
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.PlayerStatusTextView != null) {
                            binding.PlayerStatusTextView.setText("Http exception: " + String.valueOf(e));
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {

                // The body can be read only once; it is kept as a string for logging and parsing.
                String body = response.body().string();
                String resourceUri = null;

                try {

                    Log.d("PlayerActivity", body);
                    JSONObject object = new JSONObject(body);

                    // optString returns an empty string rather than null when the key is missing.
                    // resourceUri stays null only when the body fails to parse, and in that case
                    // initPlayer shows the could-not-get-info message.
                    resourceUri = object.optString("resourceUri");


                } catch (Exception e) {
                    e.printStackTrace();

                }
                final String finalResourceUri = resourceUri;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initPlayer(finalResourceUri);
                    }
                });


            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift toggles the controller, and only once a player and a controller
        // exist; recorded broadcasts get a controller, live ones do not. Returning false leaves
        // the event unconsumed.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mBroadcastPlayer != null && mMediaController != null) {
            PlayerState ps = mBroadcastPlayer.getState();
            switch (ps) {
                case PLAYING:
                case BUFFERING:
                case PAUSED:
                case COMPLETED:
                    if (mMediaController.isShowing()) {
                        mMediaController.hide();
                    } else {
                        mMediaController.show();
                    }
                    break;
                default: // State is not suitable for controls due to loading, ended, etc
                    mMediaController.hide();
                    break;
            }
        }
        return false;
    }

    MediaController mMediaController = null;

    void initPlayer(String resourceUri) {
        // A null URI means the lookup body could not be parsed, so no player is built.
        if (resourceUri == null) {
            if (binding.PlayerStatusTextView != null) {
                binding.PlayerStatusTextView.setText("Could not get info about latest broadcast");
            }
            return;
        }
        if (binding.VideoSurfaceView == null) {
            return;
        }
        // Any earlier player is closed before the field is replaced, so one player is open at a
        // time.
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.close();
        }
        // The observer field is initialized at construction, before onCreate, so it is ready when
        // passed here.
        mBroadcastPlayer = new BroadcastPlayer(this, resourceUri, getString(R.string.iris_application_id), mBroadcastPlayerObserver);
        // Bind player to a surface to get video output:
        mBroadcastPlayer.setSurfaceView(binding.VideoSurfaceView);
        // The outcome arrives through the observer: onBroadcastLoaded for setup and onStateChange
        // for each playback state.
        mBroadcastPlayer.load();
    }


    BroadcastPlayer.Observer mBroadcastPlayerObserver = new BroadcastPlayer.Observer() {
        @Override
        public void onStateChange(final PlayerState state) {
            Log.d("playerstate>>", state + "");

            if (state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.COMPLETED) {


                // Any way of closing this dialog finishes the activity: OK dismisses it, and back
                // or an outside touch cancels it.
                if (state == PlayerState.COMPLETED) {

                    if (state == PlayerState.COMPLETED) {
                        AlertDialog dialog =
                                new AlertDialog.Builder(PlayerActivity.this).setMessage("Stream has ended.")
                                        .setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(final DialogInterface dialogInterface, final int i) {
                                                    }
                                                })
                                        .create();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();

                            }
                        });
                        // Showing a dialog on a window that is going away can throw, for example a
                        // BadTokenException; catching it keeps the rest of the state handling
                        // running.
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs only for recorded broadcasts and only once per controller. The countdown
                // starts from the full duration: getDuration gives milliseconds, so 125000 becomes
                // sec 125 and shows "00:02:05". Later pauses keep the current sec, so the count
                // resumes where it stopped.
                if (mMediaController == null && mBroadcastPlayer != null && !mBroadcastPlayer.isTypeLive()) {
                    mMediaController = new MediaController(PlayerActivity.this);
                    mMediaController.setAnchorView(binding.VideoSurfaceView);
                    mMediaController.setMediaPlayer(mBroadcastPlayer);
                    findViewById(R.id.progressBar).setVisibility(View.GONE);
                    sec = mBroadcastPlayer.getDuration() / 1000;
                    convertSecoundsToHoursMinutesSecounds(sec);
                    // The snapshot control is hidden for recorded playback.
                    binding.takeSnap.setVisibility(View.GONE);
                }

                // for video duration: one counting thread at a time, as each state change stops
                // the last one and only PLAYING counts on.
                if (timerThread != null)
                    timerThread.interrupt();
                // The thread captures the state that started it. Only PLAYING counts down; for
                // PAUSED or COMPLETED it ends at once and the label freezes. Live broadcasts never
                // set sec, so the loop never runs for them. With sec at 3, the label shows
                // 00:00:02, 00:00:01 and 00:00:00, about a second apart, then the thread ends.
                timerThread = new Thread(new Runnable() {
                    public void run() {

                        if (state == PlayerState.PLAYING) {

                            while (sec > 0) {
                                sec--;
                                handler.post(new Runnable() {
                                    public void run() {
                                        convertSecoundsToHoursMinutesSecounds(sec);
                                    }
                                });
                                try {
                                    // An interrupt from onPause or the next state change ends the
                                    // thread here. If the interrupt lands while the thread is
                                    // posting, the next sleep throws at once.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    return;
                                }
                            }
                        }
                    }
                });
                timerThread.start();


                // Loading is over once any of these three states is reached.
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                if (mMediaController != null) {
                    mMediaController.setEnabled(true);
                    try {
                        mMediaController.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } else if (state == PlayerState.ERROR || state == PlayerState.CLOSED) {
                if (mMediaController != null) {
                    mMediaController.setEnabled(false);
                    try {
                        mMediaController.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Utils.popToast(PlayerActivity.this, "Stream Over");
                finish();
                // Reset after finish so no later callback can reach the old controller.
                mMediaController = null;
            }
        }

        // Splits whole seconds into hours, minutes and seconds. 3725 gives 5 seconds, 62 minutes,
        // then 1 hour and 2 minutes, shown as "01:02:05". Hours are not capped, so 100 hours or
        // more prints more than two digits.
        private void convertSecoundsToHoursMinutesSecounds(int sec) {
            int Hours, Seconds, Minutes;
            Seconds = sec % 60;
            Minutes = sec / 60;
            Hours = Minutes / 60;
            Minutes = Minutes % 60;
            String s = String.format("%02d:%02d:%02d", Hours, Minutes, Seconds);
            binding.timer.setText(s);
        }


        @Override
        public void onBroadcastLoaded(boolean playable, int width, int height) {
            // Only live broadcasts get the Firebase comment feed and the comment input.
            // setUpComments is the only place root is assigned, so every write to root depends on
            // this branch having run. A reload on resume keeps the feed set up the first time.
            if (mBroadcastPlayer.isTypeLive()) {
                if (root == null)
                    setUpComments();
                // The current-viewer callback refreshes the count label; total-viewer updates are
                // ignored.
                mBroadcastPlayer.setViewerCountObserver(new BroadcastPlayer.ViewerCountObserver() {
                    public void onCurrentViewersUpdated(long viewers) {
                        binding.viewerCount.setText(String.format(getString(R.string.viewers), String.valueOf(viewers)));
                    }

                    public void onTotalViewersUpdated(long viewers) {
                    }
                });
                binding.report.setVisibility(View.VISIBLE);
                binding.viewerCount.setVisibility(View.VISIBLE);
                binding.addCommentRel.setVisibility(View.VISIBLE);
            } else {
                // Recorded broadcasts get the same viewer count and report button but no comment
                // input, and setUpComments is never called, so root stays null on this path.
                mBroadcastPlayer.setViewerCountObserver(new BroadcastPlayer.ViewerCountObserver() {
                    public void onCurrentViewersUpdated(long viewers) {
                        binding.viewerCount.setText(String.format(getString(R.string.viewers), String.valueOf(viewers)));
                    }

                    public void onTotalViewersUpdated(long viewers) {

                    }
                });
                binding.report.setVisibility(View.VISIBLE);
                binding.viewerCount.setVisibility(View.VISIBLE);
                binding.addCommentRel.setVisibility(View.GONE);
            }


        }
    };

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the end-stream confirmation decides.
        handleEndStreamDialog(true);

    }


    /**
     * With true, a new dialog is built and shown on every call; with false, the current one is
     * dismissed only if it exists and is showing.
     */
    public void handleEndStreamDialog(boolean flag) {
        if (flag) {

            endStreamDialog = new Dialog(this);
            Window window = endStreamDialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            endStreamDialog.setContentView(R.layout.end_livestream_dialog);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            endStreamDialog.setCancelable(true);
            endStreamDialog.setCanceledOnTouchOutside(true);
            LinearLayout ly = endStreamDialog.findViewById(R.id.ll_customPhotoDialog);
            ly.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each side margin is 7 percent of the display width, using integer division; for
            // example, 1080 px gives 7560 / 100 = 75 px.
            layoutParams.leftMargin = (window.getWindowManager().getDefaultDisplay().getWidth() *
                    7) / 100;
            layoutParams.rightMargin = (window.getWindowManager().getDefaultDisplay().getWidth() *
                    7) / 100;
            ly.setLayoutParams(layoutParams);


            // Leaving posts a type 0 "left" line only while a live broadcast is playing. That
            // write uses root, which setUpComments sets when the live broadcast loads. The screen
            // then finishes in every case.
            endStreamDialog.findViewById(R.id.endLiveStream).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endStreamDialog.dismiss();

                    if (mBroadcastPlayer != null) {
                        if (mBroadcastPlayer.isPlaying() && mBroadcastPlayer.isTypeLive()) {

                            HashMap<String, Object> result = new HashMap<>();
                            String child = root.push().getKey();
                            root.updateChildren(result);
                            DatabaseReference commentRef = root.child(child);
                            Map<String, Object> mapping = new HashMap<String, Object>();
                            mapping.put("user_comment", "left");
                            mapping.put("user_name", constants.getUserData(PlayerActivity.this).getUser_fname() + " " + Utils.initial(constants.getUserData(PlayerActivity.this).getUser_lname()));
                            mapping.put("user_id", constants.getUserData(PlayerActivity.this).getUser_id());
                            mapping.put("user_image", constants.getUserData(PlayerActivity.this).getUser_image());
                            mapping.put("type", 0);
                            commentRef.updateChildren(mapping);

                        }
                    }

                    // The player is closed here only if it is still playing; finish follows either
                    // way.
                    if (mBroadcastPlayer != null && mBroadcastPlayer.isPlaying()) {
                        mBroadcastPlayer.close();
                    }
                    finish();
                }
            });
            endStreamDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endStreamDialog.dismiss();
                }
            });


            endStreamDialog.show();
        } else {

            if (endStreamDialog != null && endStreamDialog.isShowing())
                endStreamDialog.dismiss();

        }

    }

    void setUpComments() {
        // All comment traffic for the stream (comments, joined and left lines) lives under this
        // one node, keyed by the stream id from the intent.
        root = FirebaseDatabase.getInstance().getReference().child(constants.getRootForComments()).child("stream_" + getIntent().getExtras().getString("live_stream_id"));

        // Receives the whole node on every change and only logs it; the list is built from the
        // child listener below.
        valueEventListener = root.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Map<String, String> map = (HashMap) dataSnapshot.getValue();

                Log.d("onDataChange>>", map + "");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("onDataChange>>", databaseError.getMessage() + "");
            }
        });

        // Firebase first delivers each existing child through onChildAdded, which loads the
        // history, then reports new events. Every callback, including changes, removals and moves,
        // goes to chatUpdate, which appends the snapshot it receives.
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

        // Firebase delivers callbacks on the main thread after this method returns, so the adapter
        // exists before the first chatUpdate.
        adapter = new CommentAdapter();
        binding.listview.setAdapter(adapter);

        HashMap<String, Object> result = new HashMap<>();
        String child = root.push().getKey();
        root.updateChildren(result);
        DatabaseReference commentRef = root.child(child);
        Map<String, Object> mapping = new HashMap<String, Object>();
        // The joined line is written once per screen, because onBroadcastLoaded calls
        // setUpComments only while root is null.
        mapping.put("user_comment", "joined");
        mapping.put("user_name", constants.getUserData(PlayerActivity.this).getUser_fname() + " " + Utils.initial(constants.getUserData(PlayerActivity.this).getUser_lname()));
        mapping.put("user_id", constants.getUserData(PlayerActivity.this).getUser_id());
        mapping.put("user_image", constants.getUserData(PlayerActivity.this).getUser_image());
        mapping.put("type", 0);
        commentRef.updateChildren(mapping);
    }

    private void chatUpdate(DataSnapshot dataSnapshot) {

        try {

            // If the snapshot cannot be mapped, or maps to null, the exception is swallowed and
            // nothing is added, but the list still refreshes. Type 2 entries are never shown.
            CommentsModel model = dataSnapshot.getValue(CommentsModel.class);
            if (model.getType() != 2)
                commentsModels.add(model);
        } catch (Exception e) {

        }

        adapter.notifyDataSetChanged();
        // Keeps the newest entry in view after each update.
        binding.listview.smoothScrollToPosition(adapter.getCount() - 1);
    }

    /**
     * Reads the activity's commentsModels directly, so it always reflects the list chatUpdate
     * appends to.
     */
    public class CommentAdapter extends BaseAdapter {
        LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            return commentsModels.size();
        }

        @Override
        public Object getItem(int position) {
            return commentsModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View convertView = view;
            final ViewHolder holder;
            // Inflates a row only when no recycled view is offered; otherwise it reuses the holder
            // stored in the view's tag.
            if (view == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.chat_list_item, null, false);
                holder.data = convertView.findViewById(R.id.data);
                holder.profileImage = convertView.findViewById(R.id.profileImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CommentsModel model = commentsModels.get(position);

            // An avatar is loaded only for a non-empty URL, with a placeholder shown while it
            // loads.
            if (model.getUser_image() != null && !model.getUser_image().equals(""))
                Picasso.with(PlayerActivity.this).load(model.getUser_image()).placeholder(R.drawable.ph_profile_small).into(holder.profileImage);

            // Type 0 lines carry no avatar. Your own event reads "You have joined"; another user's
            // reads "ann L. joined", both in bold.
            if (model.getType() == 0) {
                holder.profileImage.setVisibility(View.GONE);
                if (model.getUser_id().equals(constants.getUserData(PlayerActivity.this).getUser_id()))
                    holder.data.setText(Html.fromHtml("<b>You have " + htmlText(model.getUser_comment()) + "</b>"));
                else
                    holder.data.setText(Html.fromHtml("<b>" + htmlText(model.getUser_name()) + ". " + htmlText(model.getUser_comment()) + "</b>"));
            } else {
                holder.profileImage.setVisibility(View.VISIBLE);
                // A user comment shows the bold name, a line break, then the text.
                holder.data.setText(Html.fromHtml("<b>" + htmlText(model.getUser_name()) + "</b>" + "<br>" + htmlText(model.getUser_comment())));
            }

            return convertView;
        }

        private String htmlText(String value) {
            // Escapes <, >, &, and quotes so user text cannot add markup to Html.fromHtml; "a<b"
            // becomes "a&lt;b". A null value becomes the text "null".
            return TextUtils.htmlEncode(String.valueOf(value));
        }

        class ViewHolder {
            MyTextViewLight data;
            CircleImageView profileImage;
        }
    }

    /**
     * Owned by the activity and appended to only by chatUpdate, on the main thread.
     */
    ArrayList<CommentsModel> commentsModels = new ArrayList<>();

    @Override
    public void onClick(View v) {
        if (v == binding.imgFavoriteUnFavorite) {
            callAPIFavoriteUnFavorite();
        }
    }

    private void callAPIFavoriteUnFavorite() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", constants.getUserData(this).getUser_id());
        params.put("remember_token", constants.getUserData(this).getRemember_token());
        params.put("invitees_email", constants.getUserData(this).getUser_email());
        // favoriteModel is non-null here because the icon is hidden when it is null.
        params.put("stream_id", favoriteModel.getStreamId());
        // Sends the opposite of the current state: a favorited stream sends "0", an unfavorited
        // one sends "1".
        params.put("is_favourite", favoriteModel.isFavorite() ? "0" : "1");//Reverse

        Utils.showProgressDialog(progressDialog);
        ApiCallBack.getRestInterface().favoriteUnFavorite(params).enqueue(new retrofit2.Callback<BaseData>() {
            @Override
            public void onResponse(retrofit2.Call<BaseData> call, retrofit2.Response<BaseData> response) {
                Utils.hideProgressDialog(progressDialog);
                // Only a successful response with status_code 1 flips the local flag and icon. A
                // non-1 status hides the loader without a toast.
                if (response != null && response.isSuccessful() && response.body().status_code == 1) {
                    Utils.popToast(mContext, response.body().getMessage());
                    favoriteModel.setFavorite(!favoriteModel.isFavorite());
                    binding.imgFavoriteUnFavorite.setImageResource(favoriteModel.isFavorite() ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
                    // A local broadcast with a fixed action tells receivers in the app that the
                    // favorite state changed.
                    Intent intent = new Intent("com.redspark.favorite_broadcast_receiver");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseData> call, Throwable t) {
                Utils.hideProgressDialog(progressDialog);
                Utils.popToast(mContext, t.getMessage());
            }
        });
    }

}
