/*
 * Maps upload_media_bottomsheet_layout's LinearLayout root and six LinearLayouts found by id into
 * the base class fields, in slot order 1 to 6. There are no variables or observed fields, so after
 * construction the binding's only work is setting and clearing its dirty flag.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class UploadMediaBottomsheetLayoutBindingImpl extends UploadMediaBottomsheetLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 follow this id order; because every view is a LinearLayout, a wrong slot number
    // would not throw but would silently swap two fields.
    sViewsWithIds.put(R.id.liveu_record_ll, 1);
    sViewsWithIds.put(R.id.take_photo_ll, 2);
    sViewsWithIds.put(R.id.take_video_ll, 3);
    sViewsWithIds.put(R.id.upload_documents_ll, 4);
    sViewsWithIds.put(R.id.upload_photos_ll, 5);
    sViewsWithIds.put(R.id.upload_vidoe_ll, 6);
  }

  /**
   * The root has no id, so it is held here rather than exposed.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public UploadMediaBottomsheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UploadMediaBottomsheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot goes to the constructor parameter in the same position, so slot 1 becomes
    // liveuRecordLl and slot 6 becomes uploadVidoeLl.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag before this binding is stored on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so executeBindings runs after construction.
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
    // There are no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag; no view depends on bound data.
      mDirtyFlags = 0;
    }
  }
}
