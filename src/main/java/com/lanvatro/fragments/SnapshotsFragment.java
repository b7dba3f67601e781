/*
 * Shows a vertical list of albums in a RecyclerView and lets each row open, trim or delete the
 * media behind it. Callers push data in through updateAdapter, which refills the fragment's own
 * list in place, hands that list to the inner adapter and toggles the empty-state view. The
 * adapter's type picks the row layout and what a click opens: type 3 rows show play, trim and
 * delete controls backed by DatabaseHelper media lookups, while any other type shows a view badge
 * and opens SnapShotsActivity. Each row action first checks both storage permissions and only
 * requests them when one is missing.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

public class SnapshotsFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * After updateAdapter the adapter holds this same list object, so refills here and removals
     * made by the adapter's delete dialog act on one shared list.
     */
    List<TB_Album> liveStreamses = new ArrayList<>();
    SlideShowAdapter slideShowAdapter;
    FragmentRecyclerviewBinding recyclerviewBinding;
    private String mParam1;
    private String mParam2;


    /**
     * The strings go into the arguments Bundle, which Android restores when it re-creates the
     * fragment, unlike constructor parameters.
     */
    public static SnapshotsFragment newInstance(String param1, String param2) {
        SnapshotsFragment fragment = new SnapshotsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        recyclerviewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_recyclerview, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewBinding.recyclerView.setLayoutManager(layoutManager);
        // The type is always 1 here, so rows built from this fragment take the non-download branch
        // of onBindViewHolder.
        slideShowAdapter = new SlideShowAdapter(getActivity(), liveStreamses, 1);
        recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);
        return recyclerviewBinding.getRoot();
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }



    /**
     * Copies the caller's items into the fragment's list instead of keeping the caller's
     * reference. For example, 3 albums hide nodata and show 3 rows, while an empty list shows
     * nodata. Any exception, such as a null list or a call before onCreateView has set
     * recyclerviewBinding, is caught and only logged.
     */
    public void updateAdapter(List<TB_Album> list) {
        try {
            Log.d("fetchDataFromLocalDB", "" + list.size());
            liveStreamses.clear();
            liveStreamses.addAll(list);
            // Only when no adapter exists yet; the updateAdapter call below then points it at the
            // fragment's list.
            if (slideShowAdapter == null) {
                slideShowAdapter = new SlideShowAdapter(getActivity(), list, 1);
                recyclerviewBinding.recyclerView.setAdapter(slideShowAdapter);
            }
            // The adapter's updateAdapter calls notifyDataSetChanged, so every visible row is
            // rebound.
            slideShowAdapter.updateAdapter(liveStreamses);
            if (list.size() > 0) {
                recyclerviewBinding.nodata.setVisibility(View.GONE);
            } else
                recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d("fetchDataFromLocalDB", "" + e.getMessage());
        }
    }

    /**
     * Binds each TB_Album to a stream_list_item row; the type fixed at construction chooses
     * between download rows (3) and view rows (any other value).
     */
    public class SlideShowAdapter extends RecyclerView.Adapter<SlideShowAdapter.ViewHolder> {
        Activity mActivity;
        List<TB_Album> liveStreamses;
        int type;
        /**
         * Holds only the binding of the row created most recently; each ViewHolder keeps its own
         * views from the binding passed to it.
         */
        StreamListItemBinding rowItemBinding;
        DatabaseHelper helper;

        public SlideShowAdapter(Activity activity, List<TB_Album> liveStreamses, int type) {
            mActivity = activity;
            this.liveStreamses = liveStreamses;
            this.type = type;
            // Used by both media lookups and by the delete dialog.
            helper=new DatabaseHelper(mActivity);
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the row comes back unattached and RecyclerView attaches
            // it.
            rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            View view = rowItemBinding.getRoot();
            return new ViewHolder(view, rowItemBinding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Final so that the click listeners below capture this row's album; they are set again
            // on every bind, so a recycled row never keeps the previous album's handlers.
            final TB_Album liveStreams = liveStreamses.get(position);
            holder.title.setText(liveStreams.title);
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.creator_name));
            // The cover height is half the window's decor width, e.g. 1080 px wide gives a 540 px
            // tall image; before the window is laid out that width is 0.
            holder.coverImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    mActivity.getWindow().getDecorView().getWidth() * 1 / 2));
            // Without a thumbnail_url the row shows the placeholder, so a recycled row does not keep
            // the image it last showed.
            if (liveStreams.thumbnail_url != null && !liveStreams.thumbnail_url.equals("")) {
                try {
                    Picasso.with(mActivity).load(liveStreams.thumbnail_url).
                            placeholder(R.drawable.ph_stream).
                            into((holder.coverImage));
                } catch (Exception e) {
                    // Picasso throws at request time for an unusable path; the placeholder is
                    // loaded instead.
                    Picasso.with(mActivity).load(R.drawable.ph_stream).
                            placeholder(R.drawable.ph_stream).
                            into((holder.coverImage));

                    e.printStackTrace();
                }
            } else {
                // Cancelling any pending load stops a late result for the row's previous album
                // from replacing the placeholder.
                Picasso.with(mActivity).cancelRequest(holder.coverImage);
                holder.coverImage.setImageResource(R.drawable.ph_stream);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When either permission is missing the tap only requests them and returns, so
                    // the user must tap again after granting.
                    if(!Utils.checkPermissions(mActivity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                        return;
                    }

                    // Type 3 opens the viewer with the album JSON and the local file path from the
                    // database; other types open SnapShotsActivity with the album JSON under
                    // "data".
                    if (3 == type) {
                        Intent intent = new Intent(mActivity, ViewImageOrVideo.class);
                        intent.putExtra("type", type);
                        intent.putExtra("album", new Gson().toJson(liveStreams));
                         intent.putExtra("path",
                        getFilePathvideo (liveStreams));
                        mActivity.startActivity(intent);

                    } else {
                        Intent intent = new Intent(mActivity, SnapShotsActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("data", new Gson().toJson(liveStreams));
                        mActivity.startActivity(intent);
                    }
                }
            });

            // Reset first because recycled rows keep whatever the previous bind left visible; each
            // branch below then sets its own state.
            holder.live.setVisibility(View.GONE);
            holder.linearOptions.setVisibility(View.GONE);

            if (3 == type) {

                holder.live.setImageResource(R.drawable.live);
                holder.playcenter.setVisibility(View.VISIBLE);
                holder.live.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.GONE);
                // Download rows swap the option bar for the play, trim and delete controls.
                holder.downloadOptions.setVisibility(View.VISIBLE);
                holder.editDownloads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(!Utils.checkPermissions(mActivity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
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
                    public void onClick(View v) {

                        if(!Utils.checkPermissions(mActivity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                            return;
                        }

                       // The TB_Media record is looked up before the dialog opens, so the dialog
                       // can remove both the file and the database row.
                       showDeleteDialog(getFilePath(liveStreams),liveStreams);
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
         * Queries media rows whose live_id matches the album's, with "3" as the third argument,
         * and returns the path of the first match; any further matches are ignored.
         */
        String getFilePathvideo(TB_Album request) {
        List<String> ids = new ArrayList<>();
        ids.add(request.live_id);
        return (helper.getDesiredMedia ("live_id", ids, String.valueOf(3)).get(0)).path;
    }
/**
 * One listener serves both buttons; only BUTTON_POSITIVE acts, and "No" just closes the dialog.
 */
void showDeleteDialog(final TB_Media tb_media, final TB_Album tb_album){

        DialogInterface.OnClickListener dialogInterface=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // The order is the file on disk, then the database row, then the album in the
                    // adapter's list.
                    new File(tb_media.path).delete();
                    helper.deleteMedia(tb_media);
                    // This list is the fragment's own list once updateAdapter has run; the only
                    // refresh started here goes through the host activity's downloads fragment,
                    // and only for type 3.
                    liveStreamses.remove(tb_album);
                    if(mActivity instanceof MainArchiveActivity && type==3)
                        ((MainArchiveActivity)mActivity).downloadsFragment.updateAdapter(liveStreamses);
                }
            }
        };


        new AlertDialog.Builder(mActivity).setMessage("File(s) will be permanently deleted. Are you sure ?").setPositiveButton("Yes", dialogInterface).setNegativeButton("No", dialogInterface).show();
}

 /**
  * Same lookup as getFilePathvideo, but it returns the whole first TB_Media record so the dialog
  * can delete both its file and its row.
  */
 TB_Media getFilePath(TB_Album request) {
        List<String> ids = new ArrayList<>();
        ids.add(request.live_id);
        return
                (helper.getDesiredMedia ("live_id", ids, String.valueOf
                        (3)).get(0));
    }

        @Override
        public int getItemCount() {
            return liveStreamses.size();
        }


        /**
         * Keeps the given reference instead of copying it, so the adapter then reads whatever list
         * the caller passed.
         */
        public void updateAdapter(List<TB_Album> liveStreamses) {
            this.liveStreamses = liveStreamses;
            Log.d("charge>>", liveStreamses.size() + " Size");
            notifyDataSetChanged();
        }

        /**
         * Caches the row's views from its binding so that each bind reuses them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView playcenter,  live,delDownloads,editDownloads;
            MyTextViewLight byUser,  title;
            ImageView coverImage;
            LinearLayout linearOptions;

            LinearLayout  downloadOptions;

            public ViewHolder(View view, StreamListItemBinding binding) {
                super(view);


                live = binding.live;
                linearOptions = binding.linearOptions;
                byUser = binding.byUser;
                title = binding.title;
                coverImage = binding.coverImage;
                downloadOptions=binding.downloadsOption;
                delDownloads=binding.delDownload;
                editDownloads=binding.editDownload;
                playcenter=binding.playcenter;
            }
        }
    }
}
