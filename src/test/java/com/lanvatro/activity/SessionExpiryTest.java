/*
 * Simulates the server forgetting this install's session. After signing in, the same account signs
 * in again straight through the local server with its MD5-hashed password. The next request from
 * the profile screen must then show the session-expired toast and clear the stored user.
 * Afterwards the app must restart through the splash and reach login.
 */
package com.lanvatro.activity;

import android.Manifest;

import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void aSessionTheServerNoLongerKnowsSignsOutAndRestarts() throws Exception {
        LocalServer.signIn(LocalServer.newUser("ann@example.org", "secret1", "1"));
        // The same account signs in on another phone: the server forgets this install's session.
        Map<String, Object> other = new HashMap<>();
        other.put("user_email", "ann@example.org");
        // The second sign-in sends the password in the form Utils.encryptMD5 makes.
        other.put("user_password", Utils.encryptMD5("secret1"));
        LocalServer.send(ApiCallBack.signIn(other));

        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();
        Run.type(edit, R.id.edtFname, "Anna");
        // Saving the profile is the first request the app makes with the forgotten session.
        Run.click(edit, R.id.btnNext);
        assertEquals(edit.getString(R.string.sessionExpired), Run.toast());
        assertNull(new Constants().getUserData(edit));
        // The splash's permissions are granted beforehand so that no permission request holds up
        // the restart.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The splash must be asked for within 1 s, then login within 6 s.
        Run.open(Splash.class, 1000);
        Run.open(Login.class, 6000);
    }
}
