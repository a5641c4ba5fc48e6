/*
 * Fills ActivityServeyBinding's fields from a five-slot array and keeps the included toolbar
 * binding in step. The constructor maps the root with the include and id tables, casts the slots
 * into superclass fields, registers the toolbar and calls invalidateAll. Dirty bits live in
 * mDirtyFlags under synchronized(this): invalidateAll sets 0x2 and onChangeToolbar ORs in 0x1.
 * executeBindings clears the flags and then runs the toolbar's pending bindings.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

public class ActivityServeyBindingImpl extends ActivityServeyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root in slot 0 holds a tool_bar include bound into slot 1; the id table fills slots 2 to
    // 4, which is why the size is 5.
    sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
    sViewsWithIds.put(R.id.serveyRecycle, 2);
    sViewsWithIds.put(R.id.tv_nodata, 3);
    sViewsWithIds.put(R.id.pbar, 4);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public ActivityServeyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityServeyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is one observed local field, the toolbar, which arrives in onFieldChange as local id
    // 0.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[2]
        , (ToolBarBinding) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registration is what routes toolbar changes to onFieldChange; without it, those changes
    // would not mark this binding dirty.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Cascading invalidation means the toolbar is rebound on the same pass as this binding.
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
    // Pending toolbar work keeps this binding pending even when its own flags are zero.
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
        return onChangeToolbar((ToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
    // Only field id 0 sets bit 0x1 and reports a change; other ids are ignored.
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
      // Flags are reset before the toolbar runs, so a change flagged during that run survives for
      // the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
