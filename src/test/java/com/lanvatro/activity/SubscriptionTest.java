/*
 * Robolectric tests for the Subscription screen, run against the LocalServer rule, which each test
 * fills through the API client before the screen opens. They check the days and streams left for a
 * limited plan and for an unlimited one, that the upgrade button opens ChoosePlan, and that
 * Utils.getCountOfDays counts whole days across a clock change. open() builds the activity and
 * idles so the server's answer has arrived before text() reads the views.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.widget.TextView;

import com.lanvatro.AppRun;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The subscription status screen, opened as Settings opens it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void showsDaysAndStreamsLeftThenUpgrades() throws Exception {
        // The user is signed in on plan "1" and creates one stream, after which the screen is
        // expected to show 2 streams left.
        UserData user = LocalServer.signIn(LocalServer.newUser("ann@example.org", "secret1", "1"));
        Map<String, Object> stream = ChoosePlanTest.auth(user);
        stream.put("live_stream_id", "b1");
        stream.put("title", "First");
        // The stream is created before the screen opens, so the count the screen loads already
        // includes it.
        assertTrue(ApiCallBack.createLiveStreams(stream).execute().isSuccessful());

        Subscription status = open();
        assertEquals("30", text(status, R.id.daysLeft));
        assertEquals("2", text(status, R.id.streamLeft));
        assertEquals("Streams left", text(status, R.id.streamtitle));

        status.findViewById(R.id.upgradeplan).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(ChoosePlan.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void planWithoutLimitShowsUnlimitedStreams() throws Exception {
        // Created with no plan and not signed in yet; the session is stored only from the user the
        // subscribe call returns, so the stored user carries plan "3".
        UserData user = LocalServer.newUser("ann@example.org", "secret1", null);
        Map<String, Object> take = ChoosePlanTest.auth(user);
        take.put("master_plans_id", "3");
        take.put("customer_id", ChoosePlanTest.saveCard(user));
        // The response's data is parsed into a UserData and signed in, which is the user the
        // screen then reads.
        LocalServer.signIn(new com.google.gson.Gson().fromJson(LocalServer.send(ApiCallBack.subscribePlan(take)).data, UserData.class));

        Subscription status = open();
        assertEquals("365", text(status, R.id.daysLeft));
        // A plan without a stream limit shows the infinity sign and a different heading in place
        // of a count.
        assertEquals("\u221e", text(status, R.id.streamLeft));
        assertEquals("Unlimited Streams", text(status, R.id.streamtitle));
    }

    @Test
    public void daysLeftCountWholeDaysAcrossAClockChange() {
        // The default zone is saved and put back in finally, so later tests in the same JVM keep
        // their own zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // In this zone, both ranges cross a daylight-saving change, so one of their 30 days is
            // an hour shorter or longer than 24 hours, yet the count must still come out as 30.
            assertEquals("30", Utils.getCountOfDays("2025-03-01", "2025-03-31"));
            assertEquals("30", Utils.getCountOfDays("2025-10-15", "2025-11-14"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    static Subscription open() throws InterruptedException {
        Subscription status = Robolectric.buildActivity(Subscription.class).setup().get();
        // Idles a second so the server call the screen makes when it starts can finish before the
        // views are read.
        AppRun.idleFor(1000);
        return status;
    }

    static String text(Subscription status, int id) {
        return ((TextView) status.findViewById(id)).getText().toString();
    }
}
