/*
 * Holds references to the reject reason dialog layout's ImageView, TextView and EditText, exposed
 * as imgCross, rejectBtn and rejectEdittext. It supplies the static inflate and bind factories for
 * R.layout.reject_reason_dialog. Each public overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that accepts one. An implementing
 * subclass builds the views and passes them to the constructor in the order imgCross, rejectBtn,
 * rejectEdittext.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class RejectReasonDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView rejectBtn;

  /**
   * Declared as an EditText, so callers can read the entered text from it directly through
   * getText.
   */
  @NonNull
  public final EditText rejectEdittext;

  protected RejectReasonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCross,
      TextView rejectBtn,
      EditText rejectEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCross = imgCross;
    this.rejectBtn = rejectBtn;
    this.rejectEdittext = rejectEdittext;
  }

  @NonNull
  public static RejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RejectReasonDialogBinding>inflateInternal(inflater, R.layout.reject_reason_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root goes.
    return ViewDataBinding.<RejectReasonDialogBinding>inflateInternal(inflater, R.layout.reject_reason_dialog, null, false, component);
  }

  public static RejectReasonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejectReasonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RejectReasonDialogBinding)bind(component, view, R.layout.reject_reason_dialog);
  }
}
