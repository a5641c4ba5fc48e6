/*
 * Declares the typed handle for the report_story_layout resource. It has one public final field
 * per id'd view, plus four fields that are bindings of included layouts rather than views. A
 * concrete subclass fills every field once through the protected constructor. The static inflate
 * and bind factories all lead to the same layout resource: the overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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

public abstract class ReportStoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView authorDropdown;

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

  /**
   * A nested binding object for an included section layout, not a View. Its own fields reach the
   * section's views.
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
  public final MaterialButton submitBtn;

  /**
   * A binding for the included toolbar layout. Reach the toolbar's views through its fields.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final RelativeLayout uploadMediaLl;

  @NonNull
  public final TextView uploadMediaTxt;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * assigned straight to the field of the same position. _localFieldCount tells the superclass how
   * many observable fields the subclass will register.
   */
  protected ReportStoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView authorDropdown, MaterialButton clearAllButton, TextView filetoRules,
      RecyclerView mediaRecyclervw, ImageView offlineIcon, RelativeLayout offlineLl,
      TextView offlineMsg, ReportStoryRichEditorSectionsBinding reportStoryRichEditorSections,
      NestedScrollView reportStoryScrollPart,
      ReportStorySourceFlagCreditBinding reportStorySourceFlagCredit,
      ReportstorySpinnerSubsectionsBinding reportstorySpinnerSubsections,
      TextInputLayout spinnerAuthor, MaterialButton submitBtn, ToolBarBinding toolbar,
      RelativeLayout uploadMediaLl, TextView uploadMediaTxt, TextView usernameText,
      TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorDropdown = authorDropdown;
    this.clearAllButton = clearAllButton;
    this.filetoRules = filetoRules;
    this.mediaRecyclervw = mediaRecyclervw;
    this.offlineIcon = offlineIcon;
    this.offlineLl = offlineLl;
    this.offlineMsg = offlineMsg;
    this.reportStoryRichEditorSections = reportStoryRichEditorSections;
    this.reportStoryScrollPart = reportStoryScrollPart;
    this.reportStorySourceFlagCredit = reportStorySourceFlagCredit;
    this.reportstorySpinnerSubsections = reportstorySpinnerSubsections;
    this.spinnerAuthor = spinnerAuthor;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.uploadMediaLl = uploadMediaLl;
    this.uploadMediaTxt = uploadMediaTxt;
    this.usernameText = usernameText;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static ReportStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers of this overload never handle the component
    // argument themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates report_story_layout and returns the binding created for it.
    // Following LayoutInflater rules, when attachToRoot is false the root only supplies layout
    // parameters, and the caller must add the view itself.
    return ViewDataBinding.<ReportStoryLayoutBinding>inflateInternal(inflater, R.layout.report_story_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReportStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached. The caller adds binding.getRoot()
    // to a container.
    return ViewDataBinding.<ReportStoryLayoutBinding>inflateInternal(inflater, R.layout.report_story_layout, null, false, component);
  }

  @NonNull
  public static ReportStoryLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportStoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from report_story_layout, because that layout id is what the lookup uses
    // to create the matching binding type.
    return (ReportStoryLayoutBinding)bind(component, view, R.layout.report_story_layout);
  }
}
