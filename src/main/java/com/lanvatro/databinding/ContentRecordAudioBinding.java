/*
 * Wraps the content_record_audio layout, exposing its one VideoView as a final field and providing
 * static inflate and bind factories. All inflate variants end in DataBindingUtil.inflate with
 * R.layout.content_record_audio, and the bind variants in ViewDataBinding.bind. Variants without a
 * component take DataBindingUtil.getDefaultComponent().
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
import android.widget.VideoView;

import com.lanvatro.R;

public abstract class ContentRecordAudioBinding extends ViewDataBinding {
  @NonNull
  public static ContentRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentRecordAudioBinding>inflate(inflater, R.layout.content_record_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ContentRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument variant with the default component, which inflates without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentRecordAudioBinding>inflate(inflater, R.layout.content_record_audio, null, false, component);
  }

  public static ContentRecordAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContentRecordAudioBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id is passed with the view so the binding built matches content_record_audio; the
    // result is narrowed to this type.
    return (ContentRecordAudioBinding)bind(component, view, R.layout.content_record_audio);
  }

  @NonNull
  public final VideoView videoView;

  protected ContentRecordAudioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    // videoView is set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
