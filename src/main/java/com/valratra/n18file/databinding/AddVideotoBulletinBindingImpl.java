/*
 * Builds the binding for add_videoto_bulletin: the constructor asks mapBindings to walk the
 * inflated tree once and fill a 29-slot array, then casts each slot to its view type for the
 * abstract parent. With no variables, includes or observed fields, the rebinding cycle still runs
 * but does nothing beyond clearing mDirtyFlags. The flags are read and written under this object's
 * lock.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class AddVideotoBulletinBindingImpl extends AddVideotoBulletinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags to map into nested bindings.
        sIncludes = null;
        // Twenty-eight ids map to slots 1 to 28; with the root at slot 0 this gives the 29 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_views, 1);
        sViewsWithIds.put(R.id.video_edit_buttons, 2);
        sViewsWithIds.put(R.id.undo_text, 3);
        sViewsWithIds.put(R.id.redo_text, 4);
        sViewsWithIds.put(R.id.preview_text, 5);
        sViewsWithIds.put(R.id.video_add_ll, 6);
        sViewsWithIds.put(R.id.intro_ll, 7);
        sViewsWithIds.put(R.id.intro_image, 8);
        sViewsWithIds.put(R.id.imgCornersLeft, 9);
        sViewsWithIds.put(R.id.add_btn_ll, 10);
        sViewsWithIds.put(R.id.add_video_img, 11);
        sViewsWithIds.put(R.id.video_thumbnail_ll, 12);
        sViewsWithIds.put(R.id.selected_video_thumbnail, 13);
        sViewsWithIds.put(R.id.outro_ll, 14);
        sViewsWithIds.put(R.id.outro_image, 15);
        sViewsWithIds.put(R.id.imgCornersRight, 16);
        sViewsWithIds.put(R.id.default_ll, 17);
        sViewsWithIds.put(R.id.video_quality_spinner, 18);
        sViewsWithIds.put(R.id.add_video_progress, 19);
        sViewsWithIds.put(R.id.add_metadata_txt, 20);
        sViewsWithIds.put(R.id.metadata_status, 21);
        sViewsWithIds.put(R.id.recent_title, 22);
        sViewsWithIds.put(R.id.recent_videos_recycler, 23);
        sViewsWithIds.put(R.id.recent_videos_error, 24);
        sViewsWithIds.put(R.id.proceed_txt, 25);
        sViewsWithIds.put(R.id.error_layout, 26);
        sViewsWithIds.put(R.id.error_txt, 27);
        sViewsWithIds.put(R.id.error_retry_btn, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AddVideotoBulletinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the casts there see a fully filled
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AddVideotoBulletinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments follow the parent's alphabetical parameters, so the first
        // one, bindings[10], is add_btn_ll and becomes addBtnLl, and the next, bindings[20], is
        // add_metadata_txt.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // The root RelativeLayout at slot 0 has no field in the parent; its layout marker tag is
        // cleared here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, standing for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, because no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because nothing is observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
