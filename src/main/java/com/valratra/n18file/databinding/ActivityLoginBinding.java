/*
 * Binding base for the activity_login layout. It keeps the seven views that have ids as final
 * fields, plus the bindable UserViewModel, and its static methods create instances. inflate builds
 * the layout and bind wraps an existing view. Both go through ViewDataBinding, which returns the
 * concrete ActivityLoginBindingImpl. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;
import com.valratra.n18file.login.viewmodel.UserViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserid;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tlUserid;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLblEmp;

  /**
   * Assigned only through setUserViewModel, which the subclass implements to also schedule a
   * rebind; getUserViewModel reads it.
   */
  @Bindable
  protected UserViewModel mUserViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches, and the views come from
   * its bindings array.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin,
      TextInputEditText etPassword,
      TextInputEditText etUserid,
      ProgressBar progressBar,
      TextInputLayout tlUserid,
      TextView tvCancel,
      TextView tvLblEmp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserid = etUserid;
    this.progressBar = progressBar;
    this.tlUserid = tlUserid;
    this.tvCancel = tvCancel;
    this.tvLblEmp = tvLblEmp;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views pick up its
   * LiveData on the next pass.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated layout to root; false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place binding's root
    // view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated activity_login layout, and the result is cast to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
