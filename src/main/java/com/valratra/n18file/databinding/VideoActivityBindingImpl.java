/*
 * Binds video_activity's RelativeLayout root, three views by id and an included tool_bar layout
 * whose ToolBarBinding becomes a child of this one. The child occupies the one local field:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so
 * a rebind of this binding also rebinds the toolbar.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class VideoActivityBindingImpl extends VideoActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 5 to match the bindings array: root, three id views and the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include tagged "tool_bar" under the root (slot 0) is bound with the tool_bar layout and
    // stored in slot 4.
    sIncludes.setIncludes(0,
        new String[] {"tool_bar"},
        new int[] {4},
        new int[] {R.layout.tool_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.exoplayer, 1);
    sViewsWithIds.put(R.id.default_img, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public VideoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 root, 1 exoplayer, 2 default_img, 3 progressBar, 4 the toolbar binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VideoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because the included binding takes a local field.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        , (com.valratra.n18file.databinding.ToolBarBinding) bindings[4]
        );
    // Registers the child so its rebind requests go through this binding.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the toolbar dirty too, so the next executeBindings rebinds it as well.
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
    // Still reports true when only the toolbar has pending work, for example after
    // toolbar.invalidateAll while this flag is already 0.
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
    // Forwards the owner so the included binding follows the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The child binding is tracked as a contained binding, not through field change events, so
    // this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's bindings after this flag is cleared, so one pass on the parent also
    // updates the child.
    executeBindingsOn(toolbar);
  }
}
