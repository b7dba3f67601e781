/*
 * Gives typed access to the views of the activity_subscription layout, either by inflating it or
 * by wrapping a view tree already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default component and delegate. The ones with a component ask DataBindingUtil
 * to build the binding for this layout id. That binding's constructor passes the six found views
 * up to the protected constructor here, which stores them in the public fields.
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

import customview.MyTextViewLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_subscription layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  /**
   * root and attachToRoot go through to the layout inflater. With attachToRoot false, root only
   * supplies layout parameters and the returned root view is not added to it.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySubscriptionBinding>inflate(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Matches the four-argument inflate with a null root and attachToRoot set to false.
    return DataBindingUtil.<ActivitySubscriptionBinding>inflate(inflater, R.layout.activity_subscription, null, false, component);
  }

  /**
   * Uses the default component, the same one the component-less inflate overloads pass.
   */
  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_subscription layout, because the layout id
    // decides which binding is created.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }

  /**
   * The declared field types are the casts ActivitySubscriptionBindingImpl makes on its bindings
   * slots. A view of another type under that id in the layout makes the cast throw
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium daysLeft;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final MyTextViewMedium streamLeft;

  @NonNull
  public final MyTextViewLight streamtitle;

  @NonNull
  public final MyTextViewMedium upgradeplan;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivitySubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium daysLeft, RelativeLayout frameTop,
      MyTextViewMedium streamLeft, MyTextViewLight streamtitle, MyTextViewMedium upgradeplan) {
    // ActivitySubscriptionBindingImpl passes 0 as the local field count, because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is written once, here. Callers read them directly instead of calling
    // findViewById.
    this.back = back;
    this.daysLeft = daysLeft;
    this.frameTop = frameTop;
    this.streamLeft = streamLeft;
    this.streamtitle = streamtitle;
    this.upgradeplan = upgradeplan;
  }
}
