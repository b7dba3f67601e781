/*
 * Gives typed access to the views of the activity_choose_plan layout and offers static entry
 * points that either inflate that layout or attach to a view tree that is already inflated. Each
 * inflate overload ends in DataBindingUtil.inflate, and each bind overload ends in the inherited
 * bind call, always with the same layout resource. A concrete subclass fills the final view fields
 * through the protected constructor, so they are set once and never reassigned.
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
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewMedium;

public abstract class ActivityChoosePlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityChoosePlan;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium btnNext;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final MyTextViewMedium title;

  /**
   * Receives each view already found and cast by the subclass, in a fixed parameter order;
   * _localFieldCount goes to the base class as the number of observable fields it has to watch.
   */
  protected ActivityChoosePlanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityChoosePlan, ImageView back,
      MyTextViewMedium btnNext, RelativeLayout rlHeader, RecyclerView rvPlan,
      MyTextViewMedium title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChoosePlan = activityChoosePlan;
    this.back = back;
    this.btnNext = btnNext;
    this.rlHeader = rlHeader;
    this.rvPlan = rvPlan;
    this.title = title;
  }

  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which stays null unless one was
    // registered, so callers need not supply their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated tree is added to root; root may still supply
    // layout params when attachToRoot is false.
    return DataBindingUtil.<ActivityChoosePlanBinding>inflate(inflater, R.layout.activity_choose_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned tree has no parent and gets no layout params
    // from one.
    return DataBindingUtil.<ActivityChoosePlanBinding>inflate(inflater, R.layout.activity_choose_plan, null, false, bindingComponent);
  }

  public static ActivityChoosePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChoosePlanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The inherited bind resolves a binding for the view against activity_choose_plan, and the
    // cast narrows that result to this type.
    return (ActivityChoosePlanBinding)bind(bindingComponent, view, R.layout.activity_choose_plan);
  }
}
