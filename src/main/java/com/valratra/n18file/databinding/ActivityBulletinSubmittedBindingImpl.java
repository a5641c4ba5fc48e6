/*
 * Connects the bulletin-submitted screen's view tree to typed fields. The static tables tell
 * mapBindings which slot of a 69-entry array each tagged container, each view with an id and each
 * included layout fills, and the private constructor casts those slots into the superclass fields.
 * The seven included layouts, one toolbar and six metadata editor sections, are kept as child
 * bindings. Invalidation, pending checks, lifecycle owners and binding execution are passed on to
 * the children in one fixed order. One mDirtyFlags word, always read and written under this
 * instance's lock, records which child reported a whole-object change, and executeBindings clears
 * it before running the children.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valratra.n18file.BR;
import com.valratra.n18file.R;

/**
 * Declares no variables or expressions of its own, so all of its binding work is passing calls on
 * to the seven included bindings.
 */
public class ActivityBulletinSubmittedBindingImpl extends ActivityBulletinSubmittedBinding  {

    /**
     * For each container slot from 1 to 7, holds the include tag, the slot its child binding takes
     * and the layout that slot inflates; for example, container slot 1 holds tool_bar, whose
     * binding lands in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that needs a field to its slot. Views with neither an entry here nor a
     * binding tag get no slot, so a new field needs an id entry and a matching constructor
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 69 is the total number of slots and must equal the count the public constructor
        // passes to mapBindings, or the higher indices would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(69);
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
        // Ids take slots 15 to 68 in turn; for example, R.id.feature_image is put at 33, and
        // bindings[33] is cast to ImageView in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_view, 15);
        sViewsWithIds.put(R.id.lay_submitted, 16);
        sViewsWithIds.put(R.id.network_speed, 17);
        sViewsWithIds.put(R.id.down_speed, 18);
        sViewsWithIds.put(R.id.up_speed, 19);
        sViewsWithIds.put(R.id.view00, 20);
        sViewsWithIds.put(R.id.tv_file_name, 21);
        sViewsWithIds.put(R.id.imgBtn_crosswhite, 22);
        sViewsWithIds.put(R.id.exoplayer, 23);
        sViewsWithIds.put(R.id.upload_text, 24);
        sViewsWithIds.put(R.id.upload_view, 25);
        sViewsWithIds.put(R.id.upload_btn, 26);
        sViewsWithIds.put(R.id.upload_progressview, 27);
        sViewsWithIds.put(R.id.tv_large_media_view, 28);
        sViewsWithIds.put(R.id.tv_url_view, 29);
        sViewsWithIds.put(R.id.tv_url, 30);
        sViewsWithIds.put(R.id.feature_image_text, 31);
        sViewsWithIds.put(R.id.feature_image_ll, 32);
        sViewsWithIds.put(R.id.feature_image, 33);
        sViewsWithIds.put(R.id.view_img_source, 34);
        sViewsWithIds.put(R.id.tv_img_source, 35);
        sViewsWithIds.put(R.id.feature_image_social, 36);
        sViewsWithIds.put(R.id.feature_social_image_ll, 37);
        sViewsWithIds.put(R.id.feature_social_image, 38);
        sViewsWithIds.put(R.id.tv_image_list, 39);
        sViewsWithIds.put(R.id.additional_media_recycler, 40);
        sViewsWithIds.put(R.id.view_keyword, 41);
        sViewsWithIds.put(R.id.tv_keyword, 42);
        sViewsWithIds.put(R.id.view_tag, 43);
        sViewsWithIds.put(R.id.tv_tag, 44);
        sViewsWithIds.put(R.id.view_hashtag, 45);
        sViewsWithIds.put(R.id.tv_hashtag, 46);
        sViewsWithIds.put(R.id.tv_video_content_view, 47);
        sViewsWithIds.put(R.id.tv_video_content, 48);
        sViewsWithIds.put(R.id.album_layout, 49);
        sViewsWithIds.put(R.id.rv_album, 50);
        sViewsWithIds.put(R.id.txt_cat, 51);
        sViewsWithIds.put(R.id.lvCategory_submit, 52);
        sViewsWithIds.put(R.id.submit_cardview, 53);
        sViewsWithIds.put(R.id.submit_progress, 54);
        sViewsWithIds.put(R.id.tv_submit_progress, 55);
        sViewsWithIds.put(R.id.lay_button, 56);
        sViewsWithIds.put(R.id.btn_chat, 57);
        sViewsWithIds.put(R.id.view_approver, 58);
        sViewsWithIds.put(R.id.btn_approve, 59);
        sViewsWithIds.put(R.id.btn_reject, 60);
        sViewsWithIds.put(R.id.btn_schedule, 61);
        sViewsWithIds.put(R.id.btn_violations, 62);
        sViewsWithIds.put(R.id.check_history, 63);
        sViewsWithIds.put(R.id.divider_view, 64);
        sViewsWithIds.put(R.id.btnSubmit, 65);
        sViewsWithIds.put(R.id.lay_error, 66);
        sViewsWithIds.put(R.id.error_txt, 67);
        sViewsWithIds.put(R.id.error_retry_btn, 68);
    }

    /**
     * mapBindings walks root and fills one 69-slot array: slot 0 is the root, 1 to 7 are the
     * include containers, 8 to 14 are the included bindings and 15 to 68 are the views listed in
     * sViewsWithIds.
     */
    public ActivityBulletinSubmittedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass constructor fixes the argument order, so slot indices appear out of order.
     * Two arguments of the same type, for example the many TextViews, can be swapped and still
     * compile, yet they would wire the wrong views, so each index must be checked against
     * sViewsWithIds.
     */
    private ActivityBulletinSubmittedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local fields, one for each included binding, and it matches the
        // seven localFieldId cases that onFieldChange handles.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.LinearLayout) bindings[49]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.CheckBox) bindings[65]
            , (android.view.View) bindings[64]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[16]
            , (com.valratra.n18file.utils.widget.NoScrollExListView) bindings[52]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (com.valratra.n18file.databinding.MetadataRichEditorCaptionBinding) bindings[12]
            , (com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding) bindings[11]
            , (com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding) bindings[10]
            , (com.valratra.n18file.databinding.MetadataRichEditorTitleBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (android.widget.ProgressBar) bindings[54]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (android.widget.TextView) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[55]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[48]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[58]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[61]
            );
        // Clears the tags that were used to find the app bar and the six section containers during
        // mapping, now that fields hold these views.
        this.appBarLayout.setTag(null);
        // Registering a child as contained links its change and rebind requests to this binding;
        // each of the seven children is registered in the lines below.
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
        // The root's tag is also cleared. setRootTag below then attaches this binding to the same
        // view, so a later lookup on it returns this instance.
        this.rootView.setTag(null);
        setContainedBinding(this.toolbarSubmit);
        setContainedBinding(this.videodetailRichEditorSections);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * Sets only bit 7, which no child uses, to mark the whole binding stale. It then invalidates
     * every child before requestRebind, so the one scheduled pass also refreshes them.
     */
    @Override
    public void invalidateAll() {
        // The assignment overwrites any child bits already set, which is safe because all children
        // are being invalidated anyway.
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
     * Checks its own flags first under the lock, then each child in the same order that
     * invalidateAll uses. It returns true at the first source with work and false only when all
     * eight sources are clean.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Calls the superclass first, then gives the same owner, which may be null, to each of the
     * seven children so that all of them observe with one owner.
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
     * Sends each local field id to the handler for the child whose type it casts to: 0 headline, 1
     * title, 2 caption, 3 excerpt, 4 video detail, 5 toolbar, 6 display headline. Any other id
     * returns false, which reports that nothing needs rebinding.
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
     * Only a whole-object change (BR._all) counts here: it sets bit 0 and returns true so that a
     * rebind is requested. A change to any single property of the child returns false and leaves
     * the flags unchanged.
     */
    private boolean onChangeReportStoryRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding ReportStoryRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same BR._all rule with bit 1, for the title section.
     */
    private boolean onChangeReportStoryRichTitleEditorSections(com.valratra.n18file.databinding.MetadataRichEditorTitleBinding ReportStoryRichTitleEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule with bit 2, for the caption section.
     */
    private boolean onChangeReportStoryCaptionEditorSections(com.valratra.n18file.databinding.MetadataRichEditorCaptionBinding ReportStoryCaptionEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule with bit 3, for the excerpt section.
     */
    private boolean onChangeExcerptDataRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding ExcerptDataRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule with bit 4, for the video detail section.
     */
    private boolean onChangeVideodetailRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding VideodetailRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule with bit 5, for the toolbar; the bit numbers do not follow the order
     * used by invalidateAll.
     */
    private boolean onChangeToolbarSubmit(com.valratra.n18file.databinding.ToolBarBinding ToolbarSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule with bit 6, for the display headline section, which is the last bit a
     * child can set.
     */
    private boolean onChangeReportStoryRichDisplayEditorSections(com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding ReportStoryRichDisplayEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every flag before running the children, so a change reported during the pass sets a
     * fresh bit that shows up in hasPendingBindings instead of being wiped. The flags are not
     * checked here, and all seven children are executed on every pass.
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
