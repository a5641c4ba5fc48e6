/*
 * Binding for the video web view layout that exposes a WebView and two appcompat Toolbar
 * references. It has no variables, so all setup of the web view and toolbars falls to the caller.
 * inflate builds activity_video_web_view, and bind wraps a view already built from it.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ActivityVideoWebViewBinding extends ViewDataBinding {
  /**
   * Typed as a Toolbar, not a button, so use the Toolbar API with it.
   */
  @NonNull
  public final Toolbar btnBack;

  /**
   * A plain Toolbar view, not an included binding, held separately from btnBack.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The binding neither loads content into it nor configures its settings; the caller does both.
   */
  @NonNull
  public final WebView videoWebView;

  /**
   * Parameters are in alphabetical field order, and the three views stay fixed once assigned.
   */
  protected ActivityVideoWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar btnBack,
      Toolbar toolbar,
      WebView videoWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.videoWebView = videoWebView;
  }

  @NonNull
  public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; attachToRoot decides whether root receives the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoWebViewBinding>inflateInternal(inflater, R.layout.activity_video_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Built without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoWebViewBinding>inflateInternal(inflater, R.layout.activity_video_web_view, null, false, component);
  }

  public static ActivityVideoWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_video_web_view.
    return (ActivityVideoWebViewBinding)bind(component, view, R.layout.activity_video_web_view);
  }
}
