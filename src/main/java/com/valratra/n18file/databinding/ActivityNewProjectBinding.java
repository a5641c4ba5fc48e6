/*
 * Declares the typed view handles of the activity_new_project layout and the static entry points
 * that inflate or attach it. Each overload without a component delegates to its deprecated twin,
 * passing DataBindingUtil's default component. That twin inflates R.layout.activity_new_project
 * through ViewDataBinding.inflateInternal, and bind does the same for a view that is already
 * inflated. The constructor only stores the handles a subclass passes in, so which view each field
 * holds depends on that subclass's slot mapping.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ActivityNewProjectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aspect11;

  @NonNull
  public final LinearLayout aspect169;

  @NonNull
  public final LinearLayout aspect916;

  @NonNull
  public final EditText etProjectName;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the nested binding of the included toolbar layout rather than a plain view; the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolBarNextBinding toolbar;

  @NonNull
  public final TextView tvAspect;

  @NonNull
  public final TextView tvProjectName;

  protected ActivityNewProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aspect11, LinearLayout aspect169, LinearLayout aspect916, EditText etProjectName,
      Guideline guideline, ToolBarNextBinding toolbar, TextView tvAspect, TextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspect11 = aspect11;
    this.aspect169 = aspect169;
    this.aspect916 = aspect916;
    this.etProjectName = etProjectName;
    this.guideline = guideline;
    this.toolbar = toolbar;
    this.tvAspect = tvAspect;
    this.tvProjectName = tvProjectName;
  }

  /**
   * Follows LayoutInflater rules: attachToRoot decides whether the new tree is added to root, and
   * root can still supply layout parameters when it is false.
   */
  @NonNull
  public static ActivityNewProjectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewProjectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityNewProjectBinding>inflateInternal(inflater, R.layout.activity_new_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewProjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewProjectBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned tree has no parent and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityNewProjectBinding>inflateInternal(inflater, R.layout.activity_new_project, null, false, component);
  }

  public static ActivityNewProjectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewProjectBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from activity_new_project, which is why that layout
    // id is passed to bind.
    return (ActivityNewProjectBinding)bind(component, view, R.layout.activity_new_project);
  }
}
