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
 * Holds the views of the fragment_media layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class FragmentMediaBinding extends ViewDataBinding {
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<FragmentMediaBinding>inflate(inflater, R.layout.fragment_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMediaBinding>inflate(inflater, R.layout.fragment_media, null, false, component);
  }

  public static FragmentMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_media layout, because the layout id
    // decides which binding is created.
    return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
  }

  @NonNull
  public final MyTextViewMedium goToSlideShow;

  @NonNull
  public final MyTextViewMedium goToVideoArchive;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected FragmentMediaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewMedium goToSlideShow, MyTextViewMedium goToVideoArchive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToSlideShow = goToSlideShow;
    this.goToVideoArchive = goToVideoArchive;
  }
}
