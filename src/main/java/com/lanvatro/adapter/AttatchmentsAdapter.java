/*
 * Shows video files, given as path strings, as square thumbnails that each have a delete icon.
 * Binding a row wires two listeners: delete goes through removeItem, which deletes the file on
 * disk, drops the path from the list and redraws every row; tapping the row opens the video in a
 * viewer through a FileProvider content URI. The list passed to the constructor is held rather
 * than copied, so the caller and the adapter share the same removals, while getList returns a
 * separate copy.
 */
package com.lanvatro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvatro.R;
import com.lanvatro.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttatchmentsAdapter extends RecyclerView.Adapter<AttatchmentsAdapter.MyViewHolder> {

    Activity context;
    public List<String> list;

    /**
     * Each inflated row looks up its two image views once, and the holder keeps them for every
     * later bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_attachment, iv_delete;

        public MyViewHolder(View view) {
            super(view);
            iv_attachment = view.findViewById(R.id.iv_attachment);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }


    public AttatchmentsAdapter(Activity context, List<String> moviesList) {
        this.context = context;
        this.list = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_square_image, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.iv_delete.setVisibility(View.VISIBLE);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(list.get(position));
            }

        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain path names no file to another app: the player gets a content URI
                // for it from the app's FileProvider, with leave to read it.
                Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), new File(list.get(position)));

                // Each grant to the media provider package carries one flag, so three separate
                // calls are needed before the viewer intent goes out.
                context.grantUriPermission(
                        "com.android.providers.media.MediaProvider",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);

                context.grantUriPermission(
                        "com.android.providers.media.MediaProvider",
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                context.grantUriPermission(
                        "com.android.providers.media.MediaProvider",
                        uri,
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setDataAndType(uri, "video/mp4");
                // The read flag on the intent itself passes read access to whichever app handles
                // the view.
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(myIntent);
            }

        });

        // The thumbnail is made from the file path, synchronously, on every bind.
        // createVideoThumbnail returns null when no frame can be taken, which leaves the image
        // view empty.
        holder.iv_attachment.setImageBitmap(ThumbnailUtils.createVideoThumbnail(list.get(position), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));

    }

    /**
     * Decodes the file at path into a bitmap when a file exists there; otherwise it shows a toast
     * and returns null.
     */
    public Bitmap setImageBitmapFromFile(String path) {

        File imgFile = new File(path);
        Bitmap myBitmap;

        if (imgFile.exists()) {

            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            return myBitmap;
        } else {
            Utils.popToast(context, "thumnail fail");
            return null;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Nothing happens for a path that is not in the list. Otherwise the file is deleted first,
     * then the first equal entry is removed, and every row is rebound because the positions after
     * it shift.
     */
    public void removeItem(String selection) {

        if (list.contains(selection)) {
            File file = new File(selection);
            file.delete();
            list.remove(selection);

            notifyDataSetChanged();
        }
    }

    /**
     * The paths are copied in order into a new ArrayList, so edits to the returned list leave the
     * adapter's data alone.
     */
    public List<String> getList() {
        List<String> list2= new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list2.add(list.get(i));
        }

        return list2;
    }
}
