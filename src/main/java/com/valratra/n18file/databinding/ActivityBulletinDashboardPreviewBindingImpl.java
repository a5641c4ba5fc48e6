/*
 * Binds the bulletin dashboard preview screen. The static tables describe 54 view slots: seven
 * hold included layouts, and the rest are found by view ID. The public constructor lets
 * mapBindings fill those slots from the inflated tree, and the private one hands them to the
 * parent class and links the seven included bindings as children. A single dirty-flag word records
 * which children changed, and every access to it locks on this. invalidateAll, onFieldChange and
 * hasPendingBindings set or read it, and executeBindings clears it and then runs each child's
 * pending bindings.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class ActivityBulletinDashboardPreviewBindingImpl extends ActivityBulletinDashboardPreviewBinding {

    /**
     * Maps a container slot to the layout included inside it and the slot its binding occupies.
     * For example, container slot 1 (the app bar) holds tool_bar, whose binding lands in slot 8,
     * and slot 2 holds the title editor, whose binding lands in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view ID to its slot, 15 through 53. Slots 0 to 7 appear in neither table: 0
     * is the root and 1 to 7 are the containers named by setIncludes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the total slot count. It must equal the count passed to mapBindings in the public
        // constructor, which is the highest index read (53) plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Each call takes the container slot, the include tag, the slot for the included binding
        // and the layout to inflate. The three arrays are parallel and hold one entry each here.
        sIncludes.setIncludes(1, 
            new String[] {"tool_bar"},
            new int[] {8},
            new int[] {R.layout.tool_bar});
        sIncludes.setIncludes(2, 
            new String[] {"metadata_rich_editor_title"},
            new int[] {9},
            new int[] {R.layout.metadata_rich_editor_title});
        sIncludes.setIncludes(3, 
            new String[] {"metadata_rich_editor_headline"},
            new int[] {10},
            new int[] {R.layout.metadata_rich_editor_headline});
        sIncludes.setIncludes(4, 
            new String[] {"metadata_rich_editor_displayheadline"},
            new int[] {11},
            new int[] {R.layout.metadata_rich_editor_displayheadline});
        sIncludes.setIncludes(5, 
            new String[] {"metadata_rich_editor_caption"},
            new int[] {12},
            new int[] {R.layout.metadata_rich_editor_caption});
        sIncludes.setIncludes(6, 
            new String[] {"metadata_rich_editor_excerpt"},
            new int[] {13},
            new int[] {R.layout.metadata_rich_editor_excerpt});
        sIncludes.setIncludes(7, 
            new String[] {"metadata_rich_editor_videodetail"},
            new int[] {14},
            new int[] {R.layout.metadata_rich_editor_videodetail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_view, 15);
        sViewsWithIds.put(R.id.lay_submitted, 16);
        sViewsWithIds.put(R.id.network_speed, 17);
        sViewsWithIds.put(R.id.down_speed, 18);
        sViewsWithIds.put(R.id.up_speed, 19);
        sViewsWithIds.put(R.id.down_speed_pb, 20);
        sViewsWithIds.put(R.id.tv_file_name, 21);
        sViewsWithIds.put(R.id.preview, 22);
        sViewsWithIds.put(R.id.exoplayer, 23);
        sViewsWithIds.put(R.id.down_speed_pb_img, 24);
        sViewsWithIds.put(R.id.submissionPortion, 25);
        sViewsWithIds.put(R.id.tv_scl_taken, 26);
        sViewsWithIds.put(R.id.tv_url_view, 27);
        sViewsWithIds.put(R.id.tv_url, 28);
        sViewsWithIds.put(R.id.feature_image_text, 29);
        sViewsWithIds.put(R.id.feature_image_ll, 30);
        sViewsWithIds.put(R.id.feature_image, 31);
        sViewsWithIds.put(R.id.view_img_source, 32);
        sViewsWithIds.put(R.id.tv_img_source, 33);
        sViewsWithIds.put(R.id.feature_image_social, 34);
        sViewsWithIds.put(R.id.feature_social_image_ll, 35);
        sViewsWithIds.put(R.id.feature_social_image, 36);
        sViewsWithIds.put(R.id.tv_image_list, 37);
        sViewsWithIds.put(R.id.additional_media_recycler, 38);
        sViewsWithIds.put(R.id.view_keyword, 39);
        sViewsWithIds.put(R.id.tv_keyword, 40);
        sViewsWithIds.put(R.id.tv_video_content_view, 41);
        sViewsWithIds.put(R.id.tv_video_content, 42);
        sViewsWithIds.put(R.id.txt_cat, 43);
        sViewsWithIds.put(R.id.lvCategory_submit, 44);
        sViewsWithIds.put(R.id.submit_progress, 45);
        sViewsWithIds.put(R.id.tv_submit_progress, 46);
        sViewsWithIds.put(R.id.lay_button, 47);
        sViewsWithIds.put(R.id.btn_chat, 48);
        sViewsWithIds.put(R.id.divider_view, 49);
        sViewsWithIds.put(R.id.checkBox, 50);
        sViewsWithIds.put(R.id.lay_error, 51);
        sViewsWithIds.put(R.id.error_txt, 52);
        sViewsWithIds.put(R.id.error_retry_btn, 53);
    }

    /**
     * Entry point for a root view inflated from this screen's layout. mapBindings walks the tree
     * once and returns the 54-slot array that the private constructor unpacks.
     */
    public ActivityBulletinDashboardPreviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its declared type in the parent constructor's parameter order, which is
     * not slot order, so a misplaced argument gives a ClassCastException or a field pointing at
     * the wrong view. The 7 passed first is the number of observed local fields, one per included
     * binding, matching the seven cases of onFieldChange.
     */
    private ActivityBulletinDashboardPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.CheckBox) bindings[50]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[16]
            , (com.valratra.n18file.utils.widget.NoScrollExListView) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (com.valratra.n18file.databinding.MetadataRichEditorCaptionBinding) bindings[12]
            , (com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding) bindings[11]
            , (com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding) bindings[10]
            , (com.valratra.n18file.databinding.MetadataRichEditorTitleBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[45]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            );
        // The app bar, the six frames and the root drop the tag they carried for slot lookup once
        // mapping has resolved them.
        this.appBarLayout.setTag(null);
        // setContainedBinding makes the child route its rebind requests through this binding, so
        // the executeBindings pass here drives it. Each of the seven included bindings gets this
        // call.
        setContainedBinding(this.excerptDataRichEditorSections);
        this.flCaption.setTag(null);
        this.flDetails.setTag(null);
        this.flEngTitle.setTag(null);
        this.flExcerpt.setTag(null);
        this.flHeadline.setTag(null);
        this.flTitle.setTag(null);
        setContainedBinding(this.reportStoryCaptionEditorSections);
        setContainedBinding(this.reportStoryRichDisplayEditorSections);
        setContainedBinding(this.reportStoryRichEditorSections);
        setContainedBinding(this.reportStoryRichTitleEditorSections);
        this.rootView.setTag(null);
        setContainedBinding(this.toolbarSubmit);
        setContainedBinding(this.videodetailRichEditorSections);
        // setRootTag stores this binding on the root view so a later lookup from that view returns
        // it. invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with bit 7 alone, which belongs to no child, so
     * hasPendingBindings reports true and the next pass runs. Each child is invalidated before
     * requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class locks on this; new flag writes need
        // the same lock.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarSubmit.invalidateAll();
        reportStoryRichTitleEditorSections.invalidateAll();
        reportStoryRichEditorSections.invalidateAll();
        reportStoryRichDisplayEditorSections.invalidateAll();
        reportStoryCaptionEditorSections.invalidateAll();
        excerptDataRichEditorSections.invalidateAll();
        videodetailRichEditorSections.invalidateAll();
        requestRebind();
    }

    /**
     * True when any own flag is set or any child has pending work. For example, flags at 0 with
     * only the toolbar child dirty still returns true. The children are checked outside the lock,
     * so only the flag read is atomic.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSubmit.hasPendingBindings()) {
            return true;
        }
        if (reportStoryRichTitleEditorSections.hasPendingBindings()) {
            return true;
        }
        if (reportStoryRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (reportStoryRichDisplayEditorSections.hasPendingBindings()) {
            return true;
        }
        if (reportStoryCaptionEditorSections.hasPendingBindings()) {
            return true;
        }
        if (excerptDataRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (videodetailRichEditorSections.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id, so the result never tells a caller whether the
     * layout has that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The parent records the owner first, then the same owner goes to all seven included sections
     * so they observe with the lifecycle of this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSubmit.setLifecycleOwner(lifecycleOwner);
        reportStoryRichTitleEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStoryRichEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStoryRichDisplayEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStoryCaptionEditorSections.setLifecycleOwner(lifecycleOwner);
        excerptDataRichEditorSections.setLifecycleOwner(lifecycleOwner);
        videodetailRichEditorSections.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches the local field id, 0 to 6, to the handler for that included binding. Each cast
     * relies on the id having been registered for that child type. Any other id returns false,
     * meaning no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportStoryRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding) object, fieldId);
            case 1 :
                return onChangeReportStoryRichTitleEditorSections((com.valratra.n18file.databinding.MetadataRichEditorTitleBinding) object, fieldId);
            case 2 :
                return onChangeReportStoryCaptionEditorSections((com.valratra.n18file.databinding.MetadataRichEditorCaptionBinding) object, fieldId);
            case 3 :
                return onChangeExcerptDataRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding) object, fieldId);
            case 4 :
                return onChangeVideodetailRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding) object, fieldId);
            case 5 :
                return onChangeToolbarSubmit((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
            case 6 :
                return onChangeReportStoryRichDisplayEditorSections((com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties id, sets bit 0x1 and returns true so a rebind is
     * scheduled. Any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeReportStoryRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding ReportStoryRichEditorSections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the headline handler, marking bit 0x2 for the title section.
     */
    private boolean onChangeReportStoryRichTitleEditorSections(com.valratra.n18file.databinding.MetadataRichEditorTitleBinding ReportStoryRichTitleEditorSections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for the caption section.
     */
    private boolean onChangeReportStoryCaptionEditorSections(com.valratra.n18file.databinding.MetadataRichEditorCaptionBinding ReportStoryCaptionEditorSections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 for the excerpt section.
     */
    private boolean onChangeExcerptDataRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding ExcerptDataRichEditorSections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x10 for the video detail section.
     */
    private boolean onChangeVideodetailRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding VideodetailRichEditorSections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x20 for the toolbar.
     */
    private boolean onChangeToolbarSubmit(com.valratra.n18file.databinding.ToolBarBinding ToolbarSubmit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x40 for the display headline section.
     */
    private boolean onChangeReportStoryRichDisplayEditorSections(com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding ReportStoryRichDisplayEditorSections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the whole flag word before running the children. A change reported while a child
     * binds therefore sets its bit again and is picked up by the next pass instead of being
     * erased. The seven children then run their pending bindings in the fixed order shown.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarSubmit);
        executeBindingsOn(reportStoryRichTitleEditorSections);
        executeBindingsOn(reportStoryRichEditorSections);
        executeBindingsOn(reportStoryRichDisplayEditorSections);
        executeBindingsOn(reportStoryCaptionEditorSections);
        executeBindingsOn(excerptDataRichEditorSections);
        executeBindingsOn(videodetailRichEditorSections);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportStoryRichEditorSections
        flag 1 (0x2L): reportStoryRichTitleEditorSections
        flag 2 (0x4L): reportStoryCaptionEditorSections
        flag 3 (0x8L): excerptDataRichEditorSections
        flag 4 (0x10L): videodetailRichEditorSections
        flag 5 (0x20L): toolbarSubmit
        flag 6 (0x40L): reportStoryRichDisplayEditorSections
        flag 7 (0x80L): null
    flag mapping end*/
}
