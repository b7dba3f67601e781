/*
 * Gives typed access to the views of the activity_user_profile layout, either by inflating it or
 * by wrapping an already inflated tree. Overloads without a component supply DataBindingUtil's
 * default component and delegate. The component overloads hand the layout id to DataBindingUtil,
 * which builds the matching binding. That binding's constructor passes the six found views, among
 * them a CircleImageView and two custom text views, up to the protected constructor here, which
 * keeps them in the public fields.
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
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewLight;
import customview.MyTextViewMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the activity_user_profile layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  /**
   * root and attachToRoot reach the layout inflater unchanged. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned type is chosen by DataBindingUtil from R.layout.activity_user_profile, and the
   * generic call casts it to this class.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityUserProfileBinding>inflate(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return DataBindingUtil.<ActivityUserProfileBinding>inflate(inflater, R.layout.activity_user_profile, null, false, component);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component, so it behaves like the component-less inflate overloads.
   */
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_user_profile layout, because the layout id
    // decides which binding is created.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }

  /**
   * Each public field is the view with the matching id. Its declared type is what the binding's
   * constructor cast it to.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final MyTextViewLight email;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final MyTextViewMedium name;

  /**
   * The profile picture comes from the CircleImageView library type, so the view under this id
   * must be of that type.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityUserProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView editProfile, MyTextViewLight email,
      RelativeLayout frameTop, MyTextViewMedium name, CircleImageView profileImage) {
    // The base class gets the root and the local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set only here. Callers read them directly instead of calling
    // findViewById.
    this.back = back;
    this.editProfile = editProfile;
    this.email = email;
    this.frameTop = frameTop;
    this.name = name;
    this.profileImage = profileImage;
  }
}
