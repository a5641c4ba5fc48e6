/*
 * Declares the typed handles of the activity_servey layout: a progress bar, a recycler view, a
 * no-data text and the nested toolbar binding. Inflate overloads without a component forward
 * DataBindingUtil's default component to deprecated twins, which inflate R.layout.activity_servey
 * through ViewDataBinding.inflateInternal. bind attaches to an existing view of that layout, and
 * the constructor only stores the handles the subclass supplies.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

public abstract class ActivityServeyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RecyclerView serveyRecycle;

  /**
   * Holds the nested binding of the included tool_bar layout, not a view; its own children are
   * reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvNodata;

  protected ActivityServeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbar, RecyclerView serveyRecycle, ToolBarBinding toolbar, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbar = pbar;
    this.serveyRecycle = serveyRecycle;
    this.toolbar = toolbar;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActivityServeyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServeyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot chooses whether the tree is added to root; root can still supply layout
    // parameters when it is false.
    return ViewDataBinding.<ActivityServeyBinding>inflateInternal(inflater, R.layout.activity_servey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServeyBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityServeyBinding>inflateInternal(inflater, R.layout.activity_servey, null, false, component);
  }

  public static ActivityServeyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServeyBinding bind(View view, Object component) {
    // The cast succeeds only for a view inflated from activity_servey.
    return (ActivityServeyBinding)bind(component, view, R.layout.activity_servey);
  }
}
