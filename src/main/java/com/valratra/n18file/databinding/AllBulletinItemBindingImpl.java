/*
 * Builds the binding for all_bulletin_item: the constructor has mapBindings walk the inflated tree
 * once into a 23-slot array, then casts each slot to its view type for the abstract parent. No
 * variables, includes or observed fields exist, so a rebind pass only clears mDirtyFlags. The
 * flags are read and written under this object's lock.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AllBulletinItemBindingImpl extends AllBulletinItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null since the item layout contains no include tags.
        sIncludes = null;
        // view resource ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 for thumb_cardview to 22 for refresh_imageview, with the root at 0,
        // which is why 23 is passed to mapBindings.
        sViewsWithIds.put(com.valratra.n18file.R.id.thumb_cardview, 1);
        sViewsWithIds.put(com.valratra.n18file.R.id.img_thumb, 2);
        sViewsWithIds.put(com.valratra.n18file.R.id.user_district_ll, 3);
        sViewsWithIds.put(com.valratra.n18file.R.id.user_name, 4);
        sViewsWithIds.put(com.valratra.n18file.R.id.district_name, 5);
        sViewsWithIds.put(com.valratra.n18file.R.id.bulletin_title, 6);
        sViewsWithIds.put(com.valratra.n18file.R.id.menu_icon, 7);
        sViewsWithIds.put(com.valratra.n18file.R.id.violation_ll, 8);
        sViewsWithIds.put(com.valratra.n18file.R.id.violationcount, 9);
        sViewsWithIds.put(com.valratra.n18file.R.id.violation_time, 10);
        sViewsWithIds.put(com.valratra.n18file.R.id.bulletin_error_icon, 11);
        sViewsWithIds.put(com.valratra.n18file.R.id.post_status_ll, 12);
        sViewsWithIds.put(com.valratra.n18file.R.id.bulletin_status, 13);
        sViewsWithIds.put(com.valratra.n18file.R.id.bulletin_status_time, 14);
        sViewsWithIds.put(com.valratra.n18file.R.id.img_bulletin_reject, 15);
        sViewsWithIds.put(com.valratra.n18file.R.id.last_updated, 16);
        sViewsWithIds.put(com.valratra.n18file.R.id.error_symbol, 17);
        sViewsWithIds.put(com.valratra.n18file.R.id.btn_view, 18);
        sViewsWithIds.put(com.valratra.n18file.R.id.btn_edit, 19);
        sViewsWithIds.put(com.valratra.n18file.R.id.upload_progressbar_draft, 20);
        sViewsWithIds.put(com.valratra.n18file.R.id.tv_progress, 21);
        sViewsWithIds.put(com.valratra.n18file.R.id.refresh_imageview, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AllBulletinItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is filled before the private constructor runs, so each cast there reads a
        // mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AllBulletinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The first argument, bindings[19], is btn_edit and becomes btnEdit;
        // bindings[18], btn_view, follows as btnView, because the parent takes its views
        // alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the LinearLayout root, kept only here; its layout marker tag is cleared after
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Sets the one flag and schedules the first, empty, rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with 0 observed fields every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
