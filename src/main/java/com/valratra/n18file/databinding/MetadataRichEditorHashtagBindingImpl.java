/*
 * Looks up the views of metadata_rich_editor_hashtag by id once and passes them to the abstract
 * parent. There are no variables and no observed fields, so rebinding only tracks a dirty flag.
 * invalidateAll sets it and asks for a rebind, hasPendingBindings checks it, and executeBindings
 * resets it without updating any view.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class MetadataRichEditorHashtagBindingImpl extends MetadataRichEditorHashtagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill bindings slots 1 to 4; slot 0, the ConstraintLayout, is not mapped here. For
     * example, hashtagRichEditorll is placed in bindings[1] and cast to LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hashtagRichEditorll, 1);
        sViewsWithIds.put(R.id.hashtag_rich_editor, 2);
        sViewsWithIds.put(R.id.prompt_title_text, 3);
        sViewsWithIds.put(R.id.info_edittxt, 4);
    }

    public MetadataRichEditorHashtagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per bound view. The array is built in this(...) because it must exist
        // before super(...) runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MetadataRichEditorHashtagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. A slot cast to the wrong type throws ClassCastException, so
        // keep these indices in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (jp.wasabeef.richeditor.RichEditor) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.metadataRichCaptionSections.setTag(null);
        // Records this binding on root so it can be found from that view later.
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
            // The field starts with all bits set, so a new object counts as pending even before
            // invalidateAll sets it to 0x1L.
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
        // No fields are observed, so this always reports no change.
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
