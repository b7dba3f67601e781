/*
 * Shows a list of past streams in a vertical RecyclerView and lets the user play, download or
 * delete each entry. The fragment owns liveStreamsBeen and hands that same list object to the
 * inner StreamsRecyclerAdapter. The adapter draws its rows from a separate filterList, which
 * updateAdapter and manageFilter rebuild from that list. The download button opens TrimmerActivity
 * when the local database already has a downloaded file for the stream; otherwise it starts a
 * DownloadManager download and records it in the database when the download succeeds. Delete asks
 * for confirmation, posts to the server, and on success removes the item from both lists.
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
import android.os.Looper;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fragment for the history list; the host activity must implement
 * HSCInterfaces.OnFragmentInteractionListener, or onAttach throws.
 */
public class HistoryStreamFragment extends Fragment {
    /**
     * The adapter receives this same list object as its liveStreamses, so in-place changes here,
     * such as clear, addAll and remove, are what the adapter filters from.
     */
    public ArrayList<IrisStream> liveStreamsBeen = new ArrayList<>();
    /**
     * Null until onCreateView runs; the inner adapter reads its item count through this field
     * rather than through this.
     */
    public StreamsRecyclerAdapter streamsRecyclerAdapter;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private HSCInterfaces.OnFragmentInteractionListener mListener;
    /**
     * Null until onCreateView runs; updateAdapter checks this before touching any view.
     */
    FragmentRecyclerviewBinding recyclerviewBinding;
    /**
     * Created again on each delete so that it is bound to the current activity.
     */
    Constants constants;

    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static HistoryStreamFragment newInstance(String param1, String param2) {
        HistoryStreamFragment fragment = new HistoryStreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HistoryStreamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root to the container
        // itself.
        recyclerviewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_recyclerview, container, false);
        // Type 3 selects the row branch that shows download and delete and switches the download
        // icon to edit once a local file exists.
        streamsRecyclerAdapter = new StreamsRecyclerAdapter(getActivity(), false, liveStreamsBeen, 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewBinding.recyclerView.setLayoutManager(layoutManager);
        recyclerviewBinding.recyclerView.setAdapter(streamsRecyclerAdapter);
        // Nothing here hides the no-data view; it is hidden later by the adapter's updateAdapter
        // or manageFilter once items exist.
        if (liveStreamsBeen.isEmpty()) recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
        return recyclerviewBinding.getRoot();
    }

    /**
     * Forwards to the host only while attached, because onDetach clears the listener.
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
        mListener = null;
    }


    /**
     * Copies the given items into the fragment's own list; before the view exists only the list is
     * kept. An empty input shows the no-data view, and the adapter call then sets that view's
     * visibility again from its own item count.
     */
    public void updateAdapter(List<IrisStream> liveStreamsBeen) {
        // Passing the fragment's own list as the argument empties it, because clear runs before
        // the copy.
        this.liveStreamsBeen.clear();
        this.liveStreamsBeen.addAll(liveStreamsBeen);
        if (recyclerviewBinding == null) return;
        if (this.liveStreamsBeen == null || this.liveStreamsBeen.size() == 0) {
            recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
        }
        streamsRecyclerAdapter.updateAdapter(this.liveStreamsBeen);
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must choose;
     * only Yes calls deleteStreamHere, and No just closes it.
     */
    public void deleteStream(final IrisStream irisStream) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        deleteStreamHere(irisStream);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false).show();
    }

    /**
     * Builds the request from the stored user id, email and token plus the stream id, then posts
     * it through ApiConnection; each failure kind shows its own toast and leaves the lists
     * unchanged.
     */
    void deleteStreamHere(final IrisStream irisStream) {
        constants = new Constants(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", constants.getUserData(getActivity()).getUser_id());
        map.put("user_email", constants.getUserData(getActivity()).getUser_email());
        map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
        map.put("stream_id", irisStream.getStream_id());
        Log.d("LoginSocial>>", map.keySet().toString());
        ApiConnection.connectPost(getActivity(), "LoginSocial", true, null, ApiCallBack.deleteHistory(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {
                // Removal goes through IrisStream.equals; because this list is also the adapter's
                // source, a later unfiltered manageFilter will not bring the item back.
                liveStreamsBeen.remove(irisStream);
                streamsRecyclerAdapter.removeFromFilterList(irisStream);
                streamsRecyclerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onResponseFailure(BaseData failureData, Headers headers, int statusCode) {
                Utils.popToast(getActivity(), failureData.getMessage());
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

    /**
     * Streams the body into a fixed file in the app's external files directory and returns true
     * after the flush, or false on any IOException, including one thrown while closing.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            File futureStudioIconFile = new File(getActivity().getExternalFilesDir(null) + File.separator + "Future Studio Icon.png");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Each read may fill less than the buffer, so only the returned count is written;
                // for example, a 10000-byte body takes reads of 4096, 4096 and 1808 bytes, then
                // -1.
                byte[] fileReader = new byte[4096];

                // OkHttp returns -1 here when the length is unknown; the value only appears in the
                // log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("HistoryDown,oad", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * filterList holds the rows shown on screen and liveStreamses is the source they are filtered
     * from; the two are kept as separate lists so that filtering never changes the source.
     */
    public class StreamsRecyclerAdapter extends RecyclerView.Adapter<StreamsRecyclerAdapter.ViewHolder> {
        List<IrisStream> liveStreamses;
        List<IrisStream> filterList;
        Activity mActivity;
        boolean isLive;
        /**
         * Overwritten on every onCreateViewHolder; each ViewHolder keeps its own view references,
         * so this field only ever points at the last inflated row.
         */
        StreamListItemBinding rowItemBinding;
        int type;
        /**
         * Queried on the UI thread both while binding rows and in the download click handler.
         */
        DatabaseHelper helper;

        /**
         * The initial items are copied into filterList here; later changes to the source list
         * appear only after updateAdapter or manageFilter.
         */
        public StreamsRecyclerAdapter(Activity mActivity, boolean isLive, List<IrisStream> liveStreamses, int type) {
            this.mActivity = mActivity;
            this.liveStreamses = liveStreamses;
            this.isLive = isLive;
            this.filterList = new ArrayList<IrisStream>();
            this.filterList.addAll(this.liveStreamses);
            this.type = type;
            helper = new DatabaseHelper(mActivity);
        }

        @Override
        public StreamsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the RecyclerView supplies default layout params for
            // the row root.
            rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            View itemView = rowItemBinding.getRoot();
            return new ViewHolder(itemView, rowItemBinding);
        }

        @Override
        public void onBindViewHolder(StreamsRecyclerAdapter.ViewHolder holder, final int position) {
            // The position indexes filterList, so a filtered view binds the filtered items.
            final IrisStream liveStreams = filterList.get(position);
            holder.title.setText(liveStreams.getStream().getStream_title());
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.getStream().getStream_creator()));
            holder.playcenter.setVisibility(View.VISIBLE);
            // The cover height is half of the window width; a 1080-pixel-wide window gives a
            // 540-pixel-tall cover, and before layout the width reads 0.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (mActivity.getWindow().getDecorView().getWidth() * 1) / 2);
            holder.coverImage.setLayoutParams(layoutParams);
            // A null or empty cover URL starts no image request, and the row shows the placeholder.
            if (liveStreams.getStream().getStream_cover() != null && !liveStreams.getStream().getStream_cover().equals("")) {
                Picasso.with(mActivity).load(liveStreams.getStream().getStream_cover()).placeholder(R.drawable.ph_stream).into(holder.coverImage);
            } else {
                Picasso.with(mActivity).cancelRequest(holder.coverImage);
                holder.coverImage.setImageResource(R.drawable.ph_stream);
            }
            // Tapping the row opens PlayerActivity with the stream's live id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mActivity, PlayerActivity.class);
                    mainIntent.putExtra("live_stream_id", liveStreams.getStream().getLive_stream_id());
                    mActivity.startActivity(mainIntent);
                }
            });

            // The download button either opens the trimmer for an existing local file or starts a
            // new download.
            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks for a type 3 media record for this stream and checks whether the file
                    // named by the last returned record is still on disk.
                    boolean isExists = helper.isMediaExists(liveStreams.getStream().getLive_stream_id(), 3);
                    boolean isPathExists = false;
                    if (isExists) {
                        List<String> idList = new ArrayList<>();
                        idList.add(liveStreams.getStream().getLive_stream_id());
                        List<TB_Media> medias = helper.getDesiredMedia("live_id", idList, String.valueOf(3));
                        File mediaFile = new File(medias.get(medias.size() - 1).path);
                        isPathExists = mediaFile.exists();
                    }
                    // When the file exists, the first album for this id is passed to
                    // TrimmerActivity as Gson JSON, and no download starts.
                    if (isPathExists) {
                        List<String> idList = new ArrayList<>();
                        idList.add(liveStreams.getStream().getLive_stream_id());
                        TB_Album album = helper.getDesiredAlbums("live_id", idList).get(0);
                        Intent intent = new Intent(mActivity, TrimmerActivity.class);
                        intent.putExtra("album", new Gson().toJson(album));
                        mActivity.startActivity(intent);
                        Utils.popToast(mActivity, "Ready to edit");
                        return;
                    }
                    final String vidUrl = liveStreams.getStream().getStream_recording_url();

                    // An empty or missing recording URL stops here with a toast.
                    if (vidUrl == null || vidUrl.equals("") || vidUrl.isEmpty()) {
                        Utils.popToast(mActivity, "Not available for download.");
                        return;
                    }
                    // Without both storage permissions, the click only requests them and does not
                    // resume the download, so the user must tap again after granting.
                    if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                    } else {
                        Utils.popToast(mActivity, "Downloading..");
                        // The name is a timestamp with milliseconds, formatted in the US locale so
                        // that the digits stay ASCII; two taps in the same millisecond would
                        // produce the same name.
                        final String fName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US).format(new Date()) + ".mp4";
                        // This path under getStorageDir is what gets recorded in the database; the
                        // DownloadManager request below uses the same file name under
                        // HSC/downloads in the public external directory.
                        final File destinationFile = new File(getStorageDir(), fName);

                        final RxDownloader downloader = RxDownloader.getInstance(mActivity);
                        DownloadManager.Request requestBuilder = new DownloadManager.Request(Uri.parse(vidUrl));
                        requestBuilder.setDestinationInExternalPublicDir("/HSC", "/downloads/" + fName);
                        // onNext shows the path reported by the downloader and then records the
                        // media row; onCompleted only logs which thread it ran on.
                        downloader.download(requestBuilder).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                Log.d("Sample", "Is in main thread? " + (Looper.getMainLooper() == Looper.myLooper()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Uses the application context so the toast does not depend on the
                                // row's activity.
                                Toast.makeText(mActivity.getApplication(), "Download Error!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(String path) {
                                Toast.makeText(mActivity.getApplication(), "Downloaded to " + path, Toast.LENGTH_SHORT).show();
                                handleLocalDBStuff(liveStreams, destinationFile.getAbsolutePath());
                            }
                        });
                    }
                }
            });

            // Delete also requires both storage permissions before it shows the confirmation
            // dialog.
            holder.deleteStream.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

                    } else {
                        deleteStream(liveStreams);
                    }
                }
            });
            // The downloads option stays hidden for every type.
            holder.downloadsOption.setVisibility(View.GONE);
            // Type 1 shows only the live badge; type 2 shows download and delete; any other type
            // also repeats the database and file check so the icon reads edit when the file is
            // present.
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
                    holder.deleteStream.setVisibility(View.VISIBLE);
                    boolean isExists = helper.isMediaExists(liveStreams.getStream().getLive_stream_id(), 3);
                    boolean isPathExists = false;
                    if (isExists) {
                        List<String> idList = new ArrayList<>();
                        idList.add(liveStreams.getStream().getLive_stream_id());
                        List<TB_Media> medias = helper.getDesiredMedia("live_id", idList, String.valueOf(3));
                        File mediaFile = new File(medias.get(medias.size() - 1).path);
                        isPathExists = mediaFile.exists();
                    }
                    if (isPathExists) {
                        holder.download.setImageResource(R.drawable.stream_edit);
                    } else {
                        holder.download.setImageResource(R.drawable.download);
                    }
                }
            }
        }

        /**
         * Creates HSC/downloads under the external storage root and places a .nomedia file there,
         * then returns the folder only if it exists and is writable, or null otherwise.
         */
        private File getStorageDir() {
            final File hscFolder = new File(Environment.getExternalStorageDirectory(), "HSC");
            // The mkdirs results are ignored; a failure shows up in the exists and canWrite check
            // below.
            hscFolder.mkdirs();
            final File downloadsDir = new File(hscFolder.getPath(), "downloads");
            downloadsDir.mkdirs();
            // Avoid gallery scan!
            final File noMedia = new File(downloadsDir.getPath() + "/.nomedia");
            try {
                // createNewFile returns false without throwing when the marker already exists, so
                // repeated calls are harmless.
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (downloadsDir.exists() && downloadsDir.canWrite()) {
                return downloadsDir;
            }

            return null;
        }

        /**
         * Saves a type 3 media row with the stream's live id, the file path and the formatted
         * current date, passing the title, creator and cover along to insertMedia.
         */
        public void handleLocalDBStuff(IrisStream irisStream, String path) {
            TB_Media media = new TB_Media();
            media.live_id = irisStream.getStream().getLive_stream_id();
            media.path = path;
            media.type = 3;
            media.created_date = Utils.getFormatDate(new Date());
            boolean iscreated = helper.insertMedia(media, irisStream.getStream().getStream_title(), irisStream.getStream().getStream_creator(), irisStream.getStream().getStream_cover());
            if (iscreated) {
                // Refreshing the list makes the next bind find the file and switch the row's icon
                // to edit.
                streamsRecyclerAdapter.notifyDataSetChanged();
                Log.d("DatabaseHelper>>", "Albums : " + iscreated);
            } else {
                Log.d("DatabaseHelper>>", "Albums : " + iscreated);
            }
            Log.d("DatabaseHelper>>", "Albums : " + helper.getAllAlbums().size());
        }

        /**
         * The count comes from filterList, so it drops while a filter is active.
         */
        @Override
        public int getItemCount() {
            return filterList.size();
        }

        /**
         * Replaces the source reference and rebuilds filterList, then toggles the no-data view;
         * this needs recyclerviewBinding, which the fragment's updateAdapter checks before
         * calling.
         */
        public void updateAdapter(List<IrisStream> liveStreamses) {
            this.liveStreamses = liveStreamses;
            filterList.clear();
            filterList.addAll(liveStreamses);
            Log.d("charge>>", liveStreamses.size() + " Size");
            this.notifyDataSetChanged();
            if (streamsRecyclerAdapter.getItemCount() == 0) {
                recyclerviewBinding.nodata.setVisibility(View.VISIBLE);
            } else {
                recyclerviewBinding.nodata.setVisibility(View.GONE);
            }
        }

        /**
         * Removes the item only from the displayed list; deleteStreamHere removes it from the
         * source list separately.
         */
        public void removeFromFilterList(IrisStream liveStreams) {
            filterList.remove(liveStreams);
            this.notifyDataSetChanged();
        }

        /**
         * Keeps the items whose trimmed cat_id equals any given string. A null or empty filter
         * restores all items. The matches are gathered on a worker thread, and filterList takes
         * them on the UI thread before the view is notified. A duplicate filter string adds its
         * matches twice. An exception while matching one string skips the remaining items for
         * that string only.
         */
        public void manageFilter(final ArrayList<String> str) {
            // Only the worker thread fills this list, and the UI runnable reads it after the
            // worker has finished adding to it.
            final List<IrisStream> filtered = new ArrayList<>();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (str != null && str.size() != 0) {
                        for (int i = 0; i < str.size(); i++) {
                            try {
                                for (IrisStream item : liveStreamses) {
                                    // Only cat_id is trimmed, not the filter string, so a filter
                                    // of " 5" does not match a cat_id of "5"; a null cat_id throws
                                    // and is caught below.
                                    if (item.getStream().getCat_id().trim().equals(str.get(i))) {
                                        filtered.add(item);
                                    }
                                }
                            } catch (Exception e) {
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
                            StreamsRecyclerAdapter.this.notifyDataSetChanged();
                            // The outer field refers to this same adapter, so the check reads the
                            // freshly rebuilt filterList.
                            if (streamsRecyclerAdapter.getItemCount() == 0) {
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
         * Copies each view reference out of the binding, so later inflations that overwrite
         * rowItemBinding leave earlier holders unchanged.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView live, coverImage, download, playcenter, deleteStream;
            LinearLayout linearOptions, downloadsOption;
            MyTextViewLight title, byUser;

            public ViewHolder(View itemView, StreamListItemBinding binding) {
                super(itemView);
                live = binding.live;
                linearOptions = binding.linearOptions;
                byUser = binding.byUser;
                title = binding.title;
                coverImage = binding.coverImage;

                download = binding.download;
                deleteStream = binding.deleteStream;
                downloadsOption = binding.downloadsOption;
                playcenter = binding.playcenter;
            }
        }
    }
}
