// Stand-in for the Facebook SDK's set-up: sign-in is not rebuilt, so there is nothing to set up or log.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }

    public static void clearLoggingBehaviors() {
    }
}
