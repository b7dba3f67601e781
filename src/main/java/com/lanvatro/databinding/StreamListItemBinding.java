/*
 * Declares the binding type for stream_list_item. Static factories either inflate the layout
 * through DataBindingUtil or attach to a tree that is already inflated, and each instance exposes
 * eleven id views as final fields. DataBindingUtil chooses the concrete binding from the layout
 * id, so every factory passes R.layout.stream_list_item. The concrete subclass finds the views and
 * calls the protected constructor with them.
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
import android.widget.LinearLayout;

import com.lanvatro.R;

import customview.MyTextViewLight;

/**
 * Holds the views of the stream_list_item layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class StreamListItemBinding extends ViewDataBinding {
  /**
   * This overload and the single-argument one use the DataBindingComponent that DataBindingUtil
   * holds as its default.
   */
  @NonNull
  public static StreamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, DataBindingUtil adds the inflated tree to root; the binding it
    // returns is still for the layout's own root view.
    return DataBindingUtil.<StreamListItemBinding>inflate(inflater, R.layout.stream_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static StreamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, no parent supplies layout params for the root,
    // and the caller must add the view to a container itself.
    return DataBindingUtil.<StreamListItemBinding>inflate(inflater, R.layout.stream_list_item, null, false, component);
  }

  public static StreamListItemBinding bind(@NonNull View view) {
    // bind does not inflate anything: it wraps views that already exist, so calling it twice on
    // the same root gives bindings over the same views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StreamListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated stream_list_item layout, because the layout id
    // decides which binding is created.
    return (StreamListItemBinding)bind(component, view, R.layout.stream_list_item);
  }

  /**
   * Each field type is the class the subclass casts to, so changing a view's class in the layout
   * means changing the type here too.
   */
  @NonNull
  public final MyTextViewLight byUser;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView delDownload;

  @NonNull
  public final ImageView deleteStream;

  @NonNull
  public final ImageView download;

  @NonNull
  public final LinearLayout downloadsOption;

  @NonNull
  public final ImageView editDownload;

  @NonNull
  public final LinearLayout linearOptions;

  @NonNull
  public final ImageView live;

  @NonNull
  public final ImageView playcenter;

  @NonNull
  public final MyTextViewLight title;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected StreamListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewLight byUser, ImageView coverImage, ImageView delDownload,
      ImageView deleteStream, ImageView download, LinearLayout downloadsOption,
      ImageView editDownload, LinearLayout linearOptions, ImageView live, ImageView playcenter,
      MyTextViewLight title) {
    // The fields are assigned only after the base constructor returns, so they are still null
    // during any call made from inside it.
    super(_bindingComponent, _root, _localFieldCount);
    this.byUser = byUser;
    this.coverImage = coverImage;
    this.delDownload = delDownload;
    this.deleteStream = deleteStream;
    this.download = download;
    this.downloadsOption = downloadsOption;
    this.editDownload = editDownload;
    this.linearOptions = linearOptions;
    this.live = live;
    this.playcenter = playcenter;
    this.title = title;
  }
}
