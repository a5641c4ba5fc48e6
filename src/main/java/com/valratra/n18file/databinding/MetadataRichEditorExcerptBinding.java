/*
 * Exposes the five views of metadata_rich_editor_excerpt as public final fields:
 * excerptDataRichEditor, its LinearLayout excerptDataRichEditorll, infoEdittxt, the
 * ConstraintLayout metadataRichCaptionSections and promptTitleText. Inflating through the static
 * inflate methods and wrapping an existing view through bind both end in ViewDataBinding with this
 * layout's id. ViewDataBinding then builds the concrete subclass and passes the views found by id
 * into the protected constructor. Overloads that take no component use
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
public abstract class MetadataRichEditorExcerptBinding extends ViewDataBinding {
    /**
     * Filled from the view with id excerptData_rich_editor, slot 2 of the subclass's bindings
     * array.
     */
    @NonNull
    public final RichEditor excerptDataRichEditor;
    @NonNull
    public final LinearLayout excerptDataRichEditorll;
    @NonNull
    public final EditText infoEdittxt;
    @NonNull
    public final ConstraintLayout metadataRichCaptionSections;
    @NonNull
    public final TextView promptTitleText;

    /**
     * Keeps the views exactly as passed. The subclass supplies them from slots 2, 1, 4, 0, 3 in
     * that order and passes 0 for _localFieldCount.
     */
    protected MetadataRichEditorExcerptBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RichEditor excerptDataRichEditor,
            LinearLayout excerptDataRichEditorll, EditText infoEdittxt,
            ConstraintLayout metadataRichCaptionSections, TextView promptTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.excerptDataRichEditor = excerptDataRichEditor;
        this.excerptDataRichEditorll = excerptDataRichEditorll;
        this.infoEdittxt = infoEdittxt;
        this.metadataRichCaptionSections = metadataRichCaptionSections;
        this.promptTitleText = promptTitleText;
    }

    @NonNull
    public static MetadataRichEditorExcerptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves the returned view out of root, which then only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorExcerptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.metadata_rich_editor_excerpt and creates its binding together.
        return ViewDataBinding.<MetadataRichEditorExcerptBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_excerpt, root, attachToRoot, component);
    }

    @NonNull
    public static MetadataRichEditorExcerptBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root has no parent-derived layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorExcerptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MetadataRichEditorExcerptBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_excerpt, null, false, component);
    }

    public static MetadataRichEditorExcerptBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static MetadataRichEditorExcerptBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding; the base method's return type is ViewDataBinding, so
        // the result is cast here.
        return (MetadataRichEditorExcerptBinding)bind(component, view, R.layout.metadata_rich_editor_excerpt);
    }
}
