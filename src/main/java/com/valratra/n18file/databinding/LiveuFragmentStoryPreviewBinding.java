/*
 * Provides factories for the liveu_fragment_story_preview layout, whose binding declares no view
 * fields of its own. Inflating goes through ViewDataBinding.inflateInternal with this layout id,
 * while bind wraps a view that was inflated elsewhere. The overloads without a component pass
 * DataBindingUtil's default component on.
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

public abstract class LiveuFragmentStoryPreviewBinding extends ViewDataBinding {
  protected LiveuFragmentStoryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LiveuFragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveuFragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given root's layout
    // params; a null root gives neither.
    return ViewDataBinding.<LiveuFragmentStoryPreviewBinding>inflateInternal(inflater, R.layout.liveu_fragment_story_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LiveuFragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveuFragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false, so the caller
    // must add the returned root view itself.
    return ViewDataBinding.<LiveuFragmentStoryPreviewBinding>inflateInternal(inflater, R.layout.liveu_fragment_story_preview, null, false, component);
  }

  public static LiveuFragmentStoryPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveuFragmentStoryPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveuFragmentStoryPreviewBinding)bind(component, view, R.layout.liveu_fragment_story_preview);
  }
}
