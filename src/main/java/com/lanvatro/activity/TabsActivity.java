/*
 * Hosts the app's five main screens in a FragmentTabHost. Each tab gets its own inflated indicator
 * view with an icon and a title, plus a tag and a fragment class. The host creates that fragment
 * in the tabcontent container when the tab is selected. The selected tab's title is drawn orange
 * and all the others grey: this is done by hand for the first tab, then by a change listener. The
 * fragment interaction callback has an empty body.
 */
package com.lanvatro.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.lanvatro.R;
import com.lanvatro.fragments.EventsFragment;
import com.lanvatro.fragments.HomeFragment;
import com.lanvatro.fragments.MediaFragment;
import com.lanvatro.fragments.SettingsFragment;
import com.lanvatro.fragments.StreamFragment;
import com.lanvatro.interfaces.HSCInterfaces;

import customview.MyTextViewLight;

public class TabsActivity extends FragmentActivity implements HSCInterfaces.OnFragmentInteractionListener {

    /**
     * The layout must contain a FragmentTabHost with the id android.R.id.tabhost, or the lookup
     * and setup fail.
     */
    private FragmentTabHost mTabHost;
    /**
     * Indicator icons and titles, one per tab in tab order. They are set only in onCreate.
     */
    ImageView im1,im2,im3,im4,im5;
    MyTextViewLight txt1,txt2,txt3,txt4,txt5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab. It tells the host which fragment manager and container
        // to use for the tab fragments.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        // Each tab needs its own inflated indicator, because a view can only have one parent. With
        // a null root, the root's layout params in tabindicator are ignored.
        View tabIndicator1 = getLayoutInflater().inflate(R.layout.tabindicator, null);
        im1 = tabIndicator1.findViewById(R.id.icon);
        txt1 = tabIndicator1.findViewById(R.id.title);
        im1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab1_));
        txt1.setText("Home");

        View tabIndicator2 = getLayoutInflater().inflate(R.layout.tabindicator, null);
        im2 = tabIndicator2.findViewById(R.id.icon);
        txt2 = tabIndicator2.findViewById(R.id.title);
        im2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab2_));
        txt2.setText("Media");

        View tabIndicator3 = getLayoutInflater().inflate(R.layout.tabindicator, null);
        im3 = tabIndicator3.findViewById(R.id.icon);
        txt3 = tabIndicator3.findViewById(R.id.title);
        im3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab3_));
        txt3.setText("Streams");

        View tabIndicator4 = getLayoutInflater().inflate(R.layout.tabindicator, null);
        im4 = tabIndicator4.findViewById(R.id.icon);
        txt4 = tabIndicator4.findViewById(R.id.title);
        im4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab4_));
        txt4.setText("Event");

        View tabIndicator5 = getLayoutInflater().inflate(R.layout.tabindicator, null);
        im5 = tabIndicator5.findViewById(R.id.icon);
        txt5 = tabIndicator5.findViewById(R.id.title);
        im5.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab5_));
        txt5.setText("Settings");

        // The order of the addTab calls fixes the tab indexes: 0 is home, 1 media, 2 stream, 3
        // events and 4 settings. The strings are the tab ids that reach onTabChanged.
        mTabHost.addTab(mTabHost.newTabSpec("home").setIndicator(tabIndicator1),
                HomeFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("media").setIndicator(tabIndicator2),
                MediaFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("stream").setIndicator(tabIndicator3),
                StreamFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("events").setIndicator(tabIndicator4),
                EventsFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("settings").setIndicator(tabIndicator5),
                SettingsFragment.class, null);

        // The listener is registered only after this call, so it never runs for the starting tab.
        // The starting title is therefore colored by hand just below.
        mTabHost.setCurrentTab(0);
        // The cast requires the title view in tabindicator to be a MyTextViewLight; any other view
        // type throws ClassCastException.
        MyTextViewLight selectedText = (MyTextViewLight) mTabHost.getCurrentTabView().findViewById(R.id.title);
        selectedText.setTextColor(Color.parseColor("#FE9965"));

        // Grey out every tab title, then highlight the selected one
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // First resets every tab title to grey, the new one included, then recolors the
                // current tab. By the time the listener runs, getCurrentTabView already returns
                // the new tab's indicator. The tabId argument is not used.
                for(int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
                    MyTextViewLight tabs = (MyTextViewLight) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.title);
                    tabs.setTextColor(Color.parseColor("#8e8e8e"));
                }
                MyTextViewLight tabs = (MyTextViewLight) mTabHost.getCurrentTabView().findViewById(R.id.title);
                tabs.setTextColor(Color.parseColor("#FE9965"));
            }
        });
    }

    /**
     * Required by HSCInterfaces.OnFragmentInteractionListener; calls made through it do nothing
     * here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
