/*
 * Tests the change-password screen as a signed-in user against the replacement server. Before each
 * test, a user is created and signed in, then the screen is opened. change clears earlier field
 * errors, types the three fields and presses Next. The tests read the outcome from the field
 * errors, a toast or whether the screen finishes. The success test also checks that neither
 * password's MD5 appears in the screen's log. It then signs out and proves the new password works
 * by logging in with it.
 */
package com.lanvatro.activity;

import android.widget.TextView;

import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public LocalServer local = new LocalServer();

    ChangePassword screen;
    UserData ann;

    @Before
    public void open() throws Exception {
        // signIn returns the stored user, but the tests only need the session it leaves in place.
        ann = LocalServer.signIn(LocalServer.newUser("ann@example.org", "secret1", null));
        screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
    }

    void change(String old, String now, String again) throws InterruptedException {
        // Errors are cleared before each attempt, so a case can only pass on the error its own
        // input produces, not one left over from the previous case.
        for (int id : new int[]{R.id.edtOldPass, R.id.edtNewPass, R.id.edtCPass})
            ((TextView) screen.findViewById(id)).setError(null);
        Run.type(screen, R.id.edtOldPass, old);
        Run.type(screen, R.id.edtNewPass, now);
        Run.type(screen, R.id.edtCPass, again);
        Run.click(screen, R.id.btnNext);
    }

    @Test
    public void rightOldPasswordChangesIt() throws Exception {
        change("secret1", "secret2", "secret2");
        assertTrue(screen.isFinishing());
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("ChangePassword")) // other apps can read the log
            assertFalse(line.msg, line.msg.contains(Utils.encryptMD5("secret1")) || line.msg.contains(Utils.encryptMD5("secret2")));
        // Clearing the stored session makes the Login screen start signed out, so the new password
        // is checked by the server.
        Constants.clearUserData(screen);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        Run.type(login, R.id.edtEmail, "ann@example.org");
        Run.type(login, R.id.edtPassword, "secret2");
        Run.click(login, R.id.btnLogin);
        // ChoosePlan opening within 1000 ms shows that the login with the new password was
        // accepted.
        Run.open(ChoosePlan.class, 1000);
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        String empty = screen.getString(R.string.cannotBeEmpty);
        // Each row lists the old, new and confirm text, the field that should carry the error, and
        // the error text expected on it.
        Object[][] cases = {
                {"", "secret2", "secret2", R.id.edtOldPass, empty},
                {"secret1", "", "", R.id.edtNewPass, empty},
                {"secret1", "secret1", "secret1", R.id.edtNewPass, screen.getString(R.string.old_new_pass)},
                {"secret1", "secret2", "secret3", R.id.edtCPass, screen.getString(R.string.mismatchpassword)},
        };
        for (Object[] c : cases) {
            change((String) c[0], (String) c[1], (String) c[2]);
            // The error is compared as a string, so a field with no error fails with "null" rather
            // than throwing.
            assertEquals(c[4], String.valueOf(Run.error(screen, (Integer) c[3])));
        }
        // The input passes every local check here, so the refusal comes from the server as a
        // toast, and the screen stays open.
        change("secret9", "secret2", "secret2");
        assertEquals("Old password is incorrect", Run.toast());
        assertFalse(screen.isFinishing());
    }
}
