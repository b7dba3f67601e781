/*
 * Checks two behaviours of Constants with Robolectric, one test each. The first test stores a
 * user, an id and a token, then confirms that the static clearUserData drops the user and the
 * token but keeps the id. The second test moves the JVM's default time zone so that a one-hour
 * clock change falls between today and a date three days ahead. It then checks that getWeek still
 * reports three days left. The finally block restores the original default zone so that other
 * tests are not affected.
 */
package com.lanvatro;

import android.app.Activity;

import com.lanvatro.Models.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void storesTheUserAndClearingKeepsOnlyTheUserId() {
        // A created Activity supplies the Context that every Constants getter and setter is given.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Constants constants = new Constants();
        UserData user = new UserData();
        user.setUser_id("7");
        user.setUser_email("ann@example.com");
        constants.setUserData(activity, user);
        constants.setUserId(activity, "7");
        constants.setToken(activity, "token-1");

        assertEquals("ann@example.com", constants.getUserData(activity).getUser_email());

        // clearUserData is called statically on the same Context, so it acts on the storage the
        // instance methods above wrote to.
        Constants.clearUserData(activity);
        assertNull(constants.getUserData(activity));
        // After clearing, the token reads back as an empty string, not null, while the user data
        // reads back as null.
        assertEquals("", constants.getToken(activity));
        // The user id survives the clear, so only the id set at the start is still there.
        assertEquals("7", constants.getUserId(activity));
    }

    @Test
    public void daysLeftCountsWholeDaysAcrossAClockChange() {
        // The current default zone is kept so the finally block can restore it, even when the
        // assertion fails.
        TimeZone zone = TimeZone.getDefault();
        try {
            // Tomorrow's month and day are taken in UTC, so the daylight-saving rule is built from
            // a fixed zone and not the one the test machine runs in.
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            day.add(Calendar.DATE, 1);
            // Clocks go forward an hour tomorrow at 2:00 and back half a year on.
            TimeZone.setDefault(new SimpleTimeZone(0, "Spring", day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 7200000,
                    (day.get(Calendar.MONTH) + 6) % 12, 1, 0, 7200000));
            // A new Calendar is created after setDefault, so it uses the replaced zone. Three days
            // on from now is formatted to a bare date, which is midnight of that day in the new
            // zone. The span therefore includes the 23-hour day, and "3 days left" must still come
            // out.
            day = Calendar.getInstance();
            day.add(Calendar.DATE, 3);
            assertEquals("3 days left", new Constants().getWeek(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), "yyyy-MM-dd"));
        } finally {
            // Without this restore, the made-up zone would stay in force for every later test in
            // the same JVM.
            TimeZone.setDefault(zone);
        }
    }
}
