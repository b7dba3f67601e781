/*
 * Typed handle to the fragment_stream layout: a loading indicator, a text view and a LinearLayout
 * are exposed as final fields. Static factories inflate the layout or wrap an existing view of it.
 * Every factory ends in DataBindingUtil with R.layout.fragment_stream, which builds the concrete
 * subclass and fills these fields through the protected constructor.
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

import com.lanvatro.R;

import customview.MyTextViewMedium;
import customview.avloader.AVLoadingIndicatorView;

public abstract class FragmentStreamBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avLoader;

  @NonNull
  public final MyTextViewMedium btncurrentStream;

  @NonNull
  public final LinearLayout linearLoader;

  /**
   * Parameters arrive in the order the subclass passes them. Each is stored once and never
   * reassigned, so callers can read the fields right after inflate or bind.
   */
  protected FragmentStreamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView avLoader, MyTextViewMedium btncurrentStream,
      LinearLayout linearLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoader = avLoader;
    this.btncurrentStream = btncurrentStream;
    this.linearLoader = linearLoader;
  }

  /**
   * Default-component variant. It returns the binding whose getRoot is the inflated top view,
   * which is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller attaches the
   * view itself.
   */
  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentStreamBinding>inflate(inflater, R.layout.fragment_stream, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is passed, so the top view is inflated without layout parameters from the XML and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentStreamBinding>inflate(inflater, R.layout.fragment_stream, null, false, bindingComponent);
  }

  public static FragmentStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library's mapper which binding class to build for the given view, and
   * the result is cast to this type.
   */
  public static FragmentStreamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentStreamBinding)bind(bindingComponent, view, R.layout.fragment_stream);
  }
}
