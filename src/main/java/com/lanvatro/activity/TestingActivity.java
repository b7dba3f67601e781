/*
 * Opens a stream from a link. When the launching intent carries a URI, its last path segment is
 * taken as a stream id. That id, with the stored user id and remember token, is posted to fetch
 * the stream's details. A successful response is parsed into IrisStream.StreamBean, and
 * PlayerActivity is started with its live stream id while this task's activities are finished.
 * Failures only show toasts. onDownloadRecording follows its own flow: every callback dismisses
 * the loader, and most of them restart TabsActivity in a fresh task.
 */
package com.lanvatro.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.iris.PlayerActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class TestingActivity extends AppCompatActivity {

    /**
     * The simple class name; used as the log tag and as the request tag in getStreamDetails.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Holds the activity itself, so the anonymous listeners below can pass it where a Context is
     * needed; inside those listeners "this" refers to the listener.
     */
    Context mContext = this;
    Constants constants;
    CheckBox checkBox3;
    /**
     * Built non-cancelable in onCreate; every onDownloadRecording callback dismisses it.
     */
    ProgressDialog loaderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);

        checkBox3 = findViewById(R.id.checkBox3);
        // Must exist before the link branch below, which reads user data through it.
        constants = new Constants(this);
        loaderDialog=new ProgressDialog(this);
        loaderDialog.setTitle("Please Wait...");
        loaderDialog.setCancelable(false);

        findViewById(R.id.btnCallAPI).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // For a normal launch without a link, getData returns null and no request is made.
        Intent linkIntent = getIntent();
        String linkAction = linkIntent.getAction();
        Uri data = linkIntent.getData();

        Log.e(TAG,"linkAction=="+linkAction+" data=="+data);
        // The stream id is the last path segment of the opened link
        if(data != null)
        {
            String dataString = data.toString();
            // The id is the last path segment. For example, ".../stream/1005/?ref=mail" gives
            // "1005": a trailing "/" and any query string are not part of it.
            String streamId = data.getLastPathSegment();
            Log.e(TAG,"streamId=="+streamId);
            Map<String,Object> map = new HashMap<>();
            // The request carries the stored user id and remember token along with the id taken
            // from the link.
            map.put("user_id",constants.getUserData(this).getUser_id());
            map.put("remember_token",constants.getUserData(this).getRemember_token());
            map.put("stream_id",streamId);

            getStreamDetails(map);
        }
    }

    private void callAPIDownload() {
        Map<String, Object> params= new HashMap<>();
        params.put("live_stream_id","e3f52305-fa88-4b71-9181-7d7e32f842db");

        onDownloadRecording(params);
    }

    /**
     * Posts the given params. All five callbacks dismiss the loader first. Success, an error
     * response and a failure all open TabsActivity. A connection failure or an exception only
     * shows a toast and stays on this screen.
     */
    void onDownloadRecording(Map<String, Object> param) {
        Log.e("onDownloadRecording","onDownloadRecording");
        ApiConnection.connectPost(this, "MainActivity", false, null, ApiCallBack.downloadRecording(param), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String json, Headers headers, int responseCode) {
                loaderDialog.dismiss();
                Intent intent=new Intent(mContext, TabsActivity.class);
                // CLEAR_TASK with NEW_TASK finishes every activity in the task, so TabsActivity
                // becomes its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                Log.e("responseData",baseData.getMessage());
                loaderDialog.dismiss();
                Intent intent=new Intent(mContext, TabsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailure(Headers headers) {
                loaderDialog.dismiss();
                Intent intent=new Intent(mContext, TabsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onConnectionFailure() {
                loaderDialog.dismiss();
                Utils.popToast(mContext, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {
                loaderDialog.dismiss();
                Utils.popToast(mContext, getString(R.string.errorSomething));
            }
        });
    }


    private void callAPIFavoriteUnFavorite() {
        Map<String, Object> params= new HashMap<>();
        params.put("user_id",constants.getUserData(this).getUser_id());
        params.put("remember_token",constants.getUserData(this).getRemember_token());
        params.put("invitees_email",constants.getUserData(this).getUser_email());
        params.put("stream_id","1005");
        params.put("is_favourite",checkBox3.isChecked()?"1":"0");

        ApiConnection.connectPost(this, getClass().getSimpleName(), true, null, ApiCallBack.favoriteUnFavorite(params), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String json, Headers headers, int responseCode) {
                Log.d("checkStreamLimit", json);
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                Utils.popToast(mContext,baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(mContext, getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(mContext, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {
                Utils.popToast(mContext, getString(R.string.errorSomething));
            }
        });
    }

    /**
     * Sends the link's stream id and the user's credentials. Only a successful response leaves
     * this screen; every other outcome shows a toast and stays here.
     */
    void getStreamDetails(Map<String, Object> params) {
        Log.d("streamDetails>>", String.valueOf(params.get("stream_id")));
        ApiConnection.connectPost(this, TAG, true, null, ApiCallBack.fetchStreamDetails(params),
                new ApiConnection.ConnectListener() {

                    @Override
                    public void onResponseSuccess(String json, Headers headers, int responseCode) {
                        Log.e("streamDetails=",json);
                        // Parses the whole response body directly as a StreamBean.
                        IrisStream.StreamBean streamBean = new Gson().fromJson(json, IrisStream.StreamBean.class);
                        Intent irisIntent = new Intent(mContext, PlayerActivity.class);
                        // The player receives the stream under the extra key "live_stream_id".
                        irisIntent.putExtra("live_stream_id", streamBean.getLive_stream_id());
                        startActivity(irisIntent);
                        // Finishes this activity and those below it in the task that share its
                        // affinity, so back from the player does not return here.
                        finishAffinity();
                    }

                    @Override
                    public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                        Utils.popToast(mContext,baseData.getMessage());
                    }

                    @Override
                    public void onFailure(Headers headers) {
                        Utils.popToast(mContext, getString(R.string.failureLogin));
                    }

                    @Override
                    public void onConnectionFailure() {
                        Utils.popToast(mContext, getString(R.string.errorCheckNet));
                    }

                    @Override
                    public void onException(Headers headers, int responseCode) {
                        Utils.popToast(mContext, getString(R.string.errorSomething));
                    }
                });
    }
}
