/*
 * Gives callers typed references to the nine views of the activity_invite_viewers layout, plus
 * static entry points that produce such a binding. All four inflate overloads end in
 * DataBindingUtil.inflate with that layout resource. Both bind overloads hand an already inflated
 * view to the base class bind together with the same resource id. Whenever no DataBindingComponent
 * is passed, the overloads fill in the default one. The protected constructor only stores what it
 * receives, so a subclass must resolve every view first, and the references stay fixed for the
 * binding's life.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityInviteViewersBinding extends android.databinding.ViewDataBinding {
  /**
   * NonNull is only an annotation here. The constructor never checks its arguments, so a null view
   * passed in would surface later as a crash wherever the field is used.
   */
  @NonNull
  public final android.widget.ImageView back;
  @NonNull
  public final customview.MyTextViewMedium btnAdd;
  @NonNull
  public final customview.MyTextViewMedium btnInvite;
  @NonNull
  public final android.widget.RelativeLayout frameTop;
  @NonNull
  public final android.widget.ListView inviteesList;
  @NonNull
  public final android.support.v7.widget.RecyclerView inviteesRV;
  @NonNull
  public final customview.MyTextViewLight skip;
  @NonNull
  public final customview.MyTextViewMedium tvNoRecordFound;
  @NonNull
  public final customview.MyTextViewLight tvTitle;
  protected ActivityInviteViewersBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
      , android.widget.ImageView back
      , customview.MyTextViewMedium btnAdd
      , customview.MyTextViewMedium btnInvite
      , android.widget.RelativeLayout frameTop
      , android.widget.ListView inviteesList
      , android.support.v7.widget.RecyclerView inviteesRV
      , customview.MyTextViewLight skip
      , customview.MyTextViewMedium tvNoRecordFound
      , customview.MyTextViewLight tvTitle
  ) {
    // localFieldCount is the number of observable fields the base class tracks. The subclass in
    // this package passes 0 because nothing observable is bound.
    super(bindingComponent, root_, localFieldCount);
    this.back = back;
    this.btnAdd = btnAdd;
    this.btnInvite = btnInvite;
    this.frameTop = frameTop;
    this.inviteesList = inviteesList;
    this.inviteesRV = inviteesRV;
    this.skip = skip;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvTitle = tvTitle;
  }
  @NonNull
  public static ActivityInviteViewersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInviteViewersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters. With a null root, nothing is attached.
    return android.databinding.DataBindingUtil.<ActivityInviteViewersBinding>inflate(inflater, com.lanvatro.R.layout.activity_invite_viewers, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityInviteViewersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInviteViewersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and has no
    // parent layout parameters applied.
    return android.databinding.DataBindingUtil.<ActivityInviteViewersBinding>inflate(inflater, com.lanvatro.R.layout.activity_invite_viewers, null, false, bindingComponent);
  }
  public static ActivityInviteViewersBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityInviteViewersBinding bind(@NonNull android.view.View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id tells the base bind which binding to build for the view. The cast relies on
    // that lookup producing this type, so the view must come from activity_invite_viewers.
    return (ActivityInviteViewersBinding)bind(bindingComponent, view, com.lanvatro.R.layout.activity_invite_viewers);
  }
}
