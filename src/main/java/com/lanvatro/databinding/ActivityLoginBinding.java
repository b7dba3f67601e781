/*
 * Gives callers typed references to the twelve views of the activity_login layout. These include
 * the root RelativeLayout exposed as activityLogin, the email and password edit texts, the login
 * button and the social sign-in images. Static inflate overloads produce the binding by inflating
 * activity_login through DataBindingUtil. The bind overloads wrap a view that was inflated
 * elsewhere, using the same resource id. Any overload called without a component uses the default
 * DataBindingComponent. The protected constructor stores the views it is handed in final fields.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityLoginBinding extends android.databinding.ViewDataBinding {
  /**
   * The subclass in this package fills this field from slot 0, the layout's root, so it refers to
   * the whole screen rather than to a child view.
   */
  @NonNull
  public final android.widget.RelativeLayout activityLogin;
  @NonNull
  public final android.widget.ImageView back;
  @NonNull
  public final customview.MyButtonBold btnLogin;
  @NonNull
  public final customview.MyEditTextBold edtEmail;
  @NonNull
  public final customview.MyEditTextBold edtPassword;
  @NonNull
  public final customview.MyTextViewLight forgotPassword;
  /**
   * LinkifyTextView comes from the customview package, and its behaviour is not defined here. The
   * binding only holds the reference.
   */
  @NonNull
  public final customview.LinkifyTextView iagree;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final android.widget.ImageView ivFacebook;
  @NonNull
  public final android.widget.ImageView ivGmail;
  @NonNull
  public final android.widget.LinearLayout linearBottom;
  @NonNull
  public final customview.MyTextViewLight signup;
  protected ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
      , android.widget.RelativeLayout activityLogin
      , android.widget.ImageView back
      , customview.MyButtonBold btnLogin
      , customview.MyEditTextBold edtEmail
      , customview.MyEditTextBold edtPassword
      , customview.MyTextViewLight forgotPassword
      , customview.LinkifyTextView iagree
      , android.widget.ImageView image
      , android.widget.ImageView ivFacebook
      , android.widget.ImageView ivGmail
      , android.widget.LinearLayout linearBottom
      , customview.MyTextViewLight signup
  ) {
    // The base class is set up first, with localFieldCount giving how many observable fields it
    // tracks. The following assignments only copy references.
    super(bindingComponent, root_, localFieldCount);
    this.activityLogin = activityLogin;
    this.back = back;
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.forgotPassword = forgotPassword;
    this.iagree = iagree;
    this.image = image;
    this.ivFacebook = ivFacebook;
    this.ivGmail = ivGmail;
    this.linearBottom = linearBottom;
    this.signup = signup;
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not obtain one themselves.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates activity_login. With attachToRoot true the result is added to root, otherwise root
    // only provides layout parameters.
    return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.lanvatro.R.layout.activity_login, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A convenience form with no parent. It ends in the two-argument overload below.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false leave the root view detached, with no parent-derived
    // layout parameters.
    return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.lanvatro.R.layout.activity_login, null, false, bindingComponent);
  }
  public static ActivityLoginBinding bind(@NonNull android.view.View view) {
    // Uses the default component for binding an existing view.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityLoginBinding bind(@NonNull android.view.View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id lets the base bind pick the binding class. The cast assumes the view is the
    // root of activity_login.
    return (ActivityLoginBinding)bind(bindingComponent, view, com.lanvatro.R.layout.activity_login);
  }
}
