package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatro.R;

import customview.MyTextViewLight;

/**
 * Holds the views of the plan_specs_list_item layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class PlanSpecsListItemBinding extends ViewDataBinding {
  @NonNull
  public static PlanSpecsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanSpecsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<PlanSpecsListItemBinding>inflate(inflater, R.layout.plan_specs_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlanSpecsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanSpecsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PlanSpecsListItemBinding>inflate(inflater, R.layout.plan_specs_list_item, null, false, component);
  }

  public static PlanSpecsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlanSpecsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated plan_specs_list_item layout, because the layout id
    // decides which binding is created.
    return (PlanSpecsListItemBinding)bind(component, view, R.layout.plan_specs_list_item);
  }

  @NonNull
  public final MyTextViewLight specification;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected PlanSpecsListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewLight specification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specification = specification;
  }
}
