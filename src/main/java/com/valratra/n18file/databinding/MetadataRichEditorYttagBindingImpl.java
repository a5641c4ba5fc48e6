/*
 * Concrete binding for metadata_rich_editor_yttag. mapBindings walks the inflated tree into five
 * slots, and those views are passed on to the parent's final fields. After that the binding has no
 * data to apply: variables and field changes are declined, and executeBindings only zeroes
 * mDirtyFlags. Reads and writes of mDirtyFlags synchronize on this instance, and
 * hasPendingBindings depends only on that value.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class MetadataRichEditorYttagBindingImpl extends MetadataRichEditorYttagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 hold the id'd views and slot 0 holds the root, so the array size is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.yttag_rich_editor, 1);
    sViewsWithIds.put(R.id.info_edittxt, 2);
    sViewsWithIds.put(R.id.prompt_title_text, 3);
    sViewsWithIds.put(R.id.titleRichEditorll, 4);
  }

  /**
   * All bits are set at first. The constructor's invalidateAll sets it to 1, and executeBindings
   * later sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public MetadataRichEditorYttagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MetadataRichEditorYttagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both EditTexts are cast from the array: slot 2 is passed first and slot 1 last, matching the
    // parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[1]
        );
    // Drops the plain tag that mapBindings used on the root. The binding is kept on the root by
    // setRootTag.
    this.metadataRichEditorSections.setTag(null);
    setRootTag(root);
    // Starts the first rebind. Until it runs, hasPendingBindings returns true.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the entire rebind.
      mDirtyFlags = 0;
    }
  }
}
