/*
 * Exposes the views of the fragment_setting_new layout as typed, non-null final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Both
 * routes go through DataBindingUtil with this layout's id. The library builds the concrete
 * subclass, and that subclass's constructor hands each view it found to the protected constructor
 * here. The fields are set once at construction, so a caller reads them straight after inflate or
 * bind with no lookup by id.
 */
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.lanvatro.R;

import customview.MyTextViewMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so callers depend only on the view fields, while the subclass owns dirty-flag handling
 * and rebinding. Each field holds the view with the matching id in the layout, including four
 * Switch views and one CircleImageView.
 */
public abstract class FragmentSettingNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium changePassword;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final MyTextViewMedium faq;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final MyTextViewMedium logout;

  @NonNull
  public final MyTextViewMedium myTextViewMedium;

  @NonNull
  public final MyTextViewMedium name;

  @NonNull
  public final MyTextViewMedium playVideo;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final MyTextViewMedium subscription;

  @NonNull
  public final Switch switchInvitations;

  @NonNull
  public final Switch switchNewEvent;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchVideoEdit;

  /**
   * _localFieldCount is passed up unchanged to the base class. The argument order must match the
   * subclass's call: many parameters share a type (eight MyTextViewMedium, four Switch), so a swap
   * would compile and put the wrong view in a field.
   */
  protected FragmentSettingNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium changePassword, ImageView editProfile,
      MyTextViewMedium faq, RelativeLayout frameTop, LinearLayout linearProfile,
      MyTextViewMedium logout, MyTextViewMedium myTextViewMedium, MyTextViewMedium name,
      MyTextViewMedium playVideo, CircleImageView profileImage, MyTextViewMedium subscription,
      Switch switchInvitations, Switch switchNewEvent, Switch switchNotification,
      Switch switchVideoEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.changePassword = changePassword;
    this.editProfile = editProfile;
    this.faq = faq;
    this.frameTop = frameTop;
    this.linearProfile = linearProfile;
    this.logout = logout;
    this.myTextViewMedium = myTextViewMedium;
    this.name = name;
    this.playVideo = playVideo;
    this.profileImage = profileImage;
    this.subscription = subscription;
    this.switchInvitations = switchInvitations;
    this.switchNewEvent = switchNewEvent;
    this.switchNotification = switchNotification;
    this.switchVideoEdit = switchVideoEdit;
  }

  /**
   * Uses the library's default binding component, which stays null unless the app has set one.
   */
  @NonNull
  public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters for the new top view, and the caller adds it later.
   */
  @NonNull
  public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSettingNewBinding>inflate(inflater, R.layout.fragment_setting_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent view, so the top view gets no layout parameters from the XML. Adding
   * it to a container later gives it that container's defaults.
   */
  @NonNull
  public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSettingNewBinding>inflate(inflater, R.layout.fragment_setting_new, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_setting_new, using the default component.
   */
  public static FragmentSettingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library's mapper which binding class to build for the given view, and
   * the result is cast to this type.
   */
  public static FragmentSettingNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSettingNewBinding)bind(bindingComponent, view, R.layout.fragment_setting_new);
  }
}
