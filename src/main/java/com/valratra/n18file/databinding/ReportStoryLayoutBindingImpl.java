/*
 * Concrete binding for report_story_layout that also owns four nested bindings for included
 * layouts: a toolbar in the root and three sections in the inner LinearLayout. The constructor
 * maps 20 slots, registers each nested binding as contained and then invalidates everything.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * four children, so this object reports pending whenever any child does. A whole-object change
 * reported for a child sets that child's bit in mDirtyFlags, and executeBindings clears all bits
 * before running each child's bindings.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.BR;
import com.valratra.n18file.R;

public class ReportStoryLayoutBindingImpl extends ReportStoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots: 0 is the root, 1 the LinearLayout, 2 to 5 the included bindings, and 6 to 19
        // the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Layouts included directly under slot 0, the root: tool_bar fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {R.layout.tool_bar});
        // Layouts included under slot 1. The name, slot and layout arrays pair up by position, so
        // the three sections fill slots 3, 4 and 5 in the order listed.
        sIncludes.setIncludes(1, 
            new String[] {"reportstory_spinner_subsections", "report_story_rich_editor_sections", "report_story_source_flag_credit"},
            new int[] {3, 4, 5},
            new int[] {R.layout.reportstory_spinner_subsections,
                R.layout.report_story_rich_editor_sections,
                R.layout.report_story_source_flag_credit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_story_scroll_part, 6);
        sViewsWithIds.put(R.id.offline_ll, 7);
        sViewsWithIds.put(R.id.offline_icon, 8);
        sViewsWithIds.put(R.id.offline_msg, 9);
        sViewsWithIds.put(R.id.welcome_text, 10);
        sViewsWithIds.put(R.id.username_text, 11);
        sViewsWithIds.put(R.id.upload_media_ll, 12);
        sViewsWithIds.put(R.id.upload_media_txt, 13);
        sViewsWithIds.put(R.id.media_recyclervw, 14);
        sViewsWithIds.put(R.id.fileto_rules, 15);
        sViewsWithIds.put(R.id.spinner_author, 16);
        sViewsWithIds.put(R.id.author_dropdown, 17);
        sViewsWithIds.put(R.id.submit_btn, 18);
        sViewsWithIds.put(R.id.clearAllButton, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ReportStoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings also inflates-binds the included layouts and places their binding objects in
        // slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ReportStoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, one per nested binding, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.valratra.n18file.databinding.ReportStoryRichEditorSectionsBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.valratra.n18file.databinding.ReportStorySourceFlagCreditBinding) bindings[5]
            , (com.valratra.n18file.databinding.ReportstorySpinnerSubsectionsBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.valratra.n18file.databinding.ToolBarBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each child records this binding as its container, so a rebind that a child requests is
        // routed through this parent.
        setContainedBinding(this.reportStoryRichEditorSections);
        setContainedBinding(this.reportStorySourceFlagCredit);
        setContainedBinding(this.reportstorySpinnerSubsections);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to no child. It just marks this binding dirty, while the
                // children are invalidated separately below before one rebind is requested.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn and the first pending one ends the search. For example, if
        // only the source-flag-credit child is pending, three checks fail and the fourth returns
        // true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout. The method stores nothing and returns true
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child receives the same owner as this binding, so the children share its
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        reportstorySpinnerSubsections.setLifecycleOwner(lifecycleOwner);
        reportStoryRichEditorSections.setLifecycleOwner(lifecycleOwner);
        reportStorySourceFlagCredit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow this order (rich editor 0, toolbar 1, spinner sections 2, source
        // flag credit 3), not the constructor's order. An unknown id returns false.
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
    private boolean onChangeReportStoryRichEditorSections(com.valratra.n18file.databinding.ReportStoryRichEditorSectionsBinding ReportStoryRichEditorSections, int fieldId) {
        // Only BR._all, a whole-object change, marks the bit, here 0x1. Any specific field id is
        // ignored and returns false, so no rebind is triggered for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Toolbar's bit is 0x2. The same BR._all rule applies.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportstorySpinnerSubsections(com.valratra.n18file.databinding.ReportstorySpinnerSubsectionsBinding Reportstory_spinner_subsections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Spinner sections use bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportStorySourceFlagCredit(com.valratra.n18file.databinding.ReportStorySourceFlagCreditBinding ReportStorySourceFlagCredit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Source flag credit uses bit 0x8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared first. Each executeBindingsOn then runs that child's pending
            // bindings in toolbar, spinner, rich editor, source-flag order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(reportstorySpinnerSubsections);
        executeBindingsOn(reportStoryRichEditorSections);
        executeBindingsOn(reportStorySourceFlagCredit);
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
