/*
 * Tests the sign-up screen, opened from login's sign-up link, against the local server. One test
 * signs up and checks the stored user and the plans screen. Another feeds in each kind of bad
 * input in turn and expects its field error or toast, with no next screen. A third follows the
 * terms link and compares the page shown with the asset.
 */
package com.lanvatro.activity;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Rule
    public LocalServer local = new LocalServer();

    SignUp signUp;

    @Before
    public void openFromLogin() throws Exception {
        // Each test starts on a SignUp opened the way login opens it, not on one built directly.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.signup).performClick();
        signUp = Run.open(SignUp.class, 1000);
    }

    /**
     * Sets all five fields and the agreement box, so each case controls every input.
     */
    void fill(String first, String last, String email, String pass, String again, boolean agree) {
        Run.type(signUp, R.id.edtFname, first);
        Run.type(signUp, R.id.edtLname, last);
        Run.type(signUp, R.id.edtEmail, email);
        Run.type(signUp, R.id.edtPass, pass);
        Run.type(signUp, R.id.edtCPass, again);
        ((CheckBox) signUp.findViewById(R.id.checkBox)).setChecked(agree);
    }

    @Test
    public void newAccountIsStoredAndOpensThePlans() throws Exception {
        fill("Ann", "Lee", "ann@example.org", "secret1", "secret1", true);
        Run.click(signUp, R.id.btnSignUp);
        Run.open(ChoosePlan.class, 1000);
        assertEquals("Ann", new Constants().getUserData(signUp).getUser_fname());
        assertEquals("ann@example.org", new Constants().getUserData(signUp).getUser_email());
    }

    @Test
    public void eachWrongFieldIsRefusedWithItsMessage() throws Exception {
        String empty = signUp.getString(R.string.cannotBeEmpty);
        // Each row gives first name, last name, email, password and confirmation, then the field
        // expected to carry the error and its message; each row breaks one rule.
        Object[][] cases = {
                {"", "Lee", "ann@example.org", "secret1", "secret1", R.id.edtFname, empty},
                {"Ann", "", "ann@example.org", "secret1", "secret1", R.id.edtLname, empty},
                {"Ann", "Lee", "", "secret1", "secret1", R.id.edtEmail, empty},
                {"Ann", "Lee", "ann@example", "secret1", "secret1", R.id.edtEmail, signUp.getString(R.string.invalidEmail)},
                {"Ann", "Lee", "ann@example.org", "", "", R.id.edtPass, empty},
                {"Ann", "Lee", "ann@example.org", "secret1", "secret2", R.id.edtCPass, signUp.getString(R.string.mismatchpassword)},
        };
        for (Object[] c : cases) {
            // Clears every field's error first, so a message left by an earlier row cannot satisfy
            // this row's check.
            for (int id : new int[]{R.id.edtFname, R.id.edtLname, R.id.edtEmail, R.id.edtPass, R.id.edtCPass})
                ((TextView) signUp.findViewById(id)).setError(null);
            fill((String) c[0], (String) c[1], (String) c[2], (String) c[3], (String) c[4], true);
            Run.click(signUp, R.id.btnSignUp);
            // String.valueOf turns a missing error into the text null, so the comparison fails
            // with a readable value.
            assertEquals(c[6], String.valueOf(Run.error(signUp, (Integer) c[5])));
        }
        // Valid fields with the box unticked: a toast asks for agreement, and no screen opens
        // within 500 ms.
        fill("Ann", "Lee", "ann@example.org", "secret1", "secret1", false);
        Run.click(signUp, R.id.btnSignUp);
        assertEquals(signUp.getString(R.string.please_agree), Run.toast());
        assertNull(AppRun.next(500));

        // An account with this email already exists on the server, so the same valid form must
        // fail with the toast below.
        LocalServer.newUser("ann@example.org", "other1", null);
        fill("Ann", "Lee", "ann@example.org", "secret1", "secret1", true);
        Run.click(signUp, R.id.btnSignUp);
        assertEquals("This email is already registered", Run.toast());
        assertNull(AppRun.next(500));
    }

    @Test
    public void termsLinkShowsTheTerms() throws Exception {
        TextView iagree = signUp.findViewById(R.id.iagree);
        Spanned text = (Spanned) iagree.getText();
        // Clicks the first clickable span in the agreement text, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(iagree);
        TermsActivity terms = Run.open(TermsActivity.class, 1000);
        try (InputStream in = terms.getAssets().open("hsc/terms.html")) {
            // The \A delimiter makes Scanner return the whole asset as one string.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The web view must be given the asset's HTML unchanged through loadDataWithBaseURL.
            assertEquals(html, shadowOf(terms.binding.webView).getLastLoadDataWithBaseURL().data);
        }
        assertEquals("Terms & Conditions", AppRun.visibleText(terms.findViewById(R.id.txttile)).trim());
    }
}
