/*
 * Resolves the views of metadata_rich_editor_excerpt by id once and gives them to the abstract
 * parent. It keeps no variables and watches no fields, so its rebind cycle is only a dirty flag.
 * invalidateAll raises it and then requests a rebind, hasPendingBindings tests it, and
 * executeBindings lowers it without changing any view.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class MetadataRichEditorExcerptBindingImpl extends MetadataRichEditorExcerptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 come from these ids; slot 0, the ConstraintLayout, has no entry here. So
     * excerptData_rich_editor ends up in bindings[2], cast to RichEditor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.excerptDataRichEditorll, 1);
        sViewsWithIds.put(R.id.excerptData_rich_editor, 2);
        sViewsWithIds.put(R.id.prompt_title_text, 3);
        sViewsWithIds.put(R.id.info_edittxt, 4);
    }

    public MetadataRichEditorExcerptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the five-slot array inside this(...) because it has to be ready before the parent
        // constructor is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MetadataRichEditorExcerptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Casting a slot to the wrong type throws ClassCastException,
        // so the indices must track sViewsWithIds.
        super(bindingComponent, root, 0
            , (jp.wasabeef.richeditor.RichEditor) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.metadataRichCaptionSections.setTag(null);
        // Attaches this binding to root so it can be retrieved from that view later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so nothing is stored and any id returns true.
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
            // Only the flag needs resetting, because no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
