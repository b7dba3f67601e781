/*
 * Signs a user up, then signs in against LocalServer with the app's own request builders. A new
 * user has the expected defaults. The right MD5 password returns the same user with a fresh
 * remember token. A wrong one returns a failure body with status 3 and a message.
 */
package com.lanvatro.Connection;

import com.google.gson.Gson;
import com.lanvatro.Models.UserData;
import com.lanvatro.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.lanvatro.Connection.LocalServer.send;

/** The app's own ApiConnection.connectPost and ApiCallBack calls against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerSignInTest {
    /**
     * The rule starts a fresh server before the test and stops it afterwards.
     */
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void signUpThenSignInWithRightAndWrongPassword() throws Exception {
        // Signs up through ApiCallBack.signUp with the fields SignUp sends.
        UserData user = LocalServer.newUser("ann@example.org", "secret1", null);
        // Email, names and login type echo what newUser sends. The notification setting and the
        // unsubscribed state come from the server.
        assertEquals("ann@example.org", user.getUser_email());
        assertEquals("Ann", user.getUser_fname());
        assertEquals("Lee", user.getUser_lname());
        assertEquals("1", user.getUser_login_type());
        assertEquals("ON", user.getSend_notification());
        assertFalse(user.isIs_subscribed());
        assertNotNull(user.getUser_id());
        assertNotNull(user.getRemember_token());

        Map<String, Object> signIn = new HashMap<>();
        // Sign-in sends the same MD5 hash as sign-up, so only an equal password matches.
        signIn.put("user_password", Utils.encryptMD5("secret1"));
        signIn.put("user_email", "ann@example.org");
        signIn.put("user_device", "1");
        signIn.put("user_device_token", "");
        signIn.put("user_login_type", "1");
        LocalServer.Reply in = send(ApiCallBack.signIn(signIn));
        // When data is null, the reply's toString gives the error or failure message for the
        // assertion.
        assertNotNull(in.toString(), in.data);
        UserData again = new Gson().fromJson(in.data, UserData.class);
        assertEquals(user.getUser_id(), again.getUser_id());
        assertEquals("Ann", again.getUser_fname());
        // Each sign-in issues a new remember token.
        assertNotEquals(user.getRemember_token(), again.getRemember_token());

        signIn.put("user_password", Utils.encryptMD5("secret2"));
        LocalServer.Reply wrong = send(ApiCallBack.signIn(signIn));
        // A rejected sign-in arrives through onResponseFailure, so data stays null and failure
        // holds the parsed body.
        assertNull(wrong.data);
        assertNotNull(wrong.toString(), wrong.failure);
        assertFalse(wrong.failure.isSuccess());
        assertEquals(3, wrong.failure.getStatus_code());
        assertEquals("Invalid email or password", wrong.failure.getMessage());
    }
}
