/*
 * Gives typed access to the views of the metadata_rich_editor_yttag layout. It holds the root
 * ConstraintLayout and four children, two of which are EditTexts. Instances come only from the
 * static inflate overloads or from bind. All of these go through ViewDataBinding with
 * R.layout.metadata_rich_editor_yttag. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class MetadataRichEditorYttagBinding extends ViewDataBinding {
  @NonNull
  public final EditText infoEdittxt;

  @NonNull
  public final ConstraintLayout metadataRichEditorSections;

  @NonNull
  public final TextView promptTitleText;

  @NonNull
  public final LinearLayout titleRichEditorll;

  /**
   * Typed as a plain EditText, not a RichEditor, so only EditText methods are available on it.
   */
  @NonNull
  public final EditText yttagRichEditor;

  /**
   * For subclasses only. Each view is stored once in a final field.
   */
  protected MetadataRichEditorYttagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText infoEdittxt,
      ConstraintLayout metadataRichEditorSections,
      TextView promptTitleText,
      LinearLayout titleRichEditorll,
      EditText yttagRichEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoEdittxt = infoEdittxt;
    this.metadataRichEditorSections = metadataRichEditorSections;
    this.promptTitleText = promptTitleText;
    this.titleRichEditorll = titleRichEditorll;
    this.yttagRichEditor = yttagRichEditor;
  }

  @NonNull
  public static MetadataRichEditorYttagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorYttagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MetadataRichEditorYttagBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_yttag, root, attachToRoot, component);
  }

  @NonNull
  public static MetadataRichEditorYttagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorYttagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return ViewDataBinding.<MetadataRichEditorYttagBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_yttag, null, false, component);
  }

  public static MetadataRichEditorYttagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetadataRichEditorYttagBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument must be the root of a metadata_rich_editor_yttag inflation. The cast assumes
    // ViewDataBinding returns a binding of this type for that layout id.
    return (MetadataRichEditorYttagBinding)bind(component, view, R.layout.metadata_rich_editor_yttag);
  }
}
