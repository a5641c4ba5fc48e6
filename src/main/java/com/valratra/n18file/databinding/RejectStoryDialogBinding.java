/*
 * Exposes six views of the reject story dialog layout as final fields: two AutoCompleteTextViews,
 * two Material TextInputLayouts, a TextView and a ProgressBar. Static inflate factories create
 * these views from R.layout.reject_story_dialog, while bind factories attach to a view already
 * inflated from it. Overloads lacking a component argument insert DataBindingUtil's default
 * component and defer to the deprecated forms. An implementing subclass supplies all six views
 * through the constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class RejectStoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atReasonItems;

  @NonNull
  public final TextView confirmRejectBtn;

  @NonNull
  public final TextInputLayout etReasonLayout;

  /**
   * Typed as an AutoCompleteTextView, like atReasonItems, so it can offer suggestions from an
   * adapter as well as take typed text.
   */
  @NonNull
  public final AutoCompleteTextView etRejectReason;

  @NonNull
  public final ProgressBar reasonProgress;

  @NonNull
  public final TextInputLayout reasonTextLayout;

  /**
   * The views arrive in the alphabetical order of their field names. Two pairs of parameters share
   * a type, so passing them in the wrong order compiles but binds the wrong views.
   */
  protected RejectStoryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atReasonItems,
      TextView confirmRejectBtn,
      TextInputLayout etReasonLayout,
      AutoCompleteTextView etRejectReason,
      ProgressBar reasonProgress,
      TextInputLayout reasonTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atReasonItems = atReasonItems;
    this.confirmRejectBtn = confirmRejectBtn;
    this.etReasonLayout = etReasonLayout;
    this.etRejectReason = etRejectReason;
    this.reasonProgress = reasonProgress;
    this.reasonTextLayout = reasonTextLayout;
  }

  @NonNull
  public static RejectStoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejectStoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated dialog tree is added to root or only sized against
    // it. A null root gives the tree no parent at all.
    return ViewDataBinding.<RejectStoryDialogBinding>inflateInternal(inflater, R.layout.reject_story_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RejectStoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejectStoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RejectStoryDialogBinding>inflateInternal(inflater, R.layout.reject_story_dialog, null, false, component);
  }

  public static RejectStoryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejectStoryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RejectStoryDialogBinding)bind(component, view, R.layout.reject_story_dialog);
  }
}
