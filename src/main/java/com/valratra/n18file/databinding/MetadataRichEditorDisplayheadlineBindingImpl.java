/*
 * Looks up the views of metadata_rich_editor_displayheadline by id in a single pass and passes
 * them, cast to their types, to the abstract parent. With no stored variables and no observed
 * fields, rebinding reduces to one dirty bit. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it while writing nothing to the views.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class MetadataRichEditorDisplayheadlineBindingImpl extends MetadataRichEditorDisplayheadlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4 of the bindings array; slot 0 holds the ConstraintLayout and has no
     * id here. For example, titleRichEditorll gets slot 1 and is passed as the parent
     * constructor's last view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleRichEditorll, 1);
        sViewsWithIds.put(R.id.displayheadline_rich_editor, 2);
        sViewsWithIds.put(R.id.prompt_title_text, 3);
        sViewsWithIds.put(R.id.info_edittxt, 4);
    }

    public MetadataRichEditorDisplayheadlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array, one element per bound view, before the private
        // constructor body runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MetadataRichEditorDisplayheadlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast slot must agree with sViewsWithIds and with the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (jp.wasabeef.richeditor.RichEditor) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.metadataRichEditorSections.setTag(null);
        // Tags root with this binding so it can be found from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single bit in use; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
