/*
 * Declares the binding for the metadata_rich_editor_seokeywords layout: five public view
 * references (an EditText, the ConstraintLayout root, a TextView, a RichEditor and a
 * LinearLayout), plus factories that inflate the layout or bind an existing view. The constructor
 * takes the views in field order and stores each once. Overloads without a component forward with
 * DataBindingUtil's default component.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import jp.wasabeef.richeditor.RichEditor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class MetadataRichEditorSeokeywordsBinding extends ViewDataBinding {
  @NonNull
  public final EditText infoEdittxt;

  @NonNull
  public final ConstraintLayout metadataRichEditorSections;

  @NonNull
  public final TextView promptTitleText;

  @NonNull
  public final RichEditor seoKeywordsRichEditor;

  @NonNull
  public final LinearLayout titleRichEditorll;

  /**
   * Parameters follow the field order, which is alphabetical by name, not the slot order used when
   * mapping ids.
   */
  protected MetadataRichEditorSeokeywordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText infoEdittxt,
      ConstraintLayout metadataRichEditorSections,
      TextView promptTitleText,
      RichEditor seoKeywordsRichEditor,
      LinearLayout titleRichEditorll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoEdittxt = infoEdittxt;
    this.metadataRichEditorSections = metadataRichEditorSections;
    this.promptTitleText = promptTitleText;
    this.seoKeywordsRichEditor = seoKeywordsRichEditor;
    this.titleRichEditorll = titleRichEditorll;
  }

  @NonNull
  public static MetadataRichEditorSeokeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorSeokeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only applies root's layout params, and a null
    // root gives neither.
    return ViewDataBinding.<MetadataRichEditorSeokeywordsBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_seokeywords, root, attachToRoot, component);
  }

  @NonNull
  public static MetadataRichEditorSeokeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorSeokeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches the root.
    return ViewDataBinding.<MetadataRichEditorSeokeywordsBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_seokeywords, null, false, component);
  }

  public static MetadataRichEditorSeokeywordsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetadataRichEditorSeokeywordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MetadataRichEditorSeokeywordsBinding)bind(component, view, R.layout.metadata_rich_editor_seokeywords);
  }
}
