/*
 * Gives typed access to the views of the activity_view_image_or_video layout through eight final
 * view fields, which the constructor fills once, and through static factories. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout id. Every bind overload ends in
 * ViewDataBinding.bind on a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the views through the protected
 * constructor.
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
import android.widget.VideoView;

import com.lanvatro.R;

import customview.MyTextViewLight;
import customview.MyTextViewMedium;
import customview.TimerView;

public abstract class ActivityViewImageOrVideoBinding extends ViewDataBinding {
  @NonNull
  public static ActivityViewImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityViewImageOrVideoBinding>inflate(inflater, R.layout.activity_view_image_or_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return DataBindingUtil.<ActivityViewImageOrVideoBinding>inflate(inflater, R.layout.activity_view_image_or_video, null, false, component);
  }

  public static ActivityViewImageOrVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityViewImageOrVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes the layout id so that a binding for this layout is produced for the given view, then
    // narrows the result to this type.
    return (ActivityViewImageOrVideoBinding)bind(component, view, R.layout.activity_view_image_or_video);
  }

  @NonNull
  public final MyTextViewLight end;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFavoriteUnFavorite;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final MyTextViewLight skip;

  @NonNull
  public final MyTextViewMedium takeSnap;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final VideoView videoView;

  protected ActivityViewImageOrVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewLight end, ImageView imageView,
      ImageView imgFavoriteUnFavorite, ImageView ivAppIcon, MyTextViewLight skip,
      MyTextViewMedium takeSnap, TimerView timer, VideoView videoView) {
    // The fields are final and set only here, so a binding refers to the same view objects for its
    // whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.imageView = imageView;
    this.imgFavoriteUnFavorite = imgFavoriteUnFavorite;
    this.ivAppIcon = ivAppIcon;
    this.skip = skip;
    this.takeSnap = takeSnap;
    this.timer = timer;
    this.videoView = videoView;
  }
}
