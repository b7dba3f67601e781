// Stand-in for the Facebook SDK's AccessToken: it carries the profile the login screen answered with.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {

    final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }
}
