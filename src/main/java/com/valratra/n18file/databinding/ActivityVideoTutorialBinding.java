/*
 * Binding for the video tutorial layout: a RecyclerView and the included toolbar, which has its
 * own nested binding. It declares no variables. inflate builds activity_video_tutorial, and bind
 * wraps a view already built from it.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ActivityVideoTutorialBinding extends ViewDataBinding {
  /**
   * The binding attaches no adapter or layout manager, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView mainRecyclerview;

  /**
   * Views inside the toolbar are reached through this nested binding's own fields.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Arguments match the fields in order; both are assigned once and stay fixed.
   */
  protected ActivityVideoTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainRecyclerview,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRecyclerview = mainRecyclerview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTutorialBinding>inflateInternal(inflater, R.layout.activity_video_tutorial, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTutorialBinding>inflateInternal(inflater, R.layout.activity_video_tutorial, null, false, component);
  }

  public static ActivityVideoTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_video_tutorial.
    return (ActivityVideoTutorialBinding)bind(component, view, R.layout.activity_video_tutorial);
  }
}
