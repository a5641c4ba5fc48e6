/*
 * Gives typed access to the views of the activity_file_story layout: a FrameLayout container and
 * the binding of an included toolbar. The inflate methods create a new tree from the layout, and
 * bind attaches to a tree that already exists. Each overload without a component argument
 * delegates with DataBindingUtil.getDefaultComponent().
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ActivityFileStoryBinding extends ViewDataBinding {
  /**
   * This container is a FrameLayout with no child bindings, so its contents are placed into it at
   * run time rather than through the binding.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * This is a nested binding for the included toolbar layout; its views are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * The file-story subclass passes 1 for _localFieldCount, the single observed slot used by the
   * toolbar.
   */
  protected ActivityFileStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFileStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree has
    // no parent.
    return ViewDataBinding.<ActivityFileStoryBinding>inflateInternal(inflater, R.layout.activity_file_story, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent at all, so the caller must attach it, for example
    // through setContentView.
    return ViewDataBinding.<ActivityFileStoryBinding>inflateInternal(inflater, R.layout.activity_file_story, null, false, component);
  }

  public static ActivityFileStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_file_story tree.
    return (ActivityFileStoryBinding)bind(component, view, R.layout.activity_file_story);
  }
}
