/*
 * Builds the main activity's binding from a nine-slot view array and keeps the embedded toolbar
 * binding in step with it. The constructor asks mapBindings to fill the array from the root using
 * the static include and id tables. It passes slots 2 to 8 to the superclass fields, keeps slots 0
 * and 1 locally, registers the toolbar as a contained binding and marks everything dirty. Dirty
 * state lives in mDirtyFlags and is only touched inside synchronized(this): invalidateAll sets it,
 * toolbar callbacks OR bits into it, and executeBindings clears it before running the toolbar's
 * pending bindings.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valratra.n18file.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * One include is described: the view in slot 1 contains a tool_bar layout whose binding is
     * stored in slot 2. The size 9 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts at -1, with every bit set, so the binding already reports pending work before
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"tool_bar"},new int[]{2}, new int[]{R.layout.tool_bar});
        // Maps view ids to slots, so after mapping the view with id progressBar is found at
        // bindings[8] and drawer_layout at bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 3);
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the toolbar, which is the
        // id onFieldChange switches on.
        super(bindingComponent, root, 1
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.ProgressBar) bindings[8]
                , (com.valratra.n18file.databinding.ToolBarBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the toolbar routes its changes to onFieldChange with local field id 0;
        // without it, a change inside the toolbar would not mark this binding dirty.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades so the toolbar rebinds on the same pass, since hasPendingBindings
        // and executeBindings both consult it.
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
        boolean variableSet = true;
        // Only variable id 4 is accepted and cast to FileStoryViewModel, so another type under
        // that id throws ClassCastException; any other id returns false.
        if (4 == variableId) {
            setMenuViewModel((com.valratra.n18file.main.viewmodel.FileStoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable com.valratra.n18file.main.viewmodel.FileStoryViewModel MenuViewModel) {
        // Only stores the model; mDirtyFlags is not changed and no rebind is requested.
        this.mMenuViewModel = MenuViewModel;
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
        return false;
    }
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        // Only toolbar field id 0 counts: it sets bit 0x1 and returns true, while other field ids
        // are ignored and return false.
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
            // Flags are cleared before the toolbar executes, so a change flagged while
            // executeBindingsOn runs survives for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
