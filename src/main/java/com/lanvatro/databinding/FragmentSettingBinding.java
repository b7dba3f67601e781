package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatro.R;

import customview.MyTextViewMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the fragment_setting layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_setting layout, because the layout id
    // decides which binding is created.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }

  @NonNull
  public final MyTextViewMedium changePassword;

  @NonNull
  public final MyTextViewMedium faq;

  @NonNull
  public final MyTextViewMedium logout;

  @NonNull
  public final MyTextViewMedium name;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected FragmentSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewMedium changePassword, MyTextViewMedium faq,
      MyTextViewMedium logout, MyTextViewMedium name, CircleImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.faq = faq;
    this.logout = logout;
    this.name = name;
    this.profileImage = profileImage;
  }
}
