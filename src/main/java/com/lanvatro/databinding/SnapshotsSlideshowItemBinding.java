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

import com.lanvatro.R;

/**
 * Holds the views of the snapshots_slideshow_item layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class SnapshotsSlideshowItemBinding extends ViewDataBinding {
  @NonNull
  public static SnapshotsSlideshowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnapshotsSlideshowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<SnapshotsSlideshowItemBinding>inflate(inflater, R.layout.snapshots_slideshow_item, root, attachToRoot, component);
  }

  @NonNull
  public static SnapshotsSlideshowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnapshotsSlideshowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SnapshotsSlideshowItemBinding>inflate(inflater, R.layout.snapshots_slideshow_item, null, false, component);
  }

  public static SnapshotsSlideshowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SnapshotsSlideshowItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated snapshots_slideshow_item layout, because the layout id
    // decides which binding is created.
    return (SnapshotsSlideshowItemBinding)bind(component, view, R.layout.snapshots_slideshow_item);
  }

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView selected;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected SnapshotsSlideshowItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView playIcon, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.playIcon = playIcon;
    this.selected = selected;
  }
}
