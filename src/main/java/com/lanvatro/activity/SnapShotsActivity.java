/*
 * Shows the stored media of one album in a grid and lets the user select items to merge or delete.
 * onCreate reads the album from the intent, sets up the spanned grid, and wires the back, select,
 * merge and delete buttons. onResume runs fetchMedia every time the screen returns. That task
 * loads the album's media from the database off the UI thread, drops entries whose files are
 * missing, and rewrites images that need rotation. It then builds a fresh adapter whose
 * selectedImages list all the buttons share.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.google.gson.Gson;
import com.lanvatro.R;
import com.lanvatro.Utilities.tmp.SpannedGridLayoutManager;
import com.lanvatro.Utils;
import com.lanvatro.adapter.SnapshotsRecyclerAdapter;
import com.lanvatro.databinding.ActivityGirdViewBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SnapShotsActivity extends AppCompatActivity {

    public ActivityGirdViewBinding binding;

    /**
     * Replaced wholesale by fetchMedia in the background and then pruned on the UI thread.
     */
    List<TB_Media> tbMediaList = new ArrayList<>();

    DatabaseHelper helper;


    SnapshotsRecyclerAdapter adapter;

    FFmpeg fFmpeg;

    String[] imageFFMP2, imageFFMP3, imageFFMP4, imageFFMPGVideo;


    GridLayoutManager mTempGridLayoutManager;

    TB_Album tb_album;

    int counter = 0;
    String textPath = "";
    /**
     * Stays 0 until the first layout pass. It is handed to each new adapter.
     */
    int recyclerViewWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gird_view);
        // The album arrives as a JSON string under "data". The integer extra "type" selects which
        // media are loaded and whether merging is offered.
        String tb_albumStr = getIntent().getExtras().getString("data");

        tb_album = new Gson().fromJson(tb_albumStr, TB_Album.class);
        helper = new DatabaseHelper(this);

        binding.title.setText(tb_album.title);

        // Captures the grid's width once after the first layout and then unregisters itself, so
        // later layouts do not update it.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerViewWidth = binding.recyclerView.getWidth();
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        binding.progressBar.setVisibility(View.GONE);
        binding.merge.setVisibility(View.VISIBLE);
        binding.viewMiddle.setVisibility(View.GONE);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        mTempGridLayoutManager = new GridLayoutManager(this, 2);

        // Repeats every 6 items on a 3-column grid. Positions whose remainder is 0 or 4 take a 2x2
        // cell and the rest 1x1, e.g. 0, 4, 6 and 10 are large. Item 0 fills two columns beside a
        // small one, and item 4 sits after three small ones.
        SpannedGridLayoutManager mManager = new SpannedGridLayoutManager(
                new SpannedGridLayoutManager.GridSpanLookup() {
                    @Override
                    public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                        int MAX_SPANS = 6;
                        if (position % MAX_SPANS == 0 || position % MAX_SPANS == 4)
                            return new SpannedGridLayoutManager.SpanInfo(2, 2);
                        else
                            return new SpannedGridLayoutManager.SpanInfo(1, 1);
                    }
                },
                3, // number of columns
                1f // how big is default item
        );


        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mManager);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label reads "Select All" or "Deselect All" only in selection mode. Back then
                // leaves selection mode by restoring "Select", hiding the bottom bar and clearing
                // the selection. Outside that mode it closes the screen.
                if (binding.select.getText().toString().equalsIgnoreCase("select all")
                        | binding.select.getText().toString().equalsIgnoreCase("deselect all")) {
                    binding.select.setVisibility(View.VISIBLE);
                    binding.select.setText("Select");
                    binding.back.setImageDrawable(getResources().getDrawable(R.drawable.back_white));
                    binding.linearBottom.setVisibility(View.GONE);
                    adapter.selectedImages.clear();
                    adapter.changeCheckStatus();
                } else {
                    finish();
                }
            }
        });

        binding.merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merging proceeds only for type 1. It hands the album, a "snapshot" source marker
                // and the selected paths to the recording screen. Other types do nothing once
                // something is selected.
                if (adapter.getSelectedImages().size() == 0) {
                    Utils.popToast(SnapShotsActivity.this, "Please select images to merge");
                } else if (getIntent().getExtras().getInt("type") == 1) {
                    Intent intent = new Intent(SnapShotsActivity.this, AudioRecordActivity.class);
                    intent.putExtra("data", tb_album);
                    intent.putExtra("from", "snapshot");
                    intent.putExtra("images", adapter.selectedImages);
                    startActivity(intent);
                    finish();
                }
            }
        });

        binding.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the mode state. "Select" enters selection mode, and
                // "Select All" fills the selection with every adapter path before switching to
                // "Deselect All". "Deselect All" clears it and switches back to "Select All".
                if (binding.select.getText().toString().trim().equalsIgnoreCase("select")) {
                    adapter.changeCheckStatus();
                    binding.back.setImageDrawable(getResources().getDrawable(R.drawable.edit_close));
                    binding.linearBottom.setVisibility(View.VISIBLE);
                    binding.select.setText("Select All");
                } else if (binding.select.getText().toString().equalsIgnoreCase("select all")) {
                    adapter.selectedImages.clear();
                    for (int i = 0; i < adapter.tbMedias.size(); i++) {
                        adapter.selectedImages.add(adapter.tbMedias.get(i).path);
                    }
                    adapter.notifyDataSetChanged();
                    binding.select.setText("Deselect All");
                } else if (binding.select.getText().toString().equalsIgnoreCase("Deselect all")) {
                    binding.select.setText("Select All");
                    adapter.selectedImages.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (adapter.getSelectedImages().size() == 0) {
                    Utils.popToast(SnapShotsActivity.this, "Please select images to delete.");
                } else {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // A new list is passed, so deleteFiles walks a copy rather
                                    // than the adapter's own selection.
                                    deleteFiles(new ArrayList<>(adapter.getSelectedImages()));
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(SnapShotsActivity.this);
                    builder.setMessage("File(s) will be permanently deleted. Are you sure ?").setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener).show();
                }
            }
        });
    }

    /**
     * Reloads on every resume, so files changed on another screen are picked up, and a new adapter
     * replaces the old one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new fetchMedia().execute();
    }

    private boolean hasPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates HSC/snapshots if needed and places a .nomedia file in it so media scanners skip the
     * folder. It returns the folder only with write permission, mounted storage and a writable
     * result, else null.
     */
    private File getStorageDir() {


        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(Environment.getExternalStorageDirectory(), "HSC");
                dir.mkdirs();

                File dir2 = new File(dir.getPath(), "snapshots");
                dir2.mkdirs();

                //create a no media file
                File noMedia = new File(dir2.getPath() + "/.nomedia");
                try {
                    noMedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (dir2.exists() && dir2.canWrite()) {
                    return dir2;
                }
            }
        }

        return null;
    }

    /**
     * Paths whose file no longer exists are skipped entirely, leaving them in the list and
     * adapter. For each deleted file, matching list entries are removed and the adapter is told to
     * drop the path.
     */
    void deleteFiles(ArrayList<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            if (file.exists()) {
                file.delete();
                for (int j = 0; j < tbMediaList.size(); j++) {
                    if (tbMediaList.get(j).path.equals(paths.get(i))) {
                        tbMediaList.remove(j);
                        adapter.notifyDataSetChanged();
                    }
                }
                adapter.removeFile(paths.get(i));
            }
        }
    }

    /**
     * Loads the album's media without blocking the UI and then rebuilds the grid. A
     * non-cancellable dialog covers the screen while it runs.
     */
    class fetchMedia extends AsyncTask {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SnapShotsActivity.this);
            progressDialog.setMessage("Getting Media..");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            binding.linearBottom.setVisibility(View.GONE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The only step run off the UI thread. Later pruning and rotation happen in
            // onPostExecute on the UI thread.
            tbMediaList = helper.getAllMedia(tb_album.live_id, getIntent().getExtras().getInt("type"));
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Removing shifts the next entry into the current index, so the counter steps back to
            // check it too. For example, two missing files in a row at index 2 are both removed.
            for (int loop = 0; loop < tbMediaList.size(); loop++) {
                boolean ok = Utils.fileExistOrNot(tbMediaList.get(loop).path);
                if (!ok) {
                    tbMediaList.remove(loop);
                    loop--;
                }
            }

            List<TB_Media> arrayList_new = tbMediaList;
            File myFileRotatedPath = getStorageDir();

            for (int loop = 0; loop < arrayList_new.size(); loop++) {
                // Only images that Utils reports as needing rotation are decoded and rewritten, so
                // rotation is applied once and later loads leave them alone.
                if (Utils.rotateImageRequired(getApplicationContext(), arrayList_new.get(loop).path)) {
                    Bitmap mBitmap = Utils.rotateImageIfRequired(getApplicationContext(), arrayList_new.get(loop).path);

                    ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 100 keeps JPEG recompression loss to a minimum on each rewrite.
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mByteArrayOutputStream);

                    String imagePath = arrayList_new.get(loop).path;
                    File existedFilePath = new File(imagePath);

                    // Written to a copy that then replaces the photo, so a failed write leaves the photo whole.
                    File rotatedFilePath = new File(imagePath + ".tmp");
                    try {
                        existedFilePath.createNewFile();
                        try (FileOutputStream fos = new FileOutputStream(rotatedFilePath)) {
                            fos.write(mByteArrayOutputStream.toByteArray());
                        }
                        rotatedFilePath.renameTo(existedFilePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // After a successful rename the temporary file no longer exists. After a
                    // failed write or rename this removes the leftover copy.
                    rotatedFilePath.delete();

                }
            }


            // With at least one item the grid, select button and adapter are shown. The bottom bar
            // stays hidden until selection mode starts.
            if (tbMediaList.size() > 0) {

                adapter = new SnapshotsRecyclerAdapter(getApplicationContext(), SnapShotsActivity.this,
                        tbMediaList, getIntent().getExtras().getInt("type"), tb_album, recyclerViewWidth);


                // A single item uses the plain 2-column grid instead of the spanned one. The old
                // manager is detached first before the new one is attached.
                if (tbMediaList.size() == 1) {
                    binding.recyclerView.setLayoutManager(null);
                    binding.recyclerView.setLayoutManager(mTempGridLayoutManager);
                }
                binding.recyclerView.setAdapter(adapter);

                binding.nodata.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.select.setVisibility(View.VISIBLE);
                binding.linearBottom.setVisibility(View.GONE);
            } else {

                // An adapter is still built for an empty album, so the buttons that read
                // adapter.selectedImages find an object.
                adapter = new SnapshotsRecyclerAdapter(getApplicationContext(), SnapShotsActivity.this, tbMediaList, getIntent().getExtras().getInt("type"), tb_album, recyclerViewWidth);

                binding.nodata.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.select.setVisibility(View.GONE);
                binding.linearBottom.setVisibility(View.GONE);
            }

            // Dismissed only after the grid is rebuilt, so the user cannot act on the previous
            // adapter meanwhile.
            progressDialog.dismiss();
        }
    }


}
