/*
 * Fills the rich-editor section's view fields. A static table maps twelve view ids to slots 1 to
 * 12, mapBindings collects them plus the root into a 13-element array, and the private constructor
 * casts each slot into the parent's fields. The layout has no includes, variables or observed
 * fields, so the binding cycle reduces to one dirty bit: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class ReportStoryRichEditorSectionsBindingImpl extends ReportStoryRichEditorSectionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleRichEditorll, 1);
        sViewsWithIds.put(R.id.title_rich_editor, 2);
        sViewsWithIds.put(R.id.prompt_title_text, 3);
        sViewsWithIds.put(R.id.excerptRichEditorll, 4);
        sViewsWithIds.put(R.id.excerpt_rich_editor, 5);
        sViewsWithIds.put(R.id.prompt_excerpt_text, 6);
        sViewsWithIds.put(R.id.bodyRichEditorll, 7);
        sViewsWithIds.put(R.id.body_rich_editor, 8);
        sViewsWithIds.put(R.id.prompt_body_text, 9);
        sViewsWithIds.put(R.id.addTagsRichEditorll, 10);
        sViewsWithIds.put(R.id.addTags_rich_editor, 11);
        sViewsWithIds.put(R.id.prompt_add_tags_text, 12);
    }

    public ReportStoryRichEditorSectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root in slot 0 plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReportStoryRichEditorSectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false. The
        // casts follow the parent's parameter order, so slot 11, the tags editor, comes first.
        super(bindingComponent, root, 0
            , (jp.wasabeef.richeditor.RichEditor) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (jp.wasabeef.richeditor.RichEditor) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (jp.wasabeef.richeditor.RichEditor) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.wasabeef.richeditor.RichEditor) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.reportStoryRichEditorSections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so that hasPendingBindings reports true until the next
                // executeBindings.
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

    /**
     * No variables exist; any id and value are ignored, and the method returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding only resets the flag.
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
