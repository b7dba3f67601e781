/*
 * Exposes the invitees_list_item layout's text view and image view as typed fields, and provides
 * static factories that inflate the layout or wrap a view already inflated from it. The factories
 * route through DataBindingUtil with R.layout.invitees_list_item, which builds the concrete
 * subclass and stores both views through the protected constructor.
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

import com.lanvatro.R;

import customview.MyTextViewLight;

public abstract class InviteesListItemBinding extends ViewDataBinding {
  @NonNull
  public final MyTextViewLight email;

  @NonNull
  public final ImageView remove;

  /**
   * Both views are stored once at construction and never reassigned.
   */
  protected InviteesListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewLight email, ImageView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.remove = remove;
  }

  /**
   * With attachToRoot false, root only shapes the new view's layout parameters, and the caller
   * attaches the view later.
   */
  @NonNull
  public static InviteesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<InviteesListItemBinding>inflate(inflater, R.layout.invitees_list_item, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is passed, so the top view gets no layout parameters from the XML until it is added
   * somewhere.
   */
  @NonNull
  public static InviteesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<InviteesListItemBinding>inflate(inflater, R.layout.invitees_list_item, null, false, bindingComponent);
  }

  public static InviteesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class built for the given view, and the result is cast to this
   * type.
   */
  public static InviteesListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (InviteesListItemBinding)bind(bindingComponent, view, R.layout.invitees_list_item);
  }
}
