/*
 * Shows how many days and streams remain on the user's subscription. onCreate builds a request
 * from the stored user id, remember token and subscription id, then calls checkStreamLimit. On
 * success the JSON is parsed with Gson into SubscriptionData, kept in the data field and passed to
 * setData, which fills the days-left and streams-left views. Each failure callback shows a toast
 * instead. The back button finishes the activity, and the upgrade button opens ChoosePlan.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.SubscriptionData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivitySubscriptionBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class Subscription extends AppCompatActivity {
    /**
     * Assigned first in onCreate; the click listeners and setData all read views through it.
     */
    ActivitySubscriptionBinding binding;
    /**
     * Written only by a successful checkStreamLimit response; it stays null until then.
     */
    SubscriptionData data;
    Constants constants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_subscription);
        // Must be built before the request map below, which reads the stored user data through it.
        constants = new Constants(this);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.upgradeplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Subscription.this,ChoosePlan.class);
                startActivity(intent);
            }
        });
        // These three keys form the request body, filled from the same stored user record.
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",constants.getUserData(this).getUser_id());
        map.put("remember_token", constants.getUserData(this).getRemember_token());
        map.put("subscription_id", constants.getUserData(this).getSubscription_id());
        // Runs on every onCreate, so a recreated activity requests the data again.
        checkStreamLimit(map);
    }

    void checkStreamLimit(Map<String, Object> param) {
        ApiConnection.connectPost(this, "Stream_Step1", true, null, ApiCallBack.checkStreamLimit(param), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String json, Headers headers, int responseCode) {
                Log.d("checkStreamLimit", json);
                // JSON fields with no matching member are ignored, and members missing from the
                // JSON stay null.
                data = new Gson().fromJson(json, SubscriptionData.class);
                setData(data);
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                // Shows the message the server sent with its error response.
                Utils.popToast(Subscription.this, baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(Subscription.this, getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(Subscription.this, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {
                Log.d("checkStreamLimit", "" + responseCode);
                Utils.popToast(Subscription.this, getString(R.string.errorSomething));
            }
        });
    }

    /**
     * setData requires the stream limit to be non-null. When the limit is non-empty, both it and
     * the created count must be integer strings, or Integer.parseInt throws NumberFormatException.
     */
    void setData(SubscriptionData data){
        Date today = new Date();
        // Today is formatted in the device's default time zone. It is passed to getCountOfDays
        // together with the server's end date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateToStr = dateFormat.format(today);
        binding.daysLeft.setText(Utils.getCountOfDays(dateToStr,data.getSubscription_end_date()));
        // An empty limit means the plan has no stream cap
        if(data.getStream_max_limit().equalsIgnoreCase("")){
            binding.streamLeft.setText("\u221e");
            binding.streamtitle.setText("Unlimited Streams");
        }
        else{
            // Remaining streams are the limit minus the streams already created. For example, a
            // limit of "10" with "3" created shows "7". The result can go below zero if more
            // streams were created than the limit allows.
            binding.streamLeft.setText(""+(Integer.parseInt(data.getStream_max_limit()) - Integer.parseInt(data.getTotal_created_streams())));
        }
    }



    @Override
    public void onBackPressed() {
        // Closes this screen. The back button's listener also ends up here.
        finish();
    }
}
