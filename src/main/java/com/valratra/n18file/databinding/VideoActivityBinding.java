/*
 * Exposes the views of video_activity: an ImageView, an ExoPlayer PlayerView, a ProgressBar and
 * the binding of an included tool_bar layout. The toolbar field is a whole ToolBarBinding, so its
 * Toolbar is reached through toolbar.toolbar. The static inflate and bind calls forward to the
 * library with the layout id.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class VideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView defaultImg;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Child binding for the included tool_bar; the subclass links it as a contained binding so
   * rebinds and lifecycle changes reach it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Parameters are in alphabetical field order; the subclass takes defaultImg from slot 2,
   * exoplayer from 1, progressBar from 3 and toolbar from 4.
   */
  protected VideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView defaultImg,
      PlayerView exoplayer,
      ProgressBar progressBar,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultImg = defaultImg;
    this.exoplayer = exoplayer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component overload; the four-argument form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the RelativeLayout root to root; false only uses root's layout
    // parameters.
    return ViewDataBinding.<VideoActivityBinding>inflateInternal(inflater, R.layout.video_activity, root, attachToRoot, component);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller attaches the returned view.
    return ViewDataBinding.<VideoActivityBinding>inflateInternal(inflater, R.layout.video_activity, null, false, component);
  }

  public static VideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from video_activity.
    return (VideoActivityBinding)bind(component, view, R.layout.video_activity);
  }
}
