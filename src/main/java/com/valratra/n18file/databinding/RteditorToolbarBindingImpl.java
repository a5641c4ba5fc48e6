/*
 * Maps the editor toolbar layout into thirteen slots, with the root HorizontalScrollView at 0 and
 * the twelve buttons at 1 to 12. The constructor passes the buttons to the parent's fields. There
 * are no variables, so the binding's only state is a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class RteditorToolbarBindingImpl extends RteditorToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the constructor's argument order. For example, R.id.action_strikethrough
    // maps to 10, and bindings[10] becomes the tenth ImageButton argument, actionStrikethrough.
    sViewsWithIds.put(R.id.action_align_center, 1);
    sViewsWithIds.put(R.id.action_align_left, 2);
    sViewsWithIds.put(R.id.action_align_right, 3);
    sViewsWithIds.put(R.id.action_bold, 4);
    sViewsWithIds.put(R.id.action_indent, 5);
    sViewsWithIds.put(R.id.action_insert_bullets, 6);
    sViewsWithIds.put(R.id.action_insert_numbers, 7);
    sViewsWithIds.put(R.id.action_italic, 8);
    sViewsWithIds.put(R.id.action_outdent, 9);
    sViewsWithIds.put(R.id.action_strikethrough, 10);
    sViewsWithIds.put(R.id.action_txt_color, 11);
    sViewsWithIds.put(R.id.action_underline, 12);
  }

  /**
   * The root is a HorizontalScrollView, so it scrolls sideways when the buttons are wider than the
   * screen.
   */
  @NonNull
  private final android.widget.HorizontalScrollView mboundView0;

  /**
   * Starts with every bit set. invalidateAll in the constructor reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public RteditorToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 13 is the root plus the twelve mapped buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private RteditorToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.ImageButton) bindings[12]
        );
    this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is still outstanding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does, since no button state is bound.
      mDirtyFlags = 0;
    }
  }
}
