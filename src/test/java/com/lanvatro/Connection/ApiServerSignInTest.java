package com.lanvatro.Connection;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Models.UserData;
import com.lanvatro.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import retrofit2.Call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own ApiConnection.connectPost and ApiCallBack calls against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerSignInTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void signUpThenSignInWithRightAndWrongPassword() throws Exception {
        // The fields SignUp and Login send.
        Map<String, Object> signUp = new HashMap<>();
        signUp.put("user_fname", "Ann");
        signUp.put("user_lname", "Lee");
        signUp.put("user_password", Utils.encryptMD5("secret1"));
        signUp.put("user_image", "");
        signUp.put("user_email", "ann@example.org");
        signUp.put("user_device", "1");
        signUp.put("user_device_token", "");
        signUp.put("user_login_type", "1");
        Reply up = send(ApiCallBack.signUp(signUp));
        assertNotNull(up.toString(), up.data);
        UserData user = new Gson().fromJson(up.data, UserData.class);
        assertEquals("ann@example.org", user.getUser_email());
        assertEquals("Ann", user.getUser_fname());
        assertEquals("Lee", user.getUser_lname());
        assertEquals("1", user.getUser_login_type());
        assertEquals("ON", user.getSend_notification());
        assertFalse(user.isIs_subscribed());
        assertNotNull(user.getUser_id());
        assertNotNull(user.getRemember_token());

        Map<String, Object> signIn = new HashMap<>();
        signIn.put("user_password", Utils.encryptMD5("secret1"));
        signIn.put("user_email", "ann@example.org");
        signIn.put("user_device", "1");
        signIn.put("user_device_token", "");
        signIn.put("user_login_type", "1");
        Reply in = send(ApiCallBack.signIn(signIn));
        assertNotNull(in.toString(), in.data);
        UserData again = new Gson().fromJson(in.data, UserData.class);
        assertEquals(user.getUser_id(), again.getUser_id());
        assertEquals("Ann", again.getUser_fname());
        assertNotEquals(user.getRemember_token(), again.getRemember_token());

        signIn.put("user_password", Utils.encryptMD5("secret2"));
        Reply wrong = send(ApiCallBack.signIn(signIn));
        assertNull(wrong.data);
        assertNotNull(wrong.toString(), wrong.failure);
        assertFalse(wrong.failure.isSuccess());
        assertEquals(3, wrong.failure.getStatus_code());
        assertEquals("Invalid email or password", wrong.failure.getMessage());
    }

    /** Sends a call as the app does and runs the main looper until the listener hears back. */
    static Reply send(Call<BaseData> call) throws InterruptedException {
        Reply reply = new Reply();
        ApiConnection.connectPost(RuntimeEnvironment.getApplication(), "test", false, null, call, reply);
        for (long end = System.currentTimeMillis() + 20000; !reply.done && System.currentTimeMillis() < end; Thread.sleep(10))
            shadowOf(getMainLooper()).idle();
        assertTrue("no answer from the server", reply.done);
        return reply;
    }

    static class Reply implements ApiConnection.ConnectListener {
        volatile boolean done;
        String data, error;
        BaseData failure;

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
            return error != null ? error : failure != null ? failure.getMessage() : String.valueOf(data);
        }
    }
}
