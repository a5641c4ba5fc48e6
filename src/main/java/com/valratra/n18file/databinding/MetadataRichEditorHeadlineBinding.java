/*
 * Provides public final fields for the five views of metadata_rich_editor_headline:
 * headlineRichEditor, infoEdittxt, the ConstraintLayout metadataRichEditorSections,
 * promptTitleText and the LinearLayout titleRichEditorll. Bindings come from the static inflate
 * methods, which create the views from the layout, or from bind, which wraps views that already
 * exist. In both cases ViewDataBinding receives this layout's id, builds the concrete subclass and
 * passes the views to the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

import jp.wasabeef.richeditor.RichEditor;

@SuppressWarnings("unchecked")
public abstract class MetadataRichEditorHeadlineBinding extends ViewDataBinding {
    /**
     * Set once from the constructor argument of the same name and never reassigned, since it is
     * final.
     */
    @NonNull
    public final RichEditor headlineRichEditor;
    @NonNull
    public final EditText infoEdittxt;
    @NonNull
    public final ConstraintLayout metadataRichEditorSections;
    @NonNull
    public final TextView promptTitleText;
    @NonNull
    public final LinearLayout titleRichEditorll;

    /**
     * A subclass must pass its views in this parameter order: RichEditor, EditText,
     * ConstraintLayout, TextView, LinearLayout. _localFieldCount sets the size of the base class's
     * table of observed fields.
     */
    protected MetadataRichEditorHeadlineBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RichEditor headlineRichEditor, EditText infoEdittxt,
            ConstraintLayout metadataRichEditorSections, TextView promptTitleText,
            LinearLayout titleRichEditorll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineRichEditor = headlineRichEditor;
        this.infoEdittxt = infoEdittxt;
        this.metadataRichEditorSections = metadataRichEditorSections;
        this.promptTitleText = promptTitleText;
        this.titleRichEditorll = titleRichEditorll;
    }

    @NonNull
    public static MetadataRichEditorHeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters and receives the view only when attachToRoot is true; the
        // default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorHeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.metadata_rich_editor_headline and binds it in one call; component may
        // be null.
        return ViewDataBinding.<MetadataRichEditorHeadlineBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_headline, root, attachToRoot, component);
    }

    @NonNull
    public static MetadataRichEditorHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        // The root view is inflated with no parent, so it gets no parent-derived layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorHeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MetadataRichEditorHeadlineBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_headline, null, false, component);
    }

    public static MetadataRichEditorHeadlineBinding bind(@NonNull View view) {
        // Wraps a view hierarchy already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static MetadataRichEditorHeadlineBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind is typed ViewDataBinding and picks the binding by layout id, so the result
        // is cast to this class.
        return (MetadataRichEditorHeadlineBinding)bind(component, view, R.layout.metadata_rich_editor_headline);
    }
}
