/*
 * Fetches the signed-in user's streams from the server and shows them in three horizontal rows:
 * current streams, the user's own streams and history. A category spinner can narrow all three
 * rows at once. onCreateView sets up the lists and the spinner and starts the fetch. On success
 * the parsed LiveStreams is stored, the fixed category list is rebuilt and updateAdapter runs; it
 * copies the lists into the fragment's fields and gives each non-empty row a fresh
 * StreamsRecyclerAdapter. Row buttons open a local copy or the player, download a recording into
 * the local database, open the trimmer, or delete on the server and then fetch again; a local
 * broadcast also triggers a fresh fetch.
 */
package com.lanvatro.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.FavoriteModel;
import com.lanvatro.Models.FilterCate;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.LiveStreams;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.TrimmerActivity;
import com.lanvatro.activity.ViewImageOrVideo;
import com.lanvatro.adapter.FilterAdapter;
import com.lanvatro.databinding.FragmentHomeBinding;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host activity must implement OnFragmentInteractionListener, because onAttach throws
 * otherwise. State shared across the screen lives in liveStreams (the last server response),
 * filterList (the spinner categories) and the three stream lists that updateAdapter refills in
 * place.
 */
public class HomeFragment extends Fragment{
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Assigned in onCreateView. The network callbacks and updateAdapter write through it, so they
     * depend on the view having been created.
     */
    FragmentHomeBinding homeBinding;
    Constants constants;

    /**
     * Stays false until the first touch on the spinner, so selection events fired by
     * setSelection(0) or by setting an adapter do not trigger filtering. Once set to true, it is
     * never reset.
     */
    boolean spinnerTouched = false;
    /**
     * Null until the first successful fetch; the spinner listener checks for this before
     * filtering.
     */
    FilterAdapter filterAdapter;

    /**
     * Saved in onAttach so that the failure callbacks can show toasts through it.
     */
    Context context;
    /**
     * The last parsed server response. Spinner filtering always starts from these full lists, so
     * changing from one category to another does not narrow an already filtered set.
     */
    LiveStreams liveStreams;
    /**
     * Nine fixed categories, rebuilt on each successful fetch. The entry with id "0" named
     * "Categories" means no filter.
     */
    ArrayList<FilterCate>  filterList = new ArrayList<>();

    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed checks it for null.
     */
    private HSCInterfaces.OnFragmentInteractionListener mListener;

    public StreamsRecyclerAdapter streamsRecyclerAdapter;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them; values are
     * passed in through newInstance.
     */
    public HomeFragment() {

    }

    /**
     * Packs both strings into the argument bundle. The bundle is kept when the system recreates
     * the fragment, which constructor arguments would not survive.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container supplies only layout parameters, and the
        // fragment manager attaches the returned root itself.
        homeBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_home, container, false);
        constants = new Constants(getActivity());
        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView refuses a
        // layout manager that is already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        homeBinding.rvLive.setLayoutManager(layoutManager);
        homeBinding.rvMyStreams.setLayoutManager(layoutManager1);
        homeBinding.rvHistory.setLayoutManager(layoutManager2);

        // The request body is built from the stored user data. The same three keys are rebuilt
        // whenever a delete succeeds or the broadcast arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", constants.getUserData(getActivity()).getUser_id());
        map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
        map.put("user_email", constants.getUserData(getActivity()).getUser_email());

        // The fetch is asynchronous. Its success callback sets the spinner adapter and fills the
        // rows, and the listeners below are attached before any response can arrive.
        onRetriveLiveStreams(map);

        homeBinding.spinner.setSelection(0);
        homeBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolors the selected item's text to white on every selection, including those
                // that are ignored for filtering.
                TextView tv = view.findViewById(R.id.tv_spinnervalue);
                tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                // Filtering needs both a real user touch and a loaded category adapter; otherwise
                // the selection only changes the text color.
                if(spinnerTouched && filterAdapter!=null) {
                    FilterCate filterCate = filterAdapter.getItem(position);
                    // Choosing the "Categories" entry puts back the three unfiltered lists from
                    // the last response.
                    if (filterCate.getCateName().equalsIgnoreCase("Categories")) {
                        updateAdapter(liveStreams.getCurrent(), liveStreams.getMy_streams(), liveStreams.getHistory());
                    } else {
                        // Each list is filtered by the chosen category id, and a null list stays
                        // null, which updateAdapter treats as empty. For example, choosing
                        // Football (id "7") keeps only streams whose cat_id equals "7", ignoring
                        // case. The casts rely on Gson building List fields as ArrayList.
                        ArrayList<IrisStream> current = liveStreams.getCurrent() != null ? getList(filterCate.getCateId(), (ArrayList<IrisStream>) liveStreams.getCurrent()) : null;
                        ArrayList<IrisStream> history = liveStreams.getHistory() != null ? getList(filterCate.getCateId(), (ArrayList<IrisStream>)liveStreams.getHistory()) : null;
                        ArrayList<IrisStream> my = liveStreams.getMy_streams() != null ? getList(filterCate.getCateId(), (ArrayList<IrisStream>)liveStreams.getMy_streams()) : null;

                        updateAdapter(current, my, history);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false lets the spinner still handle the touch and open its dropdown; the
        // listener only records that a touch happened.
        homeBinding.spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerTouched=true;
                return false;
            }
        });

        return homeBinding.getRoot();
    }

    /**
     * Used for the first load, after a successful delete and when the broadcast is received. Each
     * successful call replaces liveStreams, the category list, the spinner adapter and all three
     * rows.
     */
    void onRetriveLiveStreams(Map<String, Object> map) {
        Log.d("CurrentStreams>>", map.keySet().toString());
        ApiConnection.connectPost(getContext(), "CurrentStreams", true, null, ApiCallBack.retriveLiveStreams(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int responseCode) {
                try {
                    // Parsing and UI updates share one try block, so a bad response or any other
                    // exception is only logged and the rows keep showing what they showed before.
                    liveStreams = new Gson().fromJson(response, LiveStreams.class);
                    Log.e("Home Response=====", response);
                    // Clearing first keeps repeated fetches from adding the nine categories again.
                    filterList.clear();
                    // Ids are strings so they can be compared with each stream's cat_id. The first
                    // entry is recognized by its name in the spinner listener, not by its id.
                    filterList.add(new FilterCate("0","Categories"));
                    filterList.add(new FilterCate("7","Football"));
                    filterList.add(new FilterCate("4","Basketball"));
                    filterList.add(new FilterCate("3","Baseball"));
                    filterList.add(new FilterCate("2","Theater"));
                    filterList.add(new FilterCate("8","Soccer"));
                    filterList.add(new FilterCate("1","Conference"));
                    filterList.add(new FilterCate("6","Concert"));
                    filterList.add(new FilterCate("5","Other"));

                    // A new adapter is set on every fetch, and updateAdapter below shows the
                    // unfiltered lists, so a category chosen before the refetch is not applied
                    // again.
                    filterAdapter = new FilterAdapter(getActivity(), filterList);
                    homeBinding.spinner.setAdapter(filterAdapter);
                    Log.e("Filter size=====",filterList.size()+"");
                    updateAdapter(liveStreams.getCurrent(), liveStreams.getMy_streams(), liveStreams.getHistory());
                }catch (Exception e)
                {
                    Log.e("Exception>><<",e.toString());
                }
            }

            // A failure may come after the user has left the screen, so the toasts go through the
            // context kept from onAttach.
            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                Utils.popToast(context, baseData.getMessage());

                // On a server-side failure only the no-data view is shown; the rows keep whatever
                // they already held.
                homeBinding.nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Headers headers) {
                // Uses the context from onAttach to look up the message string as well as to show
                // the toast.
                Utils.popToast(context, context.getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(getActivity(), getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {

            }
        });
    }

    /**
     * Returns a shallow copy holding only the streams whose cat_id equals catId, ignoring case.
     * Items are removed from the clone while the loop walks the original, which avoids the
     * ConcurrentModificationException that removing from the iterated list would raise. Example:
     * [A cat "7", B cat "4", C cat "7"] with catId "7" gives [A, C] in the original order, and the
     * input list is left unchanged.
     */
    ArrayList<IrisStream> getList(String catId, ArrayList<IrisStream> list)
    {
        ArrayList<IrisStream> irisStreams = (ArrayList<IrisStream>) list.clone();
        for (IrisStream irisStream : list)
        {
            if(!irisStream.getStream().getCat_id().equalsIgnoreCase(catId))
                irisStreams.remove(irisStream);
        }
        return irisStreams;
    }

    /**
     * Forwards the uri to the host only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The context is stored before the type check, so it is set even when the check throws.
        super.onAttach(context);
        this.context = context;
        if (context instanceof HSCInterfaces.OnFragmentInteractionListener) {
            mListener = (HSCInterfaces.OnFragmentInteractionListener) context;
        } else {
            // A host that lacks the listener fails here, when the fragment is attached, instead of
            // later when the listener is first used.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes onButtonPressed do nothing after detach.
        mListener = null;
    }

    /**
     * These three lists keep their identity for the fragment's lifetime, and updateAdapter refills
     * them in place. Each row adapter keeps one of them as its source and copies it into its own
     * display list.
     */
    public List<IrisStream> liveStreamses  = new ArrayList<>();
    public List<IrisStream> myStreams  = new ArrayList<>();
    public List<IrisStream> historyStreams = new ArrayList<>();
    /**
     * Null arguments count as empty. Copying into the fields instead of keeping the passed lists
     * matters because the next call clears the fields. If a field were the same object as a list
     * in liveStreams, that clear would wipe the stored response that the "Categories" choice
     * restores.
     */
    public void updateAdapter(List<IrisStream> liveStreamses, List<IrisStream> myStreams, List<IrisStream> historyStreams)
    {
        this.liveStreamses.clear();
        this.myStreams.clear();
        this.historyStreams.clear();
        if(liveStreamses!=null) this.liveStreamses.addAll(liveStreamses);
        if(myStreams!=null) this.myStreams.addAll(myStreams);
        if(historyStreams!=null) this.historyStreams.addAll(historyStreams);

        // The no-data view shows only when all three sections are empty. Each section is shown or
        // hidden on its own.
        homeBinding.nodata.setVisibility(this.liveStreamses.size()==0 && this.myStreams.size()==0 && this.historyStreams.size()==0 ? View.VISIBLE : View.GONE);

        // Every non-empty row gets a new adapter on each call, and an empty row hides its whole
        // section. The last argument, 1 for live, 2 for my streams and 3 for history, picks the
        // buttons each item shows and which delete request is sent.
        if(this.liveStreamses.size()>0) {
            homeBinding.llLive.setVisibility(View.VISIBLE);
            StreamsRecyclerAdapter streamsRecyclerAdapter = new StreamsRecyclerAdapter(getActivity(), true, this.liveStreamses, 1);
            homeBinding.rvLive.setAdapter(streamsRecyclerAdapter);
        }
        else
            homeBinding.llLive.setVisibility(View.GONE);

        if(this.myStreams.size()>0) {
            homeBinding.llMyStreams.setVisibility(View.VISIBLE);
            StreamsRecyclerAdapter streamsRecyclerAdapter = new StreamsRecyclerAdapter(getActivity(), true, this.myStreams, 2);
            homeBinding.rvMyStreams.setAdapter(streamsRecyclerAdapter);
        }
        else
            homeBinding.llMyStreams.setVisibility(View.GONE);

        if(this.historyStreams.size()>0) {
            homeBinding.llHistory.setVisibility(View.VISIBLE);
            StreamsRecyclerAdapter streamsRecyclerAdapter = new StreamsRecyclerAdapter(getActivity(), true, this.historyStreams, 3);
            homeBinding.rvHistory.setAdapter(streamsRecyclerAdapter);
        }
        else
            homeBinding.llHistory.setVisibility(View.GONE);
    }

    /**
     * An inner, non-static class, so it can call the fragment's deleteStream and read its context
     * field. type selects each row's buttons and behavior, and helper is the local database used
     * to tell whether a stream's video has already been downloaded.
     */
    public class StreamsRecyclerAdapter extends RecyclerView.Adapter<HomeFragment.StreamsRecyclerAdapter.ViewHolder> {
        Activity mActivity;
        /**
         * liveStreamses is the source list and filterList is what the RecyclerView actually shows.
         * This filterList is unrelated to the fragment's category list of the same name.
         */
        List<IrisStream> liveStreamses;
        boolean isLive;
        List<IrisStream> filterList;
        /**
         * 1 is live, 2 is the user's streams and 3 is history. The same value is passed to the
         * media viewer and to deleteStream.
         */
        int type;
        DatabaseHelper helper;

        /**
         * Caches the binding's views once per holder, so binding a row does not look them up
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            ImageView playcenter;
            ImageView coverImage;
            ImageView editDownload, download, deleteStream, live;
            MyTextViewLight title, byUser;
            LinearLayout linearOptions, downloadsOption;
            private StreamListItemBinding binding;
            public ViewHolder(StreamListItemBinding streamListItemBinding) {
                super(streamListItemBinding.getRoot());
                binding = streamListItemBinding;
                live = binding.live;
                linearOptions = binding.linearOptions;
                byUser = binding.byUser;
                title = binding.title;
                coverImage = binding.coverImage;
                download = binding.download;
                editDownload = binding.editDownload;
                deleteStream = binding.deleteStream;
                downloadsOption = binding.downloadsOption;
                playcenter = binding.playcenter;
            }
        }

        private LayoutInflater layoutInflater;

        @Override
        public HomeFragment.StreamsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            StreamListItemBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.stream_list_item, null, false);
            return new HomeFragment.StreamsRecyclerAdapter.ViewHolder(binding);
        }

        /**
         * The source is copied into filterList, so manageFilter can shrink the displayed rows
         * without changing the source. A new DatabaseHelper is opened for each adapter, which
         * means three per updateAdapter call at most.
         */
        public StreamsRecyclerAdapter(Activity context, boolean isLive, List<IrisStream> liveStreamses, int type) {
            this.mActivity = context;
            this.liveStreamses = liveStreamses;
            this.isLive = isLive;
            filterList = new ArrayList<>();
            filterList.addAll(this.liveStreamses);
            this.type = type;
            helper = new DatabaseHelper(mActivity);
        }

        @Override
        public void onBindViewHolder(final HomeFragment.StreamsRecyclerAdapter.ViewHolder holder, int position) {
            // Position indexes the display list, which matches what getItemCount reports.
            final IrisStream liveStreams = filterList.get(position);
            holder.title.setText(liveStreams.getStream().getStream_title());
            // The by_user string resource is used as a format pattern that receives the creator's
            // name.
            holder.byUser.setText(String.format(mActivity.getString(R.string.by_user), liveStreams.getStream().getStream_creator()));
            holder.playcenter.setVisibility(View.VISIBLE);
            // Only a non-null, non-empty cover URL is loaded, with the stream placeholder shown
            // until the image arrives.
            if(!(liveStreams.getStream().getStream_cover() ==null) && !liveStreams.getStream().getStream_cover().equals("")){
                Picasso.with(mActivity).load(liveStreams.getStream().getStream_cover()).placeholder(R.drawable.ph_stream).into(holder.coverImage);
            } else {
                // A recycled row must not keep the cover of the stream it showed before.
                Picasso.with(mActivity).cancelRequest(holder.coverImage);
                holder.coverImage.setImageResource(R.drawable.ph_stream);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A downloaded copy is shown locally, otherwise the stream is played
                    if (helper.isMediaExists(liveStreams.getStream().getLive_stream_id(), 3)) {

                        try {

                            // The viewer receives the row type, the same stream JSON under two
                            // keys, the live id, the local file path and a favorite model built
                            // from the stream.
                            Intent intent = new Intent(mActivity, ViewImageOrVideo.class);
                            intent.putExtra("type", type);
                            intent.putExtra("album", new Gson().toJson(liveStreams));
                            intent.putExtra("album1", new Gson().toJson(liveStreams));
                            intent.putExtra("liveStreamId", liveStreams.getStream().getLive_stream_id());

                            List<String> aList = new ArrayList<>();
                            Log.e("homelivestreamid",liveStreams.getStream().getLive_stream_id());
                            aList.add(liveStreams.getStream().getLive_stream_id());

                            // Looks up type-3 media by the live_id column and uses the first
                            // match's path. If nothing matches, get(0) throws, the catch only
                            // prints the trace and no screen opens.
                            List<TB_Media> tb_mediaList = helper.getDesiredMedia("live_id", aList, String.valueOf(3));
                            String path = tb_mediaList.get(0).path;

                            Log.e("tb_albumpath",path);

                            intent.putExtra("path", path);
                            intent.putExtra("EXTRA_FAVORITE_MODEL", new FavoriteModel(liveStreams.getStream().getIs_favourite(), liveStreams.getStream().getStream_id()));
                            mActivity.startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {

                            // Without a local copy the stream opens in the player by its live id;
                            // any exception while starting it is ignored.
                            Intent intent = new Intent(mActivity, PlayerActivity.class);
                            intent.putExtra("live_stream_id", liveStreams.getStream().getLive_stream_id());
                            intent.putExtra("EXTRA_FAVORITE_MODEL", new FavoriteModel(liveStreams.getStream().getIs_favourite(), liveStreams.getStream().getStream_id()));
                            mActivity.startActivity(intent);
                        } catch (Exception ignored) {

                        }
                    }

                }
            });

            // Opens the trimmer with the stream as JSON. The button is only visible when a
            // downloaded copy exists, as set further down.
            holder.editDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        Log.e("homelivestreamid",liveStreams.getStream().getLive_stream_id());

                        Intent intent = new Intent(mActivity, TrimmerActivity.class);
                        intent.putExtra("EXTRA_FAVORITE_MODEL", new FavoriteModel(liveStreams.getStream().getIs_favourite(), liveStreams.getStream().getStream_id()));
                        intent.putExtra("home_album", new Gson().toJson(liveStreams));
                        mActivity.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing or empty recording URL stops the download with a toast.
                    String stream_recording_url = liveStreams.getStream().getStream_recording_url();
                    if (stream_recording_url == null || stream_recording_url.equals("") || stream_recording_url.isEmpty()) {
                        Utils.popToast(mActivity, "Not available for download.");
                        return;
                    }
                    // Without storage permission the tap only asks for it and downloads nothing;
                    // the user has to tap again after granting it.
                    if (!Utils.checkPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}))
                        Utils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                    else {
                        // The pattern goes down to milliseconds, so two downloads started within
                        // the same second still get different file names.
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.US)
                                .format(new Date());
                        String fileName = timestamp +".mp4";
                        Utils.popToast(mActivity, "Downloading..");

                        File file = new File(getStorageDir(), fileName);

                        RxDownloader rxDownloader = RxDownloader.getInstance(context);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(stream_recording_url));
                        request.setDestinationInExternalPublicDir("/HSC", "/downloads/" + fileName);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        rxDownloader.download(request);
                        rxDownloader.destination = file.getPath();

                        // The Observable runs on the IO scheduler and delivers its results on the
                        // main thread, so the toasts and the database write in the callbacks below
                        // happen on the UI thread.
                        rxDownloader.download(stream_recording_url, liveStreams.getStream().getStream_title() + "_" + calendar.getTimeInMillis() + ".mp4", "video/mp4")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {

                                    @Override
                                    public void onCompleted() {
                                        Log.d("Sample", "Is in main thread? " + (Looper.getMainLooper() == Looper.myLooper()));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An application context lets the toast show even if the
                                        // activity has since closed.
                                        Toast.makeText(mActivity.getApplication(), "Download Error!", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(String destinationFilePath) {
                                        Toast.makeText(mActivity.getApplication(), "Downloaded Sucessfully", Toast.LENGTH_SHORT).show();
                                        try {

                                            // Once this record exists, isMediaExists returns true
                                            // for this live id, so later binds show Edit instead
                                            // of Download and tapping the row opens the local copy
                                            // instead of the player.
                                            handleLocalDBStuff(liveStreams, file.getAbsolutePath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.d("Exception>>" ,e.toString());
                                        }
                                    }
                                });
                    }
                }
            });

            holder.deleteStream.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // deleteStream acts only for types 2 and 3; for any other type, confirming
                    // does nothing.
                    deleteStream(liveStreams, type);
                }
            });

            // Holders are recycled, so every branch sets every optional view's visibility. A
            // branch that left one unset would show the state of a previous row.
            // Edit sits in downloadsOption, left of linearOptions; its delete is the media screens'.
            holder.downloadsOption.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
            // The downloaded-file delete button is always hidden on this screen.
            holder.binding.delDownload.setVisibility(View.GONE);
            // Live rows show the live badge and hide the whole options group, so they offer no
            // download, edit or delete.
            if(type == 1){ //Live
                holder.live.setVisibility(View.VISIBLE);
                holder.linearOptions.setVisibility(View.GONE);
            }
            else{ //My Streams and History
                holder.live.setVisibility(View.GONE);
                holder.linearOptions.setVisibility(View.VISIBLE);
                // The My Streams and History branches set the same views in the same way. The two
                // types differ only in which delete request deleteStream sends.
                if(type == 2){ //My Streams
                    if (helper.isMediaExists(liveStreams.getStream().getLive_stream_id(), 3)) {
                        Log.e("position", "edit");
                        holder.editDownload.setVisibility(View.VISIBLE);
                        holder.download.setVisibility(View.GONE);
                    }
                    else {
                        Log.e("position", "download");
                        holder.download.setVisibility(View.VISIBLE);
                        holder.editDownload.setVisibility(View.GONE);
                    }

                    holder.deleteStream.setVisibility(View.VISIBLE);
                }
                else { //History

                    if (helper.isMediaExists(liveStreams.getStream().getLive_stream_id(), 3)) {
                        Log.e("position", "edit");
                        holder.editDownload.setVisibility(View.VISIBLE);
                        holder.download.setVisibility(View.GONE);
                    }
                    else {
                        Log.e("position", "download");
                        holder.download.setVisibility(View.VISIBLE);
                        holder.editDownload.setVisibility(View.GONE);
                    }

                    holder.deleteStream.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Returns the path of the first type-3 media saved under the album's live id. It throws if
         * no such media exists.
         */
        String getFilePathvideo(TB_Album album) {
            List<String> aList = new ArrayList<>();
            aList.add(album.live_id);

            List<TB_Media> tb_medias = helper.getDesiredMedia("live_id", aList, String.valueOf(3));

            return tb_medias.get(0).path;
        }

        /**
         * Same lookup as getFilePathvideo, but returns the path parsed as a Uri.
         */
        Uri getFilePath(TB_Album album) {
            List<String> aList = new ArrayList<>();
            aList.add(album.live_id);

            List<TB_Media> tb_medias = helper.getDesiredMedia("live_id", aList, String.valueOf(3));

            return Uri.parse(tb_medias.get(0).path);
        }

        /**
         * Creates HSC/downloads under the external storage root and puts a .nomedia file there so
         * that media scanners skip the folder. The results of mkdirs are ignored and a failure to
         * create .nomedia is only logged. The folder is returned only if it exists and is
         * writable; otherwise the result is null.
         */
        private File getStorageDir() {
            File hscDir = new File(Environment.getExternalStorageDirectory(), "HSC");
            hscDir.mkdirs();
            File folder = new File(hscDir.getPath(), "downloads");
            folder.mkdirs();
            File nomedia = new File(folder.getPath() + "/.nomedia");
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (folder != null && folder.exists() && folder.canWrite()) {
                return folder;
            } else {
                return null;
            }
        }

        /**
         * Records a downloaded video (type 3) under the stream's live id, with an album made from
         * its title, creator and cover that Edit opens.
         */
        public void handleLocalDBStuff(IrisStream irisStream, String path) {
            TB_Media tb_media = new TB_Media();
            tb_media.live_id = irisStream.getStream().getLive_stream_id();
            tb_media.path =path;
            tb_media.type =3;
            tb_media.created_date = Utils.getFormatDate(new Date());
            helper.insertMedia(tb_media,irisStream.getStream().getStream_title(), irisStream.getStream().getStream_creator(), irisStream.getStream().getStream_cover());
            Log.d("DatabaseHelper>>" ,"Albums : " + helper.getAllAlbums().size());
        }

        @Override
        public int getItemCount() {
            // Counts the display list, so filtering changes how many rows are shown.
            return filterList.size();
        }

        /**
         * Replaces both the source and the display list, dropping any filter, and redraws all
         * rows.
         */
        public void updateAdapter(List<IrisStream> liveStreamses) {
            this.liveStreamses = liveStreamses;
            filterList.clear();
            filterList.addAll(this.liveStreamses);
            Log.d("charge>>", liveStreamses.size() + " Size");
            notifyDataSetChanged();
        }

        /**
         * Builds the filtered rows on a worker thread and hands them to the adapter back on the UI
         * thread, where the rows are read. A null or empty id list restores every stream.
         */
        public void manageFilter(final ArrayList<String> stringArrayList) {
            final List<IrisStream> filtered = new ArrayList<>();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (stringArrayList == null || stringArrayList.size() == 0) {
                        filtered.addAll(liveStreamses);
                    } else {
                        // A stream is kept if its trimmed cat_id exactly equals any of the ids,
                        // case-sensitive. Results are grouped in the order of the ids: ["4","7"]
                        // lists all streams with id 4 before those with id 7. A repeated id adds
                        // its streams again, so ["7","7"] shows each of those streams twice. An
                        // exception while scanning for one id ends that id's scan and moves on to
                        // the next id.
                        for(int i = 0; i< stringArrayList.size(); i++){
                            try {

                                for (IrisStream r : liveStreamses) {
                                    if (r.getStream().getCat_id().trim().equals(stringArrayList.get(i))) {
                                        filtered.add(r);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The display list is only changed here, on the UI thread, so the
                            // RecyclerView never sees it change from the worker thread.
                            filterList.clear();
                            filterList.addAll(filtered);
                            notifyDataSetChanged();
                            getItemCount();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed without choosing Yes or No. Yes
     * sends the delete request that matches the type, and No does nothing.
     */
    public void deleteStream(IrisStream irisStream, int type) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        if(type == 2)
                            deleteMyStreamApi(irisStream);
                        else if(type == 3)
                            deleteHistoryApi(irisStream);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setCancelable(false).show();
    }

    void deleteMyStreamApi(IrisStream irisStream) {
        constants = new Constants(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", constants.getUserData(getActivity()).getUser_id());
        map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
        map.put("live_stream_id", irisStream.getStream().getLive_stream_id());

        Log.d("LoginSocial>>", map.keySet().toString());
        // On success all three lists are fetched again, so the deleted item disappears once the
        // server's new response is shown. Nothing is removed locally beforehand.
        ApiConnection.connectPost(getActivity(), "LoginSocial", true, null, ApiCallBack.deleteMyStream(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int responseCode) {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", constants.getUserData(getActivity()).getUser_id());
                map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
                map.put("user_email", constants.getUserData(getActivity()).getUser_email());
                onRetriveLiveStreams(map);
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                // Each kind of failure only shows a toast, so the rows stay as they were.
                Utils.popToast(getActivity(), baseData.getMessage());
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
            public void onException(Headers headers, int responseCode) {
                Utils.popToast(getActivity(), getString(R.string.errorSomething));
            }
        });
    }

    /**
     * The history delete identifies the entry by the IrisStream's own stream_id, while the
     * my-streams delete uses the nested stream's live id, and it also sends the user's email.
     */
    void deleteHistoryApi(IrisStream irisStream) {
        constants = new Constants(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", constants.getUserData(getActivity()).getUser_id());
        map.put("user_email", constants.getUserData(getActivity()).getUser_email());
        map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
        map.put("stream_id", irisStream.getStream_id());
        Log.d("LoginSocial>>", map.keySet().toString());
        // Success triggers the same full refetch as after a my-streams delete.
        ApiConnection.connectPost(getActivity(), "LoginSocial", true, null, ApiCallBack.deleteHistory(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int responseCode) {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", constants.getUserData(getActivity()).getUser_id());
                map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
                map.put("user_email", constants.getUserData(getActivity()).getUser_email());
                onRetriveLiveStreams(map);
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int responseCode) {
                Utils.popToast(getActivity(), baseData.getMessage());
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
            public void onException(Headers headers, int responseCode) {
                Utils.popToast(getActivity(), getString(R.string.errorSomething));
            }
        });
    }

    /**
     * Any broadcast carrying the action this receiver is registered for triggers the same full
     * refetch as after a delete. The action is checked again here, and other intents are ignored.
     */
    BroadcastReceiver listUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(getClass().getSimpleName(), "Hey received broadcast...");
            if (intent != null && intent.getAction()!=null && intent.getAction().equals("com.redspark.favorite_broadcast_receiver"))
            {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", constants.getUserData(getActivity()).getUser_id());
                map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
                map.put("user_email", constants.getUserData(getActivity()).getUser_email());
                onRetriveLiveStreams(map);
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Registered with LocalBroadcastManager, so only broadcasts sent through it inside
            // this app arrive. It is paired with onDestroyView, so the receiver does not outlive
            // the view it updates through homeBinding.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver((listUpdateReceiver), new IntentFilter("com.redspark.favorite_broadcast_receiver"));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Removes the receiver together with the view, so a broadcast arriving later cannot
            // start a fetch that writes to a destroyed view.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(listUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
