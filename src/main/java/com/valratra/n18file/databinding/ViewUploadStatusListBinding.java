/*
 * Gives typed access to the view_upload_status_list layout, whose binding exposes only the root
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps a view already inflated from that layout. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate.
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

public abstract class ViewUploadStatusListBinding extends ViewDataBinding {
  protected ViewUploadStatusListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is handed to the base class, which tracks that many observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewUploadStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, though root still supplies its layout
    // params.
    return ViewDataBinding.<ViewUploadStatusListBinding>inflateInternal(inflater, R.layout.view_upload_status_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<ViewUploadStatusListBinding>inflateInternal(inflater, R.layout.view_upload_status_list, null, false, component);
  }

  public static ViewUploadStatusListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadStatusListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUploadStatusListBinding)bind(component, view, R.layout.view_upload_status_list);
  }
}
