/*
 * Declares the sixteen view fields of the activity_player_iris layout, together with the factories
 * that inflate or wrap the layout. The views include a status text view, a surface view, a
 * progress bar, a comment list and input, and a timer. Overloads without a binding component fetch
 * the default one from DataBindingUtil and delegate to the fuller forms, which pass the layout id
 * activity_player_iris. A subclass must pass each view to the constructor in the same sorted order
 * as the fields, uppercase names first.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalio.broadcaster.SurfaceViewWithAutoAR;

import customview.MyEditTextLight;
import customview.MyTextViewLight;
import customview.MyTextViewMedium;
import customview.TimerView;

public abstract class ActivityPlayerIrisBinding extends ViewDataBinding {
    @NonNull
    public final TextView PlayerStatusTextView;
    @NonNull
    public final SurfaceViewWithAutoAR VideoSurfaceView;
    @NonNull
    public final RelativeLayout addComment;
    @NonNull
    public final RelativeLayout addCommentRel;
    @NonNull
    public final ImageView blinkLive;
    @NonNull
    public final MyTextViewLight close;
    @NonNull
    public final MyEditTextLight edtComment;
    @NonNull
    public final LinearLayout linearTimer;
    @NonNull
    public final ListView listview;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MyTextViewLight report;
    @NonNull
    public final MyTextViewMedium send;
    @NonNull
    public final MyTextViewMedium takeSnap;
    @NonNull
    public final TimerView timer;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final MyTextViewLight viewerCount;

    /**
     * Every view is stored once and never reassigned. _localFieldCount tells ViewDataBinding how
     * many observed fields a subclass tracks.
     */
    protected ActivityPlayerIrisBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView PlayerStatusTextView
        , SurfaceViewWithAutoAR VideoSurfaceView
        , RelativeLayout addComment
        , RelativeLayout addCommentRel
        , ImageView blinkLive
        , MyTextViewLight close
        , MyEditTextLight edtComment
        , LinearLayout linearTimer
        , ListView listview
        , ProgressBar progressBar
        , MyTextViewLight report
        , MyTextViewMedium send
        , MyTextViewMedium takeSnap
        , TimerView timer
        , RelativeLayout top
        , MyTextViewLight viewerCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.PlayerStatusTextView = PlayerStatusTextView;
        this.VideoSurfaceView = VideoSurfaceView;
        this.addComment = addComment;
        this.addCommentRel = addCommentRel;
        this.blinkLive = blinkLive;
        this.close = close;
        this.edtComment = edtComment;
        this.linearTimer = linearTimer;
        this.listview = listview;
        this.progressBar = progressBar;
        this.report = report;
        this.send = send;
        this.takeSnap = takeSnap;
        this.timer = timer;
        this.top = top;
        this.viewerCount = viewerCount;
    }

    @NonNull
    public static ActivityPlayerIrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayerIrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null. If it is given and attachToRoot is false, it only supplies layout
        // parameters and the tree is left detached.
        return android.databinding.DataBindingUtil.<ActivityPlayerIrisBinding>inflate(inflater, com.lanvatro.R.layout.activity_player_iris, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPlayerIrisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayerIrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, leaving the caller to place the returned
        // root in a container.
        return android.databinding.DataBindingUtil.<ActivityPlayerIrisBinding>inflate(inflater, com.lanvatro.R.layout.activity_player_iris, null, false, bindingComponent);
    }
    public static ActivityPlayerIrisBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlayerIrisBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing tree inflated from activity_player_iris rather than inflating again.
        // The result of the base class bind is cast to this type.
        return (ActivityPlayerIrisBinding)bind(bindingComponent, view, com.lanvatro.R.layout.activity_player_iris);
    }
}
