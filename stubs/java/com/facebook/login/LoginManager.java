// Stand-in for the Facebook SDK's LoginManager: the login screen is Android's part; its result extras are the profile.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONObject;

import java.util.Collection;

/**
 * Unlike the SDK, login starts whatever activity answers ACTION_LOGIN, and a successful result's
 * extras become the profile; an error extra wins over the result code, and logOut only drops the
 * token this instance holds.
 */
public class LoginManager {

    public static final int REQUEST_CODE = 0xface;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ERROR = "error";

    private static final LoginManager INSTANCE = new LoginManager();

    private AccessToken currentToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putExtra(EXTRA_PERMISSIONS, String.join(",", permissions)), REQUEST_CODE);
    }

    /** RESULT_OK with the profile (its extras, at least an id) is a login; an "error" extra an error; else cancelled. */
    public void onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras != null && extras.containsKey(EXTRA_ERROR)) {
            callback.onError(new FacebookException(extras.getString(EXTRA_ERROR)));
        } else if (resultCode != Activity.RESULT_OK || extras == null) {
            callback.onCancel();
        } else if (!extras.containsKey("id")) {
            callback.onError(new FacebookException("The login answered no profile id"));
        } else {
            JSONObject profile = new JSONObject();
            for (String key : extras.keySet()) {
                try {
                    profile.put(key, extras.get(key));
                } catch (Exception e) {
                    throw new FacebookException(e.getMessage());
                }
            }
            currentToken = new AccessToken(profile);
            callback.onSuccess(new LoginResult(currentToken));
        }
    }

    public void logOut() {
        currentToken = null;
    }
}
