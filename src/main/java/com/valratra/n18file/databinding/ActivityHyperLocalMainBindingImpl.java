/*
 * Maps the hyper-local main layout onto its typed fields and relays binding work to the two
 * included layouts. There are five slots: 0 is the DrawerLayout root, 1 the CoordinatorLayout, 2
 * the NavigationView, 3 the main content include and 4 the drawer list include. No views are found
 * by id. Observed slot 0 tracks drawerListLayout (bit 0x1) and slot 1 tracks activityMainLayout
 * (bit 0x2), while 0x8 marks a full invalidate. executeBindings clears the flags and runs the main
 * content's pending work, then the drawer list's. The view model is stored but not read during
 * binding.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valratra.n18file.R;

public class ActivityHyperLocalMainBindingImpl extends ActivityHyperLocalMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // The main content include sits under the view in slot 1, the CoordinatorLayout, and its
        // binding goes into slot 3.
        sIncludes.setIncludes(1,
            new String[] {"hyperlocal_main_layout"},
            new int[] {3},
            new int[] {R.layout.hyperlocal_main_layout});
        // The drawer list include sits under slot 2, the NavigationView, and its binding goes into
        // slot 4.
        sIncludes.setIncludes(2,
            new String[] {"navigation_drawer_list"},
            new int[] {4},
            new int[] {R.layout.navigation_drawer_list});
        // Null because no view here is looked up by id alone; all five slots come from tags and
        // includes.
        sViewsWithIds = null;
    }

    public ActivityHyperLocalMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must cover slots 0 through 4, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHyperLocalMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots; the casts follow the slot layout, so the DrawerLayout from bindings[0]
        // becomes drawerLayout.
        super(bindingComponent, root, 2
            , (com.valratra.n18file.databinding.HyperlocalMainLayoutBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.valratra.n18file.databinding.NavigationDrawerListBinding) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            );
        // Each included binding is made a child of this one, so rebinds that either one requests
        // are routed through this binding.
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
                // 0x8 is the full-invalidate bit; assigning it replaces bits 0x1 and 0x2, since a
                // full pass covers both includes.
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated so that the executeBindingsOn calls below find pending
        // work in each of them.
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
        // Checks this binding's own flags first, then each include in turn; any one with pending
        // work gives true.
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
        // Variable id 2 is the only one accepted; the cast fails if the value is not a
        // BulletinMenuViewModel, and any other id returns false.
        if (2 == variableId) {
            setBulletinMenuViewModel((com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBulletinMenuViewModel(@Nullable com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel BulletinMenuViewModel) {
        // This only stores the reference: no bit in mDirtyFlags is set and no rebind is requested.
        this.mBulletinMenuViewModel = BulletinMenuViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as this binding.
        activityMainLayout.setLifecycleOwner(lifecycleOwner);
        drawerListLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the drawer list and 1 is the main content, matching the bits in the
        // flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerListLayout((com.valratra.n18file.databinding.NavigationDrawerListBinding) object, fieldId);
            case 1 :
                return onChangeActivityMainLayout((com.valratra.n18file.databinding.HyperlocalMainLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerListLayout(com.valratra.n18file.databinding.NavigationDrawerListBinding DrawerListLayout, int fieldId) {
        // A whole-object change (fieldId 0) of the drawer list sets bit 0x1 and returns true to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMainLayout(com.valratra.n18file.databinding.HyperlocalMainLayoutBinding ActivityMainLayout, int fieldId) {
        // A whole-object change of the main content sets bit 0x2; other field ids are ignored.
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
            // Cleared under the lock before the nested passes, so changes raised while they run
            // are recorded for the next pass.
            mDirtyFlags = 0;
        }
        // The main content runs first, then the drawer list; each runs only if it has pending
        // work.
        executeBindingsOn(activityMainLayout);
        executeBindingsOn(drawerListLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerListLayout
        flag 1 (0x2L): activityMainLayout
    flag mapping end*/
}
