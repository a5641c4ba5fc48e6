/*
 * Typed handle for the report_story_livu_layout resource, shaped like the report-story handle.
 * Compared with that handle, it adds channel and stream dropdowns with their TextInputLayouts and
 * a ProgressBar, and has no upload-media row. The protected constructor fills every public final
 * field once. Four fields are bindings of included layouts rather than views. The static factories
 * inflate or bind that single layout, and the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;

public abstract class ReportStoryLivuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView authorDropdown;

  @NonNull
  public final AutoCompleteTextView channelDropdown;

  @NonNull
  public final TextInputLayout channelSpinner;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final TextView filetoRules;

  @NonNull
  public final RecyclerView mediaRecyclervw;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final RelativeLayout offlineLl;

  @NonNull
  public final TextView offlineMsg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding for an included section layout. Use its fields to reach that section's views.
   */
  @NonNull
  public final ReportStoryRichEditorSectionsBinding reportStoryRichEditorSections;

  @NonNull
  public final NestedScrollView reportStoryScrollPart;

  @NonNull
  public final ReportStorySourceFlagCreditBinding reportStorySourceFlagCredit;

  @NonNull
  public final ReportstorySpinnerSubsectionsBinding reportstorySpinnerSubsections;

  @NonNull
  public final TextInputLayout spinnerAuthor;

  @NonNull
  public final AutoCompleteTextView streamDropdown;

  @NonNull
  public final TextInputLayout streamSpinner;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * A binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Arguments are assigned by position to fields of the same name, so a subclass must supply them
   * in exactly this order. _localFieldCount is passed on to the superclass as the number of
   * observable fields the subclass registers.
   */
  protected ReportStoryLivuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView authorDropdown,
      AutoCompleteTextView channelDropdown, TextInputLayout channelSpinner,
      MaterialButton clearAllButton, TextView filetoRules, RecyclerView mediaRecyclervw,
      ImageView offlineIcon, RelativeLayout offlineLl, TextView offlineMsg, ProgressBar progressBar,
      ReportStoryRichEditorSectionsBinding reportStoryRichEditorSections,
      NestedScrollView reportStoryScrollPart,
      ReportStorySourceFlagCreditBinding reportStorySourceFlagCredit,
      ReportstorySpinnerSubsectionsBinding reportstorySpinnerSubsections,
      TextInputLayout spinnerAuthor, AutoCompleteTextView streamDropdown,
      TextInputLayout streamSpinner, MaterialButton submitBtn, ToolBarBinding toolbar,
      TextView usernameText, TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorDropdown = authorDropdown;
    this.channelDropdown = channelDropdown;
    this.channelSpinner = channelSpinner;
    this.clearAllButton = clearAllButton;
    this.filetoRules = filetoRules;
    this.mediaRecyclervw = mediaRecyclervw;
    this.offlineIcon = offlineIcon;
    this.offlineLl = offlineLl;
    this.offlineMsg = offlineMsg;
    this.progressBar = progressBar;
    this.reportStoryRichEditorSections = reportStoryRichEditorSections;
    this.reportStoryScrollPart = reportStoryScrollPart;
    this.reportStorySourceFlagCredit = reportStorySourceFlagCredit;
    this.reportstorySpinnerSubsections = reportstorySpinnerSubsections;
    this.spinnerAuthor = spinnerAuthor;
    this.streamDropdown = streamDropdown;
    this.streamSpinner = streamSpinner;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.usernameText = usernameText;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static ReportStoryLivuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this common overload needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportStoryLivuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates report_story_livu_layout. When attachToRoot is false, root contributes only layout
    // parameters, and the caller adds the returned root view.
    return ViewDataBinding.<ReportStoryLivuLayoutBinding>inflateInternal(inflater, R.layout.report_story_livu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReportStoryLivuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportStoryLivuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so placing binding.getRoot() is
    // up to the caller.
    return ViewDataBinding.<ReportStoryLivuLayoutBinding>inflateInternal(inflater, R.layout.report_story_livu_layout, null, false, component);
  }

  @NonNull
  public static ReportStoryLivuLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportStoryLivuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from report_story_livu_layout, since that layout id decides
    // which binding type the lookup creates.
    return (ReportStoryLivuLayoutBinding)bind(component, view, R.layout.report_story_livu_layout);
  }
}
