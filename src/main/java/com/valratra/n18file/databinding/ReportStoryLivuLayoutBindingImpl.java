/*
 * Wires the report-story screen's views to typed fields. Static tables give each view or included
 * layout a slot, mapBindings walks the root into a 23-element array, and the private constructor
 * hands those slots to the parent class and registers the four included bindings as children. The
 * screen binds no variables of its own, so a rebind only refreshes the children. mDirtyFlags is
 * the shared state: invalidateAll and the child change callbacks set bits under a lock,
 * hasPendingBindings reads them along with each child's state, and executeBindings clears them and
 * then drives the children in a fixed order.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class ReportStoryLivuLayoutBindingImpl extends ReportStoryLivuLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots: 0 and 1 are the two containers, 2 to 5 the included layouts, and 6
        // to 22 the views found by id below. The public constructor passes this same count to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {com.valratra.n18file.R.layout.tool_bar});
        // The three arrays line up by position, so reportstory_spinner_subsections lands in slot
        // 3, the rich editor sections in 4 and the source-flag-credit section in 5. These are the
        // indexes the private constructor casts.
        sIncludes.setIncludes(1, 
            new String[] {"reportstory_spinner_subsections", "report_story_rich_editor_sections", "report_story_source_flag_credit"},
            new int[] {3, 4, 5},
            new int[] {com.valratra.n18file.R.layout.reportstory_spinner_subsections,
                com.valratra.n18file.R.layout.report_story_rich_editor_sections,
                com.valratra.n18file.R.layout.report_story_source_flag_credit});
        // Each value is the array slot that the private constructor later casts, so changing a
        // value here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_story_scroll_part, 6);
        sViewsWithIds.put(R.id.offline_ll, 7);
        sViewsWithIds.put(R.id.offline_icon, 8);
        sViewsWithIds.put(R.id.offline_msg, 9);
        sViewsWithIds.put(R.id.welcome_text, 10);
        sViewsWithIds.put(R.id.username_text, 11);
        sViewsWithIds.put(R.id.channel_spinner, 12);
        sViewsWithIds.put(R.id.channel_dropdown, 13);
        sViewsWithIds.put(R.id.stream_spinner, 14);
        sViewsWithIds.put(R.id.stream_dropdown, 15);
        sViewsWithIds.put(R.id.media_recyclervw, 16);
        sViewsWithIds.put(R.id.spinner_author, 17);
        sViewsWithIds.put(R.id.author_dropdown, 18);
        sViewsWithIds.put(R.id.fileto_rules, 19);
        sViewsWithIds.put(R.id.submit_btn, 20);
        sViewsWithIds.put(R.id.clearAllButton, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ReportStoryLivuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first, because the parent constructor needs every view before it
        // can store them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ReportStoryLivuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included binding, and it matches
        // ids 0 to 3 in onFieldChange. The casts follow the parent constructor's parameter order,
        // not slot order; for example, the first argument is slot 18, author_dropdown.
        super(bindingComponent, root, 4
            , (android.widget.AutoCompleteTextView) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[22]
            , (com.valratra.n18file.databinding.ReportStoryRichEditorSectionsBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.valratra.n18file.databinding.ReportStorySourceFlagCreditBinding) bindings[5]
            , (com.valratra.n18file.databinding.ReportstorySpinnerSubsectionsBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each include as a child so that its changes reach onFieldChange here. This
        // must come before invalidateAll, which calls into the children.
        setContainedBinding(this.reportStoryRichEditorSections);
        setContainedBinding(this.reportStorySourceFlagCredit);
        setContainedBinding(this.reportstorySpinnerSubsections);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with flag 4 alone and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) marks a full refresh. It is assigned rather than OR-ed, so earlier
                // child bits are dropped; each child is invalidated directly on the next lines.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        reportstorySpinnerSubsections.invalidateAll();
        reportStoryRichEditorSections.invalidateAll();
        reportStorySourceFlagCredit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or any child reports pending work. The
        // checks stop at the first hit, with the toolbar checked first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (reportstorySpinnerSubsections.hasPendingBindings()) {
            return true;
        }
        if (reportStoryRichEditorSections.hasPendingBindings()) {
            return true;
        }
        if (reportStorySourceFlagCredit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that each included binding observes with this binding's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        reportstorySpinnerSubsections.setLifecycleOwner(lifecycleOwner);
        reportStoryRichEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStorySourceFlagCredit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child changed. Any id outside 0 to 3 falls through and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeReportStoryRichEditorSections((com.valratra.n18file.databinding.ReportStoryRichEditorSectionsBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
            case 2 :
                return onChangeReportstorySpinnerSubsections((com.valratra.n18file.databinding.ReportstorySpinnerSubsectionsBinding) object, fieldId);
            case 3 :
                return onChangeReportStorySourceFlagCredit((com.valratra.n18file.databinding.ReportStorySourceFlagCreditBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the child as a whole, sets a bit; every other id returns false.
     * For example, after a bind the flags are 0; a toolbar change makes them 0x2, and
     * hasPendingBindings then returns true until executeBindings runs.
     */
    private boolean onChangeReportStoryRichEditorSections(com.valratra.n18file.databinding.ReportStoryRichEditorSectionsBinding ReportStoryRichEditorSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportstorySpinnerSubsections(com.valratra.n18file.databinding.ReportstorySpinnerSubsectionsBinding Reportstory_spinner_subsections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportStorySourceFlagCredit(com.valratra.n18file.databinding.ReportStorySourceFlagCreditBinding ReportStorySourceFlagCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag under the lock, then runs each child's pending bindings: toolbar,
            // spinner subsections, rich editor, source-flag credit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(reportstorySpinnerSubsections);
        executeBindingsOn(reportStoryRichEditorSections);
        executeBindingsOn(reportStorySourceFlagCredit);
    }

    /**
     * No variables are stored; any id and value are ignored, and the method returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportStoryRichEditorSections
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): reportstorySpinnerSubsections
        flag 3 (0x8L): reportStorySourceFlagCredit
        flag 4 (0x10L): null
    flag mapping end*/
}
