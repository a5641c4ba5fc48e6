/*
 * Gives typed access to the two views of the dashboard filter item layout: an AutoCompleteTextView
 * drop-down and the TextInputLayout around it. The static inflate and bind methods create or
 * attach the concrete binding for R.layout.dashboard_filter_item. The subclass finds both views
 * and passes them to the constructor, which stores them in final fields for callers to use
 * directly.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

/**
 * Base type for the filter row; no layout variables are declared.
 */
public abstract class DashboardFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView itemDropdown;

  @NonNull
  public final TextInputLayout spinnerItem;

  /**
   * The subclass must pass the drop-down first and the input layout second to match this order.
   */
  protected DashboardFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView itemDropdown,
      TextInputLayout spinnerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDropdown = itemDropdown;
    this.spinnerItem = spinnerItem;
  }

  @NonNull
  public static DashboardFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The global default component from DataBindingUtil is passed through to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. Otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<DashboardFilterItemBinding>inflateInternal(inflater, R.layout.dashboard_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the binding with no parent, which suits views that are attached elsewhere
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false leave the inflated row unattached, so its parent-derived layout parameters
    // are not applied.
    return ViewDataBinding.<DashboardFilterItemBinding>inflateInternal(inflater, R.layout.dashboard_filter_item, null, false, component);
  }

  public static DashboardFilterItemBinding bind(@NonNull View view) {
    // Wraps a view that already exists and was inflated from dashboard_filter_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick this layout's binding class; the result is cast to the
    // base type.
    return (DashboardFilterItemBinding)bind(component, view, R.layout.dashboard_filter_item);
  }
}
