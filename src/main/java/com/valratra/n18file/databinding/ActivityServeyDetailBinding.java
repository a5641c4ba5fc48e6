/*
 * Declares the typed handles of the activity_servey_detail layout, a nested toolbar binding and a
 * WebView, and the static ways to obtain them. Inflate overloads without a component hand
 * DataBindingUtil's default component to deprecated twins. Those twins inflate
 * R.layout.activity_servey_detail through ViewDataBinding.inflateInternal, and bind works on an
 * already inflated view of that layout. The constructor only stores the handles the subclass
 * passes.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ActivityServeyDetailBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of the included tool_bar layout rather than a plain view.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final WebView webView;

  protected ActivityServeyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityServeyDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServeyDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new tree joins root; root may still supply layout
    // parameters when it is false.
    return ViewDataBinding.<ActivityServeyDetailBinding>inflateInternal(inflater, R.layout.activity_servey_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServeyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServeyDetailBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false yields a detached tree with no container layout parameters.
    return ViewDataBinding.<ActivityServeyDetailBinding>inflateInternal(inflater, R.layout.activity_servey_detail, null, false, component);
  }

  public static ActivityServeyDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServeyDetailBinding bind(View view, Object component) {
    // The cast depends on the view coming from activity_servey_detail.
    return (ActivityServeyDetailBinding)bind(component, view, R.layout.activity_servey_detail);
  }
}
