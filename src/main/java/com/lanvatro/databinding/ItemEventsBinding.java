/*
 * Exposes the item_events layout's three text views, one bold and two light, as typed fields, with
 * static factories that inflate the layout or wrap a view already inflated from it. Each factory
 * passes R.layout.item_events to DataBindingUtil, which builds the concrete binding class and
 * fills the fields through the protected constructor.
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

import com.lanvatro.R;

import customview.MyTextViewBold;
import customview.MyTextViewLight;

public abstract class ItemEventsBinding extends ViewDataBinding {
  @NonNull
  public final MyTextViewBold eventName;

  @NonNull
  public final MyTextViewLight eventNote;

  @NonNull
  public final MyTextViewLight eventTime;

  /**
   * The two MyTextViewLight parameters share a type. Swapping eventNote and eventTime at the call
   * site would still compile and put each view in the other's field.
   */
  protected ItemEventsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewBold eventName, MyTextViewLight eventNote,
      MyTextViewLight eventTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventName = eventName;
    this.eventNote = eventNote;
    this.eventTime = eventTime;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated view is added to root or
   * only takes its layout parameters.
   */
  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemEventsBinding>inflate(inflater, R.layout.item_events, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is passed, so the top view gets no layout parameters from the XML.
   */
  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemEventsBinding>inflate(inflater, R.layout.item_events, null, false, bindingComponent);
  }

  public static ItemEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class built for the given view, and the result is cast to this
   * type.
   */
  public static ItemEventsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemEventsBinding)bind(bindingComponent, view, R.layout.item_events);
  }
}
