/*
 * Exposes the back image, bar layout and ivView image of the activity_view_snap layout as final
 * fields, with static inflate and bind factories. Each inflate variant reaches
 * DataBindingUtil.inflate with this layout id, and each bind variant reaches ViewDataBinding.bind.
 * Variants without a component use DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;

import com.lanvatro.R;

public abstract class ActivityViewSnapBinding extends ViewDataBinding {
  @NonNull
  public static ActivityViewSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; then there is no parent to attach to, and the root view comes back
    // detached whatever attachToRoot says.
    return DataBindingUtil.<ActivityViewSnapBinding>inflate(inflater, R.layout.activity_view_snap, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityViewSnapBinding>inflate(inflater, R.layout.activity_view_snap, null, false, component);
  }

  public static ActivityViewSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityViewSnapBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; the cast narrows the base ViewDataBinding result to
    // this layout's type.
    return (ActivityViewSnapBinding)bind(component, view, R.layout.activity_view_snap);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final ImageView ivView;

  protected ActivityViewSnapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout barLayout, ImageView ivView) {
    // The three views are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.barLayout = barLayout;
    this.ivView = ivView;
  }
}
