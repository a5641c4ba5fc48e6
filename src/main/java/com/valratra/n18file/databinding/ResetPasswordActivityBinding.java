/*
 * Exposes the reset-password screen's three password fields, progress bar, reset button, cancel
 * text and included toolbar as non-null fields. It also offers static entry points that inflate
 * R.layout.reset_password_activity or bind an existing root of it. The toolbar field holds a
 * ToolBarBinding for an included layout, not a view, so the toolbar's own views are reached
 * through that binding.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cnfPass;

  @NonNull
  public final TextInputEditText newPass;

  @NonNull
  public final TextInputEditText oldPass;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton resetPassword;

  /**
   * Holds the binding object of the included layout. Its views and lifecycle are reached through
   * it rather than through a single View.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView txtCancel;

  /**
   * The three TextInputEditText parameters share a type. Their order (cnfPass, newPass, oldPass)
   * decides which field gets which input, and the compiler cannot catch a mix-up.
   */
  protected ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cnfPass,
      TextInputEditText newPass,
      TextInputEditText oldPass,
      ProgressBar progressBar,
      MaterialButton resetPassword,
      ToolBarBinding toolbar,
      TextView txtCancel) {
    // The implementation in this package passes 1 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cnfPass = cnfPass;
    this.newPass = newPass;
    this.oldPass = oldPass;
    this.progressBar = progressBar;
    this.resetPassword = resetPassword;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and defaults the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, null, false, component);
  }

  public static ResetPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout's binding on the view through the base class and casts it.
    return (ResetPasswordActivityBinding)bind(component, view, R.layout.reset_password_activity);
  }
}
