/*
 * Concrete preview binding: mapBindings fills a three-slot array with the root RelativeLayout in
 * slot 0, the included toolbar in slot 1 and the container FrameLayout in slot 2. The toolbar is
 * the only observed field, so the dirty mask holds bit 0x1 for it and 0x2 for a full invalidation.
 * Invalidation, pending checks, lifecycle owner and execution are all forwarded to the toolbar.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.BR;
import com.valratra.n18file.R;

public class ActivityBulletinPreviewBindingImpl extends ActivityBulletinPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 must match the 3 given to mapBindings, covering slots 0 to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The tool_bar include sits directly inside the root view at slot 0 and is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        // container is found by id and placed in slot 2, the last slot of the three.
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    public ActivityBulletinPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBulletinPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root RelativeLayout once mapping no longer needs it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2 alone, dropping any toolbar bit, yet it stays nonzero
                // so hasPendingBindings reports true.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every call returns true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
        }
        // Any localFieldId other than 0 returns false and changes nothing.
        return false;
    }
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1 and returns true to ask for a
        // rebind; single-property changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the toolbar runs, so a change made during that run sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
