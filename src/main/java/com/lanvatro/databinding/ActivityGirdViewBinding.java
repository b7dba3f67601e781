/*
 * Gives typed access to the eleven id'd views of activity_gird_view: a recycler list, a progress
 * bar, a no-data label, a header and a bottom bar of text actions. Four of the inflate overloads
 * and one bind overload fill in the default DataBindingComponent and forward to the overload that
 * takes one. The overloads that take a component pass the layout id to DataBindingUtil, which
 * creates the binding and hands it back. The fields are public, final and non-null, and are set
 * once by the protected constructor. That constructor is called through a subclass's super call.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_gird_view layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityGirdViewBinding extends ViewDataBinding {
  /**
   * attachToRoot decides whether the inflated tree is added to root; root may be null, in which
   * case nothing is attached.
   */
  @NonNull
  public static ActivityGirdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here ties the inflated tree to this binding type. The generic cast
   * assumes DataBindingUtil returns a binding of that type.
   */
  @NonNull
  public static ActivityGirdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGirdViewBinding>inflate(inflater, R.layout.activity_gird_view, root, attachToRoot, component);
  }

  /**
   * Fills in the default component and goes through the parentless overload below.
   */
  @NonNull
  public static ActivityGirdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the tree is inflated standalone and layout
   * params from a parent are not applied.
   */
  @NonNull
  public static ActivityGirdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGirdViewBinding>inflate(inflater, R.layout.activity_gird_view, null, false, component);
  }

  /**
   * Takes an already inflated view and uses the default component.
   */
  public static ActivityGirdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the binding created for that layout id is an ActivityGirdViewBinding.
   */
  public static ActivityGirdViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_gird_view layout, because the layout id
    // decides which binding is created.
    return (ActivityGirdViewBinding)bind(component, view, R.layout.activity_gird_view);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium delete;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final MyTextViewMedium merge;

  @NonNull
  public final MyTextViewMedium nodata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextViewMedium select;

  @NonNull
  public final MyTextViewMedium title;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewMiddle;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityGirdViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium delete, RelativeLayout frameTop,
      LinearLayout linearBottom, MyTextViewMedium merge, MyTextViewMedium nodata,
      ProgressBar progressBar, RecyclerView recyclerView, MyTextViewMedium select,
      MyTextViewMedium title, View viewMiddle) {
    // The base receives the component, root and local field count before any view field is set,
    // and each field is then assigned once from its parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.delete = delete;
    this.frameTop = frameTop;
    this.linearBottom = linearBottom;
    this.merge = merge;
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.select = select;
    this.title = title;
    this.viewMiddle = viewMiddle;
  }
}
