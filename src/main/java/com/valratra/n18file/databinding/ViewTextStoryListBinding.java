/*
 * Gives typed access to the view_text_story_list layout, which exposes no child views, only the
 * root. The four inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate.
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

public abstract class ViewTextStoryListBinding extends ViewDataBinding {
  protected ViewTextStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is passed straight to the base class, which tracks that many observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewTextStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout params.
    return ViewDataBinding.<ViewTextStoryListBinding>inflateInternal(inflater, R.layout.view_text_story_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ViewTextStoryListBinding>inflateInternal(inflater, R.layout.view_text_story_list, null, false, component);
  }

  public static ViewTextStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextStoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTextStoryListBinding)bind(component, view, R.layout.view_text_story_list);
  }
}
