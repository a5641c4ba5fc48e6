/*
 * Exposes the views of the compression-editing screen as public final fields: a LinearLayout root,
 * an included toolbar binding, a RelativeLayout, a RecyclerView and a Material done button. Static
 * factories inflate R.layout.edit_compressions or bind an existing view. The variants without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, and the
 * implementation subclass fills the fields through the protected constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valratra.n18file.R;

public abstract class EditCompressionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout compressionLl;

  @NonNull
  public final RecyclerView compressionRecyclervw;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final LinearLayout parentView;

  /**
   * Typed as the included layout's binding rather than as a view, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * The subclass passes 1 for _localFieldCount, the single slot used to observe the toolbar
   * binding.
   */
  protected EditCompressionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout compressionLl, RecyclerView compressionRecyclervw, MaterialButton doneBtn,
      LinearLayout parentView, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compressionLl = compressionLl;
    this.compressionRecyclervw = compressionRecyclervw;
    this.doneBtn = doneBtn;
    this.parentView = parentView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EditCompressionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCompressionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only provides layout params and does not receive the
    // inflated view.
    return ViewDataBinding.<EditCompressionsBinding>inflateInternal(inflater, R.layout.edit_compressions, root, attachToRoot, component);
  }

  @NonNull
  public static EditCompressionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCompressionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditCompressionsBinding>inflateInternal(inflater, R.layout.edit_compressions, null, false, component);
  }

  public static EditCompressionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditCompressionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so the returned binding can be
    // cast to this type.
    return (EditCompressionsBinding)bind(component, view, R.layout.edit_compressions);
  }
}
