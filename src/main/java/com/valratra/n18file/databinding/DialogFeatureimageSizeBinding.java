/*
 * Wraps the feature image size dialog layout and exposes its single TextView, the OK button. The
 * static inflate and bind methods create or attach the concrete binding for
 * R.layout.dialog_featureimage_size. The subclass looks up okBtn and passes it to the constructor,
 * which stores it once.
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
 * Base type the dialog code uses; the layout has no variables.
 */
public abstract class DialogFeatureimageSizeBinding extends ViewDataBinding {
  /**
   * The OK control is a TextView, not a Button, so click handling is attached to it as a plain
   * view.
   */
  @NonNull
  public final TextView okBtn;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected DialogFeatureimageSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okBtn = okBtn;
  }

  @NonNull
  public static DialogFeatureimageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The global default component from DataBindingUtil is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeatureimageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters. With true, the dialog view is
    // added to it.
    return ViewDataBinding.<DialogFeatureimageSizeBinding>inflateInternal(inflater, R.layout.dialog_featureimage_size, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeatureimageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenient form for a dialog content view that has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeatureimageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created unattached; the dialog's own container receives getRoot() afterwards.
    return ViewDataBinding.<DialogFeatureimageSizeBinding>inflateInternal(inflater, R.layout.dialog_featureimage_size, null, false, component);
  }

  public static DialogFeatureimageSizeBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_featureimage_size.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeatureimageSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this layout's binding class; the result is cast to the base type.
    return (DialogFeatureimageSizeBinding)bind(component, view, R.layout.dialog_featureimage_size);
  }
}
