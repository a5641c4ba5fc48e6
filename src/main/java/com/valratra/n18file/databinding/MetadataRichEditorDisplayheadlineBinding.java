/*
 * Holds final, typed references to the five views of metadata_rich_editor_displayheadline: a
 * RichEditor, an EditText, a ConstraintLayout, a TextView and the LinearLayout titleRichEditorll.
 * The static inflate methods create the views from that layout, while bind attaches to views that
 * already exist. Both pass the layout id to ViewDataBinding, which creates the concrete subclass
 * and feeds the looked-up views into the protected constructor. Every overload without a component
 * falls back to DataBindingUtil.getDefaultComponent().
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
public abstract class MetadataRichEditorDisplayheadlineBinding extends ViewDataBinding {
    @NonNull
    public final RichEditor displayheadlineRichEditor;
    @NonNull
    public final EditText infoEdittxt;
    @NonNull
    public final ConstraintLayout metadataRichEditorSections;
    @NonNull
    public final TextView promptTitleText;
    /**
     * Comes from the view with id titleRichEditorll, bindings slot 1, yet it is the last view
     * argument of the constructor.
     */
    @NonNull
    public final LinearLayout titleRichEditorll;

    /**
     * The argument order differs from the subclass's slot order, so the subclass passes slots 2,
     * 4, 0, 3, 1 in that sequence. _localFieldCount is the number of observable fields the base
     * class tracks, and the subclass passes 0.
     */
    protected MetadataRichEditorDisplayheadlineBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RichEditor displayheadlineRichEditor, EditText infoEdittxt,
            ConstraintLayout metadataRichEditorSections, TextView promptTitleText,
            LinearLayout titleRichEditorll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.displayheadlineRichEditor = displayheadlineRichEditor;
        this.infoEdittxt = infoEdittxt;
        this.metadataRichEditorSections = metadataRichEditorSections;
        this.promptTitleText = promptTitleText;
        this.titleRichEditorll = titleRichEditorll;
    }

    @NonNull
    public static MetadataRichEditorDisplayheadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it lends its layout parameters, and it receives the view only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorDisplayheadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to inflateInternal with R.layout.metadata_rich_editor_displayheadline;
        // component may be null.
        return ViewDataBinding.<MetadataRichEditorDisplayheadlineBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_displayheadline, root, attachToRoot, component);
    }

    @NonNull
    public static MetadataRichEditorDisplayheadlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MetadataRichEditorDisplayheadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument overload with no parent and attachToRoot false.
        return ViewDataBinding.<MetadataRichEditorDisplayheadlineBinding>inflateInternal(inflater, R.layout.metadata_rich_editor_displayheadline, null, false, component);
    }

    public static MetadataRichEditorDisplayheadlineBinding bind(@NonNull View view) {
        // For a view hierarchy already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static MetadataRichEditorDisplayheadlineBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the base bind is declared to return ViewDataBinding.
        return (MetadataRichEditorDisplayheadlineBinding)bind(component, view, R.layout.metadata_rich_editor_displayheadline);
    }
}
