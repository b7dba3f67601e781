package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

/**
 * Holds the views of the activity_trimmer layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityTrimmerBinding extends ViewDataBinding {
  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<ActivityTrimmerBinding>inflate(inflater, R.layout.activity_trimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTrimmerBinding>inflate(inflater, R.layout.activity_trimmer, null, false, component);
  }

  public static ActivityTrimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTrimmerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_trimmer layout, because the layout id
    // decides which binding is created.
    return (ActivityTrimmerBinding)bind(component, view, R.layout.activity_trimmer);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView clipsRv;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final ImageView imgFavoriteUnFavorite;

  @NonNull
  public final LinearLayout llMerge;

  @NonNull
  public final K4LVideoTrimmer timeLine;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityTrimmerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView clipsRv, RelativeLayout frameTop,
      ImageView imgFavoriteUnFavorite, LinearLayout llMerge, K4LVideoTrimmer timeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clipsRv = clipsRv;
    this.frameTop = frameTop;
    this.imgFavoriteUnFavorite = imgFavoriteUnFavorite;
    this.llMerge = llMerge;
    this.timeLine = timeLine;
  }
}
