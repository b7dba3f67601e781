/*
 * Binds a list of TB_Album records to cards that show the title, the creator and a cover image
 * loaded by Picasso, with behavior split on the type given at construction. For type 3, tapping a
 * card opens ViewImageOrVideo with the media path looked up in DatabaseHelper by the album's
 * live_id, and the edit and delete icons open TrimmerActivity or a confirm dialog. For any other
 * type, a tap opens SnapShotsActivity with the album as JSON. Every click handler first checks
 * storage permissions and, when they are missing, only requests them and stops, so the user must
 * tap again after granting. Deleting removes the file, the database row and the list entry, then
 * passes the list on to MainArchiveActivity's downloadsFragment.
 */
package com.lanvatro.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.MainArchiveActivity;
import com.lanvatro.activity.SnapShotsActivity;
import com.lanvatro.activity.TrimmerActivity;
import com.lanvatro.activity.ViewImageOrVideo;
import com.lanvatro.databinding.StreamListItemBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;
import com.squareup.picasso.Picasso;

import customview.MyTextViewLight;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SlideShowAdapter extends RecyclerView.Adapter<SlideShowAdapter.ViewHolder> {
    /**
     * Holds the binding from the latest onCreateViewHolder call. Each ViewHolder copies its views
     * out of the binding it was given, so later overwrites do not affect existing holders.
     */
    StreamListItemBinding rowItemBinding;


    List<TB_Album> liveStreamses;
    Activity mActivity;
    DatabaseHelper helper;
    int type;

    /**
     * type selects the card behavior, and 3 is the only value the code tests. The DatabaseHelper
     * is created once here and is used by both path lookups and by delete.
     */
    public SlideShowAdapter(Activity mActivity, List<TB_Album> liveStreamses,int type) {
        this.mActivity = mActivity;
        this.liveStreamses = liveStreamses;
        this.type=type;
        helper=new DatabaseHelper(mActivity);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
        View view = rowItemBinding.getRoot();

        ViewHolder viewHolder = new ViewHolder(view, rowItemBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final TB_Album liveStreams = liveStreamses.get(i);

        viewHolder.title.setText(liveStreams.title);
        viewHolder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.creator_name));
        // Cover height is half the window's decor view width, computed as (width*1)/2 in integer
        // math. For example, a 1080 px wide window gives 540 px.
        viewHolder.coverImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.getWindow().getDecorView().getWidth() * 1/2));


        // Loads only when thumbnail_url is non-null and non-empty. The placeholder shows until
        // Picasso finishes.
        if (liveStreams.thumbnail_url != null && !liveStreams.thumbnail_url.equals("")) {
            Picasso.with(mActivity).load(liveStreams.thumbnail_url)
                    .placeholder(R.drawable.ph_stream)
                    .into(viewHolder.coverImage);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without both storage permissions, the tap only requests them and returns.
                // Nothing opens until the user taps again.
                if (!Utils.checkPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Utils.requestPermissions(mActivity,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE  );
                    return;
                }
                if (3 == type) {
                    Intent intent=new Intent(mActivity, ViewImageOrVideo.class);
                    intent.putExtra("type", type);
                    // The album is sent as Gson JSON, so the receiving activity must parse it back
                    // into a TB_Album.
                    intent.putExtra("album",new Gson().toJson(liveStreams));
                    // The path is looked up at tap time, so a media row for this live_id must
                    // exist by then.
                    intent.putExtra("path",getFilePathvideo(liveStreams));
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, SnapShotsActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("data", new Gson().toJson(liveStreams));
                    mActivity.startActivity(intent);
                }
            }
        });

        // Option views are reset on every bind because holders are recycled. The branch below then
        // shows the views for this type.
        viewHolder.live.setVisibility(View.GONE);
        viewHolder.linearOptions.setVisibility(View.GONE);


        // Downloads mode shows the center play icon and the download options and hides the live
        // badge.
        if (3 == type) {
            viewHolder.live.setImageResource(R.drawable.live);

            viewHolder.playcenter.setVisibility(View.VISIBLE);
            viewHolder.live.setVisibility(View.GONE);
            viewHolder.linearOptions.setVisibility(View.GONE);
            viewHolder.downloadOptions.setVisibility(View.VISIBLE);
            viewHolder.editDownloads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.checkPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Utils.requestPermissions(mActivity,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE  );
                        return;
                    }
                    Log.d("album>>", new Gson().toJson(liveStreams));
                    Intent intent=new Intent(mActivity, TrimmerActivity.class);
                    intent.putExtra("album",new Gson().toJson(liveStreams));
                    mActivity.startActivity(intent);
                }
            });


            viewHolder.delDownloads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.checkPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Utils.requestPermissions(mActivity,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE  );
                        return;
                    }
                    // Looks up the TB_Media before the dialog opens, so the file path and database
                    // row are fixed at tap time.
                    showDeleteDialog(getFilePath(liveStreams),liveStreams);
                }
            });
        } else {
            viewHolder.downloadOptions.setVisibility(View.GONE);
            viewHolder.linearOptions.setVisibility(View.GONE);
            viewHolder.playcenter.setVisibility(View.GONE);
            viewHolder.live.setVisibility(View.VISIBLE);
            viewHolder.live.setImageResource(R.drawable.stream_view);
            viewHolder.live.setBackgroundResource(0);
        }
    }
    /**
     * Queries media whose live_id matches this album, passing "3" as the third argument, and
     * returns the path of the first result. An empty result makes get(0) throw
     * IndexOutOfBoundsException.
     */
    String getFilePathvideo(TB_Album album) {
        List<String> ids=new ArrayList<>();
        ids.add(album.live_id);
        return helper.getDesiredMedia("live_id", ids,String.valueOf(3)).get(0).path;
    }
    /**
     * Asks for confirmation. Only the Yes button acts; No leaves everything unchanged.
     */
    void showDeleteDialog(final TB_Media tb_media, final TB_Album tb_album ) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        // Deletes in this order: the file on disk, then the database row, then the
                        // in-memory entry. The list passed on below therefore no longer holds this
                        // album.
                        File file = new File(tb_media.path);
                        file.delete();
                        helper.deleteMedia(tb_media);
                        liveStreamses.remove(tb_album);
                        // The updated list goes to the downloads fragment only when the host is a
                        // MainArchiveActivity and this adapter has type 3.
                        if(mActivity instanceof MainArchiveActivity) {
                            if (type == 3) {
                                MainArchiveActivity mainArchiveActivity = (MainArchiveActivity) mActivity;
                                mainArchiveActivity.downloadsFragment.updateAdapter(liveStreamses);
                            }
                        }

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                }
            }
        };
        AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);
        builder.setMessage("File(s) will be permanently deleted. Are you sure ?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }
    /**
     * Runs the same query as getFilePathvideo but returns the whole first TB_Media.
     * showDeleteDialog needs it for both the file path and the database delete.
     */
    TB_Media getFilePath(TB_Album album) {
        List<String> ids=new ArrayList<>();
        ids.add(album.live_id);
        return helper.getDesiredMedia("live_id", ids,String.valueOf(3)).get(0);
    }

    @Override
    public int getItemCount() {
        return liveStreamses.size();
    }

    /**
     * Swaps in a new list reference and redraws all cards. The old list is no longer read.
     */
    public void updateAdapter(List<TB_Album>  list){
        liveStreamses=list;
        Log.d("charge>>",liveStreamses.size()+" Size");
        notifyDataSetChanged();
    }

    /**
     * Copies view references out of the binding once per holder, so bind code does not search the
     * view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        MyTextViewLight title, byUser;
        ImageView coverImage;
        ImageView live,editDownloads,delDownloads,playcenter;
        LinearLayout linearOptions,downloadOptions;


        public ViewHolder(View itemView, StreamListItemBinding rowItemBinding) {
            super(itemView);

            live = rowItemBinding.live;
            linearOptions=rowItemBinding.linearOptions;


            byUser = rowItemBinding.byUser;
            title = rowItemBinding.title;
            coverImage = rowItemBinding.coverImage;
            downloadOptions=rowItemBinding.downloadsOption;
            delDownloads=rowItemBinding.delDownload;
            editDownloads=rowItemBinding.editDownload;
            playcenter=rowItemBinding.playcenter;
        }

    }





}
