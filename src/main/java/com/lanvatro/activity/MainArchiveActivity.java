/*
 * Shows a video archive screen with a downloads tab and a highlights tab, which swap one fragment
 * into content_frame. onCreate uses the shared current-streams layout with only the archive header
 * visible, starts on downloads, wires the back and tab buttons, then loads both lists.
 * fetchDataFromLocalDB reads media rows through DatabaseHelper, collects their live_id values,
 * looks up the matching albums and hands them to each fragment, whether that fragment is on screen
 * or not. onResume repeats the load, so the lists pick up changes made while the activity was
 * paused.
 */
package com.lanvatro.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.lanvatro.R;
import com.lanvatro.adapter.ViewPagerAdapter;
import com.lanvatro.databinding.ActivityCurrentStreamsNewBinding;
import com.lanvatro.fragments.DownloadsFragment;
import com.lanvatro.fragments.HighLightsFragment;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;

import java.util.ArrayList;
import java.util.List;

public class MainArchiveActivity extends AppCompatActivity {
    /**
     * Generated binding for activity_current_streams_new; it holds the views used below, including
     * the three header blocks and the two tab labels.
     */
    ActivityCurrentStreamsNewBinding binding;

    /**
     * Filled only by getFragments.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Created once and reused, so the instance that addFragment shows is the same one that
     * fetchDataFromLocalDB pushes data into.
     */
    public DownloadsFragment downloadsFragment = new DownloadsFragment();
    public HighLightsFragment highLightsFragment = new HighLightsFragment();
    DatabaseHelper helper;
    /**
     * 1 means downloads and 2 means highlights; only toggleBackground reads it.
     */
    private int selectedTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_current_streams_new);

        helper = new DatabaseHelper(this);

        binding.title.setText("Video Archive");

        // The layout is shared with other screens, so only the archive header block is left
        // visible.
        binding.rlSnapshot.setVisibility(View.GONE);
        binding.rlViewStreams.setVisibility(View.GONE);
        binding.rlVideoArchieve.setVisibility(View.VISIBLE);


        // Starts on downloads to match selectedTab's initial value of 1; the tab backgrounds are
        // not set here, so they keep the layout's own until a tab is tapped.
        addFragment(downloadsFragment);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.tvDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before toggleBackground, which reads it to choose the drawables.
                selectedTab =1;
                toggleBackground();
                addFragment(downloadsFragment);

            }
        });
        binding.tvHighlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab =2;
                toggleBackground();

                addFragment(highLightsFragment);
            }
        });

        // Runs after both fragment fields exist, so updateAdapter always has a target.
        fetchDataFromLocalDB();
    }

    /**
     * A value of 1 fills the left (downloads) tab and 2 fills the right one. Any other value
     * leaves both backgrounds unchanged, so set selectedTab before calling.
     */
    private void toggleBackground(){
        if(selectedTab ==1) {
            binding.tvDownloads.setBackground(getResources().getDrawable(R.drawable.orange_fill_rounded_left_corner));
            binding.tvHighlights.setBackground(getResources().getDrawable(R.drawable.orange_rounded_blank_right_corner));
        }else if(selectedTab ==2){
            binding.tvDownloads.setBackground(getResources().getDrawable(R.drawable.orange_blank_rounded_left_corner));
            binding.tvHighlights.setBackground(getResources().getDrawable(R.drawable.orange_fill_rounded_right_corner));
        }

    }

    /**
     * replace removes whatever fragment is in content_frame before adding this one, so only one
     * tab is shown at a time; commitAllowingStateLoss lets a tab switch go through even after
     * state has been saved.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Each call appends both fragments again to the same list and returns it.
     */
    ArrayList<Fragment> getFragments() {

        fragments.add(downloadsFragment);
        fragments.add(highLightsFragment);

        return fragments;
    }

    public void fetchDataFromLocalDB() {

        try {
// for downloads
            List<TB_Media> listmedia_dowloand = helper.getAllMedia(3);
            if (listmedia_dowloand != null || listmedia_dowloand.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < listmedia_dowloand.size(); i++) {
                    ids.add(listmedia_dowloand.get(i).live_id);
                }
                // With no ids, the fragment gets an empty list instead of a query.
                if (ids.size() > 0) {
                    downloadsFragment.updateAdapter(helper.getDesiredAlbums("live_id", ids));
                } else {
                    downloadsFragment.updateAdapter(new ArrayList());
                }
            }

            // for highlights
            List<TB_Media> listmedia_highlights = helper.getAllMedia(4);
            if (listmedia_highlights != null || listmedia_highlights.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < listmedia_highlights.size(); i++) {
                    ids.add(listmedia_highlights.get(i).live_id);
                }
                if (ids.size() > 0) {
                    highLightsFragment.updateAdapter(helper.getDesiredAlbums("live_id", ids));
                } else {
                    highLightsFragment.updateAdapter(new ArrayList());
                }
            }

        } catch (Exception e) {
            Log.d("fetchDataFromLocalDB", e.getMessage() + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchDataFromLocalDB();
    }
}
