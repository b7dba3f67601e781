/*
 * Receives instance ID token refreshes and does nothing with them.
 */
package com.lanvatro.notification;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
    }

}
