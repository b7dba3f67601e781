/*
 * Robolectric tests for UserProfile with a signed-in LocalServer user and camera and storage
 * permissions granted. The first test edits the name through EditProfile, including its
 * empty-field errors, then picks a gallery picture. The second takes a photo, covering the missing
 * camera app, the permission request, a broken Pictures folder and the activity being recreated.
 * Both paths end in crop(), which runs the UCrop activity the app asked for, hands its result back
 * and waits for the upload. The shown picture's size checks that it was cropped square to its
 * shorter edge: 60x40 gives 40x40 and 30x50 gives 30x30.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.fragments.SettingsFragmentTest;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    @Rule
    public LocalServer local = new LocalServer();

    UserProfile profile;

    @Before
    public void open() throws Exception {
        LocalServer.signIn(LocalServer.newUser("ann@example.org", "secret1", "1"));
        // The permissions are granted before the activity is built, so the first test never sees a
        // permission request; the camera test denies CAMERA again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        profile = Robolectric.buildActivity(UserProfile.class).setup().get();
    }

    String shown(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Writes a blank PNG of the given size; the try closes the stream, which may be a file stream
     * or one from the content resolver.
     */
    static void png(OutputStream out, int width, int height) throws Exception {
        try (OutputStream o = out) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Android runs the crop screen the app asked for and hands its result back; the upload follows. */
    void crop() throws Exception {
        // The next activity started for a result must be UCrop; its intent is replayed into a real
        // UCropActivity.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The activity is only created, and its result code and intent are then passed back to the
        // profile as if it had finished.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, asked.intent).create().get();
        shadowOf(profile).receiveResult(asked.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits until the upload that follows the crop is done, before the stored URL and the
        // image are checked.
        Run.waitLoader();
    }

    @Test
    public void showsTheProfileEditsTheNameAndTakesAPictureFromTheGallery() throws Exception {
        assertEquals("Ann Lee", shown(R.id.name));
        assertEquals("ann@example.org", shown(R.id.email));

        Run.click(profile, R.id.editProfile);
        EditProfile edit = Run.open(EditProfile.class, 1000);
        // A name of only a space counts as empty and sets the cannotBeEmpty error on the
        // first-name field.
        Run.type(edit, R.id.edtFname, " ");
        Run.click(edit, R.id.btnNext);
        assertEquals(edit.getString(R.string.cannotBeEmpty), String.valueOf(Run.error(edit, R.id.edtFname)));
        Run.type(edit, R.id.edtFname, "Anna");
        Run.type(edit, R.id.edtLname, "");
        Run.click(edit, R.id.btnNext);
        assertEquals(edit.getString(R.string.cannotBeEmpty), String.valueOf(Run.error(edit, R.id.edtLname)));
        // An empty last name also blocks saving, so the screen stays open.
        assertFalse(edit.isFinishing());
        Run.type(edit, R.id.edtLname, "Lang");
        Run.click(edit, R.id.btnNext);
        assertTrue(edit.isFinishing());
        // onResume is called directly so the profile reads the stored user again and shows the new
        // name.
        profile.onResume();
        assertEquals("Anna Lang", shown(R.id.name));

        Run.click(profile, R.id.profileImage);
        // btn_share in the picture dialog opens the gallery by a chooser intent rather than the
        // camera.
        Run.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picked = new File(profile.getCacheDir(), "picked.png");
        png(new FileOutputStream(picked), 60, 40);
        // The gallery result carries a file URI to a 60x40 PNG in the cache directory.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop();
        String url = new Constants().getUserData(profile).getUser_image();
        // After the crop the picture is uploaded, and the stored user's image URL points under the
        // local server's files/ path.
        assertTrue(url, url.startsWith(local.server.url() + "files/"));
        Bitmap shown = SettingsFragmentTest.picture((ImageView) profile.findViewById(R.id.profileImage));
        assertEquals("40x40", shown.getWidth() + "x" + shown.getHeight());
    }

    @Test
    public void takesAPictureWithTheCamera() throws Exception {
        // The controller is kept so the activity can be recreated later while the camera is in
        // front.
        ActivityController<UserProfile> run = Robolectric.buildActivity(UserProfile.class).setup();
        profile = run.get();
        snap(); // no camera app: nothing to ask for
        // No camera app is registered yet, so tapping snap asks for no permission.
        assertEquals(null, shadowOf(profile).getLastRequestedPermission());
        Run.click(profile, R.id.profileImage);
        // With CAMERA denied, tapping snap asks for it with request code 150.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Run.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_snap));
        assertEquals(150, shadowOf(profile).getLastRequestedPermission().requestCode);
        // The permission request starts Android's own screen; it is taken off the queue so the
        // next check sees only the camera intent.
        shadowOf(profile).getNextStartedActivityForResult(); // Android's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // A camera activity that answers the capture intent is registered, so the app finds one to
        // start.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // As on a phone, the shared Pictures folder lies in external storage.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        pictures.mkdirs();
        File pics = new File(pictures, "pics");
        // A plain file named "pics" blocks the folder the photo would be saved in.
        assertTrue(pics.createNewFile()); // a file where the folder should be
        snap();
        // The photo file cannot be made there, so no camera intent starts and the errorSomething
        // toast shows.
        assertEquals(null, shadowOf(profile).getNextStartedActivityForResult());
        assertEquals(profile.getString(R.string.errorSomething), Run.toast());
        assertTrue(pics.delete());

        // With the blocking file gone, snap starts the capture intent with an EXTRA_OUTPUT URI.
        snap();
        ShadowActivity.IntentForResult shot = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Plays the camera by writing a 30x50 PNG to the URI the app passed.
        png(profile.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 30, 50);
        profile = run.recreate().get(); // Android may rebuild the screen while the camera is in front
        // The result is sent to the recreated activity with no data, so the new instance has to
        // find the photo on its own.
        shadowOf(profile).callOnActivityResult(152, Activity.RESULT_OK, null);
        crop();
        Bitmap shown = SettingsFragmentTest.picture((ImageView) profile.findViewById(R.id.profileImage));
        assertEquals("30x30", shown.getWidth() + "x" + shown.getHeight());
    }

    /**
     * Opens the picture dialog and taps its camera button.
     */
    void snap() throws InterruptedException {
        Run.click(profile, R.id.profileImage);
        Run.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_snap));
    }
}
