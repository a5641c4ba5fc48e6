/*
 * Gives typed access to the video_tutorial_list_item layout and its tutorialName text view. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps a
 * view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take one. The subclass does
 * the view lookup and dirty tracking, so this class only holds the field and the factory entry
 * points.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class VideoTutorialListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tutorialName;

  /**
   * The text view arrives already resolved from the root view, so tutorialName is fixed for the
   * life of the binding.
   */
  protected VideoTutorialListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tutorialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialName = tutorialName;
  }

  @NonNull
  public static VideoTutorialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTutorialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<VideoTutorialListItemBinding>inflateInternal(inflater, R.layout.video_tutorial_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTutorialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTutorialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoTutorialListItemBinding>inflateInternal(inflater, R.layout.video_tutorial_list_item, null, false, component);
  }

  public static VideoTutorialListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTutorialListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoTutorialListItemBinding)bind(component, view, R.layout.video_tutorial_list_item);
  }
}
