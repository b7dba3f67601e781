/*
 * Acts for the user and for Android between the account screens. It launches the splash and
 * answers its permission request, starts whatever activity the app asked for, types and clicks,
 * and reads field errors and toasts. A click returns only once no progress dialog shows, or after
 * 20 s, so callers read results after the server has answered. The waits run the main looper and
 * poll in real time.
 */
package com.lanvatro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatro.AppRun;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a person and Android do between the account screens. */
public class Run {

    /** Launches the app as the launcher does, granting the permissions it asks for. */
    public static Splash launch() {
        // Starts the splash from the package manager's launch intent, as the launcher would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Splash splash = (Splash) Robolectric.buildActivity(Splash.class, launch).setup().get();
        // If the splash asked for permissions, every one is granted. This happens both in the
        // shadow application and in the result callback, with the same request code. If it asked
        // for none, nothing is called.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // One PERMISSION_GRANTED for each asked permission, in the same order.
            int[] granted = new int[asked.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        }
        return splash;
    }

    /** Waits for the app to ask for the given activity, and starts it. */
    public static <T extends Activity> T open(Class<T> cls, long millis) throws InterruptedException {
        // A null from AppRun.next means the app started nothing within millis.
        Intent next = AppRun.next(millis);
        assertNotNull("nothing opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Builds the activity from the app's own intent so its extras arrive as sent; the idle
        // lets its first posted work run.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Sets the text directly: no key events are sent.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then waits while the app's loader shows, that is until the server has answered. */
    public static void click(View v) throws InterruptedException {
        v.performClick();
        waitLoader();
    }

    /**
     * Idles once, then every 20 ms while a progress dialog shows. After 20 s it gives up without
     * failing, and the caller's assertions show what remained.
     */
    public static void waitLoader() throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        for (long end = System.currentTimeMillis() + 20000; loading() && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(getMainLooper()).idle();
    }

    /**
     * Only a showing ProgressDialog counts as loading; any other dialog, or none, ends the wait.
     */
    private static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    public static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    /**
     * The error shown on the field, or null if none is set.
     */
    public static CharSequence error(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
