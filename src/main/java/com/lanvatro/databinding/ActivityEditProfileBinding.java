/*
 * Gives typed access to the six id-bearing views of the activity_edit_profile layout: two
 * MyEditTextLight fields, a MyTextViewMedium, a back ImageView, a header RelativeLayout and a
 * LinearLayout. The static factories either inflate that layout or bind an existing tree, passing
 * R.layout.activity_edit_profile every time, and a subclass assigns the final fields through the
 * protected constructor.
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
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyEditTextLight;
import customview.MyTextViewMedium;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium btnNext;

  /**
   * Editable text views for the two name inputs; the binding only exposes them, so reading or
   * validating their text is left to the caller.
   */
  @NonNull
  public final MyEditTextLight edtFname;

  @NonNull
  public final MyEditTextLight edtLname;

  @NonNull
  public final RelativeLayout frameTop;

  @NonNull
  public final LinearLayout linearMain;

  /**
   * Unlike the other bindings here, there is no field for the root itself, only for the six views
   * with ids. The subclass has to supply them in this parameter order.
   */
  protected ActivityEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium btnNext, MyEditTextLight edtFname,
      MyEditTextLight edtLname, RelativeLayout frameTop, LinearLayout linearMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    this.edtFname = edtFname;
    this.edtLname = edtLname;
    this.frameTop = frameTop;
    this.linearMain = linearMain;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, possibly null, and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns an instance of the concrete subclass chosen by the library for this layout id, typed
    // as this abstract class.
    return DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The tree is not attached to any parent, so the caller must add the root view itself.
    return DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, null, false, bindingComponent);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view tree was inflated from activity_edit_profile, the layout id passed
    // here.
    return (ActivityEditProfileBinding)bind(bindingComponent, view, R.layout.activity_edit_profile);
  }
}
