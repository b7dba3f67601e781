package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyEditTextLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_forgot_password layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_forgot_password layout, because the layout id
    // decides which binding is created.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyEditTextLight edtOldPass;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final MyTextViewMedium submitButton;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyEditTextLight edtOldPass, RelativeLayout frameTop,
      MyTextViewMedium submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.edtOldPass = edtOldPass;
    this.frameTop = frameTop;
    this.submitButton = submitButton;
  }
}
