package com.lanvatro.activity;

import android.graphics.Color;
import android.widget.TabWidget;
import android.widget.TextView;

import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class TabsActivityTest {
    @Rule
    public LocalServer local = new LocalServer();

    TabsActivity tabs;
    TabWidget widget;

    @Before
    public void open() throws Exception {
        LocalServer.signIn(LocalServer.newUser("ann@tabs.io", "secret1", "1"));
        tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        widget = tabs.findViewById(android.R.id.tabs);
        AppRun.idleFor(1000);
    }

    String screen() {
        return AppRun.visibleText(tabs.findViewById(android.R.id.tabcontent));
    }

    void pick(int tab) throws Exception {
        widget.getChildTabViewAt(tab).performClick();
        AppRun.idleFor(300);
    }

    void assertSelected(int selected) {
        for (int i = 0; i < widget.getTabCount(); i++)
            assertEquals("tab " + i, Color.parseColor(i == selected ? "#FE9965" : "#8e8e8e"),
                    ((TextView) widget.getChildTabViewAt(i).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void tabsShowTitlesIconsAndTheirScreens() throws Exception {
        String[] titles = {"Home", "Media", "Streams", "Event", "Settings"};
        int[] icons = {R.drawable.tab1_, R.drawable.tab2_, R.drawable.tab3_, R.drawable.tab4_, R.drawable.tab5_};
        assertEquals(5, widget.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) widget.getChildTabViewAt(i).findViewById(R.id.title)).getText().toString());
            assertEquals(icons[i], shadowOf(widget.getChildTabViewAt(i).findViewById(R.id.icon).getBackground()).getCreatedFromResId());
        }
        assertSelected(0);
        assertTrue(screen(), screen().startsWith("Home\nCategories\nNo streams yet"));

        pick(3);
        assertSelected(3);
        assertTrue(screen(), screen().startsWith("Events\nNo events yet\nAdd Event"));
        pick(0);
        assertSelected(0);
        assertTrue(screen(), screen().startsWith("Home\n"));
    }

    @Test
    public void streamsAndMediaTabsOpenTheirScreens() throws Exception {
        pick(2);
        tabs.findViewById(R.id.tvSendBroadcast).performClick();
        assertEquals(Stream_Step1.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        tabs.findViewById(R.id.btncurrentStream).performClick();
        assertEquals(CurrentStreams.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        pick(1);
        tabs.findViewById(R.id.goToSlideShow).performClick();
        assertEquals(MainSSActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        tabs.findViewById(R.id.goToVideoArchive).performClick();
        assertEquals(MainArchiveActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
