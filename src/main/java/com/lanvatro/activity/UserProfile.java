/*
 * Shows the signed-in user's name, email and profile picture, and lets the user replace the
 * picture with a camera shot or a picked image. The user data is read from Constants on every
 * resume. Tapping the picture opens a chooser dialog whose buttons call takePhoto or sharePhoto;
 * if permissions are missing, these ask for them under code 150 and are re-run from
 * onRequestPermissionsResult. Camera (152) and gallery (151) results both go to UCrop for a square
 * crop, and a successful crop uploads the file at currentPhotoPath, stores the returned UserData
 * and redraws the screen. currentPhotoPath carries the image across these steps and survives
 * activity recreation.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityUserProfileBinding;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import customview.MyButtonLight;

import imagepicker.AlbumStorageDirFactory;
import imagepicker.BaseAlbumDirFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Headers;

public class UserProfile extends AppCompatActivity {

    ActivityUserProfileBinding userProfileBinding;
    Constants constants;
    Dialog imageChooserDialog;
    /**
     * Supplies the album directory for getAlbumDir, keyed by getAlbumName.
     */
    AlbumStorageDirFactory albumStorageDirFactory = null;
    /**
     * Used only for the cache file that receives a cropped gallery image.
     */
    final String JPEG_FILE_PREFIX = "HSC_";
    /**
     * Shared by the camera temp file and the cropped gallery copy, so both end in .jpg.
     */
    final String JPEG_FILE_SUFFIX = ".jpg";
    /**
     * Path of the file the crop writes to and the upload sends; null means no image is pending,
     * and the crop-success branch then skips the upload.
     */
    String currentPhotoPath;
    /**
     * Records which action asked for permissions under code 150, so onRequestPermissionsResult can
     * resume the camera (true) or the gallery (false).
     */
    boolean gotoCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so that a camera result arriving in a recreated activity
        // still finds the capture file.
        if (savedInstanceState != null) currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        userProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
        constants = new Constants(UserProfile.this);
        albumStorageDirFactory = new BaseAlbumDirFactory();
        userProfileBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        userProfileBinding.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser dialog opens only when both permissions are already held; otherwise
                // only the request is made.
                if (Utils.checkPermissions(UserProfile.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                    enableImageChooserDialog(true);
                else
                    Utils.requestPermissions(UserProfile.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

        userProfileBinding.editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edits made there show up on return because onResume reloads the user data.
                Intent intent = new Intent(UserProfile.this, EditProfile.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just in onCreate, so the screen reflects changes saved by
        // EditProfile or by an upload.
        setUpUserData(constants.getUserData(this));
    }

    void setUpUserData(UserData userData) {
        userProfileBinding.email.setText(userData.getUser_email());
        userProfileBinding.name.setText(userData.getUser_fname() + " " + userData.getUser_lname());
        // With a null or empty image URL, Picasso is not called and the view keeps whatever image
        // it already has.
        if (userData.getUser_image() != null && !userData.getUser_image().equals(""))
            Picasso.with(UserProfile.this)
                    .load(userData.getUser_image())
                    .placeholder(R.drawable.ph_profile_big)
                    .placeholder(R.drawable.ph_profile_big)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .into(userProfileBinding.profileImage);
    }

    public void sharePhoto() {
        if (Utils.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            // Clears any earlier path; the gallery branch of onActivityResult sets a fresh cache
            // path once an image is picked.
            currentPhotoPath = null;
            Intent intent = new Intent();
// Show only images, no videos or anything else
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
// Always show the chooser (if there are multiple options available)
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 151);
        } else {
            // Only storage is asked for here, and gotoCamera=false makes a granted result call
            // sharePhoto again.
            gotoCamera = false;
            ActivityCompat.requestPermissions(UserProfile.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 150);
        }
    }

    public File createImageFileWith() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pics");
        // The result of mkdirs is ignored; if the folder cannot be created, createTempFile throws
        // IOException, which takePhoto catches.
        albumF.mkdirs();
        // createTempFile inserts random digits between the prefix and ".jpg", so two shots in the
        // same second still get distinct files.
        return File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, albumF);
    }

    /**
     * Launches the camera into a new file. If either permission is missing, both are asked for.
     */
    public void takePhoto() {

        if (constants.checkPermission(Manifest.permission.CAMERA)
                && constants.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            currentPhotoPath = null;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // When no camera app can handle the intent, nothing is launched and no message is
            // shown.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile;
                Uri photoUri = null;
                try {
                    photoFile = createImageFileWith();
                    // Stored before launching so the 152 result knows which file the camera
                    // filled.
                    currentPhotoPath = photoFile.getAbsolutePath();
                    // A content URI from FileProvider is handed to the camera instead of a file
                    // URI; the authority string must match the provider declared for this app.
                    photoUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), photoFile);
                } catch (IOException ex) {
                    Log.e("TakePicture", ex.getMessage());
                    Utils.popToast(this, getString(R.string.errorSomething));
                    return;
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // On Lollipop and older, the URI in EXTRA_OUTPUT is not granted automatically, so
                // the ClipData plus the write flag lets the camera app write to the file.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                {
                    takePictureIntent.setClipData(ClipData.newRawUri("", photoUri));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // Request code 152 routes the capture to the camera branch of onActivityResult.
                startActivityForResult(takePictureIntent, 152);
            }
        } else {
            // Both permissions are asked for together, and gotoCamera=true makes a granted result
            // call takePhoto again.
            gotoCamera = true;
            ActivityCompat.requestPermissions(UserProfile.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 150);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera result may reach a recreated activity, which needs the capture file's path.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 151) {
            try {
                // The picked image lives behind a content URI, so the crop output gets a new cache
                // file named HSC_<current millis>.jpg, which becomes the path to upload.
                currentPhotoPath = getCacheDir() + "/" +JPEG_FILE_PREFIX+ Calendar.getInstance().getTimeInMillis() + JPEG_FILE_SUFFIX;
                UCrop.Options options = new UCrop.Options();
                options.setStatusBarColor(getResources().getColor(R.color.colorAccent));
                options.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                options.setToolbarTitle(getString(R.string.app_name));
                options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimaryDark));

                // Any failure here, such as missing result data, is logged and clears the path so
                // no later crop result uploads a stale file.
                UCrop.of(data.getData(), Uri.fromFile(new File(currentPhotoPath)))
                        .withOptions(options)
                        .withAspectRatio(1, 1)
                        .start(this, UCrop.REQUEST_CROP);
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Upload>>", "Share Exception: "+e.getMessage());
                currentPhotoPath = null;
            }
        } else
        if (resultCode == Activity.RESULT_OK && requestCode == 152) {
            UCrop.Options options = new UCrop.Options();
            options.setStatusBarColor(getResources().getColor(R.color.colorAccent));
            options.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
            options.setToolbarTitle(getString(R.string.app_name));
            options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimaryDark));

            // Source and destination are the same capture file, so the cropped image overwrites
            // the full photo in place.
            UCrop.of(Uri.fromFile(new File(currentPhotoPath)), Uri.fromFile(new File(currentPhotoPath)))
                    .withOptions(options)
                    .withAspectRatio(1, 1)
                    .start(this, UCrop.REQUEST_CROP);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            try {
                Log.d("Upload>>", "UCrop imagePath: start crop result");
                final Uri resultUri = UCrop.getOutput(data);
                // Uploads only when UCrop returned an output and a path is still recorded; the
                // upload reads the file at currentPhotoPath, not resultUri.
                if (resultUri != null && currentPhotoPath!=null) {
                    Log.d("Upload>>", "UCrop imageUri: " + resultUri.toString());
                    Log.d("Upload>>", "UCrop imagePath: " + currentPhotoPath);
                    onUploadProfilePic();
                }
            }catch (Exception e){
                Log.d("Upload>>", "UCrop Exception: "+e.getMessage());
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Log.d("Upload>>", "UCrop Exception" + UCrop.getError(data).getMessage());
            // Clearing the path ensures a failed crop can never lead to an upload.
            currentPhotoPath = null;
        }else{
            Log.d("Upload>>", "UCrop imagePath: ended no where");
        }
    }

    public File getAlbumDir() {
        File storageDir = null;

        // A directory is looked up only while external storage is mounted read/write; otherwise
        // null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            storageDir = albumStorageDirFactory.getAlbumStorageDir(getAlbumName());

            if (storageDir != null) {
                // mkdirs returns false both when creation fails and when the folder already
                // exists, so exists() tells the two apart; on failure the directory is still
                // returned after logging.
                if (!storageDir.mkdirs()) {
                    if (!storageDir.exists()) {
                        Log.d(getString(R.string.app_name), "Failed to Create Directory");
                    }
                }
            } else {
                storageDir.mkdirs();
                if (storageDir.exists()) {
                    Log.d(getString(R.string.app_name), "Success to Create Directory");
                    return storageDir;
                }
            }

        } else {
            Log.v(getString(R.string.app_name), "External Storage is not Mounted READ/WRITE.");
        }

        return storageDir;
    }

    public void enableImageChooserDialog(boolean enable) {

        if (enable) {
            // custom dialog
            imageChooserDialog = new Dialog(UserProfile.this);
            Window window = imageChooserDialog.getWindow();
            // Window features must be requested before setContentView adds content, so this order
            // is required.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageChooserDialog.setContentView(R.layout.custom_photo_dialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            imageChooserDialog.setCancelable(true);
            imageChooserDialog.setCanceledOnTouchOutside(true);

            LinearLayout linearLayout = imageChooserDialog.findViewById(R.id.ll_customPhotoDialog);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams linearlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Each side margin is 14% of the display width with integer division, e.g. a width of
            // 1080 gives 1080*14/100 = 151 pixels.
            linearlp.leftMargin = (window.getWindowManager().getDefaultDisplay().getWidth() * 14) / 100;
            linearlp.rightMargin = (window.getWindowManager().getDefaultDisplay().getWidth() * 14) / 100;
            linearLayout.setLayoutParams(linearlp);

            MyButtonLight btn_snap = imageChooserDialog.findViewById(R.id.btn_snap);
            MyButtonLight btn_share = imageChooserDialog.findViewById(R.id.btn_share);

            btn_snap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePhoto();
                    // The dialog is dismissed right after launching the action, whether or not a
                    // permission request replaced the camera or picker.
                    enableImageChooserDialog(false);
                }
            });
            btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePhoto();
                    enableImageChooserDialog(false);
                }
            });
            imageChooserDialog.show();
        } else if (imageChooserDialog != null && imageChooserDialog.isShowing()) {
            imageChooserDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 150 and the first entry of grantResults are checked before the action recorded
        // in gotoCamera is repeated; when that entry is denied, nothing happens.
        if (requestCode == 150 && (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (gotoCamera)
                takePhoto();
            else
                sharePhoto();
        }
    }

    void onUploadProfilePic() {
        final UserData userdata = constants.getUserData(this);
        // Sends the file at currentPhotoPath together with the stored user id and remember token;
        // the listener's callbacks decide how the outcome is shown.
        ApiConnection.connectUpload(UserProfile.this, "CurrentStreams", true, null,
                ApiCallBack.updateProfileImage(userdata.getUser_id(), userdata.getRemember_token(), currentPhotoPath),
                new ApiConnection.ConnectListener() {
                    @Override
                    public void onResponseSuccess(String response, Headers headers, int responseCode) {
                        // The success body is parsed as a full UserData, saved through Constants,
                        // then read back to redraw the name, email and picture.
                        UserData login = new Gson().fromJson(response, UserData.class);
                        constants.setUserData(UserProfile.this, login);
                        setUpUserData(constants.getUserData(UserProfile.this));
                    }

                    @Override
                    public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                        // A server-side rejection shows the message carried in the response's
                        // BaseData.
                        Utils.popToast(UserProfile.this, baseData.getMessage());
                    }

                    @Override
                    public void onFailure(Headers headers) {
                        Utils.popToast(UserProfile.this, getString(R.string.failureLogin));
                    }

                    @Override
                    public void onConnectionFailure() {
                        // Network-level failures get a connectivity message, kept apart from
                        // server errors.
                        Utils.popToast(UserProfile.this, getString(R.string.errorCheckNet));
                    }

                    @Override
                    public void onException(Headers headers, int responseCode) {
                        Utils.popToast(UserProfile.this, getString(R.string.errorSomething));
                    }
                });
    }

    public String getAlbumName() {
        // Passed to the album directory factory in getAlbumDir as the album folder name.
        return "HSC";
    }
}
