package com.lanvatro;

import android.app.Activity;

import com.lanvatro.Models.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void storesTheUserAndClearingKeepsOnlyTheUserId() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Constants constants = new Constants();
        UserData user = new UserData();
        user.setUser_id("7");
        user.setUser_email("ann@example.com");
        constants.setUserData(activity, user);
        constants.setUserId(activity, "7");
        constants.setToken(activity, "token-1");

        assertEquals("ann@example.com", constants.getUserData(activity).getUser_email());

        Constants.clearUserData(activity);
        assertNull(constants.getUserData(activity));
        assertEquals("", constants.getToken(activity));
        assertEquals("7", constants.getUserId(activity));
    }
}
