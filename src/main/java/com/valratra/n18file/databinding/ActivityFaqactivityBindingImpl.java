/*
 * Connects the FAQ layout's views to the typed fields and keeps the included toolbar binding in
 * step with this one. The static tables give every bound view a slot, from 0 to 4, in an array:
 * slot 0 is the root LinearLayout, slot 1 is the toolbar include, and slots 2–4 are views found by
 * id. mapBindings fills that array and the private constructor casts each slot into its field. The
 * layout has no variables, so rebinding does nothing but forward to the toolbar binding.
 * mDirtyFlags holds bit 0x1 for a toolbar change and bit 0x2 for a full invalidate, and
 * executeBindings clears it.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valratra.n18file.R;

public class ActivityFaqactivityBindingImpl extends ActivityFaqactivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 5 slots; the toolbar include sits under the view in slot 0, and its
        // binding is stored in slot 1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The id-to-slot pairs must match the casts in the constructor: faqRecycle goes to 2,
        // tv_nodata to 3 and pbar to 4.
        sViewsWithIds.put(R.id.faqRecycle, 2);
        sViewsWithIds.put(R.id.tv_nodata, 3);
        sViewsWithIds.put(R.id.pbar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFaqactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed here must equal the slot count, or bindings[4] in the constructor would be
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFaqactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, which onFieldChange uses for
        // the toolbar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind that the toolbar
        // requests goes through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last so the first pass runs only after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than ORing it in, which drops any pending toolbar bit;
                // the whole tree is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because executeBindings does nothing but run the
        // toolbar's pending work.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; for example, right after invalidateAll the value is 0x2,
            // so the toolbar is not asked.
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
        // There are no variables here: any variableId returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the included toolbar so its observers use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        // fieldId 0 marks a change of the whole toolbar object; the method sets bit 0x1 and
        // returns true so that a rebind is scheduled.
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during executeBindingsOn sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
