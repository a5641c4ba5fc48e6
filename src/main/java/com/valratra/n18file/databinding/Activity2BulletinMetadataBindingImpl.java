/*
 * Concrete binding for activity2_bulletin_metadata that finds every view once, stores it, and
 * passes bind work on to three included child bindings. The constructor has mapBindings walk the
 * inflated tree into a 29-slot array, guided by sIncludes for the include tags and sViewsWithIds
 * for the id-bearing views, and then hands each slot, cast, to the superclass fields. The class
 * binds no variables of its own. Its invalidate, pending-check, lifecycle-owner and execute steps
 * each forward to the toolbar, headline and video-detail children. A long mDirtyFlags bitmask,
 * changed only inside synchronized(this), records which child reported a change (bits 0 to 2) or a
 * full invalidation (bit 3).
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valratra.n18file.R;

public class Activity2BulletinMetadataBindingImpl extends Activity2BulletinMetadataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 slots cover the whole tree: slot 0 is the root, slot 1 an inner LinearLayout, slots 2
        // to 4 the included layouts and slots 5 to 28 the views with ids; the constructor passes
        // the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Includes directly under the root (slot 0): the "tool_bar" include is inflated from
        // R.layout.tool_bar and stored in slot 2, which later becomes the toolbar field.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {com.valratra.n18file.R.layout.tool_bar});
        // Includes inside the LinearLayout at slot 1: the headline editor goes to slot 3 and the
        // video-detail editor to slot 4, matching the two parallel arrays by position.
        sIncludes.setIncludes(1, 
            new String[] {"metadata_rich_editor_headline", "metadata_rich_editor_videodetail"},
            new int[] {3, 4},
            new int[] {com.valratra.n18file.R.layout.metadata_rich_editor_headline,
                com.valratra.n18file.R.layout.metadata_rich_editor_videodetail});
        // Maps each view id to its array slot; for example R.id.btn_choose_file maps to 12, and
        // the constructor casts bindings[12] to Button for btnChooseFile. A slot added here must
        // also be read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_nstd, 5);
        sViewsWithIds.put(R.id.ti_main, 6);
        sViewsWithIds.put(R.id.et_title, 7);
        sViewsWithIds.put(R.id.layout_display_title, 8);
        sViewsWithIds.put(R.id.et_display_title, 9);
        sViewsWithIds.put(R.id.feature_txt_layout, 10);
        sViewsWithIds.put(R.id.feature_img_text, 11);
        sViewsWithIds.put(R.id.btn_choose_file, 12);
        sViewsWithIds.put(R.id.feature_image_ll, 13);
        sViewsWithIds.put(R.id.feature_image, 14);
        sViewsWithIds.put(R.id.feature_cancel, 15);
        sViewsWithIds.put(R.id.photo_media_type_image, 16);
        sViewsWithIds.put(R.id.hyperlocal_upload_media_ll, 17);
        sViewsWithIds.put(R.id.hyperlocal_upload_media_txt, 18);
        sViewsWithIds.put(R.id.hyperlocal_media_recyclervw, 19);
        sViewsWithIds.put(R.id.lay_slug, 20);
        sViewsWithIds.put(R.id.et_url, 21);
        sViewsWithIds.put(R.id.et_primary, 22);
        sViewsWithIds.put(R.id.et_excerpt, 23);
        sViewsWithIds.put(R.id.et_seo_desc, 24);
        sViewsWithIds.put(R.id.et_content, 25);
        sViewsWithIds.put(R.id.lv_category, 26);
        sViewsWithIds.put(R.id.save_btn, 27);
        sViewsWithIds.put(R.id.category_progress, 28);
    }
    /**
     * Inner LinearLayout at slot 1; it has no id in sViewsWithIds, so it is kept here only so its
     * tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public Activity2BulletinMetadataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[29] from the root's view tree, and the private constructor
        // then reads the slots from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private Activity2BulletinMetadataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one for each child binding observed in onFieldChange
        // (ids 0 to 2). The casts follow the superclass parameter order, not slot order, so each
        // index must line up with the sViewsWithIds entry for that field.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[12]
            , (android.widget.ProgressBar) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.valratra.n18file.utils.widget.NoScrollExListView) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[2]
            , (com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags that marked these views for mapping, since the views are now held in
        // fields.
        this.mboundView1.setTag(null);
        // Registers each included binding as a child so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.reportStoryRichEditorSections);
        this.rootView.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.videodetailRichEditorSections);
        // Stores this binding on the root view so a later bind(view) on the same root can find it.
        setRootTag(root);
        // Schedules the first binding pass as soon as construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 3 (0x8), which the flag mapping ties to no child, and overwrites
            // whatever flags were there before.
            mDirtyFlags = 8L;
        }
        // Children are invalidated as well, because executeBindings does no work except run the
        // children's pending bindings.
        toolbar.invalidateAll();
        reportStoryRichEditorSections.invalidateAll();
        videodetailRichEditorSections.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding has work; when none is set, the children are asked
            // one by one and the first true answer wins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (reportStoryRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (videodetailRichEditorSections.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every child, so all four bindings observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        reportStoryRichEditorSections.setLifecycleOwner(lifecycleOwner);
        videodetailRichEditorSections.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 select the headline, toolbar and video-detail children, in the
        // same order as flag bits 0 to 2; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeReportStoryRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
            case 2 :
                return onChangeVideodetailRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportStoryRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding ReportStoryRichEditorSections, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            // Marks bit 0; for example a headline change on a clean binding moves mDirtyFlags from
            // 0 to 0x1, and returning true tells the base class a rebind is needed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the toolbar child, using bit 1 (0x2); other field ids are ignored.
     */
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the video-detail child, using bit 2 (0x4).
     */
    private boolean onChangeVideodetailRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding VideodetailRichEditorSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; the whole pass is running each child's
        // pending bindings in turn.
        executeBindingsOn(toolbar);
        executeBindingsOn(reportStoryRichEditorSections);
        executeBindingsOn(videodetailRichEditorSections);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportStoryRichEditorSections
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): videodetailRichEditorSections
        flag 3 (0x8L): null
    flag mapping end*/
}
