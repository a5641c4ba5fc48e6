/*
 * Supplies the inflate and bind entry points for the reportstory_spinner_subsections layout. The
 * binding type exposes no view fields, only the root kept by ViewDataBinding. Every overload ends
 * in inflateInternal or the base bind with that layout id, and the shorter overloads supply
 * DataBindingUtil's default component.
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

public abstract class ReportstorySpinnerSubsectionsBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base class, because there are no child views
   * to keep.
   */
  protected ReportstorySpinnerSubsectionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportstorySpinnerSubsectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportstorySpinnerSubsectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through as given. When attachToRoot is true, the inflated view
    // is added to root.
    return ViewDataBinding.<ReportstorySpinnerSubsectionsBinding>inflateInternal(inflater, R.layout.reportstory_spinner_subsections, root, attachToRoot, component);
  }

  @NonNull
  public static ReportstorySpinnerSubsectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportstorySpinnerSubsectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves placement of the root to the caller.
    return ViewDataBinding.<ReportstorySpinnerSubsectionsBinding>inflateInternal(inflater, R.layout.reportstory_spinner_subsections, null, false, component);
  }

  public static ReportstorySpinnerSubsectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportstorySpinnerSubsectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for a binding of this layout id on the given view and casts the result.
    return (ReportstorySpinnerSubsectionsBinding)bind(component, view, R.layout.reportstory_spinner_subsections);
  }
}
