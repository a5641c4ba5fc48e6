/*
 * Offers typed inflate and bind factories for the dialog_pop_up_message layout, with no public
 * view fields. Overloads lacking a component argument fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those call inflateInternal to create a new view tree,
 * or the base bind to attach to an existing view and cast the result to this type.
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

public abstract class DialogPopUpMessageBinding extends ViewDataBinding {
  protected DialogPopUpMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPopUpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPopUpMessageBinding>inflateInternal(inflater, R.layout.dialog_pop_up_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopUpMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument inflate, which uses a null parent and attachToRoot false, so
    // the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPopUpMessageBinding>inflateInternal(inflater, R.layout.dialog_pop_up_message, null, false, component);
  }

  public static DialogPopUpMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopUpMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPopUpMessageBinding)bind(component, view, R.layout.dialog_pop_up_message);
  }
}
