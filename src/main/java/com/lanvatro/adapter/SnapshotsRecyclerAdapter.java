/*
 * Fills a grid with thumbnails for a list of TB_Media files. It draws a video frame for .mp4 paths
 * and a decoded bitmap for other paths, and tapping a cell opens ViewImageOrVideo with the path,
 * type, album and media. A selection mode, switched by changeCheckStatus, shows a toggle icon on
 * every cell. Tapping that icon adds or removes the media path in selectedImages, which callers
 * read through getSelectedImages and trim through removeFile. Each toggle redraws the whole grid
 * so the icons match the list.
 */
package com.lanvatro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.ViewImageOrVideo;
import com.lanvatro.databinding.SnapshotsSlideshowItemBinding;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import java.util.ArrayList;
import java.util.List;

public class SnapshotsRecyclerAdapter extends RecyclerView.Adapter<SnapshotsRecyclerAdapter.ViewHolder> {
    SnapshotsSlideshowItemBinding rowItemBinding;
    public List<TB_Media> tbMedias;
    /**
     * Selection is keyed by path rather than position. The toggle below adds a path only when it
     * is absent, so toggling keeps each path at most once.
     */
    public  ArrayList<String> selectedImages=new ArrayList<>();
    Activity mActivity;
    public boolean showCheckBox=false;
    Context mContext;
    TB_Album tb_album;
    int type;
    int recyclerViewWidth=0;
    public SnapshotsRecyclerAdapter(Context mContext, Activity mActivity, List<TB_Media> tbMedias, int type,TB_Album tb_album,int recyclerViewWidth) {
        this.tb_album=tb_album;
        this.mContext = mContext;
        this.type = type;
        this.mActivity = mActivity;
        this.tbMedias = tbMedias;
        this.recyclerViewWidth = recyclerViewWidth;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.snapshots_slideshow_item, null, false);
        View view = rowItemBinding.getRoot();
        GridLayoutManager.LayoutParams layoutParams;
        // Cells fill their grid slot unless the list has exactly one item. A single item, when the
        // width is known, gets a square of width/1.5; for example, 900 px gives 600 px.
        if (tbMedias.size() != 1) {
            layoutParams = new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, GridLayoutManager.LayoutParams.MATCH_PARENT);
        } else {
            if (recyclerViewWidth > 0) {
                int cellSize = (int) (recyclerViewWidth / 1.5);
                layoutParams = new GridLayoutManager.LayoutParams(cellSize, cellSize);
            } else {
                layoutParams = new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, GridLayoutManager.LayoutParams.MATCH_PARENT);

            }
        }
        // Adds a 4 dp margin on every side, converted to pixels for this screen.
        int padding = convertDpToPixel(4);
        layoutParams.setMargins(padding, padding, padding, padding);
        view.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(view, rowItemBinding);
        return viewHolder;
    }
    /**
     * Scales dp by display density, truncated by the int cast. For example, 4 dp at density 2.0
     * gives 8 px.
     */
    private int convertDpToPixel(int i) {
        final DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, displayMetrics);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
       final TB_Media tb_media = tbMedias.get(i);
        // The toggle icon shows on every cell in selection mode and is hidden otherwise. It is set
        // on each bind because holders are recycled.
        if(showCheckBox){
            viewHolder.selected.setVisibility(View.VISIBLE);
        }else viewHolder.selected.setVisibility(View.GONE);
        Log.d("Snapshots>>",tb_media.path);
        // Any path containing ".mp4" anywhere counts as video. Its thumbnail is extracted from the
        // file synchronously during bind.
        if (tb_media.path.contains(".mp4")) {
            viewHolder.image.setImageBitmap(ThumbnailUtils.createVideoThumbnail(tb_media.path, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
            viewHolder.play_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.image.setImageBitmap(Utils.setImageBitmapFromFile(tb_media.path));
            viewHolder.play_icon.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        }

        viewHolder.selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the path's membership, then redraws all cells so this icon shows the new
                // state.
                if(selectedImages.contains(tb_media.path)){
                    selectedImages.remove(tb_media.path);
                }else {
                    selectedImages.add(tb_media.path);
                }
               notifyDataSetChanged();
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, ViewImageOrVideo.class);
                intent.putExtra("path", tb_media.path);
                intent.putExtra("type", type);
                intent.putExtra("album",new Gson().toJson(tb_album));
                intent.putExtra("media",new Gson().toJson(tb_media));
                mActivity.startActivity(intent);
            }
        });
        // The icon state is read back from selectedImages on every bind, so the list is the only
        // source of checked state.
        if(selectedImages.contains(tb_media.path)){
            viewHolder.selected.setImageResource(R.drawable.select_checked);
        }else viewHolder.selected.setImageResource(R.drawable.select_unchecked);
    }

    @Override
    public int getItemCount() {
        Log.i(getClass().getSimpleName(), "listSize==" + tbMedias.size());
        return tbMedias.size();
    }

    /**
     * Returns the adapter's own list, so callers that change it change the selection directly.
     */
    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Drops the path from the selection only. tbMedias and the grid are untouched, and nothing is
     * redrawn.
     */
    public void removeFile(String path){
        this.selectedImages.remove(path);
    }
    /**
     * Flips selection mode and redraws. selectedImages keeps its paths across the switch.
     */
    public void changeCheckStatus(){
        showCheckBox=!showCheckBox;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, play_icon,selected;

        public ViewHolder(View view, SnapshotsSlideshowItemBinding rowItemBinding) {
            super(view);
            image = rowItemBinding.image;
            play_icon = rowItemBinding.playIcon;
            selected = rowItemBinding.selected;
        }
    }
}
