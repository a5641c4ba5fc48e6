/*
 * Abstract binding for one audit log row, with five views as public final fields and a bindable
 * model datum. Every static inflate and bind helper ends in ViewDataBinding against the
 * auditlog_item layout. The overloads without a component fill in the default DataBindingComponent
 * and forward to the deprecated ones that take it. A concrete subclass implements setModel and
 * writes the model to the views.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;
import com.valratra.n18file.audit_log.AuditlogInfo;

public abstract class AuditlogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final LinearLayout sl;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * The row's datum, which may be null; it is stored by the subclass's setModel and returned
   * unchanged by getModel.
   */
  @Bindable
  protected AuditlogInfo.Datum mModel;

  /**
   * Takes views already found by the subclass; _localFieldCount goes straight to the base class.
   */
  protected AuditlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReject,
      LinearLayout sl,
      TextView tvAction,
      TextView tvStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReject = ivReject;
    this.sl = sl;
    this.tvAction = tvAction;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the datum and schedule a rebind, so the views change on the next bind
   * pass, not in this call.
   */
  public abstract void setModel(@Nullable AuditlogInfo.Datum model);

  @Nullable
  public AuditlogInfo.Datum getModel() {
    return mModel;
  }

  @NonNull
  public static AuditlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout params and
    // the inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuditlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuditlogItemBinding>inflateInternal(inflater, R.layout.auditlog_item, root, attachToRoot, component);
  }

  @NonNull
  public static AuditlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no layout params until a parent adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuditlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuditlogItemBinding>inflateInternal(inflater, R.layout.auditlog_item, null, false, component);
  }

  public static AuditlogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuditlogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from auditlog_item, because the base bind looks up
    // the binding by that layout id.
    return (AuditlogItemBinding)bind(component, view, R.layout.auditlog_item);
  }
}
