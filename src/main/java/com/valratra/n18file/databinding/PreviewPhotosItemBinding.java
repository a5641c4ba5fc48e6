/*
 * Exposes the photo image view of the preview photos item layout and provides the ways to get a
 * binding for it. The inflate overloads build a new view tree from R.layout.preview_photos_item,
 * while the bind overloads wrap a tree that is already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated sibling, which does the
 * work.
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

public abstract class PreviewPhotosItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImage;

  protected PreviewPhotosItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
  }

  @NonNull
  public static PreviewPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<PreviewPhotosItemBinding>inflateInternal(inflater, R.layout.preview_photos_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewPhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the three-argument form called with no parent and attachToRoot false.
    return ViewDataBinding.<PreviewPhotosItemBinding>inflateInternal(inflater, R.layout.preview_photos_item, null, false, component);
  }

  public static PreviewPhotosItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewPhotosItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewPhotosItemBinding)bind(component, view, R.layout.preview_photos_item);
  }
}
