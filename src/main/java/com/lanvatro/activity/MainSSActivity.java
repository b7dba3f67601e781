/*
 * Shows a snapshots screen with snapshot and slideshow tabs that swap one fragment into
 * content_frame, using the same layout as the archive screen but with only the snapshot header
 * visible. onCreate starts on the snapshots tab, wires the back and tab buttons, loads both lists
 * once and registers listUpdateReceiver with LocalBroadcastManager. fetchDataFromLocalDB turns
 * media rows into live_id lists, fetches the matching albums and hands them to each fragment.
 * After that, lists reload only when the merge broadcast arrives, not on resume.
 */
package com.lanvatro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.lanvatro.R;
import com.lanvatro.adapter.ViewPagerAdapter;
import com.lanvatro.databinding.ActivityCurrentStreamsNewBinding;
import com.lanvatro.fragments.SlideShowFragment;
import com.lanvatro.fragments.SnapshotsFragment;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Media;

import java.util.ArrayList;
import java.util.List;

public class MainSSActivity extends AppCompatActivity {
    /**
     * Generated binding for the shared layout; the snapshot and slideshow labels sit in its
     * rlSnapshot block.
     */
    ActivityCurrentStreamsNewBinding binding;

    ArrayList<Fragment> fragments = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Both fragments live as long as the activity, so data pushed by fetchDataFromLocalDB reaches
     * the instance that addFragment shows.
     */
    SlideShowFragment slideShowFragment = new SlideShowFragment();
    SnapshotsFragment snapshotsFragment = new SnapshotsFragment();
    DatabaseHelper helper;
    /**
     * 1 means snapshots and 2 means slideshow; only toggleBackground reads it.
     */
    private int selectedTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_current_streams_new);

        helper = new DatabaseHelper(this);


        // Only the snapshot header is shown; the archive and stream headers in the same layout are
        // hidden.
        binding.rlSnapshot.setVisibility(View.VISIBLE);
        binding.rlViewStreams.setVisibility(View.GONE);
        binding.rlVideoArchieve.setVisibility(View.GONE);

        // Starts on snapshots to match selectedTab's initial value of 1; backgrounds keep the
        // layout defaults until a tab is tapped.
        addFragment(snapshotsFragment);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.tvSnapshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before toggleBackground, which reads it.
                selectedTab =1;
                toggleBackground();
                addFragment(snapshotsFragment);

            }
        });
        binding.tvSlideshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab =2;
                toggleBackground();

                addFragment(slideShowFragment);
            }
        });
        // First load; afterwards only the broadcast calls fetchDataFromLocalDB again.
        fetchDataFromLocalDB();
        //reload the lists when the merge broadcast arrives, until onDestroy unregisters it
        LocalBroadcastManager.getInstance(this).registerReceiver(listUpdateReceiver, new IntentFilter("com.redspark.merge_broadcast_receiver"));

    }

    /**
     * A value of 1 fills the left (snapshot) tab and 2 fills the right (slideshow) one. Any other
     * value leaves both backgrounds unchanged, so set selectedTab first.
     */
    private void toggleBackground(){
        if(selectedTab ==1) {
            binding.tvSnapshot.setBackground(getResources().getDrawable(R.drawable.orange_fill_rounded_left_corner));
            binding.tvSlideshow.setBackground(getResources().getDrawable(R.drawable.orange_rounded_blank_right_corner));
        }else if(selectedTab ==2){
            binding.tvSnapshot.setBackground(getResources().getDrawable(R.drawable.orange_blank_rounded_left_corner));
            binding.tvSlideshow.setBackground(getResources().getDrawable(R.drawable.orange_fill_rounded_right_corner));
        }

    }

    /**
     * Each call appends both fragments to the same list and returns it.
     */
    ArrayList<Fragment> getFragments() {

        fragments.add(snapshotsFragment);
        fragments.add(slideShowFragment);

        return fragments;
    }


    /**
     * Replacing leaves only one fragment in content_frame; commitAllowingStateLoss lets the switch
     * happen even after state has been saved.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.commitAllowingStateLoss();
    }

    void fetchDataFromLocalDB() {

        try {
// for snapshots
            List<TB_Media> listmedia_snapshots = helper.getAllMedia(1);
            if (listmedia_snapshots != null || listmedia_snapshots.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < listmedia_snapshots.size(); i++) {
                    ids.add(listmedia_snapshots.get(i).live_id);
                }
                // An empty id list gives the fragment an empty list instead of querying.
                if (ids.size() > 0) {
                    snapshotsFragment.updateAdapter(helper.getDesiredAlbums("live_id", ids));
                } else {
                    snapshotsFragment.updateAdapter(new ArrayList());
                }
            }

            // for slideshow
            List<TB_Media> listmedia_slideshow = helper.getAllMedia(2);
            if (listmedia_slideshow != null || listmedia_slideshow.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < listmedia_slideshow.size(); i++) {
                    ids.add(listmedia_slideshow.get(i).live_id);
                }
                if (ids.size() > 0) {
                    slideShowFragment.updateAdapter(helper.getDesiredAlbums("live_id", ids));
                } else {
                    slideShowFragment.updateAdapter(new ArrayList());
                }
            }

        } catch (Exception e) {
            Log.d("fetchDataFromLocalDB", e.getMessage() + "");
        }
    }

    /**
     * Only calls super, so returning to this screen does not reload; fresh data arrives through
     * listUpdateReceiver.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the manager keeps holding the
        // receiver, and through it this activity, after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(listUpdateReceiver);
        super.onDestroy();
    }

    /**
     * An anonymous inner class, so it calls this activity's fetchDataFromLocalDB directly; it is
     * created with the field, before onCreate registers it, and the same instance must be
     * unregistered.
     */
    BroadcastReceiver listUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e(this.getClass().getSimpleName(), "Hey received broadcast...");
            // A null intent or action is ignored, and the action string is checked again even
            // though the filter already limits it.
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.redspark.merge_broadcast_receiver")) {
                fetchDataFromLocalDB();

            }
        }
    };
}
