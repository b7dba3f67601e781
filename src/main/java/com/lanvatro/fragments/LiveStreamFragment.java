/*
 * Shows the user's current live streams as a list whose rows can open the player, download a
 * recording or ask for deletion. onCreateView builds the request parameters from the stored user
 * data and posts them. A successful response is parsed and passed to updateAdapter, which copies
 * it into the fragment's list and sets a fresh StreamsRecyclerAdapter of type 1. The adapter binds
 * rows from its filterList, which manageFilter can rebuild off the UI thread. A finished download
 * is recorded in the local media database through handleLocalDBStuff, and request failures are
 * shown as toasts.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.LiveStreams;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.CurrentStreams;
import com.lanvatro.databinding.FragmentRecyclerviewBinding;
import com.lanvatro.databinding.StreamListItemBinding;
import com.lanvatro.interfaces.HSCInterfaces;
import com.lanvatro.iris.PlayerActivity;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;
import com.squareup.picasso.Picasso;

import customview.MyTextViewLight;

import downloadmanager.RxDownloader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The host context must implement OnFragmentInteractionListener, or onAttach throws a
 * RuntimeException.
 */
public class LiveStreamFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate; both must stay identical.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentRecyclerviewBinding recyclerviewBinding;
    private String mParam1;
    private String mParam2;
    private HSCInterfaces.OnFragmentInteractionListener mListener;
    Constants constants;
    /**
     * Holds the last parsed result; updateAdapter hands this same list object to each new adapter
     * as its source list.
     */
    public List<IrisStream> liveStreamses = new ArrayList<>();
    /**
     * Replaced on every updateAdapter call; manageFilter reads its item count to toggle the nodata
     * view.
     */
    public StreamsRecyclerAdapter streamsRecyclerAdapter;

    public LiveStreamFragment() {

    }

    /**
     * The strings go into the arguments Bundle rather than fields, so they are restored when the
     * system recreates the fragment.
     */
    public static LiveStreamFragment newInstance(String param1, String param2) {
        LiveStreamFragment fragment = new LiveStreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container; the root is returned at the end and attached by
        // the fragment manager.
        recyclerviewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_recyclerview, container, false);
        // constants must exist before the getUserData calls below.
        constants = new Constants(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // The request carries three user fields, each read again from the stored user data.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", constants.getUserData(getActivity()).getUser_id());
        params.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
        params.put("user_email", constants.getUserData(getActivity()).getUser_email());

        // The fetch runs on every onCreateView, so recreating the view reloads the list.
        onRetriveLiveStreams(params);

        return recyclerviewBinding.getRoot();
    }

    /**
     * Posts to the CurrentStreams endpoint with a body built from params by
     * ApiCallBack.retriveLiveStreams; each listener callback handles one outcome.
     */
    void onRetriveLiveStreams(Map<String, Object> params) {
        // Only the key names are logged, not the token values.
        Log.d("CurrentStreams>>", params.keySet().toString());
        ApiConnection.connectPost(getContext(), "CurrentStreams", true, null, ApiCallBack.retriveLiveStreams(params), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String result, Headers headers, int code) {
                try {
                    // A body Gson cannot parse throws here; the catch below logs it and leaves the
                    // shown list unchanged.
                    LiveStreams retrivedResult = new Gson().fromJson(result, LiveStreams.class);

                    // A null or empty current list becomes a new empty list, so updateAdapter
                    // still runs and shows the nodata view.
                    updateAdapter((retrivedResult.getCurrent() != null && !retrivedResult.getCurrent().isEmpty()) ? retrivedResult.getCurrent() : new ArrayList<IrisStream>());

                } catch (Exception e) {
                    Log.d("Exception>><<", e.toString());
                }
            }

            @Override
            public void onResponseFailure(BaseData result, Headers headers, int code) {

                // The server answered with an error; its message is shown as is.
                Utils.popToast(getActivity(), result.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {

                Utils.popToast(getActivity(), getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(getActivity(), getString(R.string.errorCheckNet));
            }

            // This outcome shows nothing to the user.
            @Override
            public void onException(Headers headers, int code) {
            }
        });
    }

    /**
     * Forwards the URI to the host; after onDetach mListener is null and the call is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HSCInterfaces.OnFragmentInteractionListener) {
            mListener = (HSCInterfaces.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached host.
        mListener = null;
    }

    /**
     * Copies the result into this fragment's own list and builds a new adapter on each call. Type
     * 1 shows the live badge and hides the download and delete options. An empty result shows the
     * nodata view, and a later non-empty one hides it again.
     */
    public void updateAdapter(List<IrisStream> list) {
        this.liveStreamses.clear();
        this.liveStreamses.addAll(list);
        if (liveStreamses == null || liveStreamses.size() == 0) {
            recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
        } else {
            recyclerviewBinding.nodata.setVisibility(View.GONE);
        }
        // isLive is true and type 1 selects the live-badge layout for every row.
        streamsRecyclerAdapter = new StreamsRecyclerAdapter(getActivity(), true, this.liveStreamses, 1);
        recyclerviewBinding.recyclerView.setAdapter(streamsRecyclerAdapter);
    }


    //  RECYCLERVIEW
    public class StreamsRecyclerAdapter extends RecyclerView.Adapter<StreamsRecyclerAdapter.ViewHolder> {
        /**
         * liveStreamses is the source list and filterList the rows actually bound; manageFilter
         * and updateAdapter rebuild filterList from the source.
         */
        Activity mActivity;
        List<IrisStream> liveStreamses, filterList;
        boolean isLive;
        int type;
        StreamListItemBinding rowItemBinding;
        DatabaseHelper helper;

        /**
         * filterList starts as a separate copy of the source, so filtering never changes the
         * source list.
         */
        public StreamsRecyclerAdapter(Activity activity, boolean isLive, List<IrisStream> liveStreamses, int type) {
            this.mActivity = activity;
            this.liveStreamses = liveStreamses;
            this.isLive = isLive;
            this.filterList = new ArrayList<>();
            this.filterList.addAll(this.liveStreamses);
            this.type = type;  // 1: live badge only, 2: download and delete, otherwise download only
            helper = new DatabaseHelper(activity);

        }

        @Override
        public StreamsRecyclerAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                                    int viewType) {

            // Inflated with a null parent; the binding is handed to the ViewHolder, which keeps
            // its own view references.
            rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            View view = rowItemBinding.getRoot();
            ViewHolder viewHolder = new ViewHolder(view, rowItemBinding);
            return viewHolder;

        }

        @Override
        public void onBindViewHolder(final StreamsRecyclerAdapter.ViewHolder holder, int position) {

            // Rows read from filterList, so any active category filter applies here.
            final IrisStream liveStreams = filterList.get(position);

            holder.title.setText(liveStreams.getStream().getStream_title());

            // The by_user format string receives the creator name as its argument.
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.getStream().getStream_creator()));
            holder.playcenter.setVisibility(View.VISIBLE);

            // Cover height is half the window's decor width, e.g. a 1080 px wide window gives a
            // 540 px tall cover.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.getWindow().getDecorView().getWidth() * 1 / 2);

            holder.coverImage.setLayoutParams(layoutParams);

            // The cover is only loaded for a non-null, non-empty URL. Otherwise the row shows the
            // placeholder.
            if (liveStreams.getStream().getStream_cover() != null && !liveStreams.getStream().getStream_cover().equals(""))
                Picasso.with(mActivity).load(liveStreams.getStream().getStream_cover()).placeholder(R.drawable.ph_stream).into(holder.coverImage);
            else {
                // A recycled row must not keep the cover of the stream it showed before.
                Picasso.with(mActivity).cancelRequest(holder.coverImage);
                holder.coverImage.setImageResource(R.drawable.ph_stream);
            }

            // Tapping the row opens PlayerActivity with the stream's live_stream_id as an extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mActivity, PlayerActivity.class);
                    intent.putExtra("live_stream_id", liveStreams.getStream().getLive_stream_id());
                    mActivity.startActivity(intent);
                }
            });


            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String path = liveStreams.getStream().getStream_recording_url();

                    // Only a non-empty recording URL starts a download; otherwise the user gets a
                    // toast.
                    if (path != null && !path.equals("") && !path.isEmpty()) {


                        // Without both storage permissions they are requested and the tap ends
                        // here; the user must tap again after granting.
                        if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {

                            Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                            return;
                        }


                        // Names the file after the current time down to milliseconds with
                        // Locale.US digits, so two taps in different milliseconds give different
                        // names.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US);
                        String fileName = sdf.format(new Date()) + ".mp4";

                        Utils.popToast(mActivity, "Downloading..");

                        // Target inside the HSC/downloads folder that getStorageDir creates; this
                        // path is what gets stored in the database on success.
                        File destFile = new File(getStorageDir(), fileName);
                        RxDownloader downloader = RxDownloader.getInstance(mActivity);

                        // The DownloadManager request saves under the public HSC directory at
                        // downloads/ plus the same file name.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
                        request.setDestinationInExternalPublicDir("/HSC", "/downloads/" + fileName);

                        downloader.download(request);

                        // destination is set before the observable download below is started.
                        downloader.destination = destFile.getPath();

                        // The observable is given the URL, the stream title plus .mp4 as name and
                        // a video/mp4 MIME type; it emits the saved location as a string.
                        downloader.download(path, liveStreams.getStream().getStream_title() + ".mp4", "video/mp4")
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                        Log.d("Sample", "Is in main thread? " + (Looper.getMainLooper() == Looper.myLooper()));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(mActivity.getApplication(), "Download Error!", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        Toast.makeText(mActivity.getApplication(), "Downloaded to " + s, Toast.LENGTH_SHORT).show();
                                        try {
                                            // A database failure is only logged; the download
                                            // itself has already finished.
                                            handleLocalDBStuff(liveStreams, destFile.getAbsolutePath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.d("Exception>>", e.toString());
                                        }
                                    }
                                });

                    } else {
                        Utils.popToast(mActivity, "Not available for download.");
                    }
                }
            });

            // Delete uses the same permission gate, then hands the stream to the host's
            // myStreamFragment; the host must be a CurrentStreams activity or the cast throws.
            holder.deleteStream.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {

                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                        return;
                    }

                    ((CurrentStreams) mActivity).myStreamFragment.deleteStream(liveStreams);
                }
            });

            // Every visibility is set on each bind so a recycled row never keeps the state of its
            // previous type; type 2 shows download and delete, any other non-1 type shows download
            // only.
            holder.downloadsOption.setVisibility(View.GONE);
            if (type == 1) {
                holder.live.setVisibility(View.VISIBLE);
                holder.linearOptions.setVisibility(View.GONE);
            } else {
                holder.live.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.VISIBLE);

                if (type == 2) {
                    holder.download.setVisibility(View.VISIBLE);
                    holder.deleteStream.setVisibility(View.VISIBLE);
                } else {
                    holder.download.setVisibility(View.VISIBLE);
                    holder.deleteStream.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Creates HSC/downloads under the external storage root, adds a .nomedia file, and returns
         * the folder only if it exists and is writable, else null.
         */
        private File getStorageDir() {
            File publicFolder=new File(Environment.getExternalStorageDirectory(), "HSC");
            // The mkdirs result is ignored; the exists and canWrite check below decides the
            // outcome.
            publicFolder.mkdirs();

            File file = new File(publicFolder.getPath(), "downloads");
            file.mkdirs();
            // keeps the downloaded videos out of the media scanner
            File noMedia =  new File(file.getPath() + "/.nomedia");
            try {
                // createNewFile does nothing if .nomedia already exists; an IOException is only
                // printed.
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (file.exists() && file.canWrite()) {
                return file;
            } else {
                return null;
                }
        }

        /**
         * Stores the download as a TB_Media row of type 3 with the stream id, local path and a
         * formatted creation date, plus the title, creator and cover passed alongside.
         */
        public void handleLocalDBStuff(IrisStream liveStreams, String path) {
            TB_Media media = new TB_Media();
            media.live_id = liveStreams.getStream().getLive_stream_id();
            media.path = path;
            media.type = 3;
            media.created_date = Utils.getFormatDate(new Date());
            helper.insertMedia(media, liveStreams.getStream().getStream_title(), liveStreams.getStream().getStream_creator(), liveStreams.getStream().getStream_cover());

            // Logs how many albums the database holds after the insert.
            Log.d("DatabaseHelper>>", "Albums : " + helper.getAllAlbums().size());
        }

        @Override
        public int getItemCount() {
            // Counts filterList, so a filter with no matches yields zero rows.
            return filterList.size();

        }


        /**
         * Replaces the source list and resets filterList to all of it, dropping any active
         * category filter.
         */
        public void updateAdapter(List<IrisStream> liveStreamses) {
            this.liveStreamses = liveStreamses;
            this.filterList.clear();
            this.filterList.addAll(this.liveStreamses);

            Log.d("charge>>", liveStreamses.size() + " Size");
            notifyDataSetChanged();

        }


        /**
         * Builds the new rows on a worker thread and puts them in filterList on the UI thread. A
         * null or empty cat_id list shows everything. Otherwise categories are matched in the
         * order given, against the stream's trimmed cat_id. A category listed twice adds its
         * streams twice. An exception while scanning one category is swallowed, which drops the
         * rest of that category's matches.
         */
        public void manageFilter(final ArrayList<String> cat_id) {

            // Built only on the worker thread and handed over afterwards, so filterList is never
            // changed while the list is binding.
            final List<IrisStream> filtered = new ArrayList<>();
            new Thread(new Runnable() {
                public void run() {

                    if (cat_id == null || cat_id.size() == 0) {

                        filtered.addAll(StreamsRecyclerAdapter.this.liveStreamses);


                    } else {


                        for (int i = 0; i < cat_id.size(); i++) {

                            try {

                                for (IrisStream stream : StreamsRecyclerAdapter.this.liveStreamses) {
                                    // Only the stream's cat_id is trimmed; the given ids are
                                    // compared as passed, e.g. stream "5 " matches "5" but stream
                                    // "5" never matches " 5".
                                    if (stream.getStream().getCat_id().trim().equals(cat_id.get(i))) {

                                        filtered.add(stream);

                                    }
                                }

                            } catch (Exception e) {
                            }

                        }
                    }


                    // filterList is swapped, notifyDataSetChanged called and nodata toggled on the
                    // UI thread, because the list binds from filterList there and views may only
                    // be touched there.
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            StreamsRecyclerAdapter.this.filterList.clear();
                            StreamsRecyclerAdapter.this.filterList.addAll(filtered);
                            StreamsRecyclerAdapter.this.notifyDataSetChanged();

                            // The count comes from the fragment's current adapter, which after the
                            // swap above reflects the filtered rows when it is this adapter.
                            if (LiveStreamFragment.this.streamsRecyclerAdapter.getItemCount() == 0) {

                                recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
                            } else {
                                recyclerviewBinding.nodata.setVisibility(View.GONE);

                            }

                        }
                    });
                }
            }).start();


        }

        /**
         * Caches the row's views from its binding so onBindViewHolder does no lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView coverImage;
            MyTextViewLight title;
            MyTextViewLight byUser;
            ImageView download;
            ImageView deleteStream;

            LinearLayout downloadsOption;

            ImageView playcenter, live;
            LinearLayout linearOptions;

            public ViewHolder(View itemView,     StreamListItemBinding rowItemBinding) {
                super(itemView);
                live = rowItemBinding.live;
                linearOptions=rowItemBinding.linearOptions;
                byUser = rowItemBinding.byUser;
                title = rowItemBinding.title;
                coverImage = rowItemBinding.coverImage;
                download = rowItemBinding.download;
                deleteStream = rowItemBinding.deleteStream;
                downloadsOption = rowItemBinding.downloadsOption;
                playcenter = rowItemBinding.playcenter;
            }
        }

    }
}
