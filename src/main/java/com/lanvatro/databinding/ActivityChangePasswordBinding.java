/*
 * Gives typed access to the views of the activity_change_password layout that carry an id. The
 * inflate overloads create a new tree from the layout and the bind overloads wrap an existing
 * root. Overloads without a DataBindingComponent pass DataBindingUtil's default component and then
 * take the same path. The concrete subclass passes the back button, next button, three password
 * fields and top frame through the protected constructor.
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

import customview.MyEditTextLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_change_password layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Uses the default component, so adapters set as the default apply here too.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A null root means the top view gets no parent layout params, and attachToRoot is ignored.
    return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is returned detached. The caller must add getRoot() to a window or parent.
    return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_change_password layout, because the layout id
    // decides which binding is created.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium btnNext;

  /**
   * edtCPass, edtNewPass and edtOldPass share one type, so only their position in the constructor
   * keeps them apart.
   */
  @NonNull
  public final MyEditTextLight edtCPass;

  @NonNull
  public final MyEditTextLight edtNewPass;

  @NonNull
  public final MyEditTextLight edtOldPass;

  @NonNull
  public final RelativeLayout frameTop;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium btnNext, MyEditTextLight edtCPass,
      MyEditTextLight edtNewPass, MyEditTextLight edtOldPass, RelativeLayout frameTop) {
    // The local field count is 0 here, because this layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    // The parameters run edtCPass, edtNewPass, edtOldPass. A subclass that passes them in another
    // order compiles without complaint but assigns the wrong field.
    this.edtCPass = edtCPass;
    this.edtNewPass = edtNewPass;
    this.edtOldPass = edtOldPass;
    this.frameTop = frameTop;
  }
}
