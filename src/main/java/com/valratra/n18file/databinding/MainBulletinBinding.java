/*
 * Declares the binding for the main_bulletin layout, exposing the included toolbar layout as its
 * own ToolBarBinding. It also provides factories that inflate the layout or bind an existing view.
 * Overloads without a component forward with DataBindingUtil's default component.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class MainBulletinBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding toolbar;

  protected MainBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_bulletin, including its toolbar, and returns the binding that inflateInternal
    // created for it.
    return ViewDataBinding.<MainBulletinBinding>inflateInternal(inflater, R.layout.main_bulletin, root, attachToRoot, component);
  }

  @NonNull
  public static MainBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainBulletinBinding>inflateInternal(inflater, R.layout.main_bulletin, null, false, component);
  }

  public static MainBulletinBinding bind(@NonNull View view) {
    // Wraps a view already inflated from main_bulletin.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBulletinBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainBulletinBinding)bind(component, view, R.layout.main_bulletin);
  }
}
