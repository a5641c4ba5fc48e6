/*
 * Fills FragmentStoryPreviewBinding from an inflated view tree and keeps one dirty flag that tells
 * the binding runtime when a rebind is due. The public constructor has mapBindings walk the tree
 * into a 15-slot array. It uses sViewsWithIds for the views found by ID and sIncludes for the
 * toolbar include. The private constructor then casts each slot into its field. The layout
 * declares no variables, so a rebind only clears the flag and runs the toolbar binding.
 * Invalidation, pending checks and the lifecycle owner are all passed on to that toolbar binding
 * as well.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class FragmentStoryPreviewBindingImpl extends FragmentStoryPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 15 matches the mapBindings array: slot 0 is the root, slots 1 to 13 are the views
    // with IDs, and slot 14 holds the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The include sits inside the view in slot 0, and its binding is stored in slot 14, which the
    // constructor casts to ToolBarBinding.
    sIncludes.setIncludes(0,
        new String[] {"tool_bar"},
        new int[] {14},
        new int[] {R.layout.tool_bar});
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view ID to its array slot; for example R.id.btn_edit lands in slot 1,
    // which the constructor casts to Button and stores as btnEdit.
    sViewsWithIds.put(R.id.btn_edit, 1);
    sViewsWithIds.put(R.id.btn_submit, 2);
    sViewsWithIds.put(R.id.horizontal_view, 3);
    sViewsWithIds.put(R.id.img_media, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.recycl_media, 6);
    sViewsWithIds.put(R.id.tags_ll, 7);
    sViewsWithIds.put(R.id.tv_preview_content, 8);
    sViewsWithIds.put(R.id.tv_preview_date, 9);
    sViewsWithIds.put(R.id.tv_preview_loc, 10);
    sViewsWithIds.put(R.id.tv_preview_subtitle, 11);
    sViewsWithIds.put(R.id.tv_preview_tags, 12);
    sViewsWithIds.put(R.id.tv_preview_title, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so a new binding counts as pending; invalidateAll then sets
   * it to 1 and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentStoryPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentStoryPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots follow parameter order except for the toolbar, which is taken from slot 14 and
    // passed ahead of the text views in slots 8 to 13.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.valratra.n18file.databinding.ToolBarBinding) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for mapping; setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The toolbar is invalidated before requestRebind, so the single scheduled pass also rebinds
    // it through executeBindingsOn.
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
    // Pending work in the toolbar counts as pending here even when this binding's own flag is 0.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every variableId is rejected with false.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the same owner to the included toolbar binding, so the parent and the child observe
    // with one lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared under the lock before the work runs, so an invalidation that arrives
      // during the toolbar pass sets the flag again and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
