/*
 * Holds the views of the chat_list_item layout as final fields: a data text view, two layout
 * containers and a circular profileImage. Static factories create the binding. The inflate
 * variants go through DataBindingUtil.inflate with R.layout.chat_list_item, and the bind variants
 * through ViewDataBinding.bind. Variants without a component use the default one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatListItemBinding extends ViewDataBinding {
  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root still supplies layout parameters for the top view, but the
    // view is not added to it.
    return DataBindingUtil.<ChatListItemBinding>inflate(inflater, R.layout.chat_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ChatListItemBinding>inflate(inflater, R.layout.chat_list_item, null, false, component);
  }

  public static ChatListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that already exists instead of inflating a new one; the base result is cast to
    // ChatListItemBinding.
    return (ChatListItemBinding)bind(component, view, R.layout.chat_list_item);
  }

  @NonNull
  public final MyTextViewLight data;

  @NonNull
  public final RelativeLayout linearBottom;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final CircleImageView profileImage;

  protected ChatListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MyTextViewLight data, RelativeLayout linearBottom, LinearLayout linearLeft,
      CircleImageView profileImage) {
    // profileImage is typed as the library's CircleImageView, so callers can use its API without a
    // cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.data = data;
    this.linearBottom = linearBottom;
    this.linearLeft = linearLeft;
    this.profileImage = profileImage;
  }
}
