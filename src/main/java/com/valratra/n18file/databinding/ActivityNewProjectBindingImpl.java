/*
 * Fills ActivityNewProjectBinding's fields from a nine-slot array and tracks whether the included
 * toolbar needs rebinding. mapBindings walks the root using sIncludes and sViewsWithIds, and the
 * private constructor casts each slot into a superclass field. Rebinds flow from invalidateAll
 * through requestRebind into executeBindings, which clears mDirtyFlags and then runs the toolbar's
 * pending bindings. No layout variables are declared, so the toolbar is the only thing that is
 * rebound.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valratra.n18file.R;

public class ActivityNewProjectBindingImpl extends ActivityNewProjectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root in slot 0 holds the tool_bar_next include, whose binding goes to slot 1; the id
    // table then fills slots 2 to 8, giving nine slots.
    sIncludes.setIncludes(0, 
            new String[] {"tool_bar_next"},
            new int[] {1},
            new int[] {R.layout.tool_bar_next});
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.tvProjectName, 3);
    sViewsWithIds.put(R.id.etProjectName, 4);
    sViewsWithIds.put(R.id.tv_aspect, 5);
    sViewsWithIds.put(R.id.aspect_16_9, 6);
    sViewsWithIds.put(R.id.aspect_9_16, 7);
    sViewsWithIds.put(R.id.aspect_1_1, 8);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public ActivityNewProjectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityNewProjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in field order: aspect11 comes from slot 8, aspect169 from slot 6 and
    // aspect916 from slot 7, as the id table assigns them.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (EditText) bindings[4]
        , (Guideline) bindings[2]
        , (ToolBarNextBinding) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Without this, a change flagged inside the toolbar would never reach onFieldChange or mark
    // this binding dirty.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh and is a different bit from the 0x1 that onChangeToolbar sets;
        // either bit makes hasPendingBindings true.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work counts as pending here even when this binding's own flags are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolBarNextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolBarNextBinding Toolbar, int fieldId) {
    // Only toolbar field id 0 sets bit 0x1 and returns true; other ids leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before executeBindingsOn keeps any flag raised during the toolbar pass for the
      // next rebind.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
