/*
 * Abstract data-binding class that gives typed, non-null handles to the views of the
 * activity_audit_log layout. It covers the app toolbar, a swipe-to-refresh container around a
 * RecyclerView list, a progress bar, a no-data label, a header LinearLayout, and label/value
 * TextView pairs for file name, submission, modification and rejection. The protected constructor
 * assigns each field once, from views a concrete subclass has already located. The static inflate
 * and bind overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_audit_log, and the forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valratra.n18file.R;

public abstract class ActivityAuditLogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAuditlog;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A plain androidx Toolbar widget here, not a nested binding like the metadata screen's toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvModification;

  @NonNull
  public final TextView tvModificationValue;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvRejection;

  @NonNull
  public final TextView tvRejectionValue;

  @NonNull
  public final TextView tvSubmission;

  @NonNull
  public final TextView tvSubmissionValue;

  /**
   * _localFieldCount tells the base class how many observable fields to track; arguments must
   * follow this exact order, since each one is stored in the field with the same name.
   */
  protected ActivityAuditLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeader, ProgressBar pbar, RelativeLayout rootView,
       RecyclerView rvAuditlog,  SwipeRefreshLayout swipeRefresh,  Toolbar toolbar,
       TextView tvFilename,  TextView tvModification,  TextView tvModificationValue,
       TextView tvNodata,  TextView tvRejection,  TextView tvRejectionValue,
       TextView tvSubmission,  TextView tvSubmissionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.pbar = pbar;
    this.rootView = rootView;
    this.rvAuditlog = rvAuditlog;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvFilename = tvFilename;
    this.tvModification = tvModification;
    this.tvModificationValue = tvModificationValue;
    this.tvNodata = tvNodata;
    this.tvRejection = tvRejection;
    this.tvRejectionValue = tvRejectionValue;
    this.tvSubmission = tvSubmission;
    this.tvSubmissionValue = tvSubmissionValue;
  }

  @NonNull
  public static ActivityAuditLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_audit_log into root, attaching only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<ActivityAuditLogBinding>inflateInternal(inflater, R.layout.activity_audit_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityAuditLogBinding>inflateInternal(inflater, R.layout.activity_audit_log, null, false, component);
  }

  public static ActivityAuditLogBinding bind(@NonNull View view) {
    // For a view already inflated from activity_audit_log, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_audit_log.
    return (ActivityAuditLogBinding)bind(component, view, R.layout.activity_audit_log);
  }
}
