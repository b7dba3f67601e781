/*
 * Gives callers typed references to the eleven views of the activity_invite_viewers_new layout,
 * among them an email EditText, a ProgressBar and both a ListView and a RecyclerView for invitees.
 * Static inflate overloads create a binding by inflating activity_invite_viewers_new through
 * DataBindingUtil. The bind overloads wrap a view that already exists, passing the base class the
 * same resource id. Overloads without a component supply the default DataBindingComponent. The
 * protected constructor assigns each received view to its final field and does nothing else, so a
 * subclass is responsible for finding the views.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityInviteViewersNewBinding extends android.databinding.ViewDataBinding {
  /**
   * These final fields are set once in the constructor. Code holding the binding can read them at
   * any time without further lookups in the view tree.
   */
  @NonNull
  public final customview.MyTextViewMedium add;
  @NonNull
  public final android.widget.RelativeLayout addEmail;
  @NonNull
  public final android.widget.ImageView back;
  @NonNull
  public final customview.MyTextViewMedium btnNext;
  @NonNull
  public final android.widget.EditText edtEmail;
  @NonNull
  public final android.widget.RelativeLayout frameTop;
  @NonNull
  public final android.widget.ListView inviteesList;
  @NonNull
  public final android.support.v7.widget.RecyclerView inviteesRV;
  @NonNull
  public final android.widget.ProgressBar pbLoadingIndicator;
  @NonNull
  public final customview.MyTextViewLight skip;
  @NonNull
  public final customview.MyTextViewMedium tvNoRecordFound;
  protected ActivityInviteViewersNewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
      , customview.MyTextViewMedium add
      , android.widget.RelativeLayout addEmail
      , android.widget.ImageView back
      , customview.MyTextViewMedium btnNext
      , android.widget.EditText edtEmail
      , android.widget.RelativeLayout frameTop
      , android.widget.ListView inviteesList
      , android.support.v7.widget.RecyclerView inviteesRV
      , android.widget.ProgressBar pbLoadingIndicator
      , customview.MyTextViewLight skip
      , customview.MyTextViewMedium tvNoRecordFound
  ) {
    // The base class must be initialised before the fields are assigned, because Java requires the
    // super call first. localFieldCount sizes the base class's observable-field tracking.
    super(bindingComponent, root_, localFieldCount);
    this.add = add;
    this.addEmail = addEmail;
    this.back = back;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.frameTop = frameTop;
    this.inviteesList = inviteesList;
    this.inviteesRV = inviteesRV;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.skip = skip;
    this.tvNoRecordFound = tvNoRecordFound;
  }
  @NonNull
  public static ActivityInviteViewersNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call behaves like the four-argument form with a
    // null-free component choice.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInviteViewersNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The resource id fixes which layout is inflated. A different layout passed through this
    // method would not match the eleven fields declared above.
    return android.databinding.DataBindingUtil.<ActivityInviteViewersNewBinding>inflate(inflater, com.lanvatro.R.layout.activity_invite_viewers_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityInviteViewersNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent. The resulting root is not attached anywhere, and the caller
    // decides where it goes.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInviteViewersNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false means no parent layout parameters are applied to the top
    // view.
    return android.databinding.DataBindingUtil.<ActivityInviteViewersNewBinding>inflate(inflater, com.lanvatro.R.layout.activity_invite_viewers_new, null, false, bindingComponent);
  }
  public static ActivityInviteViewersNewBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityInviteViewersNewBinding bind(@NonNull android.view.View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The base bind chooses the binding for the view from the layout id. The cast expects the view
    // to be the root of activity_invite_viewers_new.
    return (ActivityInviteViewersNewBinding)bind(bindingComponent, view, com.lanvatro.R.layout.activity_invite_viewers_new);
  }
}
