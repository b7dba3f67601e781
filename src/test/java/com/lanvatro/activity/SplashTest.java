/*
 * Checks where the splash leads. A new install goes to login and stores the push token that
 * Firebase reports. A stored user goes to the tabs while subscribed and to the plans once marked
 * expired.
 */
package com.lanvatro.activity;

import com.lanvatro.AppRun;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void newInstallStoresThePushTokenAndOpensLogin() throws Exception {
        Splash splash = Run.launch();
        Run.open(Login.class, 6000);
        // The token read back through Constants must equal the one from FirebaseInstanceId.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), new Constants().getToken(splash));
    }

    @Test
    public void storedUserOpensTabsWhenSubscribedAndPlansWhenExpired() throws Exception {
        UserData user = LocalServer.signIn(LocalServer.newUser("sub@example.org", "secret1", "1"));
        Run.launch();
        assertEquals(TabsActivity.class.getName(), AppRun.next(6000).getComponent().getClassName());

        // Re-signs the same user with is_expired set, so only that flag differs between the two
        // launches.
        user.setIs_expired(true);
        LocalServer.signIn(user);
        Run.launch();
        assertEquals(ChoosePlan.class.getName(), AppRun.next(6000).getComponent().getClassName());
    }
}
