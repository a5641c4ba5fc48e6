/*
 * Declares the fragment_due_list binding with public fields for a RecyclerView, a ProgressBar, two
 * ImageViews and two TextViews, filled once by the protected constructor from views the
 * implementation has already located. Static inflate overloads create a new view tree through
 * inflateInternal and bind overloads attach to an existing view. The overloads without a component
 * fetch DataBindingUtil's default one before delegating to the deprecated versions.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FragmentDueListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bulletinRecycler;

  @NonNull
  public final TextView bulltinlistErrorText;

  @NonNull
  public final ImageView imgCollapseStateFilter;

  @NonNull
  public final ImageView imgExpandStateFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStateDue;

  /**
   * Views arrive in alphabetical field order; the two ImageViews and the two TextViews share
   * types, so swapping same-typed arguments in an implementation compiles but binds the wrong
   * view.
   */
  protected FragmentDueListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bulletinRecycler,
      TextView bulltinlistErrorText,
      ImageView imgCollapseStateFilter,
      ImageView imgExpandStateFilter,
      ProgressBar progressBar,
      TextView tvStateDue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletinRecycler = bulletinRecycler;
    this.bulltinlistErrorText = bulltinlistErrorText;
    this.imgCollapseStateFilter = imgCollapseStateFilter;
    this.imgExpandStateFilter = imgExpandStateFilter;
    this.progressBar = progressBar;
    this.tvStateDue = tvStateDue;
  }

  @NonNull
  public static FragmentDueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDueListBinding>inflateInternal(inflater, R.layout.fragment_due_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDueListBinding>inflateInternal(inflater, R.layout.fragment_due_list, null, false, component);
  }

  public static FragmentDueListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDueListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this view and the fragment_due_list layout to this type.
    return (FragmentDueListBinding)bind(component, view, R.layout.fragment_due_list);
  }
}
