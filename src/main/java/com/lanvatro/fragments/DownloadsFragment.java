/*
 * Shows locally stored media records of kind 3 as a vertical list of cover cards.
 * fetchDataFromLocalDB reads the rows from DatabaseHelper, copies each into a TB_Album and hands
 * the batch to updateAdapter, which refills the list shared with the inner SlideShowAdapter and
 * switches the empty-state view. Each card loads its cover with Picasso. After a
 * storage-permission check, a card opens a viewer, a trimmer or a delete confirmation. The viewer
 * and delete paths look the media row up again by live_id when the user taps. updateAdapter writes
 * to the binding, so it needs onCreateView to have run first; if it runs earlier, the failure is
 * only logged.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class DownloadsFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two strings survive the
     * fragment being recreated.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentRecyclerviewBinding recyclerviewBinding;
    SlideShowAdapter slideShowAdapter;
    /**
     * One list instance shared with the adapter built in onCreateView; updateAdapter clears and
     * refills it in place rather than replacing it.
     */
    List<TB_Album> liveStreamses = new ArrayList<>();
    private String mParam1;
    private String mParam2;

    public DownloadsFragment() {
    }

    public static DownloadsFragment newInstance(String param1, String param2) {
        DownloadsFragment fragment = new DownloadsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToRoot false because the fragment manager attaches
        // the returned root view itself.
        recyclerviewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_recyclerview, container, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Type 3 makes every row take the download branch of onBindViewHolder, with play, trim and
        // delete controls.
        slideShowAdapter = new SlideShowAdapter(getActivity(), liveStreamses, 3);
        recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);
        return recyclerviewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Copies the given albums into the shared field list and refreshes the adapter. The argument
     * must be a different list from this.liveStreamses, because clearing first would empty it as
     * well.
     */
    public void updateAdapter(List<TB_Album> liveStreamses) {
        this.liveStreamses.clear();
        try {
            Log.d("fetchDataFromLocalDB", "" + liveStreamses.size());
            this.liveStreamses.addAll(liveStreamses);
            if (slideShowAdapter == null) {
                slideShowAdapter = new SlideShowAdapter(getActivity(), liveStreamses, 3);
                recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);
            }
            slideShowAdapter.updateAdapter(this.liveStreamses);
            // The empty-state view follows the adapter's count after the refresh, for example 0
            // albums shows nodata and 4 albums hides it.
            if (slideShowAdapter.getItemCount() > 0) {
                recyclerviewBinding.nodata.setVisibility(View.GONE);
            } else {
                recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure, including a binding that is not yet inflated, is only logged, and the
            // field list stays cleared.
            Log.d("fetchDataFromLocalDB", "" + e.getMessage());
        }

    }

    public void fetchDataFromLocalDB() {
        try {
            // Loads every media row of kind 3 and turns each into a TB_Album, because the adapter
            // only renders albums.
            List<TB_Media> mediaList = new DatabaseHelper(getContext()).getAllMedia(3);
            if (mediaList != null || mediaList.size() > 0) {
                List<TB_Album> albums = new ArrayList<>();
                try {

                    for (int k = 0; k < mediaList.size(); k++) {
                        TB_Album tb_album = new TB_Album();
                        TB_Media tb_media = mediaList.get(k);
                        tb_album.title = tb_media.title;
                        tb_album.live_id = tb_media.live_id;
                        tb_album.id = tb_media.id;
                        // The media file's local path is used as the cover URL, so Picasso decodes
                        // the stored file itself. creator_name is not copied.
                        tb_album.thumbnail_url = tb_media.path;
                        tb_album.created_date = tb_media.created_date;
                        albums.add(tb_album);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateAdapter(albums);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds TB_Album items to stream_list_item rows. type chooses which controls a row shows and
     * which activity a tap opens.
     */
    public class SlideShowAdapter extends RecyclerView.Adapter<SlideShowAdapter.ViewHolder> {

        /**
         * Holds only the most recently inflated row; each ViewHolder keeps its own view references
         * from its constructor.
         */
        StreamListItemBinding rowItemBinding;
        Activity mActivity;
        List<TB_Album> liveStreamses;
        int type;
        DatabaseHelper helper;

        public SlideShowAdapter(Activity mActivity, List<TB_Album> liveStreamses, int type) {
            this.mActivity = mActivity;
            this.liveStreamses = liveStreamses;
            this.type = type;
            // Used by getFilePathvideo and getFilePath to find the media row behind an album when
            // the user taps.
            helper = new DatabaseHelper(mActivity);
        }

        @Override
        public SlideShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent so the row is not attached here; RecyclerView adds it
            // itself.
            rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            View v = rowItemBinding.getRoot();
            ViewHolder vh = new ViewHolder(v, rowItemBinding);
            return vh;
        }

        @Override
        public void onBindViewHolder(SlideShowAdapter.ViewHolder holder, int position) {
            final TB_Album liveStreams = liveStreamses.get(position);
            holder.title.setText(liveStreams.title);
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.creator_name));
            // The cover's height is half the window width, giving a 2:1 box: a 1080 px wide window
            // gives a 540 px tall cover.
            holder.coverImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ((mActivity.getWindow().getDecorView().getWidth()) * 1) / 2));
            // Only a non-empty path is loaded. The else branch cancels any pending load and sets
            // the placeholder directly.
            if (liveStreams.thumbnail_url != null && !liveStreams.thumbnail_url.equals(""))
                try {
                    Picasso.with(mActivity).load(liveStreams.thumbnail_url).placeholder(R.drawable.ph_stream).into(holder.coverImage);
                } catch (Exception e) {
                    Picasso.with(mActivity).load(R.drawable.ph_stream).placeholder(R.drawable.ph_stream).into(holder.coverImage);
                    e.printStackTrace();
                }
            else {
                // A recycled row must not keep the cover of the album it showed before.
                Picasso.with(mActivity).cancelRequest(holder.coverImage);
                holder.coverImage.setImageResource(R.drawable.ph_stream);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap action checks both storage permissions first. When they are
                    // missing, it requests them and drops the tap, so the user taps again after
                    // granting.
                    if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE});
                        return;
                    }
                    // Type 3 opens ViewImageOrVideo with the album as JSON plus the file path. Any
                    // other type opens SnapShotsActivity with the JSON under "data".
                    if (3 == type) {
                        Intent intent = new Intent(mActivity, ViewImageOrVideo.class);
                        intent.putExtra("type", type);
                        intent.putExtra("album", new Gson().toJson(liveStreams));
                        intent.putExtra("path", getFilePathvideo(liveStreams));
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, SnapShotsActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("data", new Gson().toJson(liveStreams));
                        mActivity.startActivity(intent);
                    }
                }
            });
            // Visibilities are reset on every bind because a recycled holder keeps what its
            // previous album set.
            holder.live.setVisibility(View.GONE);
            holder.linearOptions.setVisibility(View.GONE);
            if (3 == type) {
                holder.live.setImageResource(R.drawable.live);
                holder.playcenter.setVisibility(View.VISIBLE);
                holder.live.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.GONE);
                holder.downloadOptions.setVisibility(View.VISIBLE);
                // Listeners are reassigned on every bind so they capture the album now at this
                // position, not a recycled row's earlier one.
                holder.editDownloads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE});
                            return;
                        }
                        Log.d("album>>", new Gson().toJson(liveStreams));
                        Intent videoTrimmerIntent = new Intent(mActivity, TrimmerActivity.class);
                        videoTrimmerIntent.putExtra("album", new Gson().toJson(liveStreams));
                        mActivity.startActivity(videoTrimmerIntent);
                    }
                });

                holder.delDownloads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE});
                            return;
                        }
                        // The media row is resolved before the dialog appears, so a missing row
                        // throws here and no dialog is shown.
                        showDeleteDialog(getFilePath(liveStreams), liveStreams);

                    }
                });
            } else {
                holder.downloadOptions.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.GONE);
                holder.playcenter.setVisibility(View.GONE);
                holder.live.setVisibility(View.VISIBLE);
                holder.live.setImageResource(R.drawable.stream_view);
            }

        }

        /**
         * Queries media rows whose live_id matches the album, with kind "3", and returns the first
         * row's path. An empty result throws IndexOutOfBoundsException to the caller.
         */
        String getFilePathvideo(TB_Album tb_album) {
            List<String> streamId = new ArrayList<>();
            streamId.add(tb_album.live_id);
            List<TB_Media> mediaList = helper.getDesiredMedia("live_id", streamId,
                    String.valueOf(3));
            return mediaList.get(0).path;
        }

        /**
         * On Yes, deletes the file at tb_media.path, removes the matching database rows and drops
         * the album from the adapter's list. Hosted in MainArchiveActivity with type 3, it
         * recreates the activity so the lists are rebuilt from the database.
         */
        void showDeleteDialog(final TB_Media tb_media, final TB_Album mAlbum) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            File file = new File(tb_media.path);
                            file.delete();
                            helper.deleteAllDuplicateMedia(tb_media);
                            // After updateAdapter this is the fragment's own list, so the fragment
                            // sees the removal too.
                            liveStreamses.remove(mAlbum);
                            if (mActivity instanceof MainArchiveActivity && SlideShowAdapter.this.type == 3) {
                                getActivity().recreate();
                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage("File(s) will be permanently deleted. Are you sure ?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
        }

        /**
         * Runs the same live_id lookup as getFilePathvideo but returns the whole row, which
         * showDeleteDialog needs for the path and the database delete.
         */
        TB_Media getFilePath(TB_Album tb_album) {
            List<String> streamId = new ArrayList<>();
            streamId.add(tb_album.live_id);
            List<TB_Media> mediaList = helper.getDesiredMedia("live_id", streamId,
                    String.valueOf(3));
            return mediaList.get(0);
        }

        @Override
        public int getItemCount() {
            return liveStreamses.size();
        }

        /**
         * Takes the caller's list by reference rather than copying it, so later changes to that
         * list show on the next notify.
         */
        public void updateAdapter(List<TB_Album> liveStreamses) {
            this.liveStreamses = liveStreamses;
            Log.d("charge>>", liveStreamses.size() + " Size");
            notifyDataSetChanged();
        }

        /**
         * Caches the row's views from its binding so binding does not look them up again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            MyTextViewLight title, byUser;
            ImageView coverImage;
            ImageView live,editDownloads,delDownloads,playcenter;
            LinearLayout linearOptions,downloadOptions;

            public ViewHolder(View v, StreamListItemBinding rowItemBinding) {
                super(v);
                live = rowItemBinding.live;
                linearOptions = rowItemBinding.linearOptions;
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
}
