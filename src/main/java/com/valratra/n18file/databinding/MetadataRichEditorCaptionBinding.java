/*
 * Gives typed, final references to the five views of the metadata_rich_editor_caption layout: a
 * RichEditor, the LinearLayout around it, an EditText, a TextView and a ConstraintLayout. Callers
 * get a binding in one of two ways. The static inflate methods create the views from the layout,
 * and bind wraps a view that is already inflated. Both routes pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and hands the views it found to the
 * protected constructor. Overloads without a component argument supply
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
public abstract class MetadataRichEditorCaptionBinding extends ViewDataBinding {
    /**
     * Filled from the view with id caption_rich_editor, which the subclass maps to bindings slot
     * 2.
     */
    @NonNull
    public final RichEditor captionRichEditor;
    @NonNull
    public final LinearLayout captionRichEditorll;
    @NonNull
    public final EditText infoEdittxt;
    @NonNull
    public final ConstraintLayout metadataRichCaptionSections;
    @NonNull
    public final TextView promptTitleText;

    /**
     * Only stores the views it is given. _localFieldCount sets the size of the base class's table
     * of observed fields, and the subclass passes 0.
     */
    protected MetadataRichEditorCaptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RichEditor captionRichEditor, LinearLayout captionRichEditorll,
            EditText infoEdittxt, ConstraintLayout metadataRichCaptionSections,
            TextView promptTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionRichEditor = captionRichEditor;
        this.captionRichEditorll = captionRichEditorll;
        this.infoEdittxt = infoEdittxt;
        this.metadataRichCaptionSections = metadataRichCaptionSections;
        this.promptTitleText = promptTitleText;
    }

    @NonNull
    public static MetadataRichEditorCaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is
        // returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorCaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.metadata_rich_editor_caption and builds its binding in one step;
        // component may be null.
        return ViewDataBinding.<MetadataRichEditorCaptionBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_caption, root, attachToRoot, component);
    }

    @NonNull
    public static MetadataRichEditorCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent at all, so the root view gets no layout parameters from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorCaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MetadataRichEditorCaptionBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_caption, null, false, component);
    }

    public static MetadataRichEditorCaptionBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static MetadataRichEditorCaptionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind picks the binding by layout id and is typed as a plain ViewDataBinding,
        // hence the cast.
        return (MetadataRichEditorCaptionBinding)bind(component, view, R.layout.metadata_rich_editor_caption);
    }
}
