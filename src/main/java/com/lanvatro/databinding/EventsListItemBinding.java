/*
 * Gives typed, final references to six views of the events_list_item layout: the light text views
 * eventName, eventNote and eventTime, a RelativeLayout, a LinearLayout and a plain View. Instances
 * come from the static factories, which end in DataBindingUtil.inflate or ViewDataBinding.bind
 * with R.layout.events_list_item. They use DataBindingUtil.getDefaultComponent() when no component
 * is given. Subclasses pass the views to the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewLight;

public abstract class EventsListItemBinding extends ViewDataBinding {
  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing attachToRoot true adds the inflated view to root, so root must be non-null for
    // anything to be attached.
    return DataBindingUtil.<EventsListItemBinding>inflate(inflater, R.layout.events_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the layout parameters of the top-level tag are not applied and
    // the view is returned unattached.
    return DataBindingUtil.<EventsListItemBinding>inflate(inflater, R.layout.events_list_item, null, false, component);
  }

  public static EventsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EventsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type; the view must come from events_list_item for its children
    // to match the fields.
    return (EventsListItemBinding)bind(component, view, R.layout.events_list_item);
  }

  @NonNull
  public final MyTextViewLight eventName;

  @NonNull
  public final MyTextViewLight eventNote;

  @NonNull
  public final MyTextViewLight eventTime;

  @NonNull
  public final RelativeLayout linearBottom;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final View view;

  protected EventsListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MyTextViewLight eventName, MyTextViewLight eventNote, MyTextViewLight eventTime,
      RelativeLayout linearBottom, LinearLayout linearLeft, View view) {
    // view is typed only as View, so callers get no widget-specific methods without a cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventName = eventName;
    this.eventNote = eventNote;
    this.eventTime = eventTime;
    this.linearBottom = linearBottom;
    this.linearLeft = linearLeft;
    this.view = view;
  }
}
