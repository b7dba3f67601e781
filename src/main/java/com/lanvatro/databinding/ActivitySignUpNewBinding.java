/*
 * Exposes the activity_sign_up_new layout's eight id-bearing views, including a CheckBox and a
 * LinkifyTextView, as public final fields. Each inflate overload resolves to
 * DataBindingUtil.inflate with R.layout.activity_sign_up_new, and each bind overload resolves to
 * ViewDataBinding.bind with that id. The library then creates the registered concrete subclass,
 * which supplies the views through the protected constructor. Calls without a component use
 * DataBindingUtil.getDefaultComponent(), null unless one was installed.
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
import android.widget.CheckBox;

import com.lanvatro.R;

import customview.LinkifyTextView;
import customview.MyEditTextLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_sign_up_new layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivitySignUpNewBinding extends ViewDataBinding {
  @NonNull
  public static ActivitySignUpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree under root. false uses root only for the top view's
    // layout params, which may be null.
    return DataBindingUtil.<ActivitySignUpNewBinding>inflate(inflater, R.layout.activity_sign_up_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the returned root is detached and carries no
    // parent-derived layout params.
    return DataBindingUtil.<ActivitySignUpNewBinding>inflate(inflater, R.layout.activity_sign_up_new, null, false, component);
  }

  public static ActivitySignUpNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view from a different layout is not accepted here, because the layout id passed in must
   * match the one the view was inflated from.
   */
  public static ActivitySignUpNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_sign_up_new layout, because the layout id
    // decides which binding is created.
    return (ActivitySignUpNewBinding)bind(component, view, R.layout.activity_sign_up_new);
  }

  @NonNull
  public final MyTextViewMedium btnSignUp;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MyEditTextLight edtCPass;

  @NonNull
  public final MyEditTextLight edtEmail;

  @NonNull
  public final MyEditTextLight edtFname;

  @NonNull
  public final MyEditTextLight edtLname;

  @NonNull
  public final MyEditTextLight edtPass;

  @NonNull
  public final LinkifyTextView iagree;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivitySignUpNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyTextViewMedium btnSignUp, CheckBox checkBox, MyEditTextLight edtCPass,
      MyEditTextLight edtEmail, MyEditTextLight edtFname, MyEditTextLight edtLname,
      MyEditTextLight edtPass, LinkifyTextView iagree) {
    // The base class is set up first. The concrete subclass supplies 0 as the observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.checkBox = checkBox;
    this.edtCPass = edtCPass;
    this.edtEmail = edtEmail;
    this.edtFname = edtFname;
    this.edtLname = edtLname;
    this.edtPass = edtPass;
    this.iagree = iagree;
  }
}
