/*
 * Declares the views of the activity_player_iris_new layout that carry an id as public final
 * fields, along with the static entry points that produce a binding. Each overload without a
 * component passes DataBindingUtil's default component to the overload that does the work. The
 * two-argument inflate uses a null parent with attachToRoot false. bind looks up a binding for an
 * already inflated root by this layout's id. A concrete subclass fills the fields through the
 * protected constructor, in parameter order.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalio.broadcaster.SurfaceViewWithAutoAR;

import com.lanvatro.R;

import customview.MyEditTextLight;
import customview.MyTextViewLight;
import customview.MyTextViewMedium;
import customview.TimerView;

/**
 * Holds the views of the activity_player_iris_new layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityPlayerIrisNewBinding extends ViewDataBinding {
  @NonNull
  public static ActivityPlayerIrisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at each call, so a component set later through DataBindingUtil
    // affects later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayerIrisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<ActivityPlayerIrisNewBinding>inflate(inflater, R.layout.activity_player_iris_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerIrisNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayerIrisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, LayoutInflater has no container to build the root's layout params from,
    // so the caller must attach the returned root and give it params.
    return DataBindingUtil.<ActivityPlayerIrisNewBinding>inflate(inflater, R.layout.activity_player_iris_new, null, false, component);
  }

  public static ActivityPlayerIrisNewBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayerIrisNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_player_iris_new layout, because the layout id
    // decides which binding is created.
    return (ActivityPlayerIrisNewBinding)bind(component, view, R.layout.activity_player_iris_new);
  }

  /**
   * Field names copy the view ids exactly, capitals included, which is why PlayerStatusTextView
   * and VideoSurfaceView come first among the constructor parameters.
   */
  @NonNull
  public final TextView PlayerStatusTextView;

  @NonNull
  public final SurfaceViewWithAutoAR VideoSurfaceView;

  @NonNull
  public final RelativeLayout addCommentRel;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyEditTextLight edtComment;

  @NonNull
  public final ImageView imgFavoriteUnFavorite;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MyTextViewLight report;

  @NonNull
  public final MyTextViewMedium send;

  @NonNull
  public final MyTextViewMedium takeSnap;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final MyTextViewLight viewerCount;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityPlayerIrisNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView PlayerStatusTextView, SurfaceViewWithAutoAR VideoSurfaceView,
      RelativeLayout addCommentRel, ImageView back, MyEditTextLight edtComment,
      ImageView imgFavoriteUnFavorite, ListView listview, ProgressBar progressBar,
      MyTextViewLight report, MyTextViewMedium send, MyTextViewMedium takeSnap, TimerView timer,
      MyTextViewLight viewerCount) {
    // The superclass is built first with the local field count, which sizes the observers the
    // binding can track; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain stores of the arguments with no lookup of their own, so which view each
    // field holds depends entirely on the argument order the subclass uses.
    this.PlayerStatusTextView = PlayerStatusTextView;
    this.VideoSurfaceView = VideoSurfaceView;
    this.addCommentRel = addCommentRel;
    this.back = back;
    this.edtComment = edtComment;
    this.imgFavoriteUnFavorite = imgFavoriteUnFavorite;
    this.listview = listview;
    this.progressBar = progressBar;
    this.report = report;
    this.send = send;
    this.takeSnap = takeSnap;
    this.timer = timer;
    this.viewerCount = viewerCount;
  }
}
