/*
 * Gives typed access to the reject error icon dialog layout: one ImageView and two TextViews, each
 * held in a final field. Static inflate factories build the view tree from
 * R.layout.reject_error_icon_dialog, and bind factories wrap an existing one. The overloads
 * without a component supply DataBindingUtil's default and defer to the deprecated ones. An
 * implementing subclass must pass the views to the constructor in the order imgCross, okBtn,
 * rejectReason; the two TextViews share a type, so a swap would still compile.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class RejectErrorIconDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rejectReason;

  protected RejectErrorIconDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCross,
      TextView okBtn,
      TextView rejectReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCross = imgCross;
    this.okBtn = okBtn;
    this.rejectReason = rejectReason;
  }

  @NonNull
  public static RejectErrorIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejectErrorIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding whose views all come from a freshly inflated reject_error_icon_dialog
    // tree; attachToRoot decides whether that tree is added to root.
    return ViewDataBinding.<RejectErrorIconDialogBinding>inflateInternal(inflater, R.layout.reject_error_icon_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RejectErrorIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejectErrorIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RejectErrorIconDialogBinding>inflateInternal(inflater, R.layout.reject_error_icon_dialog, null, false, component);
  }

  public static RejectErrorIconDialogBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from reject_error_icon_dialog instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejectErrorIconDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RejectErrorIconDialogBinding)bind(component, view, R.layout.reject_error_icon_dialog);
  }
}
