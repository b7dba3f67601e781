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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewMedium;

/**
 * Holds the views of the plan_pager_item layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class PlanPagerItemBinding extends ViewDataBinding {
  @NonNull
  public static PlanPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<PlanPagerItemBinding>inflate(inflater, R.layout.plan_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlanPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PlanPagerItemBinding>inflate(inflater, R.layout.plan_pager_item, null, false, component);
  }

  public static PlanPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlanPagerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated plan_pager_item layout, because the layout id
    // decides which binding is created.
    return (PlanPagerItemBinding)bind(component, view, R.layout.plan_pager_item);
  }

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final MyTextViewMedium pricingOne;

  @NonNull
  public final RelativeLayout relRV;

  @NonNull
  public final CheckBox selectPlan;

  @NonNull
  public final RecyclerView specificationRV;

  @NonNull
  public final MyTextViewMedium title;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected PlanPagerItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearTop, MyTextViewMedium pricingOne,
      RelativeLayout relRV, CheckBox selectPlan, RecyclerView specificationRV,
      MyTextViewMedium title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearTop = linearTop;
    this.pricingOne = pricingOne;
    this.relRV = relRV;
    this.selectPlan = selectPlan;
    this.specificationRV = specificationRV;
    this.title = title;
  }
}
