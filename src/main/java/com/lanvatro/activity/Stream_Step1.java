/*
 * Runs the first step of creating a stream. On start it asks the server for the user's stream
 * quota, and only when the quota is not used up does it fetch the tag list and show it as a
 * two-column grid. The user picks one tag, types a title and can add a cover photo from the camera
 * or the gallery. Either source goes through a 3:2 crop before it is previewed, and its path is
 * kept in currentPhotoPath across activity recreation. Next and Skip repeat the quota check and
 * pass the stream draft and the quota data as JSON extras to the invite screen; if no quota data
 * has arrived yet, they re-run the server check instead.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.SubscriptionData;
import com.lanvatro.Models.Tags;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.ViewHolders.TagsHolder;
import com.lanvatro.adapter.CustomAdapter;
import com.lanvatro.databinding.ActivityStreamStep1NewBinding;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import customview.MyButtonLight;

import imagepicker.AlbumStorageDirFactory;
import imagepicker.BaseAlbumDirFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class Stream_Step1 extends AppCompatActivity {


    /**
     * Binding for activity_stream__step1_new; every handler reaches its views through this field.
     */
    ActivityStreamStep1NewBinding streamStep1Binding;

    Constants constants;
    /**
     * Draft filled in by Next or Skip, then serialized to JSON for the invite screen.
     */
    IrisStream.StreamBean streamBean;

    /**
     * The tags response replaces this list as a whole. The adapter reads it by position, so it
     * must be assigned before setAdapter runs.
     */
    List<Tags> tagsList = new ArrayList<>();

    /**
     * Created on each setAdapter call and notified on every tag tap, so all rows redraw their
     * selection background.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Only getAlbumDir reads this factory.
     */
    AlbumStorageDirFactory albumStorageDirFactory = null;


    /**
     * Quota response stored by checkStreamLimit. It stays null until that call succeeds, and the
     * button handlers treat null as "run the check again".
     */
    SubscriptionData data;


    /**
     * Prefix used by createImageFile and by the gallery crop's target file name.
     */
    final String JPEG_FILE_PREFIX = "HSC_";
    final String JPEG_FILE_SUFFIX = ".jpg";

    /**
     * cat_id of the chosen tag; empty means none is picked. onGetTags preselects the tag named
     * "other", and Next refuses to continue while this is empty.
     */
    String selectedTag = "";

    /**
     * Absolute path of the cover image: first the camera capture file, then the crop output. It is
     * set to null after a crop error or when a new pick starts, and it is saved and restored
     * across recreation.
     */
    String currentPhotoPath;

    /**
     * Records which flow asked for permissions under request code 150: true for camera, false for
     * gallery. onRequestPermissionsResult uses it to resume the right one.
     */
    boolean gotoCamera = false;
    /**
     * Kept in a field so a later call can dismiss the dialog that is showing.
     */
    Dialog imageChooserDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a camera or crop result delivered to a recreated
        // activity still finds its file path.
        if (savedInstanceState != null) currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        streamStep1Binding = DataBindingUtil.setContentView(this, R.layout.activity_stream__step1_new);
        streamBean = new IrisStream.StreamBean();
        constants = new Constants(this);
        albumStorageDirFactory = new BaseAlbumDirFactory();


        // Two tags per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        streamStep1Binding.tagsRv.setLayoutManager(gridLayoutManager);

        streamStep1Binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the quota has not arrived, the else branch asks the server again instead of
                // moving on.
                if (data != null) {
                    // An empty max limit skips the cap. Otherwise both strings are parsed as
                    // integers and the user is blocked once the created count reaches the limit:
                    // with limit "5" and 5 created, 5 <= 5 shows the upgrade dialog.
                    if (!data.getStream_max_limit().equalsIgnoreCase("")) {
                        if (Integer.parseInt(data.getStream_max_limit()) <= Integer.parseInt(data.getTotal_created_streams())) {
                            showUpgradeDialog();
                            return;
                        }
                    }


                    // An empty title puts an inline error on the field and stops here, before the
                    // tag check.
                    if (streamStep1Binding.edtTitle.getText().toString().equals("")) {
                        streamStep1Binding.edtTitle.setError(getResources().getString(R.string.cannotBeEmpty));
                        return;
                    }

                    if (selectedTag.equals("")){
                        Utils.popToast(Stream_Step1.this,"Select tag");
                        return;
                    }
                    // Tag, trimmed title and cover path are copied into the draft only after every
                    // check has passed.
                    streamBean.setCat_id(selectedTag);

                    streamBean.setStream_title(streamStep1Binding.edtTitle.getText().toString().trim());
                    // May be null when no photo was chosen or the crop failed; it is passed on
                    // as-is.
                    streamBean.setStream_cover(currentPhotoPath);

                    Intent intent = new Intent(Stream_Step1.this, InviteScreen.class);
                    // The invite screen gets both objects as JSON strings under the keys "data"
                    // and "stream_data".
                    intent.putExtra("data", new Gson().toJson(streamBean));
                    intent.putExtra("stream_data", new Gson().toJson(data));
                    startActivity(intent);
                } else {
                    checkSteramStatusAPI();
                }
            }
        });

        streamStep1Binding.streamImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser only appears when both camera and storage permissions are held, even
                // though the gallery path checks only storage.
                if (Utils.checkPermissions(Stream_Step1.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                    enableImageChooserDialog(true);
                else
                    Utils.requestPermissions(Stream_Step1.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

        // Skip applies the same quota check but does not require a title or tag pick, and it
        // clears the title and cover.
        streamStep1Binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {

                    if (!data.getStream_max_limit().equalsIgnoreCase("")) {
                        if (Integer.parseInt(data.getStream_max_limit()) <= Integer.parseInt(data.getTotal_created_streams())) {
                            showUpgradeDialog();
                            return;
                        }
                    }


                    // May be empty here, or the preselected "other" tag, because Skip does not
                    // enforce a choice.
                    streamBean.setCat_id(selectedTag);
                    streamBean.setStream_cover(null);
                    streamBean.setStream_title(null);
                    Intent intent = new Intent(Stream_Step1.this, InviteScreen.class);
                    intent.putExtra("data", new Gson().toJson(streamBean));
                    intent.putExtra("stream_data", new Gson().toJson(data));
                    startActivity(intent);
                } else {
                    checkSteramStatusAPI();
                }
            }
        });

        streamStep1Binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the chain: quota request first, then tags from its success callback.
        checkSteramStatusAPI();
    }


    /**
     * Neither back nor an outside tap closes this dialog, so the user must choose. Upgrade opens
     * the plan screen and leaves this one on the stack; Cancel finishes this activity.
     */
    void showUpgradeDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent intent = new Intent(Stream_Step1.this, ChoosePlan.class);
                        startActivity(intent);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        break;
                }
            }
        };

        new AlertDialog.Builder(this)
                .setMessage("You have reached limit to your plan?")
                .setPositiveButton("Upgrade", listener)
                .setNegativeButton("Cancel", listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Builds the user id, token and subscription id from stored user data and starts the quota
     * request.
     */
    void checkSteramStatusAPI() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", constants.getUserData(this).getUser_id());
        params.put("remember_token", constants.getUserData(this).getRemember_token());
        params.put("subscription_id", constants.getUserData(this).getSubscription_id());

        checkStreamLimit(params);

    }

    /**
     * One TagsHolder instance is shared by every onCreateViewHolder call; each call sets its item
     * binding and then returns the holder it produced.
     */
    void setAdapter() {
        TagsHolder eventHolder = new TagsHolder();
        adapter = new CustomAdapter(new CustomAdapter.AdapterListner() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                eventHolder.setItemBinding(Stream_Step1.this, parent);
                return eventHolder.getHolder();
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
                final TagsHolder.MyHolder holder = eventHolder.castHolder(h);
                holder.tag.setText(tagsList.get(position).getCat_name());
                // Picasso loads the image only when the URL is non-empty. The placeholder shows
                // while loading and again on error, and it is also set directly when there is no
                // URL.
                if (tagsList.get(position).getCat_image() != null && !tagsList.get(position).getCat_image().equals(""))
                    Picasso.with(Stream_Step1.this).load(tagsList.get(position).getCat_image()).placeholder(R.drawable.ph_profile_small)
                            .error(R.drawable.ph_profile_small).into(holder.tagImage);
                else
                    holder.tagImage.setImageResource(R.drawable.ph_profile_small);

                // The row whose cat_id equals selectedTag gets the solid background; all other
                // rows get the light one.
                if (selectedTag.equals(tagsList.get(position).getCat_id())) {
                    holder.rlMainBackground.setBackgroundDrawable(getResources().getDrawable( R.drawable.yellow_round_button_back));
                } else {
                    holder.rlMainBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.light_yellow_round_button_back));
                }


                // The tap handler keeps the position it was bound with, stores that row's id, and
                // refreshes the whole list so the previous highlight clears.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedTag = tagsList.get(position).getCat_id();

                        adapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getItemViewType(int position) {
                // Every row uses the same layout.
                return 0;
            }

            @Override
            public int getItemCount() {
                return tagsList.size();
            }
        });

        streamStep1Binding.tagsRv.setAdapter(adapter);
    }

    void onGetTags(Map<String, Object> params) {

        // Posts the tag request; the success body is parsed as a JSON array of Tags.
        ApiConnection.connectPost(this, Stream_Step1.class.getSimpleName(), true, null, ApiCallBack.getTags(params), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {

                Type type = new TypeToken<ArrayList<Tags>>() {
                }.getType();
                tagsList = new Gson().fromJson(response, type);

                // The loop does not break, so if several tags are named "other" (any case), the
                // last one wins. Each load replaces any earlier selection with it.
                for (int i=0;i<tagsList.size();i++){
                    if (tagsList.get(i).getCat_name().equalsIgnoreCase("other")){
                        selectedTag = tagsList.get(i).getCat_id();
                    }
                }


                // The grid gets its adapter only after the list arrives.
                setAdapter();

            }

            @Override
            public void onResponseFailure(BaseData data, Headers headers, int statusCode) {

                // A server-side failure shows the server's own message; the other failure kinds
                // show fixed strings.
                Utils.popToast(Stream_Step1.this, data.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(Stream_Step1.this, Stream_Step1.this.getString(R.string.failureLogin));

            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(Stream_Step1.this, Stream_Step1.this.getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int statusCode) {
                Utils.popToast(Stream_Step1.this, Stream_Step1.this.getString(R.string.errorSomething));

            }
        });
    }

    void checkStreamLimit(Map<String, Object> params) {
        ApiConnection.connectPost(this, Stream_Step1.class.getSimpleName(), true, null, ApiCallBack.checkStreamLimit(params), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {

                // Stored before the cap test, so Next and Skip can re-check locally without a new
                // request.
                data = new Gson().fromJson(response, SubscriptionData.class);

                // Same rule as the buttons. When the cap is hit it returns here, so the tags are
                // never loaded.
                if (!data.getStream_max_limit().equalsIgnoreCase("")) {
                    if (Integer.parseInt(data.getStream_max_limit()) <= Integer.parseInt(data.getTotal_created_streams())) {
                        showUpgradeDialog();
                        return;
                    }
                }

                // The tags request sends only the user id and token, not the subscription id.
                Map<String, Object> params1 = new HashMap<String, Object>();
                params1.put("user_id", constants.getUserData(Stream_Step1.this).getUser_id());
                params1.put("remember_token", constants.getUserData(Stream_Step1.this).getRemember_token());

                onGetTags(params1);
            }

            @Override
            public void onResponseFailure(BaseData data, Headers headers, int statusCode) {

                // Any error response from the server is handled as if the limit had been reached.
                showUpgradeDialog();
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(Stream_Step1.this, Stream_Step1.this.getString(R.string.failureLogin));

            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(Stream_Step1.this, Stream_Step1.this.getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int statusCode) {
                Utils.popToast(Stream_Step1.this, Stream_Step1.this.getString(R.string.errorSomething));

            }
        });
    }


    // Share photo from gallery
    public void sharePhoto() {

        // The gallery pick needs only storage permission, and its result returns with request code
        // 151. On refusal it asks under code 150 with gotoCamera false, so a grant reopens this
        // method.
        if (Utils.checkPermissions(Stream_Step1.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

            // The path is set afresh in onActivityResult once a picture comes back.
            currentPhotoPath = null;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent chooser = Intent.createChooser(intent, "Select Picture");
            this.startActivityForResult(chooser, 151);
        } else {
            gotoCamera = false;
            ActivityCompat.requestPermissions(Stream_Step1.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 150);
        }
    }

    public void takePhoto() {

        // Both permissions are checked through Constants; if either is missing, the else branch
        // asks for both.
        if (constants.checkPermission(Manifest.permission.CAMERA)
                && constants.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)


                ) {

            currentPhotoPath = null;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Continues only when some app can handle image capture; otherwise nothing happens.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                Uri photoURI = null;
                try {
                    // The capture file is created and its path stored before launch. The camera
                    // writes to the given URI, and onActivityResult crops this path.
                    photoFile = createImageFileWith();
                    currentPhotoPath = photoFile.getAbsolutePath();
                    // FileProvider wraps the file in a content URI under the authority taken from
                    // resources.
                    photoURI = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), photoFile);
                } catch (IOException ex) {
                    Log.e("TakePicture", ex.getMessage());
                    Utils.popToast(this, getString(R.string.errorSomething));
                    return;
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // On API 21 and earlier, the URI is also attached as ClipData with the write flag,
                // which grants the camera app write access to it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                // The capture result returns with request code 152.
                startActivityForResult(takePictureIntent, 152);
            }
        } else {
            // Records that the camera flow asked, so a grant resumes takePhoto.
            gotoCamera = true;
            ActivityCompat.requestPermissions(Stream_Step1.this, new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 150);
        }
    }

    /**
     * The name is "JPEG_" plus a timestamp to the second. createTempFile adds random digits and
     * ".jpg", so two calls in the same second still get different files.
     */
    public File createImageFileWith() throws IOException {
        // Create an image file name
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // Files go in "pics" under the public Pictures directory. The mkdirs result is ignored, so
        // an existing directory is fine, and a failure to create the file surfaces as an
        // IOException from createTempFile.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pics");
        storageDir.mkdirs();

        File image = File.createTempFile(
                timeStamp,  /* prefix */
                JPEG_FILE_SUFFIX,         /* suffix */
                storageDir      /* directory */
        );

        return image;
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

        // Gallery result: the crop output is a new file in the app cache directory, named HSC_
        // plus the current epoch milliseconds plus ".jpg". Any exception here clears the path, so
        // the draft later carries no cover.
        if (resultCode == RESULT_OK && requestCode == 151) {

            try {
                currentPhotoPath = getCacheDir() + "/" + this.JPEG_FILE_PREFIX + Calendar.getInstance().getTimeInMillis() + this.JPEG_FILE_SUFFIX;

                UCrop.Options options = new UCrop.Options();
                options.setStatusBarColor(getResources().getColor(R.color.colorAccent));
                options.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                options.setToolbarTitle(getString(R.string.app_name));
                options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimaryDark));

                // Crops from the picked content URI into the cache file with a fixed 3:2 ratio;
                // the result returns under UCrop.REQUEST_CROP.
                UCrop.of(data.getData(), Uri.fromFile(new File(currentPhotoPath)))
                        .withOptions(options)
                        .withAspectRatio(3, 2)

                        .start(this, UCrop.REQUEST_CROP);


            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Upload>>", "Share Exception: " +e.getMessage());
                currentPhotoPath = null;
            }

        } else if (requestCode == 152 && resultCode == RESULT_OK) {

            // Camera result: the capture file is both crop input and output, so currentPhotoPath
            // stays valid. It relies on the path set in takePhoto or restored in onCreate.
            UCrop.Options options = new UCrop.Options();
            options.setStatusBarColor(getResources().getColor(R.color.colorAccent));
            options.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
            options.setToolbarTitle(getString(R.string.app_name));
            options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimaryDark));

            UCrop.of(Uri.fromFile(new File(currentPhotoPath)), Uri.fromFile(new File(currentPhotoPath)))
                    .withOptions(options)
                    .withAspectRatio(3, 2)
                    .start(this, UCrop.REQUEST_CROP);


        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            try {
                Log.d("Upload>>", "UCrop imagePath: start crop result");

                // The preview is decoded from currentPhotoPath, the same file the crop was told to
                // write.
                final Uri resultUri = UCrop.getOutput(data);

                if (resultUri != null && currentPhotoPath != null) {


                    Log.d("Upload>>", "UCrop imageUri: " + resultUri.toString());
                    Log.d("Upload>>", "UCrop imagePath: " + currentPhotoPath);

                    // The preview height is half the window width: a 1080 px wide window gives a
                    // 540 px tall image at full width.
                    streamStep1Binding.streamImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getWindow().getDecorView().getWidth() / 2)));
                    streamStep1Binding.streamImage.setImageBitmap(BitmapFactory.decodeFile(currentPhotoPath));

                }


            } catch (Exception e) {
                Log.d("Upload>>", "UCrop Exception: " + e.getMessage());
            }

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            // On a crop error the path is cleared so the draft sends no cover.
            Throwable cropError = UCrop.getError(data);
            Log.d("Upload>>", "UCrop Exception" + cropError.getMessage());
            currentPhotoPath = null;
        } else {
            // Any other result, such as a cancelled pick or crop, is only logged, and
            // currentPhotoPath keeps its value.
            Log.d("Upload>>", "UCrop imagePath: ended no where");
        }
    }

    /**
     * When external storage is mounted, it asks the factory for the "HSC" album directory. A false
     * mkdirs is logged as a failure only if the directory still does not exist, because mkdirs
     * also returns false for an existing one. It returns null when storage is not mounted.
     */
    public File getAlbumDir() {
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            storageDir = albumStorageDirFactory.getAlbumStorageDir(getAlbumName());

            if (storageDir != null) {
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

    /**
     * Creates the file through createImageFile and records its path as the current photo.
     */
    public File setUpPhotoFile() throws IOException {
        File f = createImageFile();
        currentPhotoPath = f.getAbsolutePath();
        return f;
    }

    /**
     * The name is HSC_ plus a timestamp plus "_", followed by random digits and ".jpg". When
     * getAlbumDir returns null, createTempFile falls back to the default temporary directory.
     */
    public File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
        File imageF = File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, getAlbumDir());

        return imageF;
    }

    /**
     * Broadcasts a media-scan request for currentPhotoPath so the gallery indexes it; the path
     * must not be null.
     */
    public void addPhotoGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    public String getAlbumName() {
        return "HSC";
    }

    /**
     * true builds a new dialog on every call and shows it; false dismisses the last dialog built,
     * if it is showing.
     */
    public void enableImageChooserDialog(boolean show) {

        if (show) {
            imageChooserDialog = new Dialog(this);
            Window window = imageChooserDialog.getWindow();
            // requestFeature must come before setContentView, or Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageChooserDialog.setContentView(R.layout.custom_photo_dialog);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            imageChooserDialog.setCancelable(true);
            imageChooserDialog.setCanceledOnTouchOutside(true);

            LinearLayout mainLL = imageChooserDialog.findViewById(R.id.ll_customPhotoDialog);
            mainLL.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams lLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Each side margin is 14% of the display width: 1080 px gives 1080*14/100 = 151 px per
            // side.
            lLayoutParams.leftMargin = window.getWindowManager().getDefaultDisplay().getWidth() * 14 / 100;
            lLayoutParams.rightMargin = window.getWindowManager().getDefaultDisplay().getWidth() * 14 / 100;
            mainLL.setLayoutParams(lLayoutParams);


            MyButtonLight btn_snap = imageChooserDialog.findViewById(R.id.btn_snap);
            MyButtonLight btn_share = imageChooserDialog.findViewById(R.id.btn_share);

            // Each button starts its flow and then closes the dialog. The flow may open a
            // permission request instead of the camera or gallery.
            btn_snap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePhoto();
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

        } else {
            if (imageChooserDialog != null) {
                if (imageChooserDialog.isShowing()) {
                    imageChooserDialog.dismiss();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 150 is handled, and only the first grant result is examined. takePhoto
        // re-checks both permissions and asks again if one is still missing.
        if (requestCode == 150
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // gotoCamera, set when the request was made, chooses which flow resumes.
            if (gotoCamera)
                takePhoto();
            else
                sharePhoto();
        }
    }
}
