/*
 * Tests the settings tab of TabsActivity with a LocalServer rule. It covers the profile name and
 * picture, the notification switch saved on the device and on the server, the switch flipping back
 * when the server is down, logging out, and the menu entries that open other screens. openSettings
 * signs the given user in before building the activity, so each test picks its user; the other
 * helpers read the tabs field it sets. picture polls until Picasso has put the fetched image in
 * place.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.ChangePassword;
import com.lanvatro.activity.FAQ;
import com.lanvatro.activity.Login;
import com.lanvatro.activity.Run;
import com.lanvatro.activity.Splash;
import com.lanvatro.activity.Subscription;
import com.lanvatro.activity.TabsActivity;
import com.lanvatro.activity.Tutorial;
import com.lanvatro.activity.UserProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Rule
    public LocalServer local = new LocalServer();

    TabsActivity tabs;

    void openSettings(UserData user) throws InterruptedException {
        LocalServer.signIn(user);
        tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        ((TabHost) tabs.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(4).performClick();
        AppRun.idleFor(300);
    }

    CompoundButton notifications() {
        return tabs.findViewById(R.id.switchNotification);
    }

    /** Waits for Picasso to put the fetched picture in place of the placeholder (it hands pictures over in timed batches). */
    public static Bitmap picture(ImageView view) throws InterruptedException {
        // Runs until a BitmapDrawable is shown or 10 s pass. Each round moves the main looper
        // clock 100 ms and sleeps 50 ms of real time so the background fetch can finish. After the
        // deadline the cast below fails the test.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !(view.getDrawable() instanceof BitmapDrawable); Thread.sleep(50))
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsTheUserSavesNotificationsAndLogsOut() throws Exception {
        UserData ann = LocalServer.newUser("ann@example.org", "secret1", "1");
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 48-pixel square PNG is uploaded, so the width of the loaded picture can be checked
            // against 48.
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String reply = ApiCallBack.updateProfileImage(ann.getUser_id(), ann.getRemember_token(), png.getPath()).execute().body().string();
        // The upload reply's data holds the updated user with the new image, and signing in with
        // it makes settings show the picture.
        openSettings(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), UserData.class));
        assertEquals("Ann Lee", ((TextView) tabs.findViewById(R.id.name)).getText().toString());
        assertEquals(48, picture(tabs.findViewById(R.id.profileImage)).getWidth());

        assertTrue(notifications().isChecked());
        Run.click(notifications());
        // Turning the switch off is saved on the device as OFF in the stored user.
        assertEquals("OFF", new Constants().getUserData(tabs).getSend_notification());
        // The change also reached the server: signing in again with the MD5 of the password
        // returns the user with OFF.
        assertEquals("OFF", new Gson().fromJson(LocalServer.send(ApiCallBack.signIn(Map.of("user_email", "ann@example.org",
                "user_password", Utils.encryptMD5("secret1")))).data, UserData.class).getSend_notification());

        Run.click(tabs, R.id.logout);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Run.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Logging out removes the stored user, so getUserData gives null.
        assertNull(new Constants().getUserData(tabs));
        // The permissions are granted so Splash goes on to Login without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Run.open(Splash.class, 1000);
        Run.open(Login.class, 6000);
    }

    @Test
    public void notificationsSwitchFlipsBackWhenTheServerFails() throws Exception {
        openSettings(LocalServer.newUser("ann@example.org", "secret1", "1"));
        // With the server stopped, the update fails. The switch is expected to be checked again
        // and the stored value to stay ON.
        local.server.stop();
        Run.click(notifications());
        AppRun.idleFor(500);
        assertTrue(notifications().isChecked());
        assertEquals("ON", new Constants().getUserData(tabs).getSend_notification());
    }

    @Test
    public void menuOpensFaqTutorialAndPlanAndPasswordOnlyForEmailUsers() throws Exception {
        openSettings(LocalServer.newUser("ann@example.org", "secret1", "1"));
        Run.click(tabs, R.id.linearProfile);
        assertEquals(UserProfile.class.getName(), AppRun.next(1000).getComponent().getClassName());
        Run.click(tabs, R.id.faq);
        FAQ faq = Run.open(FAQ.class, 1000);
        // Reading the whole asset with the \A delimiter gives the exact HTML that the WebView
        // should have loaded.
        try (InputStream in = faq.getAssets().open("hsc/hsc.html")) {
            assertEquals(new Scanner(in, "UTF-8").useDelimiter("\\A").next(),
                    shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        }
        Run.click(tabs, R.id.playVideo);
        Tutorial tutorial = Run.open(Tutorial.class, 1000);
        // Tutorial plays the raw video_2 resource through an android.resource URI with the app's
        // package.
        assertEquals("android.resource://com.lanvatro/" + R.raw.video_2, shadowOf((VideoView) tutorial.findViewById(R.id.videoView)).getVideoURIString());
        Run.click(tabs, R.id.subscription);
        assertEquals(Subscription.class.getName(), AppRun.next(1000).getComponent().getClassName());
        Run.click(tabs, R.id.changePassword);
        assertEquals(ChangePassword.class.getName(), AppRun.next(1000).getComponent().getClassName());

        Map<String, Object> google = new HashMap<>();
        google.put("user_fname", "Gail");
        google.put("user_lname", "Green");
        google.put("user_image", "");
        google.put("user_email", "gail@example.org");
        google.put("user_device", "1");
        google.put("user_device_token", "");
        google.put("user_login_type", "2");
        // A user created through signInSocial is not an email user. For this user the
        // change-password entry must start no screen, so next(500) comes back null.
        openSettings(new Gson().fromJson(LocalServer.send(ApiCallBack.signInSocial(google)).data, UserData.class));
        Run.click(tabs, R.id.changePassword);
        assertNull(AppRun.next(500));
    }
}
