/*
 * Binds the login menu layout to typed view references: five MaterialButton fields plus a nullable
 * LoginMenuActivity held for data binding. Callers get an instance through inflate, which builds
 * the activity_login_menu view tree, or through bind, which wraps a view already inflated from
 * that layout. setActivity is implemented by a subclass and stores the activity so the button
 * click handlers can reach it.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;
import com.valratra.n18file.login.view.LoginMenuActivity;

public abstract class ActivityLoginMenuBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnEmployee;

  @NonNull
  public final MaterialButton btnFileBulletin;

  @NonNull
  public final MaterialButton btnFreelancer;

  @NonNull
  public final MaterialButton btnHyperlocal;

  @NonNull
  public final MaterialButton btnStringer;

  /**
   * Read by the rebinding step. It is null until setActivity is called, and getActivity returns it
   * unchanged.
   */
  @Bindable
  protected LoginMenuActivity mActivity;

  /**
   * Each button argument must be the view found for that id in the inflated layout. The fields are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected ActivityLoginMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnEmployee,
      MaterialButton btnFileBulletin,
      MaterialButton btnFreelancer,
      MaterialButton btnHyperlocal,
      MaterialButton btnStringer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmployee = btnEmployee;
    this.btnFileBulletin = btnFileBulletin;
    this.btnFreelancer = btnFreelancer;
    this.btnHyperlocal = btnHyperlocal;
    this.btnStringer = btnStringer;
  }

  public abstract void setActivity(@Nullable LoginMenuActivity activity);

  @Nullable
  public LoginMenuActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters. Delegates using the default binding component.
   */
  @NonNull
  public static ActivityLoginMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginMenuBinding>inflateInternal(inflater, R.layout.activity_login_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
   * window or container itself.
   */
  @NonNull
  public static ActivityLoginMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginMenuBinding>inflateInternal(inflater, R.layout.activity_login_menu, null, false, component);
  }

  public static ActivityLoginMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_login_menu.
    return (ActivityLoginMenuBinding)bind(component, view, R.layout.activity_login_menu);
  }
}
