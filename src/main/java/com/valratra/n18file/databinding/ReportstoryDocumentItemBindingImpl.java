/*
 * Wires the document item layout to a ten-slot view array. The layout has no bindable variables.
 * mapBindings puts the root LinearLayout in slot 0 and the nine views listed in sViewsWithIds in
 * slots 1 to 9. The private constructor casts those slots into the parent's view parameters, and
 * invalidateAll sets a single dirty bit that executeBindings later clears. There are no
 * expressions, so a rebind only resets mDirtyFlags.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class ReportstoryDocumentItemBindingImpl extends ReportstoryDocumentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. For example, R.id.et_alt maps to 5, so
    // bindings[5] is cast to TextInputEditText and passed as the fifth view argument below. A slot
    // whose number disagrees with its cast fails with a ClassCastException at construction.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_image, 1);
    sViewsWithIds.put(R.id.doc_img_view, 2);
    sViewsWithIds.put(R.id.doc_progressbar, 3);
    sViewsWithIds.put(R.id.doc_type_image, 4);
    sViewsWithIds.put(R.id.et_alt, 5);
    sViewsWithIds.put(R.id.et_captionmedia, 6);
    sViewsWithIds.put(R.id.et_source, 7);
    sViewsWithIds.put(R.id.source_type_dropdown, 8);
    sViewsWithIds.put(R.id.spinner_source_type, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1. Zero
   * means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public ReportstoryDocumentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 counts the root at slot 0 plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ReportstoryDocumentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.AutoCompleteTextView) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root view's tag after mapping. setRootTag then records this binding on the root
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads true from construction, or after any invalidateAll, until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because there are no view values to write.
      mDirtyFlags = 0;
    }
  }
}
