/*
 * Declares the binding for the bulletin query layout: a submit TextView, a ProgressBar, a
 * RecyclerView and the included toolbar binding, all final and set once by the constructor. Each
 * inflate and bind overload passes R.layout.activity_bulletin_query to the data binding library,
 * using DataBindingUtil's default component when none is given.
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

/**
 * Abstract: a concrete subclass maps the views and passes them to the constructor.
 */
public abstract class ActivityBulletinQueryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinalSubmit;

  @NonNull
  public final ProgressBar quesProgress;

  @NonNull
  public final RecyclerView recycleQues;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Fields are assigned once and never reassigned, so they always refer to the views of this
   * inflation; the parameter order must match the subclass call.
   */
  protected ActivityBulletinQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFinalSubmit, ProgressBar quesProgress,
      RecyclerView recycleQues, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinalSubmit = btnFinalSubmit;
    this.quesProgress = quesProgress;
    this.recycleQues = recycleQues;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so only the deprecated overload needs an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root at once; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ActivityBulletinQueryBinding>inflateInternal(inflater, R.layout.activity_bulletin_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulletinQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityBulletinQueryBinding>inflateInternal(inflater, R.layout.activity_bulletin_query, null, false, component);
  }

  public static ActivityBulletinQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBulletinQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_bulletin_query.
    return (ActivityBulletinQueryBinding)bind(component, view, R.layout.activity_bulletin_query);
  }
}
