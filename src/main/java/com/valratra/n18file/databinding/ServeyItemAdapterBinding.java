/*
 * Exposes the survey item layout's CardView and its TextView as non-null fields. It also offers
 * static factories that inflate R.layout.servey_item_adapter or bind an existing root of it. All
 * inflate overloads end in ViewDataBinding.inflateInternal, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ServeyItemAdapterBinding extends ViewDataBinding {
  /**
   * The card and its text are fixed at construction and never reassigned, so the same two views
   * are reused across rebinds.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView tvLangName;

  /**
   * The two parameters differ in type, so a swapped call does not compile.
   */
  protected ServeyItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardLayout,
      TextView tvLangName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.tvLangName = tvLangName;
  }

  @NonNull
  public static ServeyItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults only the component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServeyItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root. With false, root only informs inflation.
    return ViewDataBinding.<ServeyItemAdapterBinding>inflateInternal(inflater, R.layout.servey_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ServeyItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServeyItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root.
    return ViewDataBinding.<ServeyItemAdapterBinding>inflateInternal(inflater, R.layout.servey_item_adapter, null, false, component);
  }

  public static ServeyItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServeyItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for this layout's binding on the view and casts the result.
    return (ServeyItemAdapterBinding)bind(component, view, R.layout.servey_item_adapter);
  }
}
