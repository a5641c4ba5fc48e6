/*
 * Holds the two choice TextViews of the file bulletin pop-up dialog, one named digital and one
 * named local. Static inflate and bind methods produce the concrete binding for
 * R.layout.dialog_pop_up_filebulletin. The subclass finds both views and passes them to the
 * constructor, which keeps them in final fields for the caller to attach click handling to.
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
 * Base type for this pop-up; the layout declares no variables.
 */
public abstract class DialogPopUpFilebulletinBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewDigital;

  @NonNull
  public final TextView textViewLocal;

  /**
   * The order is digital first, then local. The subclass's arguments must follow it.
   */
  protected DialogPopUpFilebulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewDigital,
      TextView textViewLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDigital = textViewDigital;
    this.textViewLocal = textViewLocal;
  }

  @NonNull
  public static DialogPopUpFilebulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpFilebulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the pop-up view is added to root depends on attachToRoot; root always supplies
    // layout parameters when non-null.
    return ViewDataBinding.<DialogPopUpFilebulletinBinding>inflateInternal(inflater, R.layout.dialog_pop_up_filebulletin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopUpFilebulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the form for dialog content that has no parent at inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpFilebulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false keep the view detached until the dialog places it.
    return ViewDataBinding.<DialogPopUpFilebulletinBinding>inflateInternal(inflater, R.layout.dialog_pop_up_filebulletin, null, false, component);
  }

  public static DialogPopUpFilebulletinBinding bind(@NonNull View view) {
    // Binds an already inflated dialog_pop_up_filebulletin view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopUpFilebulletinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library choose this layout's binding class, and the result is cast
    // to the base type.
    return (DialogPopUpFilebulletinBinding)bind(component, view, R.layout.dialog_pop_up_filebulletin);
  }
}
