/*
 * A JUnit rule that resets support-library singletons and starts the replacement ApiServer before
 * each test. It points the app's settings at that server, rebuilds the shared Retrofit client, and
 * stops the server afterwards. send drives one call through ApiConnection.connectPost and spins
 * the main looper until Reply records an outcome. newUser and signIn build on send to prepare
 * accounts for tests.
 */
package com.lanvatro.Connection;

import android.app.Activity;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.Utils;
import com.lanvatro.server.ApiServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import retrofit2.Call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement server on this machine and points the app's settings at it. */
public class LocalServer extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        // Resets before the server starts, so no state held from an earlier test carries into this
        // one.
        freshProcess();
        server = ApiServer.start();
        // Both settings take this server's url and are set before the client is rebuilt below.
        System.setProperty("lanvatro.api", server.url());
        System.setProperty("lanvatro.broadcasts", server.url());
        // The app builds its Retrofit once and keeps it: build it again for this server.
        ApiConnection.retrofit = null;
        ApiCallBack.retrofit = ApiConnection.getClient();
    }

    /** Each test is a new app process: the support library's singletons start afresh. */
    public static void freshProcess() throws ReflectiveOperationException {
        // The fields are found by name. If one is absent, the exception fails the test before any
        // server starts.
        java.lang.reflect.Field broadcasts = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        java.lang.reflect.Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    @Override
    protected void after() {
        try {
            // A failure to stop is ignored, so teardown never fails a test that passed.
            server.stop();
        } catch (java.io.IOException ignored) {
        }
    }

    /** Sends a call as the app does and runs the main looper until the listener hears back. */
    public static Reply send(Call<BaseData> call) throws InterruptedException {
        Reply reply = new Reply();
        ApiConnection.connectPost(RuntimeEnvironment.getApplication(), "test", false, null, call, reply);
        // Polls every 10 ms for up to 20 s, idling the main looper so callbacks queued there can
        // run.
        for (long end = System.currentTimeMillis() + 20000; !reply.done && System.currentTimeMillis() < end; Thread.sleep(10))
            shadowOf(getMainLooper()).idle();
        // A call that never answers fails here rather than hanging.
        assertTrue("no answer from the server", reply.done);
        return reply;
    }

    /** Signs a new email user up on the server, with the given plan taken unless it is null. */
    public static UserData newUser(String email, String password, String planId) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("user_fname", "Ann");
        params.put("user_lname", "Lee");
        params.put("user_password", Utils.encryptMD5(password));
        params.put("user_image", "");
        params.put("user_email", email);
        params.put("user_device", "1");
        params.put("user_device_token", "");
        params.put("user_login_type", "1");
        // On success the reply's data is the user's JSON.
        UserData user = new Gson().fromJson(send(ApiCallBack.signUp(params)).data, UserData.class);
        // With no plan, the user is returned as sign-up gave it.
        if (planId == null) return user;
        // The map is reused, so it is cleared to send only the subscription fields.
        params.clear();
        params.put("user_id", user.getUser_id());
        params.put("remember_token", user.getRemember_token());
        params.put("master_plans_id", planId);
        params.put("customer_id", "");
        // The result is the user as returned after subscribing, not the sign-up copy.
        return new Gson().fromJson(send(ApiCallBack.subscribePlan(params)).data, UserData.class);
    }

    /** Stores the user as signed in on this install, as Login does. */
    public static UserData signIn(UserData user) {
        // Any activity works as the context for Constants; it is only created, never set up.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        new Constants().setUserData(any, user);
        new Constants().setUserId(any, user.getUser_id());
        return user;
    }

    public static class Reply implements ApiConnection.ConnectListener {
        /**
         * Volatile, so the value set by a callback is seen by send's polling loop.
         */
        public volatile boolean done;
        public String data, error;
        public BaseData failure;

        /**
         * Each callback records one outcome and sets done last.
         */
        public void onConnectionFailure() {
            error = "no network";
            done = true;
        }

        public void onFailure(Headers headers) {
            error = "request failed";
            done = true;
        }

        public void onResponseSuccess(String response, Headers headers, int code) {
            data = response;
            done = true;
        }

        public void onResponseFailure(BaseData response, Headers headers, int code) {
            failure = response;
            done = true;
        }

        public void onException(Headers headers, int code) {
            error = "HTTP " + code;
            done = true;
        }

        @Override
        public String toString() {
            // Priority is the error first, then the failure message, then data, which shows as
            // "null" when nothing arrived.
            return error != null ? error : failure != null ? failure.getMessage() : String.valueOf(data);
        }
    }
}
