package com.lanvatro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanvatro.Connection.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity against the replacement
 * server, grants what it asks as a new user would, waits out the splash, then prints the screen
 * that shows and its text, and saves it as target/start-screen.png. `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        launch.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).getComponentInfo().getComponentName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission() == null ? null
                : shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        }
        Activity screen = AppRun.startNext(10000);
        if (screen == null) screen = splash;
        File png = new File("target/start-screen.png");
        AppRun.savePng(screen, png);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println(AppRun.visibleText(screen.getWindow().getDecorView()));
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
