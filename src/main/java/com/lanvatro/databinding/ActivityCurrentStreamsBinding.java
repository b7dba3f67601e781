/*
 * Exposes typed view references for the activity_current_streams layout, including a ViewPager, a
 * RecyclerView and a NavigationTabStrip. Static inflate and bind factories return an instance
 * without the caller handling view lookup. Each path hands the layout id to DataBindingUtil or to
 * the inherited bind, and the concrete subclass supplies the views through the protected
 * constructor. Once built, the fields are final and non-null as annotated.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.lanvatro.R;

import customview.MyTextViewBold;

public abstract class ActivityCurrentStreamsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityCurrentStreams;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView filterRV;

  @NonNull
  public final RelativeLayout frameTop;

  /**
   * Third-party tab strip view; it is bound like any platform view because only the cast in the
   * subclass depends on its type.
   */
  @NonNull
  public final NavigationTabStrip ntsCenter;

  @NonNull
  public final MyTextViewBold title;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters come in alphabetical field order; the subclass has to pass its mapped views in this
   * exact order, or a field receives the wrong view.
   */
  protected ActivityCurrentStreamsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityCurrentStreams, ImageView back,
      RecyclerView filterRV, RelativeLayout frameTop, NavigationTabStrip ntsCenter,
      MyTextViewBold title, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCurrentStreams = activityCurrentStreams;
    this.back = back;
    this.filterRV = filterRV;
    this.frameTop = frameTop;
    this.ntsCenter = ntsCenter;
    this.title = title;
    this.vp = vp;
  }

  @NonNull
  public static ActivityCurrentStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one produce the
    // same result when no custom component is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCurrentStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCurrentStreamsBinding>inflate(inflater, R.layout.activity_current_streams, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCurrentStreamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCurrentStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCurrentStreamsBinding>inflate(inflater, R.layout.activity_current_streams, null, false, bindingComponent);
  }

  public static ActivityCurrentStreamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCurrentStreamsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on a tree inflated from activity_current_streams, since the layout id given here
    // selects which binding the library builds.
    return (ActivityCurrentStreamsBinding)bind(bindingComponent, view, R.layout.activity_current_streams);
  }
}
