package com.lanvatro.iris;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Broadcasting as the app does it, for the streaming tests. */
public class Live {

    /** Lets the app's clock run with real time, so that both delayed work and server replies arrive. */
    public static void runFor(long millis) throws InterruptedException {
        long start = System.currentTimeMillis(), done = 0;
        for (long now; (now = System.currentTimeMillis() - start) < millis; done = now, Thread.sleep(10))
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(now - done));
    }

    /** What a new user grants when Android asks. */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the broadcaster with InviteScreen's extras, answers "Unmute" and waits until the stream is live and its viewers counted. */
    public static MainActivity goLive(String data, String streamData, String invitees) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", data).putExtra("stream_data", streamData).putExtra("invitees", invitees);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.startLive).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        for (int i = 0; i < 100 && (main.findViewById(R.id.takeSnap).getVisibility() != View.VISIBLE || main.binding.viewerCount.length() == 0); i++) runFor(100);
        return main;
    }

    /** Creates a stream on the server as the broadcaster does when its broadcast id arrives; gives the reply's data. */
    public static String createStream(UserData user, String liveStreamId, String invitees) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user.getUser_id());
        params.put("remember_token", user.getRemember_token());
        params.put("live_stream_id", liveStreamId);
        params.put("title", "Talk");
        params.put("invitees", invitees);
        BaseData reply = new Gson().fromJson(ApiCallBack.createLiveStreams(params).execute().body().string(), BaseData.class);
        return new Gson().toJson(reply.getData());
    }

    public static Map<String, Object> session(UserData user) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user.getUser_id());
        params.put("remember_token", user.getRemember_token());
        return params;
    }
}
