/*
 * Gives typed access to five views in metadata_rich_editor_hashtag: hashtagRichEditor, the
 * LinearLayout hashtagRichEditorll, infoEdittxt, promptTitleText and the ConstraintLayout
 * metadataRichCaptionSections. A binding comes either from inflating the layout through a static
 * inflate method or from wrapping an inflated view through bind. Each path hands the layout id to
 * ViewDataBinding, which constructs the concrete subclass with the views it found. Overloads
 * lacking a component argument pass DataBindingUtil.getDefaultComponent().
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
public abstract class MetadataRichEditorHashtagBinding extends ViewDataBinding {
    /**
     * Taken from the view with id hashtag_rich_editor, which is bindings slot 2 in the subclass.
     */
    @NonNull
    public final RichEditor hashtagRichEditor;
    @NonNull
    public final LinearLayout hashtagRichEditorll;
    @NonNull
    public final EditText infoEdittxt;
    /**
     * Slot 0 of the subclass's bindings array, the only one of these views without an entry in its
     * id table.
     */
    @NonNull
    public final ConstraintLayout metadataRichCaptionSections;
    @NonNull
    public final TextView promptTitleText;

    /**
     * Keeps the views as given. _localFieldCount is how many observable fields the base class
     * tracks, and the subclass sets it to 0.
     */
    protected MetadataRichEditorHashtagBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RichEditor hashtagRichEditor, LinearLayout hashtagRichEditorll,
            EditText infoEdittxt, ConstraintLayout metadataRichCaptionSections,
            TextView promptTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hashtagRichEditor = hashtagRichEditor;
        this.hashtagRichEditorll = hashtagRichEditorll;
        this.infoEdittxt = infoEdittxt;
        this.metadataRichCaptionSections = metadataRichCaptionSections;
        this.promptTitleText = promptTitleText;
    }

    @NonNull
    public static MetadataRichEditorHashtagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root receives the view only when attachToRoot is true;
        // otherwise it just lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorHashtagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the views from R.layout.metadata_rich_editor_hashtag and their binding at once.
        return ViewDataBinding.<MetadataRichEditorHashtagBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_hashtag, root, attachToRoot, component);
    }

    @NonNull
    public static MetadataRichEditorHashtagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorHashtagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as passing a null root and attachToRoot false to the four-argument inflate.
        return ViewDataBinding.<MetadataRichEditorHashtagBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_hashtag, null, false, component);
    }

    public static MetadataRichEditorHashtagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static MetadataRichEditorHashtagBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Cast from the base ViewDataBinding result, which is picked by this layout's id.
        return (MetadataRichEditorHashtagBinding)bind(component, view, R.layout.metadata_rich_editor_hashtag);
    }
}
