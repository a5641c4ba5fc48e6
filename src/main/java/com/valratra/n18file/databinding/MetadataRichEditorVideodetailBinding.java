/*
 * Gives typed access to the views of the metadata_rich_editor_videodetail layout. It holds the
 * root ConstraintLayout and five children, including a RichEditor and two TextViews. The static
 * inflate and bind factories are the ways to obtain an instance. Each one passes
 * R.layout.metadata_rich_editor_videodetail to ViewDataBinding, which returns the concrete binding
 * for that id. The overloads without a component parameter only add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class MetadataRichEditorVideodetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText infoEdittxt;

  @NonNull
  public final ConstraintLayout metadataRichEditorSections;

  @NonNull
  public final TextView promptTitleText;

  @NonNull
  public final LinearLayout titleRichEditorll;

  /**
   * The RichEditor child. It is set once from the view tree and never reassigned.
   */
  @NonNull
  public final RichEditor videoRichEditor;

  /**
   * The second TextView, separate from promptTitleText. Each is fixed to its own view.
   */
  @NonNull
  public final TextView videoTitleText;

  /**
   * Called only by a subclass that has already found all six views. Every field is final, so none
   * can be replaced later.
   */
  protected MetadataRichEditorVideodetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText infoEdittxt,
      ConstraintLayout metadataRichEditorSections,
      TextView promptTitleText,
      LinearLayout titleRichEditorll,
      RichEditor videoRichEditor,
      TextView videoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoEdittxt = infoEdittxt;
    this.metadataRichEditorSections = metadataRichEditorSections;
    this.promptTitleText = promptTitleText;
    this.titleRichEditorll = titleRichEditorll;
    this.videoRichEditor = videoRichEditor;
    this.videoTitleText = videoTitleText;
  }

  @NonNull
  public static MetadataRichEditorVideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added under root. When it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorVideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MetadataRichEditorVideodetailBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_videodetail, root, attachToRoot, component);
  }

  @NonNull
  public static MetadataRichEditorVideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetadataRichEditorVideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // to a container.
    return ViewDataBinding.<MetadataRichEditorVideodetailBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_videodetail, null, false, component);
  }

  public static MetadataRichEditorVideodetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetadataRichEditorVideodetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a metadata_rich_editor_videodetail inflation. The cast depends on
    // ViewDataBinding returning the binding for this layout id.
    return (MetadataRichEditorVideodetailBinding)bind(component, view, R.layout.metadata_rich_editor_videodetail);
  }
}
