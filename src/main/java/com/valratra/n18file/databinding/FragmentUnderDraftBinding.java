/*
 * Gives typed access to the three views of the fragment_under_draft layout: two RecyclerViews and
 * a TextView. It also offers static factories that inflate that layout or bind a tree that already
 * exists. Overloads without a component argument fall through to the ones that take
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_under_draft. FragmentUnderDraftBindingImpl supplies
 * the field values through the protected constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FragmentUnderDraftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclDashData;

  @NonNull
  public final RecyclerView recyclDashFilter;

  @NonNull
  public final TextView tvNodata;

  /**
   * FragmentUnderDraftBindingImpl passes a _localFieldCount of 0 and the views from slots 1 to 3
   * of its mapping array, in field order.
   */
  protected FragmentUnderDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclDashData,
      RecyclerView recyclDashFilter,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclDashData = recyclDashData;
    this.recyclDashFilter = recyclDashFilter;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static FragmentUnderDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnderDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnderDraftBinding>inflateInternal(inflater, R.layout.fragment_under_draft, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnderDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnderDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent container, as with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentUnderDraftBinding>inflateInternal(inflater, R.layout.fragment_under_draft, null, false, component);
  }

  public static FragmentUnderDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnderDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view passed in is expected to be the root of a
    // fragment_under_draft tree.
    return (FragmentUnderDraftBinding)bind(component, view, R.layout.fragment_under_draft);
  }
}
