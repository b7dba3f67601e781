/*
 * Gives typed access to the views of the activity_add_event_new layout that carry an id. Its
 * inflate overloads create a tree from that layout and its bind overloads wrap an existing one.
 * Calls without a DataBindingComponent pass DataBindingUtil's default component and then follow
 * the same path as calls that give one. The subclass supplies the seven views through the
 * protected constructor. Here the date and time appear as MyTextViewLight fields (tvDate, tvTime)
 * rather than picker widgets.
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

import customview.MyEditTextLight;
import customview.MyTextViewLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_add_event_new layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityAddEventNewBinding extends ViewDataBinding {
  /**
   * Forwards the default component to the four-argument overload.
   */
  @NonNull
  public static ActivityAddEventNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddEventNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a null root, attachToRoot is ignored and the top view gets no layout params from a
    // parent.
    return DataBindingUtil.<ActivityAddEventNewBinding>inflate(inflater, R.layout.activity_add_event_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEventNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddEventNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Leaves the tree detached. The caller adds getRoot() wherever it needs the views.
    return DataBindingUtil.<ActivityAddEventNewBinding>inflate(inflater, R.layout.activity_add_event_new, null, false, component);
  }

  public static ActivityAddEventNewBinding bind(@NonNull View view) {
    // Uses the default component, like the argument-free inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddEventNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_add_event_new layout, because the layout id
    // decides which binding is created.
    return (ActivityAddEventNewBinding)bind(component, view, R.layout.activity_add_event_new);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium btnSave;

  @NonNull
  public final MyEditTextLight edtNote;

  @NonNull
  public final MyEditTextLight edtTitle;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final MyTextViewLight tvDate;

  @NonNull
  public final MyTextViewLight tvTime;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityAddEventNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium btnSave, MyEditTextLight edtNote,
      MyEditTextLight edtTitle, RelativeLayout frameTop, MyTextViewLight tvDate,
      MyTextViewLight tvTime) {
    // The subclass passes a local field count of 0, because no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned once here and stay fixed for the life of the binding.
    this.back = back;
    this.btnSave = btnSave;
    this.edtNote = edtNote;
    this.edtTitle = edtTitle;
    this.frameTop = frameTop;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }
}
