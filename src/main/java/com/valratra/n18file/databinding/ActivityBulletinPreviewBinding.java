/*
 * Declares the binding for the bulletin preview layout, which exposes a FrameLayout container and
 * the included toolbar binding as final fields. Each inflate and bind overload ends in the data
 * binding library with R.layout.activity_bulletin_preview, and the overloads taking no component
 * pass DataBindingUtil's default one.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

/**
 * Abstract: a concrete subclass supplies the views through the constructor.
 */
public abstract class ActivityBulletinPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Both fields are assigned once here and never reassigned, so they stay tied to the views of
   * this one inflation.
   */
  protected ActivityBulletinPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBulletinPreviewBinding>inflateInternal(inflater, R.layout.activity_bulletin_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityBulletinPreviewBinding>inflateInternal(inflater, R.layout.activity_bulletin_preview, null, false, component);
  }

  public static ActivityBulletinPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBulletinPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id on the view; the cast holds only if the
    // view was inflated from activity_bulletin_preview.
    return (ActivityBulletinPreviewBinding)bind(component, view, R.layout.activity_bulletin_preview);
  }
}
