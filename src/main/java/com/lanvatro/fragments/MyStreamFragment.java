/*
 * Shows the signed-in user's own streams in a vertical list and lets each row play, download, edit
 * or delete its stream. The host pushes streams in through updateAdapter, and the fragment keeps
 * its own list. The inner adapter keeps two copies of its own: a full list and filterList, which
 * holds the rows on screen. Deletion asks for confirmation, calls the server, and only on success
 * removes the stream from all three lists. A download saves the recording through DownloadManager
 * and records it in the local database, so later binds show an edit icon that opens the trimmer.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.CurrentStreams;
import com.lanvatro.activity.TrimmerActivity;
import com.lanvatro.databinding.FragmentRecyclerviewBinding;
import com.lanvatro.databinding.StreamListItemBinding;
import com.lanvatro.interfaces.HSCInterfaces;
import com.lanvatro.iris.PlayerActivity;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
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

public class MyStreamFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two strings survive the
     * fragment being recreated.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private HSCInterfaces.OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    /**
     * The fragment's copy of the streams, filled by updateAdapter. The adapter copies it when it
     * is built, so later changes reach the adapter only through its updateAdapter or
     * removeFromFilterList.
     */
    public List<IrisStream> liveStreamses = new ArrayList<>();
    public StreamsRecyclerAdapter streamsRecyclerAdapter;
    FragmentRecyclerviewBinding recyclerviewBinding;
    Constants constants;

    /**
     * Passes the parameters through setArguments rather than fields, because the system rebuilds
     * fragments with the empty constructor and only restores the arguments Bundle.
     */
    public static MyStreamFragment newInstance(String param1, String param2) {
        MyStreamFragment fragment = new MyStreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MyStreamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built directly instead of through newInstance,
        // and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Reached from the adapter's delete button through the host activity. The server call happens
     * only after the user confirms.
     */
    public void deleteStream(final IrisStream irisStream) {
        DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share this listener, so only "Yes" deletes and "No" just closes the
                // dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    deleteStreamHere(irisStream);
                }
            }
        };
        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // the user must answer Yes or No.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete?")
                .setPositiveButton("Yes", o)
                .setNegativeButton("No", o)
                .setCancelable(false)
                .show();
    }

    /**
     * Builds the request body from the stored user id and remember token plus the stream's
     * live_stream_id. The local lists change only in onResponseSuccess. Every other outcome leaves
     * them as they are and shows a toast.
     */
    void deleteStreamHere(final IrisStream irisStream) {
        constants = new Constants(getActivity());
        final Map<String, Object> data = new HashMap<>();
        data.put("user_id", constants.getUserData(getActivity()).getUser_id());
        data.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
        data.put("live_stream_id", irisStream.getStream().getLive_stream_id());
        Log.d("LoginSocial>>", data.toString());
        // The body comes from ApiCallBack.deleteMyStream(data). The five callbacks separate
        // success, a failure reported by the server, a general failure, no connection and an
        // exception.
        ApiConnection.connectPost(getActivity(), "LoginSocial", true, null,
                ApiCallBack.deleteMyStream(data), new ApiConnection.ConnectListener() {
                    @Override
                    public void onResponseSuccess(String response, Headers headers, int statusCode) {
                        // The adapter keeps its own copies of the list. The fragment list and the
                        // adapter's full list and filterList are each updated, and the row
                        // disappears because getItemCount reads filterList.
                        liveStreamses.remove(irisStream);
                        streamsRecyclerAdapter.removeFromFilterList(irisStream);
                        streamsRecyclerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponseFailure(BaseData responseBean, Headers headers, int statusCode) {
                        // The toast text is the message the server sent back in the parsed
                        // response.
                        Utils.popToast(getActivity(), responseBean.getMessage());
                    }

                    @Override
                    public void onFailure(Headers headers) {
                        Utils.popToast(getActivity(), getString(R.string.failureLogin));
                    }

                    @Override
                    public void onConnectionFailure() {
                        Utils.popToast(getActivity(), getString(R.string.errorCheckNet));
                    }

                    @Override
                    public void onException(Headers headers, int statusCode) {
                        Utils.popToast(getActivity(), getString(R.string.errorSomething));
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        recyclerviewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_recyclerview, container, false);
        // Vertical layout, so the streams stack one per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewBinding.recyclerView.setLayoutManager(layoutManager);
        // Type 2 selects the own-streams row controls in onBindViewHolder: both download/edit and
        // delete are shown. The adapter copies liveStreamses at this point, so streams added
        // earlier appear right away.
        streamsRecyclerAdapter = new StreamsRecyclerAdapter(getActivity(), false, liveStreamses, 2);
        recyclerviewBinding.recyclerView.setAdapter(streamsRecyclerAdapter);
        // The empty-state view is shown at creation when no streams have arrived yet. Only
        // updateAdapter or manageFilter hide it again.
        if (liveStreamses.isEmpty()) recyclerviewBinding.nodata.setVisibility(View.VISIBLE);

        return recyclerviewBinding.getRoot();
    }

    /**
     * Forwards to the host's listener. After onDetach the listener is null, so the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws at once rather than
        // failing later in onButtonPressed.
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
        // Dropping the listener here keeps the fragment from holding the detached activity.
        mListener = null;
    }

    /**
     * Before onCreateView only the list is kept, and onCreateView builds the adapter from it.
     * streams must not be null, because addAll would throw.
     */
    public void updateAdapter(List<IrisStream> streams) {
        this.liveStreamses.clear();
        this.liveStreamses.addAll(streams);
        if (recyclerviewBinding == null) return;
        if (this.liveStreamses == null || this.liveStreamses.size() == 0)
            recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
        else
            recyclerviewBinding.nodata.setVisibility(View.GONE);
        // The adapter copies the list into both its full list and filterList, so any active filter
        // is reset.
        streamsRecyclerAdapter.updateAdapter(this.liveStreamses);
    }

    /**
     * Binds IrisStream rows and keeps filterList as the subset on screen. type picks the controls:
     * 1 shows the live badge, 2 shows download/edit and delete, and any other value shows download
     * only.
     */
    public class StreamsRecyclerAdapter extends RecyclerView.Adapter<StreamsRecyclerAdapter.ViewHolder> {
        Activity mActivity;
        /**
         * This field hides the fragment field of the same name, so inside the adapter
         * liveStreamses always means the adapter's own full list.
         */
        List<IrisStream> liveStreamses = new ArrayList<>();
        List<IrisStream> filterList;
        boolean isLive;
        /**
         * Holds only the binding inflated most recently. Each row's views are reached through its
         * ViewHolder.
         */
        StreamListItemBinding rowItemBinding;
        int type;
        /**
         * Local database of downloaded media and albums. Binding and the download button both
         * query it.
         */
        DatabaseHelper helper;

        public StreamsRecyclerAdapter(Activity mActivity, boolean isLive, List<IrisStream> liveStreamses, int type) {
            this.mActivity = mActivity;
            // Copied, so changes to the fragment's list do not reach the adapter by themselves.
            this.liveStreamses.addAll(liveStreamses);
            this.isLive = isLive;
            filterList = new ArrayList<>();
            filterList.addAll(this.liveStreamses);
            this.type = type;
            helper = new DatabaseHelper(mActivity);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so the RecyclerView gives it layout params when
            // it is attached.
            rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            View view = rowItemBinding.getRoot();
            ViewHolder viewHolder = new ViewHolder(view, rowItemBinding);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Positions index filterList, not the full list, so a position counts only the
            // filtered rows.
            final IrisStream liveStreams = filterList.get(position);
            holder.title.setText(liveStreams.getStream().getStream_title());
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.getStream().getStream_creator()));
            holder.playcenter.setVisibility(View.VISIBLE);
            // The cover height is half the window's decor view width, read at bind time. For
            // example, a width of 1080 px gives a 540 px cover.
            RelativeLayout.LayoutParams params = new
                    RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (1 * mActivity.getWindow().getDecorView().getWidth()) / 2);
            holder.coverImage.setLayoutParams(params);

            // A null or empty cover URL is not loaded, and the row shows the placeholder. While
            // loading, the placeholder is shown too.
            if (liveStreams.getStream().getStream_cover() != null && !liveStreams.getStream().getStream_cover().equals(""))
                Picasso.with(mActivity).load(liveStreams.getStream().getStream_cover())
                        .placeholder(R.drawable.ph_stream)
                        .into(holder.coverImage);
            else {
                // Cancelling any pending load stops a recycled row from later receiving a previous
                // stream's cover over the placeholder.
                Picasso.with(mActivity).cancelRequest(holder.coverImage);
                holder.coverImage.setImageResource(R.drawable.ph_stream);
            }

            // The listeners are set again on every bind. Each one captures liveStreams for this
            // position, so a recycled holder acts on its current stream.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, PlayerActivity.class);
                    intent.putExtra("live_stream_id", liveStreams.getStream().getLive_stream_id());
                    mActivity.startActivity(intent);
                }
            });
            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When permission is missing, the button only requests it and does nothing
                    // else. The user must tap again after granting.
                    if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                    } else {
                        //Download and store locally
                        if (helper.isMediaExists(liveStreams.getStream().getLive_stream_id(), 3)) {
                            List<String> list = new ArrayList<>();
                            list.add(liveStreams.getStream().getLive_stream_id());
                            List<TB_Media> mediaList = helper.getDesiredMedia("live_id", list, String.valueOf(3));
                            // Uses the last matching media record. If that file was removed from
                            // storage, the code falls through to a fresh download.
                            File file = new File(mediaList.get(mediaList.size() - 1).path);
                            if (file.exists()) {
                                Intent intent = new Intent(mActivity, TrimmerActivity.class);
                                List<String> list1 = new ArrayList<>();
                                list1.add(liveStreams.getStream().getLive_stream_id());
                                List<TB_Album> albums = helper.getDesiredAlbums("live_id", list1);
                                // The first album stored for this live id is serialized with Gson
                                // and passed to TrimmerActivity as the "album" extra.
                                TB_Album album = albums.get(0);
                                intent.putExtra("album", new Gson().toJson(album));
                                mActivity.startActivity(intent);
                                Utils.popToast(mActivity, "Ready to edit");
                                return;
                            }
                        }
                        String url = liveStreams.getStream().getStream_recording_url();
                        // A recording URL that is null or empty means there is nothing to
                        // download, so the user only sees a toast.
                        if (url == null || url.equals("") || url.isEmpty()) {
                            Utils.popToast(mActivity, "Not available for download.");
                            return;
                        }
                        Utils.popToast(mActivity, "Downloading..");
                        // Locale.US keeps the digits ASCII, and the milliseconds in the pattern
                        // make each file name unique per tap.
                        String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US).format(new Date());
                        final String fileName = timeStamp + ".mp4";
                        // This path, under HSC/downloads in external storage, is what
                        // handleLocalDBStuff records for the stream.
                        final File file = new File(getStorageDir(), fileName);

                        // DOWNLOAD FILE
                        RxDownloader rxDownloader = RxDownloader.getInstance(mActivity);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        // DownloadManager writes the file into the public external directory under
                        // HSC/downloads with the same timestamped name.
                        request.setDestinationInExternalPublicDir("/HSC", "/downloads/" + fileName);
                        // onNext receives the local path reported by RxDownloader. onCompleted
                        // does nothing, and onError only shows a toast.
                        rxDownloader.download(request)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(mActivity.getApplication(), "Download Error!" + e.toString(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(String localPath) {
                                        Toast.makeText(mActivity.getApplication(), "Downloaded to " + localPath, Toast.LENGTH_SHORT).show();
                                        // The database record stores file's absolute path.
                                        // localPath is used only in the toast.
                                        handleLocalDBStuff(liveStreams, file.getAbsolutePath());
                                    }
                                });
                    }
                }
            });
            holder.deleteStream.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete also requires both storage permissions before the confirmation dialog
                    // appears, and it returns after requesting them.
                    if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                        return;
                    }
                    ((CurrentStreams) mActivity).myStreamFragment.deleteStream(liveStreams);
                }
            });
            // The downloads options row is hidden for every type.
            holder.downloadsOption.setVisibility(View.GONE);
            // Type 1 shows only the live badge. Every other type hides the badge and shows the
            // options row.
            if (type == 1) {
                holder.live.setVisibility(View.VISIBLE);
                holder.linearOptions.setVisibility(View.GONE);
            } else {
                holder.live.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.VISIBLE);
                if (type == 2) {
                    holder.download.setVisibility(View.VISIBLE);
                    holder.deleteStream.setVisibility(View.VISIBLE);
                    // The icon is chosen from the database on each bind. It shows the edit icon
                    // once a type 3 media record exists, and the download icon otherwise.
                    if (helper.isMediaExists(liveStreams.getStream().getLive_stream_id(), 3)) {
                        List<String> list = new ArrayList<>();
                        list.add(liveStreams.getStream().getLive_stream_id());
                        List<TB_Media> mediaList = helper.getDesiredMedia("live_id", list, String.valueOf(3));
                        holder.download.setImageResource(R.drawable.stream_edit);
                    } else
                        holder.download.setImageResource(R.drawable.download);
                } else {
                    holder.download.setVisibility(View.VISIBLE);
                    holder.deleteStream.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Creates HSC/downloads in external storage and places a .nomedia file there so media
         * scanners skip the folder. createNewFile returns false when the file already exists, and
         * an IOException is only logged. Returns null unless the folder exists and is writable.
         */
        private File getStorageDir() {
            File hscFolder = new File(Environment.getExternalStorageDirectory(), "HSC");
            hscFolder.mkdirs();
            File storageDir = new File(hscFolder.getPath(), "downloads");
            storageDir.mkdirs();
            //create noMedia file in this album
            File noMedia = new File(storageDir.getPath() + "/.nomedia");
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (storageDir.exists() && storageDir.canWrite()) {
                return storageDir;
            }
            return null;
        }

        /**
         * Inserts a type 3 media record with the stream's title, creator and cover. On success the
         * list is refreshed so the row's icon switches to edit. A false result or any exception is
         * only logged.
         */
        public void handleLocalDBStuff(IrisStream liveStreams, String path) {
            try {
                TB_Media media = new TB_Media();
                media.live_id = liveStreams.getStream().getLive_stream_id();
                media.path = path;
                media.type = 3;
                media.created_date = Utils.getFormatDate(new Date());
                boolean inserted = helper.insertMedia(media, liveStreams.getStream().getStream_title(), liveStreams.getStream().getStream_creator(), liveStreams.getStream().getStream_cover());
                if (inserted) {
                    // Refreshes through the fragment's adapter field, which is this adapter when
                    // onCreateView created it.
                    MyStreamFragment.this.streamsRecyclerAdapter.notifyDataSetChanged();
                    Log.d("DatabaseHelper>>", "Albums : " + inserted);
                } else {
                    Log.d("DatabaseHelper>>", "Albums : " + inserted);
                }
            } catch (Exception e) {
                Log.d("DatabaseHelper>>", "Albums : " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from filterList, so filtered-out streams produce no rows.
            return filterList.size();
        }

        /**
         * Removal uses IrisStream.equals. The stream also leaves the adapter's own full list, so a
         * later filter does not bring it back.
         */
        public void removeFromFilterList(IrisStream irisStream) {
            liveStreamses.remove(irisStream);
            filterList.remove(irisStream);
            notifyDataSetChanged();
        }

        /**
         * Replaces both lists with the new streams, so any filter that was applied is discarded.
         */
        public void updateAdapter(List<IrisStream> streams) {
            this.liveStreamses.clear();
            this.liveStreamses.addAll(streams);
            this.filterList.clear();
            this.filterList.addAll(streams);
            Log.d("charge>>", streams.size() + " Size");
            notifyDataSetChanged();
        }

        /**
         * Filtering runs on a worker thread, and filterList and the UI are updated through
         * runOnUiThread. A null or empty tag list shows every stream.
         */
        public void manageFilter(final ArrayList<String> list) {
            Log.d("listTags>>", String.valueOf(list));
            // Created on the calling thread and filled only by the worker. The UI runnable reads
            // it after the worker has finished adding to it.
            final List<IrisStream> filtered = new ArrayList<>();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Tags are matched in order against each stream's trimmed cat_id. For example,
                    // tags ["5","7"] collect the streams in category 5 first, then those in
                    // category 7. A tag that appears twice adds its streams twice.
                    if (list != null && list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            Log.d("listTags>> In loop", list.get(i) + " >><< First loop Live SIZE" + liveStreamses.size());
                            // An exception, such as a null cat_id, stops the remaining streams for
                            // this tag, but the loop still goes on to the next tag.
                            try {
                                for (IrisStream liveStream : liveStreamses) {
                                    Log.d("listTags>> In loop", list.get(i) + " >><< " + liveStream.getStream().getCat_id());
                                    if (liveStream.getStream().getCat_id().trim().equals(list.get(i)))
                                        filtered.add(liveStream);
                                }
                            } catch (Exception ex) {
                                Log.d("listTags>> Exception>>", ex.toString());
                            }
                        }
                    } else {
                        filtered.addAll(liveStreamses);
                    }
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            filterList.clear();
                            filterList.addAll(filtered);
                            notifyDataSetChanged();
                            // The empty-state view follows the new filtered count.
                            if (streamsRecyclerAdapter.getItemCount() == 0)
                                recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
                            else
                                recyclerviewBinding.nodata.setVisibility(View.GONE);
                        }
                    });
                }
            });
            t.start();
        }

        /**
         * Caches the row's views from its binding, so onBindViewHolder does not look them up on
         * each bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            MyTextViewLight title, byUser;
            LinearLayout linearOptions, downloadsOption;
            ImageView coverImage, playcenter;
            ImageView deleteStream, download, live;

            public ViewHolder(View itemView, StreamListItemBinding binding) {
                super(itemView);
                this.live = binding.live;
                this.linearOptions = binding.linearOptions;
                this.byUser = binding.byUser;
                this.title = binding.title;
                this.coverImage = binding.coverImage;
                this.download = binding.download;
                this.deleteStream = binding.deleteStream;
                this.downloadsOption = binding.downloadsOption;
                this.playcenter = binding.playcenter;
            }
        }
    }
}
