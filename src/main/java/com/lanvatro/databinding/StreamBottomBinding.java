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

import customview.MyEditTextLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the stream_bottom layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class StreamBottomBinding extends ViewDataBinding {
  @NonNull
  public static StreamBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<StreamBottomBinding>inflate(inflater, R.layout.stream_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static StreamBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<StreamBottomBinding>inflate(inflater, R.layout.stream_bottom, null, false, component);
  }

  public static StreamBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StreamBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated stream_bottom layout, because the layout id
    // decides which binding is created.
    return (StreamBottomBinding)bind(component, view, R.layout.stream_bottom);
  }

  @NonNull
  public final MyEditTextLight edtComment;

  @NonNull
  public final MyTextViewMedium send;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected StreamBottomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyEditTextLight edtComment, MyTextViewMedium send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtComment = edtComment;
    this.send = send;
  }
}
