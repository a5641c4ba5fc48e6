/*
 * Concrete binding for intro_outro_screen, built from a static table that gives each view id a
 * slot in a 10-entry array filled by mapBindings. Slot 0 is the root RelativeLayout, slot 1 is the
 * included tool_bar binding, and slots 2 to 9 are the named views. The private constructor passes
 * those slots to the parent's fields, links the toolbar, then marks everything dirty. The layout
 * declares no variables, so a rebind only clears the dirty mask and runs the toolbar's own pass,
 * and every mask access holds this object's monitor.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.BR;

public class IntroOutroScreenBindingImpl extends IntroOutroScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is declared inside slot 0, the root, and its binding is stored at slot 1;
        // the 10 here matches the array size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.valratra.n18file.R.layout.tool_bar});
        // Each value is a slot index that the private constructor reads back, so the two places
        // must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valratra.n18file.R.id.library_title, 2);
        sViewsWithIds.put(com.valratra.n18file.R.id.intro_title, 3);
        sViewsWithIds.put(com.valratra.n18file.R.id.intro_recycler, 4);
        sViewsWithIds.put(com.valratra.n18file.R.id.intro_error_text, 5);
        sViewsWithIds.put(com.valratra.n18file.R.id.outro_title, 6);
        sViewsWithIds.put(com.valratra.n18file.R.id.outro_recycler, 7);
        sViewsWithIds.put(com.valratra.n18file.R.id.outro_error_text, 8);
        sViewsWithIds.put(com.valratra.n18file.R.id.select_videos, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IntroOutroScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IntroOutroScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the toolbar, which onFieldChange observes as field 0.
        // Arguments follow the parent's parameter order rather than slot order: for example,
        // introErrorText comes from slot 5 and the toolbar from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-variable bit from the flag map. The toolbar bit 0x1 stays clear
                // because the next line invalidates the toolbar directly.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this mask is nonzero or if the toolbar reports pending work
            // of its own.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId and variable are never read; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is tracked; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets the toolbar bit 0x1; any other field id
        // returns false and leaves the mask unchanged.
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
            // The mask is cleared before the toolbar pass, so a change raised during that pass
            // sets its bit again instead of being wiped.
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
