/*
 * Binds the bulletin metadata layout by turning its inflated view tree into a 52-slot array and
 * passing those views, along with eleven included sub-bindings, to the superclass constructor. Two
 * static tables steer mapBindings. One says which slots receive included layouts: slot 3 inside
 * view slot 1, and slots 4 to 13 inside view slot 2. The other sends view ids to slots 14 to 51. A
 * long dirty mask records which include reported a whole-object change, and bit 11 is reserved for
 * a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each fan out to the same eleven includes.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.BR;
import com.valratra.n18file.R;

/**
 * Concrete binding whose superclass fields are filled from the bindings array; it adds only the
 * slot-1 LinearLayout and the dirty mask, and all of its work is keeping the eleven included
 * bindings in step with itself.
 */
public class ActivityBulletinMetadataBindingImpl extends ActivityBulletinMetadataBinding {

    /**
     * Lists, per parent slot, the included layouts to inflate; it is built once in the static
     * block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views that mapBindings finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the 52 passed to mapBindings, since both describe the same bindings
        // array, whose slots run from 0 to 51.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The three arrays are parallel: the include named tool_bar inside the view at slot 1
        // lands in slot 3 and is inflated from R.layout.tool_bar.
        sIncludes.setIncludes(1, 
            new String[] {"tool_bar"},
            new int[] {3},
            new int[] {R.layout.tool_bar});
        // Ten includes inside the view at slot 2 are matched by position, so the fourth name goes
        // to slot 7 with the fourth layout. Adding an include means extending all three arrays and
        // raising the 52 size together.
        sIncludes.setIncludes(2, 
            new String[] {"metadata_rich_editor_title", "metadata_rich_editor_headline", "metadata_rich_editor_displayheadline", "metadata_rich_editor_caption", "metadata_rich_editor_seokeywords", "metadata_rich_editor_excerpt", "metadata_rich_editor_yttag", "metadata_rich_editor_hashtag", "metadata_rich_editor_videocontent", "metadata_rich_editor_videodetail"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.metadata_rich_editor_title, R.layout.metadata_rich_editor_headline, R.layout.metadata_rich_editor_displayheadline, R.layout.metadata_rich_editor_caption, R.layout.metadata_rich_editor_seokeywords, R.layout.metadata_rich_editor_excerpt, R.layout.metadata_rich_editor_yttag, R.layout.metadata_rich_editor_hashtag, R.layout.metadata_rich_editor_videocontent, R.layout.metadata_rich_editor_videodetail});
        // The 38 ids fill slots 14 through 51 with no gaps. The superclass constructor call reads
        // these slots by index, so a renumbered entry here hands the wrong view to a field or
        // fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_nstd, 14);
        sViewsWithIds.put(R.id.album_layout_main, 15);
        sViewsWithIds.put(R.id.rv_album_main, 16);
        sViewsWithIds.put(R.id.album_progress, 17);
        sViewsWithIds.put(R.id.ti_main, 18);
        sViewsWithIds.put(R.id.et_title, 19);
        sViewsWithIds.put(R.id.at_feature_category, 20);
        sViewsWithIds.put(R.id.at_feature_items, 21);
        sViewsWithIds.put(R.id.feature_image_text, 22);
        sViewsWithIds.put(R.id.feature_image_ll, 23);
        sViewsWithIds.put(R.id.feature_image, 24);
        sViewsWithIds.put(R.id.tv_feature_download, 25);
        sViewsWithIds.put(R.id.layout_caption, 26);
        sViewsWithIds.put(R.id.et_caption, 27);
        sViewsWithIds.put(R.id.spinner_source_type, 28);
        sViewsWithIds.put(R.id.source_type__dropdown, 29);
        sViewsWithIds.put(R.id.at_feature_social, 30);
        sViewsWithIds.put(R.id.at_feature_social_items, 31);
        sViewsWithIds.put(R.id.feature_image_social, 32);
        sViewsWithIds.put(R.id.feature_social_image_ll, 33);
        sViewsWithIds.put(R.id.feature_social_image, 34);
        sViewsWithIds.put(R.id.et_others, 35);
        sViewsWithIds.put(R.id.hyperlocal_upload_media_lay, 36);
        sViewsWithIds.put(R.id.hyperlocal_upload_media_txt, 37);
        sViewsWithIds.put(R.id.hyperlocal_media_recyclervw, 38);
        sViewsWithIds.put(R.id.lay_slug, 39);
        sViewsWithIds.put(R.id.et_url, 40);
        sViewsWithIds.put(R.id.et_excerpt, 41);
        sViewsWithIds.put(R.id.et_seo_desc, 42);
        sViewsWithIds.put(R.id.view_divider, 43);
        sViewsWithIds.put(R.id.album_check, 44);
        sViewsWithIds.put(R.id.album_layout, 45);
        sViewsWithIds.put(R.id.rv_album, 46);
        sViewsWithIds.put(R.id.lv_category, 47);
        sViewsWithIds.put(R.id.tv_categorySave, 48);
        sViewsWithIds.put(R.id.category_progress, 49);
        sViewsWithIds.put(R.id.down_progress, 50);
        sViewsWithIds.put(R.id.tv_submit_progress, 51);
    }
    /**
     * Slot 1 is the LinearLayout that hosts the tool_bar include; it has no public field and is
     * held here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportStoryRichEditorSections
        flag 1 (0x2L): reportStoryRichTitleEditorSections
        flag 2 (0x4L): reportStoryCaptionEditorSections
        flag 3 (0x8L): videocontentRichEditorSections
        flag 4 (0x10L): excerptDataRichEditorSections
        flag 5 (0x20L): videodetailRichEditorSections
        flag 6 (0x40L): hashtagRichEditorSections
        flag 7 (0x80L): yttagRichEditorSections
        flag 8 (0x100L): toolbar
        flag 9 (0x200L): seokeywordsRichEditorSections
        flag 10 (0x400L): reportStoryRichDisplayEditorSections
        flag 11 (0x800L): invalidateAll
    flag mapping end*/

    public ActivityBulletinMetadataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array. The 52 must stay above the highest
        // slot, 51, or the last views would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityBulletinMetadataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count, one observed field per include, matching the field ids 0 to
        // 10 handled in onFieldChange. The casts must follow the superclass parameter order
        // exactly, because each slot index is tied to one parameter and a mismatch throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[31]
            , (android.widget.ProgressBar) bindings[49]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.FrameLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (android.widget.EditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.valratra.n18file.databinding.MetadataRichEditorHashtagBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.valratra.n18file.utils.widget.NoScrollExListView) bindings[47]
            , (android.widget.LinearLayout) bindings[2]
            , (com.valratra.n18file.databinding.MetadataRichEditorCaptionBinding) bindings[7]
            , (com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding) bindings[6]
            , (com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding) bindings[5]
            , (com.valratra.n18file.databinding.MetadataRichEditorTitleBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.valratra.n18file.databinding.MetadataRichEditorSeokeywordsBinding) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[51]
            , (com.valratra.n18file.databinding.MetadataRichEditorVideocontentBinding) bindings[12]
            , (com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding) bindings[13]
            , (android.view.View) bindings[43]
            , (com.valratra.n18file.databinding.MetadataRichEditorYttagBinding) bindings[10]
            );
        // Each include is marked as contained by this binding, so its rebind requests are routed
        // through this one; all eleven are registered, interleaved with the tag clearing.
        setContainedBinding(this.excerptDataRichEditorSections);
        setContainedBinding(this.hashtagRichEditorSections);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // mapBindings locates views through the tags written into the layout; resetting them to
        // null after mapping leaves getTag free for other code on these views.
        this.mboundView1.setTag(null);
        this.nonAlbumLayout.setTag(null);
        setContainedBinding(this.reportStoryCaptionEditorSections);
        setContainedBinding(this.reportStoryRichDisplayEditorSections);
        setContainedBinding(this.reportStoryRichEditorSections);
        setContainedBinding(this.reportStoryRichTitleEditorSections);
        this.rootView.setTag(null);
        setContainedBinding(this.seokeywordsRichEditorSections);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.videocontentRichEditorSections);
        setContainedBinding(this.videodetailRichEditorSections);
        setContainedBinding(this.yttagRichEditorSections);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Marks everything dirty at once, so the first pass runs executeBindings for every
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask rather than OR-ing into it. Any per-include bits from 0x1 to 0x400 are
        // dropped and only 0x800, the invalidateAll flag, remains; that value is still nonzero, so
        // hasPendingBindings reports true.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Each include keeps its own mask, so each must be invalidated separately or it would skip
        // its own bindings on the next pass.
        toolbar.invalidateAll();
        reportStoryRichTitleEditorSections.invalidateAll();
        reportStoryRichEditorSections.invalidateAll();
        reportStoryRichDisplayEditorSections.invalidateAll();
        reportStoryCaptionEditorSections.invalidateAll();
        seokeywordsRichEditorSections.invalidateAll();
        excerptDataRichEditorSections.invalidateAll();
        yttagRichEditorSections.invalidateAll();
        hashtagRichEditorSections.invalidateAll();
        videocontentRichEditorSections.invalidateAll();
        videodetailRichEditorSections.invalidateAll();
        // The rebind is requested only after all twelve masks are set, so the pass sees every
        // include as dirty.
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
        if (seokeywordsRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (excerptDataRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (yttagRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (hashtagRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (videocontentRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (videodetailRichEditorSections.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id and any value, null included, is answered
        // with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass takes the owner first, then each include gets the same owner, so a null
        // owner likewise reaches all eleven.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        reportStoryRichTitleEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStoryRichEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStoryRichDisplayEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStoryCaptionEditorSections.setLifecycleOwner(lifecycleOwner);
        seokeywordsRichEditorSections.setLifecycleOwner(lifecycleOwner);
        excerptDataRichEditorSections.setLifecycleOwner(lifecycleOwner);
        yttagRichEditorSections.setLifecycleOwner(lifecycleOwner);
        hashtagRichEditorSections.setLifecycleOwner(lifecycleOwner);
        videocontentRichEditorSections.setLifecycleOwner(lifecycleOwner);
        videodetailRichEditorSections.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the include's field index, from 0 to 10, and it selects both the handler
        // and the cast; for example, id 8 casts to ToolBarBinding and sets bit 0x100. Ids outside
        // 0 to 10 fall through to false and leave the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeReportStoryRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorHeadlineBinding) object, fieldId);
            case 1 :
                return onChangeReportStoryRichTitleEditorSections((com.valratra.n18file.databinding.MetadataRichEditorTitleBinding) object, fieldId);
            case 2 :
                return onChangeReportStoryCaptionEditorSections((com.valratra.n18file.databinding.MetadataRichEditorCaptionBinding) object, fieldId);
            case 3 :
                return onChangeVideocontentRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorVideocontentBinding) object, fieldId);
            case 4 :
                return onChangeExcerptDataRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding) object, fieldId);
            case 5 :
                return onChangeVideodetailRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding) object, fieldId);
            case 6 :
                return onChangeHashtagRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorHashtagBinding) object, fieldId);
            case 7 :
                return onChangeYttagRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorYttagBinding) object, fieldId);
            case 8 :
                return onChangeToolbar((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
            case 9 :
                return onChangeSeokeywordsRichEditorSections((com.valratra.n18file.databinding.MetadataRichEditorSeokeywordsBinding) object, fieldId);
            case 10 :
                return onChangeReportStoryRichDisplayEditorSections((com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true, which tells the caller a
     * rebind is needed. A change to a single property of the include returns false and is left to
     * the include itself.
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
     * Same rule for field 1: bit 0x2, since each handler's bit is 1 shifted left by its field id.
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
     * Field 2 gives 1 shifted left by 2, which is 0x4.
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
     * Field 3 gives 0x8; the field-to-type pairing must match the cast in onFieldChange case 3.
     */
    private boolean onChangeVideocontentRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorVideocontentBinding VideocontentRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 gives 0x10.
     */
    private boolean onChangeExcerptDataRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorExcerptBinding ExcerptDataRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 gives 0x20.
     */
    private boolean onChangeVideodetailRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorVideodetailBinding VideodetailRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 gives 0x40.
     */
    private boolean onChangeHashtagRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorHashtagBinding HashtagRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 gives 0x80.
     */
    private boolean onChangeYttagRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorYttagBinding YttagRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8, the toolbar: 1 shifted left by 8 gives 0x100.
     */
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 gives 0x200.
     */
    private boolean onChangeSeokeywordsRichEditorSections(com.valratra.n18file.databinding.MetadataRichEditorSeokeywordsBinding SeokeywordsRichEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 gives 0x400, the highest per-include bit; 0x800 above it belongs to invalidateAll
     * alone.
     */
    private boolean onChangeReportStoryRichDisplayEditorSections(com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBinding ReportStoryRichDisplayEditorSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the includes run, so a change that arrives
        // during those runs sets a fresh bit and triggers another pass instead of being wiped.
        // With no expressions of its own, this class only ever clears these bits here and never
        // reads them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings immediately, in the same order
        // used by invalidateAll, so every include is current when this pass returns.
        executeBindingsOn(toolbar);
        executeBindingsOn(reportStoryRichTitleEditorSections);
        executeBindingsOn(reportStoryRichEditorSections);
        executeBindingsOn(reportStoryRichDisplayEditorSections);
        executeBindingsOn(reportStoryCaptionEditorSections);
        executeBindingsOn(seokeywordsRichEditorSections);
        executeBindingsOn(excerptDataRichEditorSections);
        executeBindingsOn(yttagRichEditorSections);
        executeBindingsOn(hashtagRichEditorSections);
        executeBindingsOn(videocontentRichEditorSections);
        executeBindingsOn(videodetailRichEditorSections);
    }
}
