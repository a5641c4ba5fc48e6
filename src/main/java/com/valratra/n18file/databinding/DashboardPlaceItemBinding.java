/*
 * Exposes the single TextView of the dashboard place item layout. The static methods inflate
 * R.layout.dashboard_place_item or bind an existing view, returning the concrete subclass. That
 * subclass supplies the TextView to the constructor, which keeps it in a final field.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

/**
 * Base type for the place row; the layout declares no variables.
 */
public abstract class DashboardPlaceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPlace;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected DashboardPlaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlace = tvPlace;
  }

  @NonNull
  public static DashboardPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes DataBindingUtil's global default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only takes its layout parameters
    // from it.
    return ViewDataBinding.<DashboardPlaceItemBinding>inflateInternal(inflater, R.layout.dashboard_place_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for rows created without a parent, for example before they are placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, and the caller attaches getRoot() later.
    return ViewDataBinding.<DashboardPlaceItemBinding>inflateInternal(inflater, R.layout.dashboard_place_item, null, false, component);
  }

  public static DashboardPlaceItemBinding bind(@NonNull View view) {
    // Wraps a view previously inflated from dashboard_place_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardPlaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, and the result is cast to the base type.
    return (DashboardPlaceItemBinding)bind(component, view, R.layout.dashboard_place_item);
  }
}
