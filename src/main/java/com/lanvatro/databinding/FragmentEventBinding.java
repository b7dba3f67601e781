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

import com.lanvatro.R;

import customview.MyTextViewMedium;

/**
 * Holds the views of the fragment_event layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<FragmentEventBinding>inflate(inflater, R.layout.fragment_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentEventBinding>inflate(inflater, R.layout.fragment_event, null, false, component);
  }

  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEventBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_event layout, because the layout id
    // decides which binding is created.
    return (FragmentEventBinding)bind(component, view, R.layout.fragment_event);
  }

  @NonNull
  public final MyTextViewMedium add;

  @NonNull
  public final RecyclerView eventsRV;

  @NonNull
  public final MyTextViewMedium nodata;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected FragmentEventBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewMedium add, RecyclerView eventsRV, MyTextViewMedium nodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.eventsRV = eventsRV;
    this.nodata = nodata;
  }
}
