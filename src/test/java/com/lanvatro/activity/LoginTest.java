/*
 * Robolectric tests that drive the Login screen against a LocalServer. They type credentials, tap
 * sign-in, the forgot-password dialog, the terms link and the Google and Facebook icons, then
 * check the next started screen, the stored user, field errors and toasts. Social sign-in is
 * simulated by answering the activity-for-result that Login starts with a hand-built result
 * intent. open rebuilds Login so one test can sign in twice, and opened reads only the next start.
 */
package com.lanvatro.activity;

import com.lanvatro.AppRun;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.server.Clock;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test starts from a Login built in open and a LocalServer that holds only the users the
 * test adds.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public LocalServer local = new LocalServer();

    Login login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(Login.class).setup().get();
    }

    /**
     * Both fields are filled before tapping sign-in, so passing an empty string exercises the
     * empty-field check for that field.
     */
    void signIn(String email, String password) throws InterruptedException {
        Run.type(login, R.id.edtEmail, email);
        Run.type(login, R.id.edtPassword, password);
        Run.click(login, R.id.btnLogin);
    }

    /**
     * Returns the class name of the next started activity from AppRun.next, or null when there is
     * none. This lets a refused sign-in be asserted as opening nothing.
     */
    String opened() throws InterruptedException {
        Intent next = AppRun.next(1000);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensPlansOrTabs() throws Exception {
        // A user created with null goes to ChoosePlan, while one created with "1" goes to
        // TabsActivity.
        UserData ann = LocalServer.newUser("ann@example.org", "secret1", null);
        signIn("ann@example.org", "secret1");
        assertEquals(ChoosePlan.class.getName(), opened());
        // Constants reads the stored user back through the activity, so its id must match the one
        // newUser returned.
        assertEquals(ann.getUser_id(), new Constants().getUserData(login).getUser_id());

        LocalServer.newUser("bob@example.org", "secret2", "1");
        // Rebuilding Login replaces the login field, so the second sign-in types into fresh
        // fields.
        open();
        signIn("bob@example.org", "secret2");
        assertEquals(TabsActivity.class.getName(), opened());
        assertEquals("bob@example.org", new Constants().getUserData(login).getUser_email());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        signIn("", "secret1");
        assertEquals(login.getString(R.string.cannotBeEmpty), String.valueOf(Run.error(login, R.id.edtEmail)));
        signIn("ann@example.org", "");
        assertEquals(login.getString(R.string.cannotBeEmpty), String.valueOf(Run.error(login, R.id.edtPassword)));
        // Ann is only created now, so the empty-field checks above ran with no account. A wrong
        // password gives a toast, opens nothing and stores no user.
        LocalServer.newUser("ann@example.org", "secret1", null);
        signIn("ann@example.org", "secret2");
        assertEquals("Invalid email or password", Run.toast());
        assertNull(opened());
        assertNull(new Constants().getUserData(login));
    }

    @Test
    public void termsLinkAsksAndroidForTheTermsPage() {
        // Calling onClick on the first ClickableSpan in the terms text does what tapping the link
        // does.
        TextView iagree = login.findViewById(R.id.iagree);
        Spanned text = (Spanned) iagree.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(iagree);
        Intent view = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link leaves as an ACTION_VIEW intent carrying the terms page address as its data.
        assertEquals("http://app.example/terms-condition.html", view.getDataString());
    }

    @Test
    public void forgotPasswordSendsTheLinkToAKnownEmailOnly() throws Exception {
        LocalServer.newUser("ann@example.org", "secret1", null);
        // Here the forgot-password link opens a dialog rather than the ForgotPassword screen, and
        // the latest dialog shown is the one the test drives.
        Run.click(login, R.id.forgotPassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.etEmail);
        // ann@example has a domain but no dot in it, and it is still refused as invalid.
        String[][] refused = {{"", login.getString(R.string.cannotBeEmpty)}, {"ann@example", login.getString(R.string.invalidEmail)}};
        for (String[] c : refused) {
            email.setText(c[0]);
            Run.click(dialog.findViewById(R.id.submitButton));
            assertEquals(c[1], String.valueOf(email.getError()));
        }
        email.setText("nobody@example.org");
        Run.click(dialog.findViewById(R.id.submitButton));
        assertEquals("No account uses this email", Run.toast());
        // An unknown address keeps the dialog open; the known one later dismisses it.
        assertTrue(dialog.isShowing());
        email.setText("ann@example.org");
        Run.click(dialog.findViewById(R.id.submitButton));
        assertEquals("Email has been sent.", Run.toast());
        assertFalse(dialog.isShowing());
    }

    /** Android's account chooser answers with the picked account. */
    void google(String email, String given, String family) throws InterruptedException {
        // Tapping the Gmail icon starts an activity for result. receiveResult answers that same
        // intent with RESULT_OK and the picked email, given, family and display names.
        Run.click(login, R.id.ivGmail);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, email).putExtra(GoogleSignInApi.EXTRA_GIVEN_NAME, given)
                        .putExtra(GoogleSignInApi.EXTRA_FAMILY_NAME, family).putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, given + " " + family));
        Run.waitLoader();
    }

    @Test
    public void googleAccountSignsInAsANewUser() throws Exception {
        // A Google account with no matching user signs in as a new one and is stored with login
        // type 2.
        google("gail@example.org", "Gail", "Green");
        assertEquals(ChoosePlan.class.getName(), opened());
        UserData user = new Constants().getUserData(login);
        // Names, email and login type are joined into one string, so a single failing assertion
        // shows all four values.
        assertEquals("Gail Green gail@example.org 2", user.getUser_fname() + " " + user.getUser_lname() + " " + user.getUser_email() + " " + user.getUser_login_type());
    }

    @Test
    public void facebookProfileSignsInAsANewUser() throws Exception {
        Run.click(login, R.id.ivFacebook);
        // The intent Login started carries the requested permissions as a comma-separated list in
        // LoginManager.EXTRA_PERMISSIONS.
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        // Facebook's login screen grants what was asked; the email only when "email" was asked for.
        Intent profile = new Intent().putExtra("id", "4711").putExtra("name", "Finn Fox");
        // The email is added only if Login asked for it, so the email assertion below also checks
        // that Login requests that permission.
        if (Arrays.asList(asked.getStringExtra(LoginManager.EXTRA_PERMISSIONS).split(",")).contains("email"))
            profile.putExtra("email", "finn@example.org");
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, profile);
        Run.waitLoader();
        assertEquals(ChoosePlan.class.getName(), opened());
        UserData user = new Constants().getUserData(login);
        assertEquals("Finn Fox finn@example.org 3", user.getUser_fname() + " " + user.getUser_lname() + " " + user.getUser_email() + " " + user.getUser_login_type());
        // The profile image is built from the id 4711 as a Graph picture address.
        assertEquals("https://graph.facebook.com/4711/picture?type=large", user.getUser_image());
    }

    @Test
    public void socialSignInOfAnExpiredSubscriberOpensThePlans() throws Exception {
        // Gail, created with "1", first reaches TabsActivity. Clock.expire then acts on the same
        // server the rule holds, and a second Google sign-in from a rebuilt Login reaches
        // ChoosePlan.
        LocalServer.newUser("gail@example.org", "secret1", "1");
        google("gail@example.org", "Gail", "Green");
        assertEquals(TabsActivity.class.getName(), opened());
        Clock.expire(local.server, "gail@example.org");
        open();
        google("gail@example.org", "Gail", "Green");
        assertEquals(ChoosePlan.class.getName(), opened());
    }
}
