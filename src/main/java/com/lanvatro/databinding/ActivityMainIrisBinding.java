/*
 * Declares the twenty view fields of the activity_main_iris layout, among them a surface view, a
 * list, a comment input, a timer and several text views, plus the factories that create the
 * binding. Overloads without a binding component fetch the default one from DataBindingUtil and
 * delegate to the fuller forms. Those pass the layout id so DataBindingUtil can build the concrete
 * binding. Fields are final and set once in the constructor, so they refer to the same view
 * objects for the binding's whole life. The root layout itself has no field here.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galdalio.broadcaster.SurfaceViewWithAutoAR;

import customview.MyEditTextLight;
import customview.MyTextViewBold;
import customview.MyTextViewMedium;
import customview.TimerView;

public abstract class ActivityMainIrisBinding extends ViewDataBinding {
    /**
     * The capital letter comes from the field name copying the view id R.id.PreviewSurfaceView.
     */
    @NonNull
    public final SurfaceViewWithAutoAR PreviewSurfaceView;
    @NonNull
    public final RelativeLayout addComment;
    @NonNull
    public final RelativeLayout addCommentRel;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView blinkLive;
    @NonNull
    public final MyTextViewBold close;
    @NonNull
    public final MyEditTextLight edtComment;
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final LinearLayout linearTimer;
    @NonNull
    public final ListView listview;
    @NonNull
    public final ImageView mute;
    @NonNull
    public final MyTextViewMedium send;
    @NonNull
    public final MyTextViewMedium startLive;
    @NonNull
    public final ImageView swapCamera;
    @NonNull
    public final MyTextViewBold takeSnap;
    @NonNull
    public final TimerView timer;
    @NonNull
    public final MyTextViewMedium title;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final RelativeLayout upperControls;
    @NonNull
    public final MyTextViewBold viewerCount;

    /**
     * Parameters come in the sorted order of the field names, uppercase first, and a subclass must
     * cast its slots in that order. _localFieldCount is the number of observed fields
     * ViewDataBinding tracks.
     */
    protected ActivityMainIrisBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SurfaceViewWithAutoAR PreviewSurfaceView
        , RelativeLayout addComment
        , RelativeLayout addCommentRel
        , ImageView back
        , ImageView blinkLive
        , MyTextViewBold close
        , MyEditTextLight edtComment
        , ImageView ivAppIcon
        , LinearLayout linearTimer
        , ListView listview
        , ImageView mute
        , MyTextViewMedium send
        , MyTextViewMedium startLive
        , ImageView swapCamera
        , MyTextViewBold takeSnap
        , TimerView timer
        , MyTextViewMedium title
        , RelativeLayout top
        , RelativeLayout upperControls
        , MyTextViewBold viewerCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.PreviewSurfaceView = PreviewSurfaceView;
        this.addComment = addComment;
        this.addCommentRel = addCommentRel;
        this.back = back;
        this.blinkLive = blinkLive;
        this.close = close;
        this.edtComment = edtComment;
        this.ivAppIcon = ivAppIcon;
        this.linearTimer = linearTimer;
        this.listview = listview;
        this.mute = mute;
        this.send = send;
        this.startLive = startLive;
        this.swapCamera = swapCamera;
        this.takeSnap = takeSnap;
        this.timer = timer;
        this.title = title;
        this.top = top;
        this.upperControls = upperControls;
        this.viewerCount = viewerCount;
    }

    @NonNull
    public static ActivityMainIrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainIrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false is used only for layout parameters. With true,
        // the inflated tree is added to root.
        return android.databinding.DataBindingUtil.<ActivityMainIrisBinding>inflate(inflater, com.lanvatro.R.layout.activity_main_iris, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainIrisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainIrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout parameters from the layout are not applied and
        // the tree is not attached anywhere.
        return android.databinding.DataBindingUtil.<ActivityMainIrisBinding>inflate(inflater, com.lanvatro.R.layout.activity_main_iris, null, false, bindingComponent);
    }
    public static ActivityMainIrisBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainIrisBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For a tree that already exists. The base class bind finds the binding by this layout id,
        // and the result is cast to this type.
        return (ActivityMainIrisBinding)bind(bindingComponent, view, com.lanvatro.R.layout.activity_main_iris);
    }
}
