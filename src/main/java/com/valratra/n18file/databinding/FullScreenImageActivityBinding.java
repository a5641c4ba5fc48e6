/*
 * Exposes the fullImg ImageView and the included toolbar binding of the full_screen_image_activity
 * layout. It also provides static factories that inflate that layout or bind a root that already
 * exists. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on.
 * All of them reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.full_screen_image_activity. FullScreenImageActivityBindingImpl fills both fields
 * through the protected constructor.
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

public abstract class FullScreenImageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fullImg;

  /**
   * This is the nested binding of an included layout, not a View; the toolbar's views are reached
   * through its own fields.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * FullScreenImageActivityBindingImpl passes a _localFieldCount of 1, the image from slot 1 and
   * the toolbar binding from slot 2.
   */
  protected FullScreenImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fullImg,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullImg = fullImg;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullScreenImageActivityBinding>inflateInternal(inflater, R.layout.full_screen_image_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, as with a null root and attachToRoot false.
    return ViewDataBinding.<FullScreenImageActivityBinding>inflateInternal(inflater, R.layout.full_screen_image_activity, null, false, component);
  }

  public static FullScreenImageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenImageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view passed in is expected to be the root of a
    // full_screen_image_activity tree.
    return (FullScreenImageActivityBinding)bind(component, view, R.layout.full_screen_image_activity);
  }
}
