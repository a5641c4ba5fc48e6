/*
 * Fills the source-flag-credit view fields. Eight ids map to slots 1 to 8, mapBindings gathers
 * them with the root into a 9-element array, and the private constructor casts each slot into the
 * parent's fields. The layout has no includes, variables or observed fields, so one dirty bit is
 * the whole binding state.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class ReportStorySourceFlagCreditBindingImpl extends ReportStorySourceFlagCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives a null table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.source_spinner, 1);
        sViewsWithIds.put(R.id.source_dropdown, 2);
        sViewsWithIds.put(R.id.credits_for_media_ll, 3);
        sViewsWithIds.put(R.id.credits_rich_editor, 4);
        sViewsWithIds.put(R.id.video_media_by_text, 5);
        sViewsWithIds.put(R.id.warning_red_flag_ll, 6);
        sViewsWithIds.put(R.id.warning_rich_editor, 7);
        sViewsWithIds.put(R.id.txt_warning_red_flag, 8);
    }

    public ReportStorySourceFlagCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root at 0 plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReportStorySourceFlagCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the parent's parameter order; for example, slot
        // 3, the credits LinearLayout, comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (jp.wasabeef.richeditor.RichEditor) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (jp.wasabeef.richeditor.RichEditor) bindings[7]
            );
        this.reportStoryRichEditorSections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it stays set until executeBindings runs, which keeps
                // hasPendingBindings true.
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
        // Any variable id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so only the flag is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
