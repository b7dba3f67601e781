/*
 * Exposes the sign-up layout's eight id-bearing views as public final fields. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_sign_up, and both bind overloads
 * end in ViewDataBinding.bind with the same id. In either case the library builds the concrete
 * subclass registered for that layout, and that subclass fills the fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * which is null unless a default was set.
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
 * Holds the views of the activity_sign_up layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added under root. When it is false, root
   * only supplies layout params for the layout's top view. A null root with false behaves like the
   * two-argument overload below.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout_ attributes on the top view have no container to resolve
   * against until the caller adds it to one.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * Casts through the two-argument form, so a view from a different layout is not accepted as this
   * binding.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_sign_up layout, because the layout id
    // decides which binding is created.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyTextViewMedium btnSignUp;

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
  public final RelativeLayout frameTop;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, MyTextViewMedium btnSignUp, MyEditTextLight edtCPass,
      MyEditTextLight edtEmail, MyEditTextLight edtFname, MyEditTextLight edtLname,
      MyEditTextLight edtPass, RelativeLayout frameTop) {
    // The base constructor runs before any field here is set. The concrete subclass passes 0
    // because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnSignUp = btnSignUp;
    this.edtCPass = edtCPass;
    this.edtEmail = edtEmail;
    this.edtFname = edtFname;
    this.edtLname = edtLname;
    this.edtPass = edtPass;
    this.frameTop = frameTop;
  }
}
