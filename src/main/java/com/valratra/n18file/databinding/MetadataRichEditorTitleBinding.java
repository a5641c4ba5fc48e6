/*
 * Gives typed access to the views of the metadata_rich_editor_title layout. It holds final
 * references to the layout's root ConstraintLayout and to four child views. Its static factories
 * either inflate the layout or attach to a view that has already been inflated. Every factory ends
 * in ViewDataBinding, which chooses the concrete binding class for the layout id, so callers
 * obtain instances only through these factories. The plain overloads only add
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class MetadataRichEditorTitleBinding extends ViewDataBinding {
  @NonNull
  public final RichEditor bulletinTitleRichEditor;

  @NonNull
  public final EditText infoEdittxt;

  @NonNull
  public final ConstraintLayout metadataRichEditorSections;

  @NonNull
  public final TextView promptTitleText;

  @NonNull
  public final LinearLayout titleRichEditorll;

  /**
   * Only subclasses can call this. Every view must already be found in the inflated tree, because
   * each field is final and is assigned exactly once here.
   */
  protected MetadataRichEditorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichEditor bulletinTitleRichEditor,
      EditText infoEdittxt,
      ConstraintLayout metadataRichEditorSections,
      TextView promptTitleText,
      LinearLayout titleRichEditorll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletinTitleRichEditor = bulletinTitleRichEditor;
    this.infoEdittxt = infoEdittxt;
    this.metadataRichEditorSections = metadataRichEditorSections;
    this.promptTitleText = promptTitleText;
    this.titleRichEditorll = titleRichEditorll;
  }

  @NonNull
  public static MetadataRichEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root and this binding is still
    // returned. With false, root only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MetadataRichEditorTitleBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_title, root, attachToRoot, component);
  }

  @NonNull
  public static MetadataRichEditorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned tree has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<MetadataRichEditorTitleBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_title, null, false, component);
  }

  public static MetadataRichEditorTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetadataRichEditorTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated metadata_rich_editor_title tree. The cast depends
    // on ViewDataBinding returning the binding registered for that layout id.
    return (MetadataRichEditorTitleBinding)bind(component, view, R.layout.metadata_rich_editor_title);
  }
}
