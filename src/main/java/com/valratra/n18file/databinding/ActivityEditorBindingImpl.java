/*
 * A concrete binding for the editor screen. It maps a 10-slot view array into the typed fields,
 * keeps the editor header and rich-text toolbar includes as child bindings, and accepts the
 * activity as variable id 1. Invalidation, pending checks, lifecycle owner and execution are
 * passed to the two children, header first. mDirtyFlags, guarded by this instance's lock, records
 * which child reported a whole-object change.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valratra.n18file.BR;
import com.valratra.n18file.R;

public class ActivityEditorBindingImpl extends ActivityEditorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the app bar, hosts editor_toolbar_header bound at slot 3. Slot 2, the horizontal
        // scroll view, hosts rteditor_toolbar at slot 4. Slot 0 is the root, and slots 5 to 9 come
        // from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"editor_toolbar_header"},
            new int[] {3},
            new int[] {R.layout.editor_toolbar_header});
        sIncludes.setIncludes(2, 
            new String[] {"rteditor_toolbar"},
            new int[] {4},
            new int[] {R.layout.rteditor_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editor, 5);
        sViewsWithIds.put(R.id.ll_trash, 6);
        sViewsWithIds.put(R.id.clear_all_layout, 7);
        sViewsWithIds.put(R.id.btn_trash, 8);
        sViewsWithIds.put(R.id.tv_leftKeywords, 9);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public ActivityEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must equal the size passed to IncludedLayouts, since indices up to 9 are read
        // from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each include, which onFieldChange later tells apart as 0 for
        // includedTool and 1 for toolbarEditor.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (jp.wasabeef.richeditor.RichEditor) bindings[5]
            , (com.valratra.n18file.databinding.RteditorToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.valratra.n18file.databinding.EditorToolbarHeaderBinding) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Registering both includes as contained lets their rebind requests travel up to this
        // binding.
        setContainedBinding(this.includedTool);
        // The app bar at slot 1 has no public field, so it is kept here only so its mapping tag
        // can be cleared.
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parentView.setTag(null);
        setContainedBinding(this.toolbarEditor);
        this.tools.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 on its own marks the whole binding stale. Both children are then
                // invalidated before a single rebind is scheduled.
                mDirtyFlags = 0x8L;
        }
        toolbarEditor.invalidateAll();
        includedTool.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if its own flags are set or if either child has pending work, checking the
        // header first; otherwise it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarEditor.hasPendingBindings()) {
            return true;
        }
        if (includedTool.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: activity
        if (1 == variableId) {
            setActivity((com.valratra.n18file.richtexteditor.EditorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.valratra.n18file.richtexteditor.EditorActivity Activity) {
        this.mActivity = Activity;
    }

    /**
     * Passes the same owner, which may be null, to both includes after the superclass has stored
     * it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarEditor.setLifecycleOwner(lifecycleOwner);
        includedTool.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTool((com.valratra.n18file.databinding.RteditorToolbarBinding) object, fieldId);
            case 1 :
                return onChangeToolbarEditor((com.valratra.n18file.databinding.EditorToolbarHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * On a whole-object change of the rich-text toolbar include, sets bit 0 and returns true; a
     * single-property change returns false.
     */
    private boolean onChangeIncludedTool(com.valratra.n18file.databinding.RteditorToolbarBinding IncludedTool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule with bit 1, for the header include.
     */
    private boolean onChangeToolbarEditor(com.valratra.n18file.databinding.EditorToolbarHeaderBinding ToolbarEditor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarEditor);
        executeBindingsOn(includedTool);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTool
        flag 1 (0x2L): toolbarEditor
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
