/*
 * Application subclass that initialises Branch's automatic instance when the application process
 * starts.
 */
package com.lanvatro;

import android.app.Application;

import io.branch.referral.Branch;

public class HSCApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Branch.getAutoInstance(this);
    }
}
