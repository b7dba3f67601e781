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

import com.galdalio.broadcaster.SurfaceViewWithAutoAR;

import com.lanvatro.R;

import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_broadcast layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityBroadcastBinding extends ViewDataBinding {
  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<ActivityBroadcastBinding>inflate(inflater, R.layout.activity_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityBroadcastBinding>inflate(inflater, R.layout.activity_broadcast, null, false, component);
  }

  public static ActivityBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBroadcastBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_broadcast layout, because the layout id
    // decides which binding is created.
    return (ActivityBroadcastBinding)bind(component, view, R.layout.activity_broadcast);
  }

  @NonNull
  public final SurfaceViewWithAutoAR PreviewSurfaceView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium startLive;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityBroadcastBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SurfaceViewWithAutoAR PreviewSurfaceView, ImageView back,
      MyTextViewMedium startLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PreviewSurfaceView = PreviewSurfaceView;
    this.back = back;
    this.startLive = startLive;
  }
}
