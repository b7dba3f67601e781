/*
 * Declares the view fields of the activity_login_old layout and the factories that inflate or wrap
 * it, each returning this type through DataBindingUtil. The overloads that take no binding
 * component add the default one and delegate to their fuller forms, which pass the layout id. A
 * subclass constructor must supply every view, already found in the tree.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import customview.MyButtonMedium;
import customview.MyEditTextLight;
import customview.MyTextViewLight;

public abstract class ActivityLoginOldBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityLogin;
    @NonNull
    public final MyButtonMedium btnLogin;
    @NonNull
    public final MyEditTextLight edtEmail;
    @NonNull
    public final MyEditTextLight edtPassword;
    @NonNull
    public final MyTextViewLight forgotPassword;
    @NonNull
    public final ImageView ivFacebook;
    @NonNull
    public final ImageView ivGmail;
    @NonNull
    public final LinearLayout linearBottom;

    /**
     * Stores the views exactly as a subclass passes them, with no lookup of its own.
     * _localFieldCount goes to ViewDataBinding as the number of observed fields to track.
     */
    protected ActivityLoginOldBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityLogin
        , MyButtonMedium btnLogin
        , MyEditTextLight edtEmail
        , MyEditTextLight edtPassword
        , MyTextViewLight forgotPassword
        , ImageView ivFacebook
        , ImageView ivGmail
        , LinearLayout linearBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLogin = activityLogin;
        this.btnLogin = btnLogin;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.forgotPassword = forgotPassword;
        this.ivFacebook = ivFacebook;
        this.ivGmail = ivGmail;
        this.linearBottom = linearBottom;
    }

    @NonNull
    public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null. If it is given and attachToRoot is false, root only supplies layout
        // parameters and the new tree is not added to it.
        return android.databinding.DataBindingUtil.<ActivityLoginOldBinding>inflate(inflater, com.lanvatro.R.layout.activity_login_old, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return android.databinding.DataBindingUtil.<ActivityLoginOldBinding>inflate(inflater, com.lanvatro.R.layout.activity_login_old, null, false, bindingComponent);
    }
    public static ActivityLoginOldBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginOldBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a tree already inflated from activity_login_old instead of inflating a new one.
        // The base class bind is keyed by that layout id, and its result is cast to this type.
        return (ActivityLoginOldBinding)bind(bindingComponent, view, com.lanvatro.R.layout.activity_login_old);
    }
}
