/*
 * Concrete audit log row binding whose only bound expression writes the model's status into
 * tvStatus. Bit 0x1 of the dirty flags marks a new model and bit 0x2 marks a full invalidate.
 * setModel and invalidateAll each set their bit and request a rebind. executeBindings copies and
 * clears the flags under the lock, then writes the text only if either bit was set. The other
 * views are only located through the id table.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class AuditlogItemBindingImpl extends AuditlogItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_action, 1);
    sViewsWithIds.put(R.id.tv_status, 2);
    sViewsWithIds.put(R.id.iv_reject, 3);
    sViewsWithIds.put(R.id.tv_time, 4);
  }

  /**
   * -1 sets every bit, so the first executeBindings always passes the 0x3 mask and writes the
   * status text.
   */
  private long mDirtyFlags = -1L;

  public AuditlogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AuditlogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout in slot 0 is passed as sl instead of being kept in a separate field.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tag that mapBindings used to locate the root.
    this.sl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for a full refresh, and it is separate from bit 0x1, which setModel uses.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only BR.model is accepted; any other id returns false so the caller knows this layout lacks
    // that variable. A non-Datum value under the model id fails the cast.
    if (com.valratra.n18file.BR.model == variableId) {
      setModel((com.valratra.n18file.audit_log.AuditlogInfo.Datum) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.valratra.n18file.audit_log.AuditlogInfo.Datum Model) {
    // The field is stored first, then bit 0x1 is raised under the lock; the text changes only when
    // the requested rebind runs executeBindings.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock means a setModel that arrives during this pass raises
      // a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valratra.n18file.audit_log.AuditlogInfo.Datum model = mModel;
    java.lang.String modelStatus = null;
    // Mask 0x3 matches either flag: 0x1 after setModel and 0x2 after invalidateAll both pass,
    // while 0 skips the write. With a null model, modelStatus stays null and the text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        modelStatus = model.getStatus();
      }
      this.tvStatus.setText(modelStatus);
    }
  }
}
