/*
 * Abstract binding for a compress-view video item, exposing the thumbnail image, current-value
 * text and resolution spinner as public final fields. All the static inflate and bind helpers
 * resolve to compressview_video_item through ViewDataBinding. The non-deprecated overloads fill in
 * the default DataBindingComponent and forward to the deprecated ones that take it explicitly. No
 * bindable variables are declared, so callers set view contents directly.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class CompressviewVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final Spinner resolutionSpinner;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Takes views already located by the subclass and stores them in order; _localFieldCount passes
   * through to the base class.
   */
  protected CompressviewVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner resolutionSpinner,
      TextView tvCurrent,
      ImageView videoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resolutionSpinner = resolutionSpinner;
    this.tvCurrent = tvCurrent;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public static CompressviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller attaches the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompressviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompressviewVideoItemBinding>inflateInternal(inflater, R.layout.compressview_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static CompressviewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompressviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned detached and without parent layout params.
    return ViewDataBinding.<CompressviewVideoItemBinding>inflateInternal(inflater, R.layout.compressview_video_item, null, false, component);
  }

  public static CompressviewVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompressviewVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from compressview_video_item.
    return (CompressviewVideoItemBinding)bind(component, view, R.layout.compressview_video_item);
  }
}
