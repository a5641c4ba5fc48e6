/*
 * Gives typed access to the views of the activity_faqactivity layout: a list, a progress bar, a
 * no-data text and the binding of an included toolbar. The inflate methods build a new view tree
 * from that layout, and bind wraps a tree that already exists. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

public abstract class ActivityFaqactivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView faqRecycle;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvNodata;

  /**
   * _localFieldCount is the number of observed slots the base class reserves; the FAQ subclass
   * passes 1, used for the toolbar binding.
   */
  protected ActivityFaqactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView faqRecycle, ProgressBar pbar, ToolBarBinding toolbar, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqRecycle = faqRecycle;
    this.pbar = pbar;
    this.toolbar = toolbar;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.
    return ViewDataBinding.<ActivityFaqactivityBinding>inflateInternal(inflater, R.layout.activity_faqactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the tree comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityFaqactivityBinding>inflateInternal(inflater, R.layout.activity_faqactivity, null, false, component);
  }

  public static ActivityFaqactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a tree inflated from
    // activity_faqactivity.
    return (ActivityFaqactivityBinding)bind(component, view, R.layout.activity_faqactivity);
  }
}
