/*
 * Gives typed access to the activity_internal_web_view layout: a FrameLayout and the binding of an
 * included toolbar. The inflate methods create a new tree from that layout and bind wraps an
 * existing one. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one.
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

public abstract class ActivityInternalWebViewBinding extends ViewDataBinding {
  /**
   * This is a plain FrameLayout with no nested binding, so any content shown in it is added at run
   * time.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the binding of the included toolbar layout; the views of the toolbar are reached
   * through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * The web-view subclass passes 1 for _localFieldCount, the observed slot used for the toolbar.
   */
  protected ActivityInternalWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityInternalWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is returned
    // without a parent.
    return ViewDataBinding.<ActivityInternalWebViewBinding>inflateInternal(inflater, R.layout.activity_internal_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInternalWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so the caller has to attach it.
    return ViewDataBinding.<ActivityInternalWebViewBinding>inflateInternal(inflater, R.layout.activity_internal_web_view, null, false, component);
  }

  public static ActivityInternalWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInternalWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from activity_internal_web_view.
    return (ActivityInternalWebViewBinding)bind(component, view, R.layout.activity_internal_web_view);
  }
}
