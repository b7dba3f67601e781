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
import android.widget.VideoView;

import com.lanvatro.R;

import customview.MyTextViewLight;
import customview.MyTextViewMedium;

/**
 * Holds the views of the activity_record_audio layout that carry an id. The fields are final and are
 * assigned once, in the constructor.
 */
public abstract class ActivityRecordAudioBinding extends ViewDataBinding {
  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the caller must attach the
    // returned root.
    return DataBindingUtil.<ActivityRecordAudioBinding>inflate(inflater, R.layout.activity_record_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRecordAudioBinding>inflate(inflater, R.layout.activity_record_audio, null, false, component);
  }

  public static ActivityRecordAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecordAudioBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_record_audio layout, because the layout id
    // decides which binding is created.
    return (ActivityRecordAudioBinding)bind(component, view, R.layout.activity_record_audio);
  }

  @NonNull
  public final ImageView record;

  @NonNull
  public final MyTextViewLight recordStatus;

  @NonNull
  public final MyTextViewLight skip;

  @NonNull
  public final MyTextViewMedium timer;

  @NonNull
  public final VideoView videoView;

  /**
   * The arguments follow the field names in alphabetical order, which the subclass's super call
   * must match.
   */
  protected ActivityRecordAudioBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView record, MyTextViewLight recordStatus, MyTextViewLight skip,
      MyTextViewMedium timer, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.record = record;
    this.recordStatus = recordStatus;
    this.skip = skip;
    this.timer = timer;
    this.videoView = videoView;
  }
}
