/*
 * Binding for the upload status screen: a RecyclerView, the text view tvNodata, a done button and
 * the included toolbar layout with its own binding. No variables are declared, so callers fill
 * these views directly. The inflate overloads build activity_upload_status, and bind wraps a view
 * already built from it.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ActivityUploadStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  /**
   * Needs an adapter and a layout manager from the caller, since the binding sets neither.
   */
  @NonNull
  public final RecyclerView rvUpload;

  /**
   * A nested binding whose views are reached through toolbar's own fields; it is rebound together
   * with this one.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvNodata;

  /**
   * The order is alphabetical by field name, and subclasses pass the mapped views in this order.
   */
  protected ActivityUploadStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDone,
      RecyclerView rvUpload,
      ToolBarBinding toolbar,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.rvUpload = rvUpload;
    this.toolbar = toolbar;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActivityUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; with attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadStatusBinding>inflateInternal(inflater, R.layout.activity_upload_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadStatusBinding>inflateInternal(inflater, R.layout.activity_upload_status, null, false, component);
  }

  public static ActivityUploadStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_upload_status.
    return (ActivityUploadStatusBinding)bind(component, view, R.layout.activity_upload_status);
  }
}
