/*
 * Declares the typed handle for the editor screen's layout. It holds final fields for its views
 * and for two included toolbar bindings, a bindable reference to the editor activity, and static
 * factories that inflate or bind R.layout.activity_editor. The constructor only stores the view
 * references it is given. The subclass supplies them and implements setActivity.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.valratra.n18file.R;

@SuppressWarnings("unchecked")
public abstract class ActivityEditorBinding extends androidx.databinding.ViewDataBinding {


    @NonNull
    public final android.widget.ImageButton btnTrash;
    @NonNull
    public final android.widget.LinearLayout clearAllLayout;
    @NonNull
    public final jp.wasabeef.richeditor.RichEditor editor;
    @NonNull
    public final com.valratra.n18file.databinding.RteditorToolbarBinding includedTool;
    @NonNull
    public final android.widget.LinearLayout llTrash;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout parentView;
    @NonNull
    public final com.valratra.n18file.databinding.EditorToolbarHeaderBinding toolbarEditor;
    @NonNull
    public final android.widget.HorizontalScrollView tools;
    @NonNull
    public final android.widget.TextView tvLeftKeywords;
    /**
     * Stays null until a subclass's setActivity stores a value, which is why getActivity is marked
     * nullable.
     */
    @Bindable
    protected com.valratra.n18file.richtexteditor.EditorActivity mActivity;

    /**
     * _localFieldCount goes to the superclass, which sizes its observed-field tracking by it; the
     * remaining arguments are stored unchanged.
     */
    protected ActivityEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnTrash
        , android.widget.LinearLayout clearAllLayout
        , jp.wasabeef.richeditor.RichEditor editor
        , com.valratra.n18file.databinding.RteditorToolbarBinding includedTool
        , android.widget.LinearLayout llTrash
        , androidx.coordinatorlayout.widget.CoordinatorLayout parentView
        , com.valratra.n18file.databinding.EditorToolbarHeaderBinding toolbarEditor
        , android.widget.HorizontalScrollView tools
        , android.widget.TextView tvLeftKeywords
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTrash = btnTrash;
        this.clearAllLayout = clearAllLayout;
        this.editor = editor;
        this.includedTool = includedTool;
        this.llTrash = llTrash;
        this.parentView = parentView;
        this.toolbarEditor = toolbarEditor;
        this.tools = tools;
        this.tvLeftKeywords = tvLeftKeywords;
    }

    public abstract void setActivity(@Nullable com.valratra.n18file.richtexteditor.EditorActivity Activity);
    @Nullable
    public com.valratra.n18file.richtexteditor.EditorActivity getActivity() {
        return mActivity;
    }



    /**
     * Uses the default binding component. When attachToRoot is true the inflated layout is added
     * to root; when it is false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever inflateInternal returns for activity_editor to this type. The three-argument
     * overload above calls it with the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditorBinding)inflateInternal(inflater, R.layout.activity_editor, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root view gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityEditorBinding)inflateInternal(inflater, R.layout.activity_editor, null, false, component);
    }

    /**
     * Looks up the binding for a view that has already been inflated from activity_editor, using
     * the default component.
     */
    public static ActivityEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditorBinding)bind(component, view, R.layout.activity_editor);
    }
}
