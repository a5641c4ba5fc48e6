/*
 * Exposes the bottom navigation bar, the progress bar and the included toolbar binding of the
 * hyperlocal_main_layout layout as typed fields. It also provides static factories that inflate
 * the layout or bind a root that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.hyperlocal_main_layout. A concrete subclass supplies the field values through the
 * protected constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class HyperlocalMainLayoutBinding extends ViewDataBinding {
  /**
   * This is the Material BottomNavigationView declared in the layout.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the nested binding of an included layout rather than a View, and the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Stores the three values in parameter order; the subclass chooses which mapped slot goes into
   * each one.
   */
  protected HyperlocalMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation,
      ProgressBar progressBar,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HyperlocalMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only lends layout parameters, and the returned root must be
    // added to a parent by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HyperlocalMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HyperlocalMainLayoutBinding>inflateInternal(inflater, R.layout.hyperlocal_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HyperlocalMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HyperlocalMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, as with a null root and attachToRoot false.
    return ViewDataBinding.<HyperlocalMainLayoutBinding>inflateInternal(inflater, R.layout.hyperlocal_main_layout, null, false, component);
  }

  public static HyperlocalMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HyperlocalMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view passed in is expected to be the root of a
    // hyperlocal_main_layout tree.
    return (HyperlocalMainLayoutBinding)bind(component, view, R.layout.hyperlocal_main_layout);
  }
}
