/*
 * Concrete video tutorial binding that maps the RecyclerView and the root LinearLayout and treats
 * the included toolbar binding as a child. Invalidation, pending checks, the lifecycle owner and
 * binding execution are each passed on to the toolbar, so callers only deal with this outer
 * binding.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class ActivityVideoTutorialBindingImpl extends ActivityVideoTutorialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the recycler view at 1 and the toolbar include at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include tagged tool_bar under the root is bound with the tool_bar layout into slot 2.
    sIncludes.setIncludes(0,
        new String[] {"tool_bar"},
        new int[] {2},
        new int[] {R.layout.tool_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_recyclerview, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityVideoTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityVideoTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes mainRecyclerview, and slot 2, already a ToolBarBinding, becomes toolbar.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.valratra.n18file.databinding.ToolBarBinding) bindings[2]
        );
    // Must follow super, which assigns toolbar; it links the child to this binding.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating only the parent would leave the toolbar's own mask untouched.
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
    // Pending work in the toolbar counts as pending for the whole screen.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the toolbar on the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The toolbar's bindings run right after this mask is cleared, in the same pass.
    executeBindingsOn(toolbar);
  }
}
