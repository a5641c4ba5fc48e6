/*
 * Holds the video image view of the preview videos item layout and the static factories that
 * produce its binding. The inflate overloads create views from R.layout.preview_videos_item, and
 * the bind overloads attach to views already built from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads that take one.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class PreviewVideosItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoImgView;

  protected PreviewVideosItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoImgView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is set once here and is final. It refers to the ImageView that the implementing
    // subclass found in the inflated tree.
    this.videoImgView = videoImgView;
  }

  @NonNull
  public static PreviewVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewVideosItemBinding>inflateInternal(inflater, R.layout.preview_videos_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewVideosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewVideosItemBinding>inflateInternal(inflater, R.layout.preview_videos_item, null, false, component);
  }

  public static PreviewVideosItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewVideosItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a preview_videos_item tree; whatever binding comes
    // back is cast to this type.
    return (PreviewVideosItemBinding)bind(component, view, R.layout.preview_videos_item);
  }
}
