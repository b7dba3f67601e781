/*
 * Robolectric tests that build the Introduction and ForgotPassword screens against a LocalServer
 * rule, click their buttons, and check which screen opens, which field error or toast appears, and
 * whether the screen finishes.
 */
package com.lanvatro.activity;

import android.widget.EditText;

import com.lanvatro.Connection.LocalServer;
import com.lanvatro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Introduction and ForgotPassword, which nothing in the app opens, opened directly. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void buttonsOpenLoginSignUpAndTheTutorial() throws Exception {
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        Run.click(intro, R.id.btnSignIn);
        Run.open(Login.class, 1000);
        Run.click(intro, R.id.btnSignUp);
        Run.open(SignUp.class, 1000);
        Run.click(intro, R.id.playTutorial);
        Run.open(Tutorial.class, 1000);
    }

    @Test
    public void forgotPasswordSendsTheLinkToAKnownEmailOnly() throws Exception {
        LocalServer.newUser("ann@example.org", "secret1", null);
        ForgotPassword screen = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        EditText email = screen.findViewById(R.id.edtOldPass);
        // Each pair holds the typed text and the error expected on the same field. String.valueOf
        // turns a missing error into the text "null", so the assertion fails instead of throwing.
        String[][] refused = {{"", screen.getString(R.string.cannotBeEmpty)}, {"ann@", screen.getString(R.string.invalidEmail)}};
        for (String[] c : refused) {
            email.setText(c[0]);
            Run.click(screen, R.id.submitButton);
            assertEquals(c[1], String.valueOf(email.getError()));
        }
        // This address is well formed, but only Ann was added, so the refusal comes as a toast
        // rather than a field error, and the screen must stay open.
        email.setText("nobody@example.org");
        Run.click(screen, R.id.submitButton);
        assertEquals("No account uses this email", Run.toast());
        assertFalse(screen.isFinishing());
        // Ann was registered at the start of the test, so this request succeeds and the screen
        // finishes itself.
        email.setText("ann@example.org");
        Run.click(screen, R.id.submitButton);
        assertEquals("Email has been sent.", Run.toast());
        assertTrue(screen.isFinishing());
    }
}
