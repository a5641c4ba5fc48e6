/*
 * Gives typed access to the Toolbar root of the tool_bar_next layout and provides static inflate
 * and bind calls that return this binding. The short overloads add the default component and
 * forward to the deprecated ones, which pass the layout id to the library.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ToolBarNextBinding extends ViewDataBinding {
  /**
   * Root view of tool_bar_next; the subclass supplies it from bindings slot 0.
   */
  @NonNull
  public final Toolbar toolbar;

  protected ToolBarNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolBarNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated toolbar to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ToolBarNextBinding>inflateInternal(inflater, R.layout.tool_bar_next, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view for the caller to place.
    return ViewDataBinding.<ToolBarNextBinding>inflateInternal(inflater, R.layout.tool_bar_next, null, false, component);
  }

  public static ToolBarNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarNextBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from tool_bar_next, since the result is cast to this type.
    return (ToolBarNextBinding)bind(component, view, R.layout.tool_bar_next);
  }
}
