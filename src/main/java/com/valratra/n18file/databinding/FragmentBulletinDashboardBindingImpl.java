/*
 * Concrete binding for the dashboard layout. It walks the inflated tree once and puts each view
 * with a known id into a fixed slot of an array, then hands those slots to the parent constructor
 * in parameter order. Nothing is bound to data, so the rebind cycle only tracks a dirty flag:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class FragmentBulletinDashboardBindingImpl extends FragmentBulletinDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the layout root,
        // so the ten ids fill slots 1 through 10. For example, dash_pager goes to slot 9, which
        // the constructor casts to CustomViewPager for dashPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_total_bulletin, 1);
        sViewsWithIds.put(R.id.txt_bulletin_date, 2);
        sViewsWithIds.put(R.id.txt_missed_bulletin, 3);
        sViewsWithIds.put(R.id.down_speed, 4);
        sViewsWithIds.put(R.id.up_speed, 5);
        sViewsWithIds.put(R.id.ll_filter_dashboard, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.tab_lay, 8);
        sViewsWithIds.put(R.id.dash_pager, 9);
        sViewsWithIds.put(R.id.fab, 10);
    }

    /**
     * Starts at -1, so the binding counts as pending before its first pass; any nonzero value
     * means work is due.
     */
    private long mDirtyFlags = -1L;

    public FragmentBulletinDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus the ten mapped ids. The count must grow with any
        // id added to sViewsWithIds, or the new slot falls outside the array during mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the table above; a wrong index gives a ClassCastException or puts the
     * wrong view in a field.
     */
    private FragmentBulletinDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valratra.n18file.utils.widget.CustomViewPager) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.divum.cricketnext.utils.widgets.CustomTabLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tag that mapping read from the root RelativeLayout. setRootTag then
        // stores this binding on root so it can be found again from the view, and invalidateAll,
        // called last, queues the first pass.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the binding's own monitor, the same lock that hasPendingBindings and
        // executeBindings take, so all three see one consistent flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings instead of running it at
        // once.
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
        // Reports every variableId as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: there are no expressions to evaluate, so the views keep whatever
        // state other code sets on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
