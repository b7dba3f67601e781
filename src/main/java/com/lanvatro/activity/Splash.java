/*
 * Splash screen that decides where the app opens. onCreate sets up a fullscreen layout, loads the
 * stored user, starts an asynchronous push-token fetch and asks for storage, camera and microphone
 * permissions. Once those are already held, or after request code 0 returns, whatToDoNext waits
 * three seconds on a background thread and routes to one of four places. The routes are Login, the
 * tab screen, the plan chooser, or, for a matching view link, a stream lookup that opens the
 * player. Every route and every lookup outcome finishes this activity.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.iris.PlayerActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class Splash extends AppCompatActivity {

    /**
     * Used both as the log tag and as the tag passed with the stream-details request.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Set to the activity itself in the constructor so the network callbacks can show toasts and
     * build intents without a reference to the outer class.
     */
    Context mContext;
    Constants constants;
    /**
     * Loaded from Constants in onCreate; null means no stored user, which sends the user to Login.
     */
    UserData userData;

    public Splash() {
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        constants = new Constants(this);
        // Loaded here, before the permission check, because whatToDoNext reads this field and may
        // run straight from onCreate.
        userData = constants.getUserData(this);

        // Get token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // The token fetch runs alongside navigation and nothing waits on it; on
                        // failure the token is simply not stored.
                        if (!task.isSuccessful()) {
                            Log.w("EXCEPTION", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Log.e("token===", "received");
                        constants.setToken(Splash.this, token);
                    }
                });

        String[] camAcessPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};

        // When every permission is already held, navigation starts at once; otherwise it waits for
        // onRequestPermissionsResult.
        if (!Utils.checkPermissions(this, camAcessPermissions)) {
            Utils.requestPermissions(Splash.this, camAcessPermissions);
        } else {
            whatToDoNext();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 moves on. Grant results are not inspected, so navigation proceeds
        // whether or not the permissions were given.
        switch (requestCode) {
            case 0: {
                whatToDoNext();
            }
            break;
        }
    }

    void whatToDoNext() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The three-second sleep is the splash delay and runs off the UI thread. The
                    // activity launches in this method are made from this background thread.
                    sleep(3000);
                    if(userData!=null){

                        // Deep links are only considered when a user is stored, because
                        // handleDeepLink reads its id and token.
                        if(isFromDeepLink()){
                            handleDeepLink();
                        }else{
                            Intent callLogin;
                            // Only a subscribed, unexpired user is marked logged in and sent to
                            // the tabs. Any other stored user, such as an expired subscriber, goes
                            // to ChoosePlan.
                            if(userData.isIs_subscribed() && !userData.is_expired()){
                                constants.setLoginStatus(Splash.this,true);
                                callLogin = new Intent(Splash.this, TabsActivity.class);
                            }else{

                                callLogin = new Intent(Splash.this, ChoosePlan.class);
                            }

                            callLogin.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(callLogin);
                            finish();
                        }


                    }else{
                        Intent callLogin = new Intent(Splash.this, Login.class);
                        startActivity(callLogin);
                        finish();
                    }

                } catch (Exception e) {

                }
            }
        };
        thread.start();
    }

    /**
     * Returns true only for an ACTION_VIEW intent whose data starts with the live-stream host
     * prefix. A missing action or missing data returns false.
     */
    boolean isFromDeepLink() {

        Intent intent = getIntent();
        String linkAction = intent.getAction();
        Uri data = intent.getData();

        if (linkAction == null || data == null)
            return false;
        else if (!linkAction.equals(Intent.ACTION_VIEW))
            return false;
        else if (!data.toString().startsWith("http://livestream/host"))
            return false;
        else return true;
    }

    private void handleDeepLink() {

        // Posted to the UI thread because whatToDoNext calls this from its background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                String linkAction = intent.getAction();
                Uri data = intent.getData();
                Log.e(TAG, "linkAction==" + linkAction + " data==" + data);
                String uri = data.toString();
                String streamId = uri.substring(uri.lastIndexOf("/") + 1);
                Log.e(TAG, "streamId==" + streamId);

                Map<String, Object> streamDetail = new HashMap<>();
                streamDetail.put("user_id", constants.getUserData(Splash.this).getUser_id());
                streamDetail.put("remember_token", constants.getUserData(Splash.this).getRemember_token());
                streamDetail.put("stream_id", streamId);
                getStreamDetails(streamDetail);
            }

        });

    }

    /**
     * Posts the user id, token and stream id through ApiConnection. Each of the five callbacks
     * ends by finishing this activity, so the splash never stays open after the lookup.
     */
    void getStreamDetails(Map<String, Object> detailsParam) {
        Log.d("streamDetails>>", "stream_id=" + detailsParam.get("stream_id"));
        ApiConnection.connectPost(Splash.this, TAG, true, null, ApiCallBack.fetchStreamDetails(detailsParam), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {
                Log.e("streamDetails=", response);
                // The response body is parsed straight into a StreamBean. Only its live_stream_id
                // is passed on to the player.
                IrisStream.StreamBean streamBean = new Gson().fromJson(response, IrisStream.StreamBean.class);
                Intent i = new Intent(mContext, PlayerActivity.class);
                i.putExtra("live_stream_id", streamBean.getLive_stream_id());
                startActivity(i);
                finish();
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int statusCode) {
                // The server's own message is shown for a failed response. The other three failure
                // callbacks show fixed string resources instead.
                Utils.popToast(mContext, baseData.getMessage());
                finish();
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(mContext, getString(R.string.failureLogin));
                finish();
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(mContext, getString(R.string.errorCheckNet));
                finish();
            }

            @Override
            public void onException(Headers headers, int statusCode) {
                Utils.popToast(mContext, getString(R.string.errorSomething));
                finish();
            }
        });
    }

}
