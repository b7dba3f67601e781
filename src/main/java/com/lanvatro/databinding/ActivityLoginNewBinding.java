/*
 * Gives callers typed references to the thirteen views of the activity_login_new layout. These
 * include the activityLogin RelativeLayout, the email and password fields, the login button, the
 * social sign-in images, and two LinearLayouts, linearBottom and llMain. Static inflate overloads
 * produce the binding by inflating activity_login_new through DataBindingUtil. The bind overloads
 * attach one to a view inflated elsewhere, using the same resource id. When no
 * DataBindingComponent is given, the default one is used. The protected constructor stores each
 * received view in a final field and does nothing more.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityLoginNewBinding extends android.databinding.ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor, so a subclass must supply every
   * view reference when it is built.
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
  /**
   * llMain is declared here but not in ActivityLoginBinding, so the two login bindings are not
   * interchangeable even though most field names match.
   */
  @NonNull
  public final android.widget.LinearLayout llMain;
  /**
   * Here signup is a MyTextViewBold, whereas ActivityLoginBinding declares it as a
   * MyTextViewLight. Code written against one binding's type for this field will not compile
   * against the other.
   */
  @NonNull
  public final customview.MyTextViewBold signup;
  protected ActivityLoginNewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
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
      , android.widget.LinearLayout llMain
      , customview.MyTextViewBold signup
  ) {
    // The base class must be initialised before any field, as Java requires. localFieldCount sizes
    // its observable-field tracking.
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
    this.llMain = llMain;
    this.signup = signup;
  }
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates activity_login_new. With attachToRoot true the views join root, and with false root
    // contributes only layout parameters.
    return android.databinding.DataBindingUtil.<ActivityLoginNewBinding>inflate(inflater, com.lanvatro.R.layout.activity_login_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null root and attachToRoot false return a detached hierarchy. The caller must add it to a
    // parent.
    return android.databinding.DataBindingUtil.<ActivityLoginNewBinding>inflate(inflater, com.lanvatro.R.layout.activity_login_new, null, false, bindingComponent);
  }
  public static ActivityLoginNewBinding bind(@NonNull android.view.View view) {
    // Binds an existing view using the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityLoginNewBinding bind(@NonNull android.view.View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The base bind resolves the binding from the layout id. The cast expects the view to come
    // from activity_login_new, not from activity_login.
    return (ActivityLoginNewBinding)bind(bindingComponent, view, com.lanvatro.R.layout.activity_login_new);
  }
}
