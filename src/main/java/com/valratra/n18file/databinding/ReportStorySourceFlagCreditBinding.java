/*
 * Holds typed handles for the source, credits and warning part of the report-story form. The
 * source picker is a TextInputLayout wrapping an AutoCompleteTextView. Credits and warning each
 * have a RichEditor inside a LinearLayout, with a TextView beside them, and the root
 * ConstraintLayout is held as well. A subclass passes the views to the protected constructor.
 * Callers obtain an instance by inflating report_story_source_flag_credit or by binding an
 * existing view. The short inflate and bind overloads supply DataBindingUtil's default component
 * to the deprecated ones.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;

import jp.wasabeef.richeditor.RichEditor;

public abstract class ReportStorySourceFlagCreditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout creditsForMediaLl;

  @NonNull
  public final RichEditor creditsRichEditor;

  /**
   * Holds this layout's root ConstraintLayout, which the implementation fills from slot 0. The
   * rich editor section binding uses the same field name for its own root.
   */
  @NonNull
  public final ConstraintLayout reportStoryRichEditorSections;

  /**
   * Text entry part of the source picker that sourceSpinner wraps.
   */
  @NonNull
  public final AutoCompleteTextView sourceDropdown;

  @NonNull
  public final TextInputLayout sourceSpinner;

  @NonNull
  public final TextView txtWarningRedFlag;

  @NonNull
  public final TextView videoMediaByText;

  @NonNull
  public final LinearLayout warningRedFlagLl;

  @NonNull
  public final RichEditor warningRichEditor;

  /**
   * Each view is assigned in parameter order to a final field, so a subclass must pass them in
   * exactly this order.
   */
  protected ReportStorySourceFlagCreditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout creditsForMediaLl, RichEditor creditsRichEditor,
      ConstraintLayout reportStoryRichEditorSections, AutoCompleteTextView sourceDropdown,
      TextInputLayout sourceSpinner, TextView txtWarningRedFlag, TextView videoMediaByText,
      LinearLayout warningRedFlagLl, RichEditor warningRichEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditsForMediaLl = creditsForMediaLl;
    this.creditsRichEditor = creditsRichEditor;
    this.reportStoryRichEditorSections = reportStoryRichEditorSections;
    this.sourceDropdown = sourceDropdown;
    this.sourceSpinner = sourceSpinner;
    this.txtWarningRedFlag = txtWarningRedFlag;
    this.videoMediaByText = videoMediaByText;
    this.warningRedFlagLl = warningRedFlagLl;
    this.warningRichEditor = warningRichEditor;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static ReportStorySourceFlagCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportStorySourceFlagCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportStorySourceFlagCreditBinding>inflateInternal(inflater, R.layout.report_story_source_flag_credit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ReportStorySourceFlagCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportStorySourceFlagCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportStorySourceFlagCreditBinding>inflateInternal(inflater, R.layout.report_story_source_flag_credit, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than creating a new tree.
   */
  public static ReportStorySourceFlagCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportStorySourceFlagCreditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReportStorySourceFlagCreditBinding)bind(component, view, R.layout.report_story_source_flag_credit);
  }
}
