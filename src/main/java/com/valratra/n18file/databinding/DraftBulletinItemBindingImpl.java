/*
 * Concrete binding for the draft bulletin item. Its constructor runs one mapBindings pass over the
 * inflated row, filling a 13-slot array with the root LinearLayout at slot 0 and the twelve
 * id-bearing views at slots 1 to 12, and passes those views by slot to the parent constructor. The
 * layout declares no variables or observables, so its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears, each under the object's monitor.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DraftBulletinItemBindingImpl extends DraftBulletinItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The size 13 given to mapBindings is the highest slot here, 12, plus one for the root at
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valratra.n18file.R.id.user_district_ll, 1);
        sViewsWithIds.put(com.valratra.n18file.R.id.user_name, 2);
        sViewsWithIds.put(com.valratra.n18file.R.id.district_name, 3);
        sViewsWithIds.put(com.valratra.n18file.R.id.bulletin_title, 4);
        sViewsWithIds.put(com.valratra.n18file.R.id.menu_icon, 5);
        sViewsWithIds.put(com.valratra.n18file.R.id.post_status_ll, 6);
        sViewsWithIds.put(com.valratra.n18file.R.id.bulletin_status, 7);
        sViewsWithIds.put(com.valratra.n18file.R.id.bulletin_status_time, 8);
        sViewsWithIds.put(com.valratra.n18file.R.id.last_updated, 9);
        sViewsWithIds.put(com.valratra.n18file.R.id.upload_progressbar_draft, 10);
        sViewsWithIds.put(com.valratra.n18file.R.id.tv_progress, 11);
        sViewsWithIds.put(com.valratra.n18file.R.id.refresh_imageview, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DraftBulletinItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DraftBulletinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bulletinStatus is the first parameter but R.id.bulletin_status maps to slot
        // 7, so bindings[7] goes first; userName, the last parameter, takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root LinearLayout so that setRootTag can record this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single invalidate bit; requestRebind
                // then schedules executeBindings instead of running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
