/*
 * Concrete binding for the drawer layout, which nests two included layouts whose bindings it owns
 * and drives. Construction maps five slots (the DrawerLayout root, the CoordinatorLayout, the
 * NavigationView and the two child bindings), registers the children as contained bindings and
 * marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to both children, so a pass on this binding also covers the main-activity and
 * drawer-list layouts. Child change notifications arrive through onFieldChange and set per-child
 * dirty bits.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DrawerLayoutBindingImpl extends DrawerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the mapBindings count. setIncludes(1, …) says the view in slot 1 contains
        // the activity_main include, whose binding lands in slot 3; slot 2 likewise contains
        // navigation_drawer_list, which lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"activity_main"},
            new int[] {3},
            new int[] {com.valratra.n18file.R.layout.activity_main});
        sIncludes.setIncludes(2, 
            new String[] {"navigation_drawer_list"},
            new int[] {4},
            new int[] {com.valratra.n18file.R.layout.navigation_drawer_list});
        // With no id table, all five slots come from the layout's binding tags and the include
        // table.
        sViewsWithIds = null;
    }

    public DrawerLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrawerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable fields: slot 0 is the drawer-list binding and slot 1 the
        // main-activity binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.valratra.n18file.databinding.ActivityMainBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.valratra.n18file.databinding.NavigationDrawerListBinding) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            );
        // Marking a child as contained forwards any rebind the child requests to this binding,
        // which then runs the child inside its own executeBindings.
        setContainedBinding(this.activityMainLayout);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.drawerListLayout);
        this.navDrawerView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; 0x1 and 0x2 are set by the drawer-list and
                // main-activity change handlers.
                mDirtyFlags = 0x8L;
        }
        activityMainLayout.invalidateAll();
        drawerListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released; a child with pending work makes
        // this binding report pending too.
        if (activityMainLayout.hasPendingBindings()) {
            return true;
        }
        if (drawerListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the menuViewModel variable
        if (4 == variableId) {
            setMenuViewModel((com.valratra.n18file.main.viewmodel.FileStoryViewModel) variable);
        }
        else {
            // Any id other than 4 changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuViewModel(@Nullable com.valratra.n18file.main.viewmodel.FileStoryViewModel MenuViewModel) {
        // Only stores the reference for getMenuViewModel; no dirty bit is set and no rebind is
        // requested.
        this.mMenuViewModel = MenuViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        activityMainLayout.setLifecycleOwner(lifecycleOwner);
        drawerListLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerListLayout((com.valratra.n18file.databinding.NavigationDrawerListBinding) object, fieldId);
            case 1 :
                return onChangeActivityMainLayout((com.valratra.n18file.databinding.ActivityMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerListLayout(com.valratra.n18file.databinding.NavigationDrawerListBinding DrawerListLayout, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMainLayout(com.valratra.n18file.databinding.ActivityMainBinding ActivityMainLayout, int fieldId) {
        if (fieldId == 0) {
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
        // Runs the children's pending bindings in the same pass, main activity first, after this
        // binding's flags are cleared.
        executeBindingsOn(activityMainLayout);
        executeBindingsOn(drawerListLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
