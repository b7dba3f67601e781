/*
 * Shows a vertical list of TB_Album records and opens other screens when a row or its buttons are
 * tapped. The fragment owns the album list and hands the same list object to the inner adapter.
 * Callers push new data through updateAdapter, which refills that list, has the adapter rebind,
 * and shows or hides the no-data view. The adapter's type value decides each row's look and
 * targets: type 3 shows play, trim and delete controls backed by media rows from DatabaseHelper,
 * and any other type shows a stream badge and opens SnapShotsActivity. This fragment always builds
 * its adapter with type 4.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.lanvatro.databinding.FragmentRecyclerviewBinding;
import com.lanvatro.databinding.StreamListItemBinding;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;
import com.squareup.picasso.Picasso;

import customview.MyTextViewLight;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HighLightsFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    FragmentRecyclerviewBinding recyclerviewBinding;
    /**
     * The adapter built in onCreateView receives this same list object, so clearing or filling it
     * here also changes what the adapter shows until the adapter is given another list.
     */
    List<TB_Album> liveStreamses = new ArrayList<>();
    SlideShowAdapter slideShowAdapter;

    public HighLightsFragment() {

    }

    /**
     * Arguments go into a Bundle through setArguments, so the framework can restore them when it
     * recreates the fragment with the empty constructor.
     */
    public static HighLightsFragment newInstance(String param1, String param2) {
        HighLightsFragment fragment = new HighLightsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is not attached to the container (false), because the fragment manager
        // adds the returned root itself.
        recyclerviewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_recyclerview, container, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerviewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // type 4: highlights archive
        slideShowAdapter = new SlideShowAdapter(getActivity(), liveStreamses, 4);
        recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);

        return recyclerviewBinding.getRoot();
    }

    /**
     * Copies the given albums into the fragment's own list and refreshes the adapter. Any
     * exception, such as a null argument making addAll throw, is only logged, and the list then
     * stays cleared.
     */
    public void updateAdapter(List<TB_Album> liveStreamses) {
        this.liveStreamses.clear();
        try {
            this.liveStreamses.addAll(liveStreamses);
            if (slideShowAdapter == null) {
                slideShowAdapter = new SlideShowAdapter(getActivity(), liveStreamses, 4);
                recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);
            }
            slideShowAdapter.updateAdapter(this.liveStreamses);
            // For example, an empty input gives a count of 0, so the no-data view becomes VISIBLE
            // and the empty list is shown behind it.
            if (slideShowAdapter.getItemCount() > 0)
                recyclerviewBinding.nodata.setVisibility(View.GONE);
            else
                recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Log.d("fetchDataFromLocalDB", "" + ex.getMessage());
        }
    }


    /**
     * Binds albums to stream_list_item rows. The type field decides per row which controls are
     * visible and which activity a tap opens.
     */
    public class SlideShowAdapter extends RecyclerView.Adapter<SlideShowAdapter.ViewHolder> {
        List<TB_Album> liveStreamses = new ArrayList<>();
        Activity mActivity;
        int type;
        /**
         * Overwritten by every onCreateViewHolder call; each ViewHolder keeps its own references
         * to the views it needs.
         */
        StreamListItemBinding rowItemBinding;
        DatabaseHelper helper;

        public SlideShowAdapter(Activity context, List<TB_Album> liveStreamses, int type) {
            mActivity = context;
            this.liveStreamses = liveStreamses;
            this.type = type;
            helper = new DatabaseHelper(context);
        }

        @Override
        public SlideShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A null parent means layout parameters on the item layout's root are not resolved
            // against the RecyclerView.
            rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            View view = rowItemBinding.getRoot();
            SlideShowAdapter.ViewHolder viewHolder = new SlideShowAdapter.ViewHolder(view, rowItemBinding);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SlideShowAdapter.ViewHolder holder, int position) {
            final TB_Album liveStreams = liveStreamses.get(position);
            holder.title.setText(liveStreams.title);
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.creator_name));
            // The cover is as wide as its parent and half as tall as the window is wide, e.g. a
            // 1080 px decor view gives a 540 px cover.
            holder.coverImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (mActivity.getWindow().getDecorView().getWidth() * 1 / 2)));
            // A null or empty URL skips loading, so no request is made for that row.
            if (null != liveStreams.thumbnail_url && !liveStreams.thumbnail_url.equals(""))
                Picasso.with(mActivity).load(liveStreams.thumbnail_url).placeholder(R.drawable.ph_stream).into(holder.coverImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Without both storage permissions the tap only requests them; the user must
                    // tap again after granting for anything to open.
                    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (!Utils.checkPermissions(mActivity, PERMISSIONS)) {
                        Utils.requestPermissions(mActivity, PERMISSIONS);
                    } else {
                        // type 3: downloads archive
                        if (3 == type) {
                            // Download rows open a player with the album as JSON and the local
                            // file path found in the database.
                            Intent intentPlay = new Intent(mActivity, ViewImageOrVideo.class);
                            intentPlay.putExtra("type", type);
                            intentPlay.putExtra("album", new Gson().toJson(liveStreams));
                            intentPlay.putExtra("path", getFilePathvideo(liveStreams));
                            mActivity.startActivity(intentPlay);
                        } else {
                            Intent intentspots = new Intent(mActivity, SnapShotsActivity.class);
                            intentspots.putExtra("type", type);
                            intentspots.putExtra("data", new Gson().toJson(liveStreams));
                            mActivity.startActivity(intentspots);
                        }
                    }
                }
            });

            // Rows are recycled, so visibility is reset on every bind before the type branch sets
            // it again.
            holder.live.setVisibility(View.GONE);
            holder.linearOptions.setVisibility(View.GONE);
            if (3 == type) {
                holder.live.setImageResource(R.drawable.live);
                holder.playcenter.setVisibility(View.VISIBLE);
                holder.live.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.GONE);
                holder.downloadOptions.setVisibility(View.VISIBLE);

                // Editing passes the album as JSON to TrimmerActivity, behind the same permission
                // check as the row tap.
                holder.editDownloads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (!Utils.checkPermissions(mActivity, PERMISSIONS)) {
                            Utils.requestPermissions(mActivity, PERMISSIONS);
                        } else {
                            Log.d("album>>", new Gson().toJson(liveStreams));
                            Intent intentspots = new Intent(mActivity, TrimmerActivity.class);
                            intentspots.putExtra("album", new Gson().toJson(liveStreams));
                            mActivity.startActivity(intentspots);
                        }
                    }
                });
                holder.delDownloads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (!Utils.checkPermissions(mActivity, PERMISSIONS)) {
                            Utils.requestPermissions(mActivity, PERMISSIONS);
                        } else {
                            // The media record is looked up before the dialog opens, so an album
                            // without a matching media row throws here.
                            TB_Media tb_media = getFilePath(liveStreams);
                            showDeleteDialog(tb_media, liveStreams);

                        }
                    }
                });
            } else {
                // Non-download rows hide every download control and show the stream badge instead.
                holder.downloadOptions.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.GONE);
                holder.playcenter.setVisibility(View.GONE);
                holder.live.setVisibility(View.VISIBLE);
                holder.live.setImageResource(R.drawable.stream_view);
            }

        }

        /**
         * Looks up media rows whose live_id equals the album's, passing "3" as the third filter
         * value, and returns the first row's path. An empty result throws
         * IndexOutOfBoundsException.
         */
        String getFilePathvideo(TB_Album album) {
            List<String> ids = new ArrayList<>();
            ids.add(album.live_id);
            List<TB_Media> media = helper.getDesiredMedia("live_id", ids, String.valueOf(3));
            return media.get(0).path;
        }

        /**
         * One listener serves both buttons; the switch acts only on BUTTON_POSITIVE, so "No" just
         * closes the dialog.
         */
        void showDeleteDialog(final TB_Media tb_media, final TB_Album tb_album) {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int pos) {

                    switch (pos) {
                        case DialogInterface.BUTTON_POSITIVE:
                            File file = new File(tb_media.path);
                            // The result of delete is not checked, so the database row and list
                            // entry are removed even if the file stays on disk.
                            file.delete();
                            helper.deleteMedia(tb_media);
                            // Removes the album from whichever list the adapter currently holds,
                            // matched through TB_Album's equals.
                            liveStreamses.remove(tb_album);
                            if (mActivity instanceof MainArchiveActivity) {
                                if (3 == type) {
                                    ((MainArchiveActivity) mActivity).downloadsFragment.updateAdapter(liveStreamses);
                                }
                            }
                            break;
                    }
                }

            };
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage("File(s) will be permanently deleted. Are you sure ?").setPositiveButton("Yes", onClickListener)
                    .setNegativeButton("No", onClickListener).show();
        }

        /**
         * Same query as getFilePathvideo but returns the whole first TB_Media, because the delete
         * needs both its path and the record for deleteMedia.
         */
        TB_Media getFilePath(TB_Album album) {
            List<String> ids = new ArrayList<>();
            ids.add(album.live_id);
            List<TB_Media> media = helper.getDesiredMedia("live_id", ids, String.valueOf(3));
            return media.get(0);
        }

        @Override
        public int getItemCount() {
            return liveStreamses.size();
        }

        /**
         * Keeps the given list object itself, not a copy, and rebinds every row through
         * notifyDataSetChanged.
         */
        public void updateAdapter(List<TB_Album> liveStreamses) {
            this.liveStreamses = liveStreamses;
            Log.d("charge>>", liveStreamses.size() + " Size");
            notifyDataSetChanged();
        }

        /**
         * Caches the row's views from its binding so onBindViewHolder can reach them without
         * further lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            MyTextViewLight title;
            ImageView coverImage;
            MyTextViewLight byUser;
            ImageView live;
            LinearLayout linearOptions, downloadOptions;
            ImageView editDownloads, delDownloads, playcenter;

            public ViewHolder(View view, StreamListItemBinding itemBinding) {
                super(view);

                this.live = itemBinding.live;
                this.linearOptions = itemBinding.linearOptions;
                this.byUser = itemBinding.byUser;
                this.title = itemBinding.title;
                this.coverImage = itemBinding.coverImage;
                this.downloadOptions = itemBinding.downloadsOption;
                this.delDownloads = itemBinding.delDownload;
                this.editDownloads = itemBinding.editDownload;
                this.playcenter = itemBinding.playcenter;
            }
        }
    }
}
