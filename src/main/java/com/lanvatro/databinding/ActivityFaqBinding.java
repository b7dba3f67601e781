package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_faq layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<ActivityFaqBinding>inflate(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFaqBinding>inflate(inflater, R.layout.activity_faq, null, false, component);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaqBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_faq layout, because the layout id
    // decides which binding is created.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final MyTextViewMedium txttile;

  @NonNull
  public final WebView webView;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityFaqBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RelativeLayout frameTop, MyTextViewMedium txttile,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.frameTop = frameTop;
    this.txttile = txttile;
    this.webView = webView;
  }
}
