/*
 * Exposes the two views of the story-type dialog layout, a list and a title, as public final
 * fields, and offers static factories that either inflate R.layout.dialog_pop_up_story_type or
 * attach to a view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. Those call
 * ViewDataBinding.inflateInternal or the library bind call, and the implementation subclass fills
 * the fields once through the protected constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class DialogPopUpStoryTypeBinding extends ViewDataBinding {
  @NonNull
  public final ListView lstDialog;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The implementation subclass calls this with views it has already taken from its mapped
   * bindings array; _localFieldCount sizes the base class's table of observed fields.
   */
  protected DialogPopUpStoryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lstDialog, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstDialog = lstDialog;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DialogPopUpStoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpStoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params and the inflated view
    // is not added to it.
    return ViewDataBinding.<DialogPopUpStoryTypeBinding>inflateInternal(inflater, R.layout.dialog_pop_up_story_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopUpStoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpStoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPopUpStoryTypeBinding>inflateInternal(inflater, R.layout.dialog_pop_up_story_type, null, false, component);
  }

  public static DialogPopUpStoryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopUpStoryTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, so the result can
    // be cast to this type.
    return (DialogPopUpStoryTypeBinding)bind(component, view, R.layout.dialog_pop_up_story_type);
  }
}
