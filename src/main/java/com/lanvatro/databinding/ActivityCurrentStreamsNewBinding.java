/*
 * Binds the activity_current_streams_new layout to sixteen typed fields: a LinearLayout root, a
 * header with a back button and title, a content frame, and three row groups of text items. The
 * static inflate overloads and bind overloads all pass the activity_current_streams_new resource
 * to the data binding library and return this abstract type. The subclass fills the fields through
 * the protected constructor.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewBold;
import customview.MyTextViewMedium;

public abstract class ActivityCurrentStreamsNewBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, unlike the same-named RelativeLayout field in the
   * activity_current_streams binding, because the root in this layout differs.
   */
  @NonNull
  public final LinearLayout activityCurrentStreams;

  @NonNull
  public final ImageView back;

  /**
   * FrameLayout mapped from R.id.content_frame; the underscore id becomes the camel-case field
   * name.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSnapshot;

  @NonNull
  public final RelativeLayout rlVideoArchieve;

  @NonNull
  public final RelativeLayout rlViewStreams;

  @NonNull
  public final MyTextViewBold title;

  @NonNull
  public final MyTextViewMedium tvDownloads;

  @NonNull
  public final MyTextViewMedium tvHighlights;

  @NonNull
  public final MyTextViewMedium tvLive;

  @NonNull
  public final MyTextViewMedium tvMyStreams;

  @NonNull
  public final MyTextViewMedium tvSlideshow;

  @NonNull
  public final MyTextViewMedium tvSnapshot;

  /**
   * Lowercase h matches the view id R.id.tvhistory exactly, so renaming the field without renaming
   * the id would break the mapping in the subclass.
   */
  @NonNull
  public final MyTextViewMedium tvhistory;

  /**
   * Sixteen views arrive in alphabetical field order; a subclass that swaps two views of the same
   * type, such as two MyTextViewMedium arguments, still compiles but binds the wrong view.
   */
  protected ActivityCurrentStreamsNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityCurrentStreams, ImageView back,
      FrameLayout contentFrame, RelativeLayout frameTop, RelativeLayout rlMain,
      RelativeLayout rlSnapshot, RelativeLayout rlVideoArchieve, RelativeLayout rlViewStreams,
      MyTextViewBold title, MyTextViewMedium tvDownloads, MyTextViewMedium tvHighlights,
      MyTextViewMedium tvLive, MyTextViewMedium tvMyStreams, MyTextViewMedium tvSlideshow,
      MyTextViewMedium tvSnapshot, MyTextViewMedium tvhistory) {
    // The base class stores the component, root and local field count before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCurrentStreams = activityCurrentStreams;
    this.back = back;
    this.contentFrame = contentFrame;
    this.frameTop = frameTop;
    this.rlMain = rlMain;
    this.rlSnapshot = rlSnapshot;
    this.rlVideoArchieve = rlVideoArchieve;
    this.rlViewStreams = rlViewStreams;
    this.title = title;
    this.tvDownloads = tvDownloads;
    this.tvHighlights = tvHighlights;
    this.tvLive = tvLive;
    this.tvMyStreams = tvMyStreams;
    this.tvSlideshow = tvSlideshow;
    this.tvSnapshot = tvSnapshot;
    this.tvhistory = tvhistory;
  }

  @NonNull
  public static ActivityCurrentStreamsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers without custom binding adapters need only the
    // inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCurrentStreamsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the tree is added to root immediately, and the caller must not
    // add it again.
    return DataBindingUtil.<ActivityCurrentStreamsNewBinding>inflate(inflater, R.layout.activity_current_streams_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCurrentStreamsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCurrentStreamsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false return a detached tree whose layout params are not taken from any
    // parent.
    return DataBindingUtil.<ActivityCurrentStreamsNewBinding>inflate(inflater, R.layout.activity_current_streams_new, null, false, bindingComponent);
  }

  public static ActivityCurrentStreamsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCurrentStreamsNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The inherited bind maps the existing tree instead of inflating a new one, so the view must
    // come from activity_current_streams_new.
    return (ActivityCurrentStreamsNewBinding)bind(bindingComponent, view, R.layout.activity_current_streams_new);
  }
}
