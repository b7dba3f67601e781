/*
 * Tests the first step of setting up a stream with all permissions granted and one mounted
 * storage. The screen loads the plan and the categories. It then takes a category, a title and an
 * optional cover, and starts the invite screen with a StreamBean as JSON under data and the plan
 * under stream_data. Camera and gallery covers go through the crop request the app makes, which
 * the helpers run as a real UCropActivity. The tests read back the cover's size to see the 3:2
 * crop. The helpers at the end stand in for the camera app, the chooser and the user's taps.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.SubscriptionData;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.iris.Live;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: set up a stream (Stream_Step1): plan limit, categories, title, cover, then InviteScreen. */
@RunWith(RobolectricTestRunner.class)
public class StreamSetupTest {
    @Rule
    public LocalServer local = new LocalServer();
    UserData ann;

    @Before
    public void signIn() throws Exception {
        ann = LocalServer.signIn(LocalServer.newUser("ann@example.org", "pw1234", "1"));
        Live.grantAll();
        // One mounted external storage, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Makes getExternalStorageDirectory resolve to the same folder as
        // getExternalStoragePublicDirectory(null).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    @Test
    public void setUpAStream() throws Exception {
        // Registers a camera app first; the last test shows that snap starts nothing without one.
        camera();
        Stream_Step1 step1 = Robolectric.buildActivity(Stream_Step1.class).setup().get();
        AppRun.idleFor(1500);
        RecyclerView grid = step1.streamStep1Binding.tagsRv;
        // The category grid must hold 8 entries.
        assertEquals(8, grid.getAdapter().getItemCount());

        // Skip: the preselected "Other" category, no title and no cover.
        step1.streamStep1Binding.edtTitle.setText("Gig");
        step1.streamStep1Binding.skip.performClick();
        // Even with Gig typed, skip sends no title; the bean carries cat_id 5.
        IrisStream.StreamBean skipped = new Gson().fromJson(AppRun.nextStarted().getStringExtra("data"), IrisStream.StreamBean.class);
        assertEquals("5", skipped.getCat_id());
        assertNull(skipped.getStream_title());
        assertNull(skipped.getStream_cover());

        // Picking Concert changes the category, which is sent as 6 further on.
        row(grid, "Concert").performClick();
        step1.streamStep1Binding.edtTitle.setText("");
        // An empty title stops Next with the cannot-be-empty error, and nothing is started.
        step1.streamStep1Binding.btnNext.performClick();
        assertEquals(step1.getString(R.string.cannotBeEmpty), step1.streamStep1Binding.edtTitle.getError().toString());
        assertNull(AppRun.nextStarted());

        // A cover from the camera, cropped 3:2.
        step1.streamStep1Binding.streamImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_snap).performClick();
        // The capture request must carry a content URI from the app's file provider as its output,
        // not a file URI.
        Intent shot = shadowOf(step1).getNextStartedActivityForResult().intent;
        assertTrue(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.lanvatro.fileprovider/"));
        jpeg(new File(step1.currentPhotoPath), 600, 600); // the camera app's part
        // The result intent is empty: the picture exists only in the file at currentPhotoPath.
        shadowOf(step1).receiveResult(shot, Activity.RESULT_OK, new Intent());
        crop(step1);
        Bitmap shown = ((BitmapDrawable) step1.streamStep1Binding.streamImage.getDrawable()).getBitmap();
        // The 600 × 600 shot cropped to 3:2 at full width gives 600 × 400.
        assertEquals(600, shown.getWidth());
        assertEquals(400, shown.getHeight());

        // The padded title is sent trimmed, as Gig.
        step1.streamStep1Binding.edtTitle.setText(" Gig ");
        step1.streamStep1Binding.btnNext.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(InviteScreen.class.getName(), next.getComponent().getClassName());
        IrisStream.StreamBean bean = new Gson().fromJson(next.getStringExtra("data"), IrisStream.StreamBean.class);
        assertEquals("6", bean.getCat_id());
        assertEquals("Gig", bean.getStream_title());
        // The cover is sent as the cropped file's path, which is currentPhotoPath.
        assertEquals(step1.currentPhotoPath, bean.getStream_cover());
        SubscriptionData plan = new Gson().fromJson(next.getStringExtra("stream_data"), SubscriptionData.class);
        // The plan allows 3 streams, and none have been created yet.
        assertEquals("3", plan.getStream_max_limit());
        assertEquals("0", plan.getTotal_created_streams());
    }

    @Test
    public void galleryCoverIsCroppedIntoTheCacheAndAFailedCropDropsIt() throws Exception {
        Stream_Step1 step1 = Robolectric.buildActivity(Stream_Step1.class).setup().get();
        AppRun.idleFor(1500);
        // A 300 × 500 picture in app storage, picked through the chooser.
        File picked = jpeg(new File(step1.getFilesDir(), "picked.jpg"), 300, 500);
        pick(step1, picked);
        crop(step1);
        File cover = new File(step1.currentPhotoPath);
        // The cropped cover is written into the cache directory, and currentPhotoPath names it.
        assertEquals(step1.getCacheDir(), cover.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size; no bitmap is built.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cover.getPath(), size);
        // The width of 300 is kept, and 3:2 gives a height of 200.
        assertEquals(300, size.outWidth);
        assertEquals(200, size.outHeight);

        pick(step1, picked);
        // Picking again starts a new crop. Answering it with RESULT_ERROR drops the earlier cover,
        // so Next sends none.
        Intent request = shadowOf(step1).getNextStartedActivityForResult().intent;
        shadowOf(step1).receiveResult(request, UCrop.RESULT_ERROR, new Intent().putExtra("ucrop.error", new IOException("cannot crop")));
        step1.streamStep1Binding.edtTitle.setText("Gig");
        step1.streamStep1Binding.btnNext.performClick();
        assertNull(new Gson().fromJson(AppRun.nextStarted().getStringExtra("data"), IrisStream.StreamBean.class).getStream_cover());
    }

    @Test
    public void aReachedOrMissingPlanAsksToUpgradeOrLeave() throws Exception {
        // Three streams fill the plan's limit of 3.
        for (int i = 0; i < 3; i++) Live.createStream(ann, "b" + i, "");
        Stream_Step1 step1 = Robolectric.buildActivity(Stream_Step1.class).setup().get();
        AppRun.idleFor(1500);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have reached limit to your plan?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // With the limit reached, no category adapter is set.
        assertNull(step1.streamStep1Binding.tagsRv.getAdapter());
        // The positive answer opens the plans.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(100);
        assertEquals(ChoosePlan.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        // The user cy is created with null where ann has "1", the missing-plan case; the negative
        // answer closes the screen.
        LocalServer.signIn(LocalServer.newUser("cy@example.org", "pw1234", null));
        step1 = Robolectric.buildActivity(Stream_Step1.class).setup().get();
        AppRun.idleFor(1500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.idleFor(100);
        assertTrue(step1.isFinishing());
    }

    @Test
    public void theCameraAsksOnlyForMissingRightsNeedsItsFileAndOutlivesARecreatedScreen() throws Exception {
        ActivityController<Stream_Step1> run = Robolectric.buildActivity(Stream_Step1.class).setup();
        AppRun.idleFor(1500);
        snap(run.get()); // no camera app: nothing to ask for
        assertNull(shadowOf(run.get()).getLastRequestedPermission());
        run.get().streamStep1Binding.streamImage.performClick();
        // With CAMERA denied, snap asks for it with request code 150.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_snap).performClick();
        assertEquals(150, shadowOf(run.get()).getLastRequestedPermission().requestCode);
        shadowOf(run.get()).getNextStartedActivityForResult(); // Android's permission screen
        Live.grantAll();

        camera();
        // A plain file named pics under Pictures stands where the folder should be. Snap then
        // shows the generic error toast and starts no camera.
        File pics = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pics");
        pics.getParentFile().mkdirs();
        assertTrue(pics.createNewFile()); // a file where the folder should be
        snap(run.get());
        assertNull(shadowOf(run.get()).getNextStartedActivityForResult());
        assertEquals(run.get().getString(R.string.errorSomething), Run.toast());
        // Deleting the file lets the next snap go through.
        assertTrue(pics.delete());

        snap(run.get());
        shadowOf(run.get()).getNextStartedActivityForResult();
        // currentPhotoPath is read before recreate, and the new instance must still hold the same
        // path afterwards.
        String shot = run.get().currentPhotoPath;
        jpeg(new File(shot), 600, 600);
        run.recreate();
        AppRun.idleFor(1500);
        // Delivers OK under request code 152 straight to the recreated instance, which has no
        // started intent to match.
        shadowOf(run.get()).callOnActivityResult(152, Activity.RESULT_OK, new Intent());
        crop(run.get());
        // The path survived the recreation, and the crop of the 600 × 600 shot is 400 high.
        assertEquals(shot, run.get().currentPhotoPath);
        assertEquals(400, ((BitmapDrawable) run.get().streamStep1Binding.streamImage.getDrawable()).getBitmap().getHeight());
    }

    static void camera() {
        // One ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report a camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Opens the cover dialog and taps its camera button.
     */
    static void snap(Stream_Step1 step1) {
        step1.streamStep1Binding.streamImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_snap).performClick();
    }

    static View row(RecyclerView grid, String name) {
        // Measures and lays out the grid at 320 × 2000 px so its rows exist as children. Then
        // returns the first row whose visible text contains the name; no match fails the test.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        for (int i = 0; i < grid.getChildCount(); i++)
            if (AppRun.visibleText(grid.getChildAt(i)).contains(name)) return grid.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    static void pick(Stream_Step1 step1, File picture) {
        // Taps the gallery button and answers the chooser with the file's URI as data.
        step1.streamStep1Binding.streamImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(step1).getNextStartedActivityForResult().intent;
        shadowOf(step1).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Runs the crop screen the app asked for and hands its result back. */
    static void crop(Activity activity) {
        // Runs UCropActivity on the exact request, then hands its result code and intent back to
        // the asking activity under that request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    static File jpeg(File file, int width, int height) throws IOException {
        // Creates the parent folders, then writes a blank bitmap of the given size as a JPEG at
        // quality 90.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
