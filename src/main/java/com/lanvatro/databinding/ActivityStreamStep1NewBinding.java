/*
 * Exposes the activity_stream__step1_new layout's seven id-bearing views as public final fields.
 * These include a RecyclerView, tagsRv, and a MyTextViewLight, skip. Each inflate overload passes
 * R.layout.activity_stream__step1_new to DataBindingUtil.inflate, and each bind overload passes it
 * to ViewDataBinding.bind. The library then constructs the concrete subclass registered for that
 * id, which hands the views to the protected constructor. Overloads with no component argument use
 * DataBindingUtil.getDefaultComponent(), which is null when no default was set.
 */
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyEditTextLight;
import customview.MyTextViewLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_stream__step1_new layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityStreamStep1NewBinding extends ViewDataBinding {
  @NonNull
  public static ActivityStreamStep1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStreamStep1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the tree is added under root. With false, root only supplies layout
    // params for the top view, and root may be null.
    return DataBindingUtil.<ActivityStreamStep1NewBinding>inflate(inflater, R.layout.activity_stream__step1_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStreamStep1NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStreamStep1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return DataBindingUtil.<ActivityStreamStep1NewBinding>inflate(inflater, R.layout.activity_stream__step1_new, null, false, component);
  }

  public static ActivityStreamStep1NewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds when the view was inflated from this layout, since the layout id selects
   * the binding class.
   */
  public static ActivityStreamStep1NewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_stream__step1_new layout, because the layout id
    // decides which binding is created.
    return (ActivityStreamStep1NewBinding)bind(component, view, R.layout.activity_stream__step1_new);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium btnNext;

  @NonNull
  public final MyEditTextLight edtTitle;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final MyTextViewLight skip;

  @NonNull
  public final ImageView streamImage;

  /**
   * Only the view is held here. Its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView tagsRv;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityStreamStep1NewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium btnNext, MyEditTextLight edtTitle,
      RelativeLayout frameTop, MyTextViewLight skip, ImageView streamImage, RecyclerView tagsRv) {
    // ViewDataBinding is initialised before any field here. The count is the number of observed
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    this.edtTitle = edtTitle;
    this.frameTop = frameTop;
    this.skip = skip;
    this.streamImage = streamImage;
    this.tagsRv = tagsRv;
  }
}
