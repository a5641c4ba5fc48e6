/*
 * Finds the views of metadata_rich_editor_caption once, by id, and hands them to the abstract
 * parent as typed fields. No variables are stored and no fields are observed, so the rebind cycle
 * only moves a dirty flag. invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class MetadataRichEditorCaptionBindingImpl extends MetadataRichEditorCaptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 1 to 4; slot 0, the ConstraintLayout, is not listed. For
     * example, info_edittxt goes to bindings[4] and becomes infoEdittxt.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.captionRichEditorll, 1);
        sViewsWithIds.put(R.id.caption_rich_editor, 2);
        sViewsWithIds.put(R.id.prompt_title_text, 3);
        sViewsWithIds.put(R.id.info_edittxt, 4);
    }

    public MetadataRichEditorCaptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array must exist before super(...) runs, so it is built inside the
        // this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MetadataRichEditorCaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each slot index must match sViewsWithIds, or its cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (jp.wasabeef.richeditor.RichEditor) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.metadataRichCaptionSections.setTag(null);
        // Stores this binding on root, so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs after the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the same lock that invalidateAll uses is all this needs,
            // since no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
