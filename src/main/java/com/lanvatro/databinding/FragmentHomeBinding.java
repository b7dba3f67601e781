/*
 * Declares the id-carrying views of the fragment_home layout and the static entry points that
 * produce a binding for it. The inflate overloads route to DataBindingUtil.inflate with
 * R.layout.fragment_home and fill in the default component when none is given. bind routes to
 * ViewDataBinding.bind with the same layout id. A concrete subclass supplies the views, already
 * cast, to the protected constructor.
 */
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
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanvatro.R;

import customview.MyTextViewMedium;

/**
 * Holds the views of the fragment_home layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result's type is picked from the layout id, so the cast target must match the class that
    // fragment_home maps to.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false inflates a detached tree, so layout_ attributes on the
    // XML root are not applied.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // getDefaultComponent returns the component last set on DataBindingUtil, which is null if none
    // was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_home layout, because the layout id
    // decides which binding is created.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llMyStreams;

  @NonNull
  public final MyTextViewMedium nodata;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvMyStreams;

  @NonNull
  public final Spinner spinner;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llHistory, LinearLayout llLive, LinearLayout llMyStreams,
      MyTextViewMedium nodata, RecyclerView rvHistory, RecyclerView rvLive,
      RecyclerView rvMyStreams, Spinner spinner) {
    // The local field count tells ViewDataBinding how many observable fields to track. The
    // subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llHistory = llHistory;
    this.llLive = llLive;
    this.llMyStreams = llMyStreams;
    this.nodata = nodata;
    this.rvHistory = rvHistory;
    this.rvLive = rvLive;
    this.rvMyStreams = rvMyStreams;
    this.spinner = spinner;
  }
}
