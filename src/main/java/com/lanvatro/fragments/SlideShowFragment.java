/*
 * Lists albums in a vertical RecyclerView through an inner adapter whose row controls and tap
 * destination depend on an integer type; both places in this fragment that build the adapter pass
 * 2. The fragment's album list is handed to the adapter by reference, so updateAdapter refills it
 * in place, asks the adapter to redraw, and shows an empty-state label when no albums are left.
 * Tapping a row first checks the storage permissions, then opens a snapshot or viewer screen with
 * the album serialized as JSON and, for the viewer, a media path looked up in the local database.
 * Rows of type 3 also get trim and delete controls; delete removes the file, its database row and
 * the list entry.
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

public class SlideShowFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentRecyclerviewBinding recyclerviewBinding;

    private String mParam1;
    private String mParam2;
    /**
     * The adapter receives this same object in onCreateView, so clear and addAll in updateAdapter
     * change the adapter's data directly.
     */
    List<TB_Album> liveStreamses = new ArrayList<>();
    SlideShowAdapter slideShowAdapter;

    public SlideShowFragment() {
        // Required empty public constructor
    }

    public static SlideShowFragment newInstance(String param1, String param2) {
        SlideShowFragment fragment = new SlideShowFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated against the container for layout parameters but not attached (false), because
        // the fragment manager adds the returned root itself.
        recyclerviewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_recyclerview, container, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Type 2 gives rows with the stream icon, and a tap opens ViewImageOrVideo with a path
        // from the database.
        slideShowAdapter = new SlideShowAdapter(getActivity(), liveStreamses, 2);
        recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);

        return recyclerviewBinding.getRoot();
    }


    /**
     * Row setup by type: type 3 shows the centred play icon with trim and delete buttons, and any
     * other type shows the stream icon. On tap, types 2 and 3 open the viewer, and any other type
     * opens SnapShotsActivity.
     */
    public class SlideShowAdapter extends RecyclerView.Adapter<SlideShowAdapter.ViewHolder> {
        Activity mActivity;
        List<TB_Album> liveStreamses;
        /**
         * Overwritten by each onCreateViewHolder call; each holder copies its own view references,
         * so this field only points at the most recently inflated row.
         */
        StreamListItemBinding rowItemBinding;
        int type;
        /**
         * Local database used to find the media rows that belong to an album.
         */
        DatabaseHelper helper;

        public SlideShowAdapter(Activity mActivity, List<TB_Album> liveStreamses, int type) {
            this.mActivity = mActivity;
            this.liveStreamses = liveStreamses;
            this.type = type;
            helper = new DatabaseHelper(mActivity);
        }

        @Override
        public SlideShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            View view = rowItemBinding.getRoot();
            SlideShowAdapter.ViewHolder holder = new SlideShowAdapter.ViewHolder(view, rowItemBinding);
            return holder;
        }

        @Override
        public void onBindViewHolder(SlideShowAdapter.ViewHolder holder, int position) {
            // Declared final so the anonymous click listeners below can capture this row's album.
            final TB_Album liveStreams = liveStreamses.get(position);
            holder.title.setText(liveStreams.title);
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.creator_name));
            // Cover height is half the window's decor view width: for example, a 1080 px wide
            // window gives a 540 px tall image.
            holder.coverImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mActivity.getWindow().getDecorView().getWidth() * 1) / 2));

            if (liveStreams.thumbnail_url != null && !liveStreams.thumbnail_url.equals(""))
                Picasso.with(mActivity)
                        .load(liveStreams.thumbnail_url)
                        .placeholder(R.drawable.ph_stream)
                        .into(holder.coverImage);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                    // Without both storage permissions the tap only requests them and stops, so
                    // the user has to tap again after granting them.
                    if (!Utils.checkPermissions(mActivity, permission)) {
                        Utils.requestPermissions(mActivity, permission);
                        return;
                    }
                    // Types other than 2 and 3 pass the album under the "data" key. The viewer
                    // below gets it under "album", plus the file path.
                    if(3 != type && 2 != type){
                        Intent intent = new Intent(mActivity, SnapShotsActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("data", new Gson().toJson(liveStreams));
                        mActivity.startActivity(intent);
                        return;
                    }
                    Intent intent1 = new Intent(mActivity, ViewImageOrVideo.class);
                    intent1.putExtra("type", type);
                    intent1.putExtra("album", new Gson().toJson(liveStreams));
                    intent1.putExtra("path", getFilePathvideo(liveStreams));
                    mActivity.startActivity(intent1);
                }
            });
            // Both views are hidden first and then set per type, because recycled holders may
            // still carry the state of an earlier row.
            holder.live.setVisibility(View.GONE);
            holder.linearOptions.setVisibility(View.GONE);
            if (type == 3) {
                holder.live.setImageResource(R.drawable.live);
                holder.playcenter.setVisibility(View.VISIBLE);
                holder.live.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.GONE);
                holder.downloadOptions.setVisibility(View.VISIBLE);
                // Opens the trimmer with this album as JSON, after the same storage-permission
                // check as the row tap.
                holder.editDownloads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                        if (!Utils.checkPermissions(mActivity, permission)) {
                            Utils.requestPermissions(mActivity, permission);
                            return;
                        }
                        Log.d("album>>", new Gson().toJson(liveStreams));
                        Intent intent = new Intent(mActivity, TrimmerActivity.class);
                        intent.putExtra("album", new Gson().toJson(liveStreams));
                        mActivity.startActivity(intent);
                    }
                });
                holder.delDownloads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                        if (!Utils.checkPermissions(mActivity, permission)) {
                            Utils.requestPermissions(mActivity, permission);
                            return;
                        }
                        // getFilePath always searches with type 3, which matches this branch: only
                        // type 3 rows show the delete button.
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
         * Finds media rows whose live_id equals the album's, using the adapter's current type, and
         * returns the first row's path. An empty result makes get(0) throw
         * IndexOutOfBoundsException.
         */
        String getFilePathvideo(TB_Album album) {
            List<String> strings = new ArrayList<>();
            strings.add(album.live_id);
            List<TB_Media> list = helper.getDesiredMedia("live_id", strings, String.valueOf(type));
            return list.get(0).path;
        }

        /**
         * On "Yes", deletes the file on disk, then its database row, then removes the album from
         * the list. The list is redrawn through the archive activity's downloads fragment, and
         * only when the host is MainArchiveActivity and the type is 3.
         */
        void showDeleteDialog(final TB_Media media, final TB_Album album) {
            DialogInterface.OnClickListener dialog = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        File fdelete = new File(media.path);
                        // The database row and the list entry are removed whether or not the file
                        // delete succeeds.
                        fdelete.delete();
                        helper.deleteMedia(media);
                        liveStreamses.remove(album);
                        if (mActivity instanceof MainArchiveActivity && type == 3) {
                            ((MainArchiveActivity) mActivity).downloadsFragment.updateAdapter(liveStreamses);
                        }
                    }
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage("File(s) will be permanently deleted. Are you sure ?").setPositiveButton("Yes", dialog)
                    .setNegativeButton("No", dialog).show();
        }

        /**
         * Same lookup as getFilePathvideo, but the type is fixed to "3" and the whole media row is
         * returned, because showDeleteDialog needs its path and deleteMedia needs the row.
         */
        TB_Media getFilePath(TB_Album album) {
            List<String> strings = new ArrayList<>();
            strings.add(album.live_id);
            List<TB_Media> list = helper.getDesiredMedia("live_id", strings, String.valueOf(3));
            return list.get(0);
        }

        @Override
        public int getItemCount() {
            return liveStreamses.size();
        }


        /**
         * Keeps the row's views from the binding so onBindViewHolder can set them directly.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView live;
            MyTextViewLight title;
            MyTextViewLight byUser;
            ImageView coverImage;
            LinearLayout linearOptions;
            LinearLayout downloadOptions;
            ImageView editDownloads;
            ImageView delDownloads;
            ImageView playcenter;

            public ViewHolder(View itemView, StreamListItemBinding binding) {
                super(itemView);
                live = binding.live;
                linearOptions = binding.linearOptions;
                byUser = binding.byUser;
                title = binding.title;
                coverImage = binding.coverImage;
                downloadOptions = binding.downloadsOption;
                delDownloads = binding.delDownload;
                editDownloads = binding.editDownload;
                playcenter = binding.playcenter;
            }
        }

        /**
         * Replaces the adapter's list reference and redraws. When the fragment's updateAdapter
         * calls this, it passes the same list the adapter already holds.
         */
        public void updateAdapter(List<TB_Album> liveStreamses) {
            this.liveStreamses = liveStreamses;
            Log.d("charge>>", liveStreamses.size() + " Size");
            notifyDataSetChanged();
        }
    }

    /**
     * The shared list is refilled before any view is touched. If this runs before onCreateView,
     * the null binding throws at the label line, and the exception is caught and logged; the data
     * stays in the list and the adapter picks it up when the view is created.
     */
    public void updateAdapter(List<TB_Album> allCacheData) {
        try {
            liveStreamses.clear();
            liveStreamses.addAll(allCacheData);
            recyclerviewBinding.nodata.setText("Coming Soon");
            if (slideShowAdapter == null)
            {
                slideShowAdapter = new SlideShowFragment.SlideShowAdapter(getActivity(), liveStreamses, 2);
                recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);
            }
            slideShowAdapter.updateAdapter(liveStreamses);

            // With zero albums the "Coming Soon" label is shown; with one or more it is hidden.
            if(liveStreamses.size() > 0)
                recyclerviewBinding.nodata.setVisibility(View.GONE);
            else
                recyclerviewBinding.nodata.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            Log.d("fetchDataFromLocalDB", "" + e.getMessage());
        }
    }
}
