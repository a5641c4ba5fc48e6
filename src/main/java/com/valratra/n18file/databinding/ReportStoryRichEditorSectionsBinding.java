/*
 * Holds typed handles for four rich-editor blocks: title, excerpt, body and tags. Each block has a
 * RichEditor, a wrapping LinearLayout and a prompt TextView, and the root ConstraintLayout is held
 * as well. A subclass reads a slot array and passes the views to the protected constructor.
 * Callers get an instance either by inflating report_story_rich_editor_sections or by binding a
 * view already inflated from it. The overloads without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

import jp.wasabeef.richeditor.RichEditor;

public abstract class ReportStoryRichEditorSectionsBinding extends ViewDataBinding {
  @NonNull
  public final RichEditor addTagsRichEditor;

  @NonNull
  public final LinearLayout addTagsRichEditorll;

  @NonNull
  public final RichEditor bodyRichEditor;

  @NonNull
  public final LinearLayout bodyRichEditorll;

  @NonNull
  public final RichEditor excerptRichEditor;

  @NonNull
  public final LinearLayout excerptRichEditorll;

  @NonNull
  public final TextView promptAddTagsText;

  @NonNull
  public final TextView promptBodyText;

  @NonNull
  public final TextView promptExcerptText;

  @NonNull
  public final TextView promptTitleText;

  /**
   * The layout's root view; the implementation fills it from slot 0 and clears its tag.
   */
  @NonNull
  public final ConstraintLayout reportStoryRichEditorSections;

  @NonNull
  public final RichEditor titleRichEditor;

  @NonNull
  public final LinearLayout titleRichEditorll;

  /**
   * _localFieldCount tells the parent class how many observable fields to track. Each view is
   * stored in parameter order, and the final fields never change afterwards.
   */
  protected ReportStoryRichEditorSectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RichEditor addTagsRichEditor, LinearLayout addTagsRichEditorll,
      RichEditor bodyRichEditor, LinearLayout bodyRichEditorll, RichEditor excerptRichEditor,
      LinearLayout excerptRichEditorll, TextView promptAddTagsText, TextView promptBodyText,
      TextView promptExcerptText, TextView promptTitleText, ConstraintLayout reportStoryRichEditorSections,
      RichEditor titleRichEditor, LinearLayout titleRichEditorll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagsRichEditor = addTagsRichEditor;
    this.addTagsRichEditorll = addTagsRichEditorll;
    this.bodyRichEditor = bodyRichEditor;
    this.bodyRichEditorll = bodyRichEditorll;
    this.excerptRichEditor = excerptRichEditor;
    this.excerptRichEditorll = excerptRichEditorll;
    this.promptAddTagsText = promptAddTagsText;
    this.promptBodyText = promptBodyText;
    this.promptExcerptText = promptExcerptText;
    this.promptTitleText = promptTitleText;
    this.reportStoryRichEditorSections = reportStoryRichEditorSections;
    this.titleRichEditor = titleRichEditor;
    this.titleRichEditorll = titleRichEditorll;
  }

  /**
   * If attachToRoot is true, the new tree is added to root. If it is false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ReportStoryRichEditorSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportStoryRichEditorSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that the parent class can pick the matching binding class for this
    // tree.
    return ViewDataBinding.<ReportStoryRichEditorSectionsBinding>inflateInternal(inflater, R.layout.report_story_rich_editor_sections, root, attachToRoot, component);
  }

  /**
   * With no parent, the new tree stays detached; the delegate passes a null root and false.
   */
  @NonNull
  public static ReportStoryRichEditorSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportStoryRichEditorSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportStoryRichEditorSectionsBinding>inflateInternal(inflater, R.layout.report_story_rich_editor_sections, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component, instead
   * of inflating a new tree.
   */
  public static ReportStoryRichEditorSectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportStoryRichEditorSectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReportStoryRichEditorSectionsBinding)bind(component, view, R.layout.report_story_rich_editor_sections);
  }
}
