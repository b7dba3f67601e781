// Stand-in for the Facebook SDK's LoginButton: a click asks the login screen for its result.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {

    private List<String> readPermissions = Arrays.asList("public_profile");

    public LoginButton(Context context) {
        super(context);
        // The context itself must be the Activity: unlike the SDK's button, wrapped contexts and
        // fragments are not handled.
        setOnClickListener(v -> LoginManager.getInstance()
                .logInWithReadPermissions((Activity) getContext(), readPermissions));
    }

    public void setReadPermissions(String... permissions) {
        readPermissions = Arrays.asList(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
    }
}
