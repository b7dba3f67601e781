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

/**
 * Holds the views of the activity_introduction layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityIntroductionBinding extends ViewDataBinding {
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<ActivityIntroductionBinding>inflate(inflater, R.layout.activity_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityIntroductionBinding>inflate(inflater, R.layout.activity_introduction, null, false, component);
  }

  public static ActivityIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_introduction layout, because the layout id
    // decides which binding is created.
    return (ActivityIntroductionBinding)bind(component, view, R.layout.activity_introduction);
  }

  @NonNull
  public final MyTextViewMedium btnSignIn;

  @NonNull
  public final MyTextViewMedium btnSignUp;

  @NonNull
  public final MyTextViewMedium playTutorial;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityIntroductionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewMedium btnSignIn, MyTextViewMedium btnSignUp,
      MyTextViewMedium playTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.playTutorial = playTutorial;
  }
}
