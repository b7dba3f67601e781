/*
 * Exposes the fragment_stream_new layout as three typed fields, including its top RelativeLayout,
 * and offers static factories to inflate the layout or wrap a view already inflated from it. Every
 * factory passes R.layout.fragment_stream_new to DataBindingUtil, which builds the concrete
 * subclass and fills the fields through the protected constructor.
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
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyButtonMedium;
import customview.MyTextViewMedium;

public abstract class FragmentStreamNewBinding extends ViewDataBinding {
  /**
   * Unlike the other two fields, this one holds the root view: the subclass fills it from slot 0.
   * It is therefore the same view getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final MyButtonMedium btncurrentStream;

  @NonNull
  public final MyTextViewMedium tvSendBroadcast;

  /**
   * Each view is stored once. The subclass passes slot 0 as activityLogin, slot 2 as
   * btncurrentStream and slot 1 as tvSendBroadcast.
   */
  protected FragmentStreamNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityLogin, MyButtonMedium btncurrentStream,
      MyTextViewMedium tvSendBroadcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.btncurrentStream = btncurrentStream;
    this.tvSendBroadcast = tvSendBroadcast;
  }

  /**
   * Uses the default component, and attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static FragmentStreamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentStreamNewBinding>inflate(inflater, R.layout.fragment_stream_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflated with no parent, so the top RelativeLayout gets no layout parameters from the XML.
   */
  @NonNull
  public static FragmentStreamNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentStreamNewBinding>inflate(inflater, R.layout.fragment_stream_new, null, false, bindingComponent);
  }

  public static FragmentStreamNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class built for the given view, and the result is cast to this
   * type.
   */
  public static FragmentStreamNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentStreamNewBinding)bind(bindingComponent, view, R.layout.fragment_stream_new);
  }
}
