/*
 * Shows stream lists in three tabs (live, own streams, history) that share one content frame, plus
 * a row of category tags that filters all three tabs. Tapping a tab stores its number in
 * selectedTab, recolours the tab strip and swaps the matching fragment into the frame. onCreate
 * builds the tag adapter before it requests tags, so the tag callback always has an adapter to
 * notify. onResume clears every fragment's list, re-requests the streams and hands each section of
 * the response to its fragment. A tag tap updates the shared selectedTags list and passes it to
 * the adapters of all three fragments.
 */
package com.lanvatro.activity;

import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.LiveStreams;
import com.lanvatro.Models.Tags;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.ViewHolders.FilterHolder;
import com.lanvatro.adapter.CustomAdapter;
import com.lanvatro.adapter.ViewPagerAdapter;
import com.lanvatro.databinding.ActivityCurrentStreamsNewBinding;
import com.lanvatro.fragments.HistoryStreamFragment;
import com.lanvatro.fragments.LiveStreamFragment;
import com.lanvatro.fragments.MyStreamFragment;
import com.lanvatro.interfaces.HSCInterfaces;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class CurrentStreams extends AppCompatActivity implements HSCInterfaces.OnFragmentInteractionListener {
    ActivityCurrentStreamsNewBinding streamsBinding;
    Constants constants;
    /**
     * Tag adapter: created in setAdapter and notified after the tags load or a tag is toggled.
     */
    private RecyclerView.Adapter adapter;
    ViewPagerAdapter viewPagerAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The three tab fragments are created once with the activity and reused on every tab switch;
     * onRetriveLiveStreams and the tag filter reach them through these fields.
     */
    public LiveStreamFragment liveStreamFragment = new LiveStreamFragment();
    public MyStreamFragment myStreamFragment = new MyStreamFragment();
    public HistoryStreamFragment historyStreamFragment = new HistoryStreamFragment();
    /**
     * Tab number: 1 is live, 2 is own streams, 3 is history; toggleBackground reads it to pick the
     * drawables.
     */
    private int selectedTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        streamsBinding = DataBindingUtil.setContentView(this, R.layout.activity_current_streams_new);
        constants = new Constants(this);
        streamsBinding.rlSnapshot.setVisibility(View.GONE);
        streamsBinding.rlViewStreams.setVisibility(View.VISIBLE);
        streamsBinding.rlVideoArchieve.setVisibility(View.GONE);
        streamsBinding.title.setText("View Streams");
        // The live tab is shown first, matching the initial value of selectedTab.
        // toggleBackground is not called here, so the starting backgrounds come from the layout.
        addFragment(liveStreamFragment);
        streamsBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        streamsBinding.tvLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 1;
                toggleBackground();
                addFragment(liveStreamFragment);
            }
        });
        streamsBinding.tvMyStreams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 2;
                toggleBackground();
                addFragment(myStreamFragment);
            }
        });
        streamsBinding.tvhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 3;
                toggleBackground();
                addFragment(historyStreamFragment);
            }
        });
        // Tags are requested with only the user id and token; the stream request in onResume also
        // sends the email.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", constants.getUserData(this).getUser_id());
        map.put("remember_token", constants.getUserData(this).getRemember_token());
        // setAdapter must run before onGetTags, because the tag response calls
        // adapter.notifyDataSetChanged and needs the adapter to exist.
        setAdapter();
        onGetTags(map);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the user returns to this screen, so the streams
        // are fetched on first display and fetched again on every return.
        super.onResume();
        Map<String, Object> map=new HashMap<>();
        map.put("user_id", constants.getUserData(this).getUser_id());
        map.put("remember_token", constants.getUserData(this).getRemember_token());
        map.put("user_email", constants.getUserData(this).getUser_email());
        onRetriveLiveStreams(map);
    }

    /**
     * Paints the three-part tab strip: the selected tab gets a filled drawable and the others a
     * blank one, the outer tabs keep their rounded outer corners, and the middle tab stays square.
     * A selectedTab outside 1 to 3 leaves the backgrounds unchanged.
     */
    private void toggleBackground() {
        if (selectedTab == 1) {
            streamsBinding.tvLive.setBackground(getResources().getDrawable(R.drawable.orange_fill_rounded_left_corner));
            streamsBinding.tvMyStreams.setBackground(getResources().getDrawable(R.drawable.orange_square_blank_colour));
            streamsBinding.tvhistory.setBackground(getResources().getDrawable(R.drawable.orange_rounded_blank_right_corner));
        } else if (selectedTab == 2) {
            streamsBinding.tvLive.setBackground(getResources().getDrawable(R.drawable.orange_blank_rounded_left_corner));
            streamsBinding.tvMyStreams.setBackground(getResources().getDrawable(R.drawable.orange_square_fill_colour));
            streamsBinding.tvhistory.setBackground(getResources().getDrawable(R.drawable.orange_rounded_blank_right_corner));
        } else if (selectedTab == 3) {
            streamsBinding.tvLive.setBackground(getResources().getDrawable(R.drawable.orange_blank_rounded_left_corner));
            streamsBinding.tvMyStreams.setBackground(getResources().getDrawable(R.drawable.orange_square_blank_colour));
            streamsBinding.tvhistory.setBackground(getResources().getDrawable(R.drawable.orange_fill_rounded_right_corner));
        }
    }

    /**
     * Appends the three tab fragments to the fragments field and returns that same list; the list
     * is not cleared first, so a second call returns six entries.
     */
    ArrayList<Fragment> getFragments() {
        fragments.add(liveStreamFragment);
        fragments.add(myStreamFragment);
        fragments.add(historyStreamFragment);
        return fragments;
    }

    /**
     * Puts the given fragment in content_frame in place of whatever was there, with no back stack
     * entry, so back leaves the activity instead of returning to the previous tab.
     * commitAllowingStateLoss lets the commit run after the state has been saved without throwing,
     * but such a change may not survive a restore.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.content_frame, fragment);
        fm.commitAllowingStateLoss();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
    /**
     * Each fragment's list is cleared before the request, so entries from an earlier load are gone
     * even if this request fails. Only the map's keys are logged, not its values.
     */
    void onRetriveLiveStreams(Map<String,Object> map){
        liveStreamFragment.liveStreamses.clear();
        myStreamFragment.liveStreamses.clear();
        historyStreamFragment.liveStreamsBeen.clear();
        Log.d("CurrentStreams>>",map.keySet().toString());
        // The third argument is true here and false in onGetTags; onException is empty, so that
        // outcome shows no message.
        ApiConnection.connectPost(this, "CurrentStreams", true, null, ApiCallBack.retriveLiveStreams(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int code) {
                try {
                    LiveStreams streams = new Gson().fromJson(response, LiveStreams.class);
                    // A null or empty section is passed as a new empty list, so updateAdapter
                    // never gets null. If parsing throws, the tabs keep the cleared lists and the
                    // user is told.
                    liveStreamFragment.updateAdapter((streams.getCurrent() != null && !streams.getCurrent().isEmpty()) ? streams.getCurrent() : new ArrayList<>());
                    myStreamFragment.updateAdapter((streams.getMy_streams() != null && !streams.getMy_streams().isEmpty()) ? streams.getMy_streams() : new ArrayList<>());
                    historyStreamFragment.updateAdapter((streams.getHistory() != null && !streams.getHistory().isEmpty()) ? streams.getHistory() : new ArrayList<>());
                }catch (Exception e){
                    Log.d("Exception>><<",e.toString());
                    Utils.popToast(CurrentStreams.this, getString(R.string.errorSomething));
                }
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                Utils.popToast(CurrentStreams.this, baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(CurrentStreams.this, getString(R.string.failureLogin));
            }

            @Override
            public void onException(Headers headers, int code) {
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(CurrentStreams.this, getString(R.string.errorCheckNet));
            }
        });
    }

    /**
     * Category ids of the tags the user has switched on; the same list object goes to the filter
     * of every fragment.
     */
    ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * onGetTags replaces this list wholesale; getItemCount reads the field, so the adapter sees
     * the new list after notifyDataSetChanged.
     */
    List<Tags> tagsList = new ArrayList<>();

    /**
     * Builds the tag adapter around one FilterHolder; every row has view type 0 and is bound from
     * tagsList by its position.
     */
    void setAdapter() {
        FilterHolder eventHolder = new FilterHolder();
        adapter = new CustomAdapter(new CustomAdapter.AdapterListner() {
            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The single FilterHolder receives a new item binding for each row created and
                // returns the holder for it.
                eventHolder.setItemBinding(CurrentStreams.this, parent);
                return eventHolder.getHolder();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                final FilterHolder.MyHolder tagHolder = eventHolder.castHolder(holder);
                tagHolder.tag.setText(tagsList.get(position).getCat_name());
                // Picasso runs only for a non-empty image address; a missing or empty one sets the
                // placeholder directly, which also replaces any image left in a recycled row.
                if (tagsList.get(position).getCat_image() != null && !tagsList.get(position).getCat_image().equals("")) {
                    Picasso.with(CurrentStreams.this)
                            .load(tagsList.get(position).getCat_image()).placeholder(R.drawable.ph_profile_small)
                            .error(R.drawable.ph_profile_small)
                            .into(tagHolder.tagImage);
                } else {
                    tagHolder.tagImage.setImageResource(R.drawable.ph_profile_small);
                }
                // A tap removes the tag's id if it is already selected and adds it otherwise, so
                // an id is never in the list twice. For example, with selectedTags ["4"], tapping
                // tag 4 leaves [] and tapping tag 7 gives ["4","7"]. The whole list is then
                // redrawn to update the highlights, and the selection is pushed to all three tab
                // filters.
                tagHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedTags.contains(tagsList.get(position).getCat_id())) {
                            selectedTags.remove(tagsList.get(position).getCat_id());
                        } else {
                            selectedTags.add(tagsList.get(position).getCat_id());
                        }
                        adapter.notifyDataSetChanged();
                        liveStreamFragment.streamsRecyclerAdapter.manageFilter(selectedTags);
                        myStreamFragment.streamsRecyclerAdapter.manageFilter(selectedTags);
                        historyStreamFragment.streamsRecyclerAdapter.manageFilter(selectedTags);
                    }
                });
                // Both branches set the background, text colour and tint, so a recycled row never
                // keeps the look of the tag it showed before. SRC_ATOP recolours the icon and
                // keeps its shape; null removes the tint.
                if (selectedTags.contains(tagsList.get(position).getCat_id())) {
                    tagHolder.itemView.setBackgroundResource(R.drawable.rounded_corner_selected);
                    tagHolder.tag.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tagHolder.tagImage.setColorFilter(tagHolder.tagImage.getContext().getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
                } else {
                    tagHolder.itemView.setBackgroundResource(R.drawable.rounded_corner_normal);
                    tagHolder.tag.setTextColor(getResources().getColor(R.color.grey));
                    tagHolder.tagImage.setColorFilter(null);
                }
            }

            @Override
            public int getItemCount() {
                return tagsList.size();
            }
        });
    }

    void onGetTags(Map<String, Object> map) {
        ApiConnection.connectPost(this, "CurrentStreams", false, null, ApiCallBack.getTags(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int code) {
                // The TypeToken keeps the ArrayList<Tags> element type, which Gson needs in order
                // to build Tags objects instead of generic maps.
                Type type = new TypeToken<ArrayList<Tags>>() {
                }.getType();
                tagsList = new Gson().fromJson(response, type);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                Utils.popToast(CurrentStreams.this, baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(CurrentStreams.this, getString(R.string.failureLogin));
            }

            @Override
            public void onException(Headers headers, int code) {
                Utils.popToast(CurrentStreams.this, getString(R.string.errorSomething));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(CurrentStreams.this, getString(R.string.errorCheckNet));
            }
        });
    }
}
