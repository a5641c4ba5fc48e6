/*
 * Exposes the seven views of the fragment_under_review layout as typed fields: a clear control, a
 * progress bar, a filter row, a filter list, a data list, a swipe-to-refresh container and a
 * no-data text. Static inflate and bind overloads either take a component or supply
 * DataBindingUtil.getDefaultComponent(). They reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_under_review. FragmentUnderReviewBindingImpl passes
 * the views to the protected constructor in field order.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FragmentUnderReviewBinding extends ViewDataBinding {
  /**
   * Typed as TextView rather than Button, so only TextView and View methods are available on this
   * control.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ProgressBar dashProgress;

  @NonNull
  public final LinearLayout layFilter;

  @NonNull
  public final RecyclerView recyclDashData;

  @NonNull
  public final RecyclerView recyclDashFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNodata;

  /**
   * The parameters follow field order, not the slot order of sViewsWithIds; the subclass reorders
   * the slots when it calls this constructor.
   */
  protected FragmentUnderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClear,
      ProgressBar dashProgress,
      LinearLayout layFilter,
      RecyclerView recyclDashData,
      RecyclerView recyclDashFilter,
      SwipeRefreshLayout swipeRefresh,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.dashProgress = dashProgress;
    this.layFilter = layFilter;
    this.recyclDashData = recyclDashData;
    this.recyclDashFilter = recyclDashFilter;
    this.swipeRefresh = swipeRefresh;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static FragmentUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the
    // returned root to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnderReviewBinding>inflateInternal(inflater, R.layout.fragment_under_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, the same as a null root with attachToRoot false.
    return ViewDataBinding.<FragmentUnderReviewBinding>inflateInternal(inflater, R.layout.fragment_under_review, null, false, component);
  }

  public static FragmentUnderReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnderReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast, so the view passed in is expected to be the root of a
    // fragment_under_review tree.
    return (FragmentUnderReviewBinding)bind(component, view, R.layout.fragment_under_review);
  }
}
