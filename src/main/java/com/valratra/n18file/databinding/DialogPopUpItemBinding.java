/*
 * Exposes the single TextView of the pop-up item layout through a final field. Static inflate
 * overloads create R.layout.dialog_pop_up_item with or without a parent, and bind wraps an
 * existing view from that layout. The concrete subclass chosen by the library looks up the view
 * and passes it to the constructor.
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

/**
 * Base type for one pop-up entry; the layout has no variables.
 */
public abstract class DialogPopUpItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected DialogPopUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static DialogPopUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's global default component is passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the entry is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogPopUpItemBinding>inflateInternal(inflater, R.layout.dialog_pop_up_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This builds an entry with no parent, for example so an adapter can place it later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false leave the inflated entry unattached.
    return ViewDataBinding.<DialogPopUpItemBinding>inflateInternal(inflater, R.layout.dialog_pop_up_item, null, false, component);
  }

  public static DialogPopUpItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_pop_up_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopUpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick this layout's binding class, and the result is cast to
    // the base type.
    return (DialogPopUpItemBinding)bind(component, view, R.layout.dialog_pop_up_item);
  }
}
