/*
 * Concrete login menu binding that finds the five buttons and the root LinearLayout in the
 * inflated tree, then keeps a one-bit dirty mask for the activity variable. setActivity or
 * invalidateAll sets the bit and asks for a rebind. executeBindings later clears the mask and,
 * when the bit was set, installs click listeners that forward each button press to the current
 * activity. A null activity removes all five listeners.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;
import com.valratra.n18file.login.view.LoginMenuActivity;

public class ActivityLoginMenuBindingImpl extends ActivityLoginMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the array filled by mapBindings. Slot 0 is the root, so the ids take
    // slots 1 to 5 and the array needs 6 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_employee, 1);
    sViewsWithIds.put(R.id.btn_file_bulletin, 2);
    sViewsWithIds.put(R.id.btn_freelancer, 3);
    sViewsWithIds.put(R.id.btn_hyperlocal, 4);
    sViewsWithIds.put(R.id.btn_stringer, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set so hasPendingBindings reports true before the first executeBindings
   * run.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityLoginMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable object is watched, so onFieldChange returns
    // false. The arguments follow the base constructor's order, not slot order.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tagging the root with this binding lets later lookups find the existing binding from the
    // view.
    setRootTag(root);
    // Marks everything dirty so the listeners are installed on the first rebind.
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
      // Only this binding's own mask is checked, because the layout has no child bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the activity variable
    if (1 == variableId) {
      // The cast throws ClassCastException if id 1 is paired with a value of another type.
      setActivity((LoginMenuActivity) variable);
    }
    else {
      // Unknown ids leave state untouched and return false, so the caller can tell the variable
      // was not applied.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable LoginMenuActivity Activity) {
    // The field is written before the lock is taken; the rebind that follows reads it in
    // executeBindings.
    this.mActivity = Activity;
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
      // Copying and zeroing the mask under the lock means a setActivity that arrives during this
      // run sets the bit again and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The lambdas capture this local, so each listener calls the activity that was current at bind
    // time. A replacement activity takes effect only after the next rebind.
    LoginMenuActivity activity = mActivity;
    if ((dirtyFlags & 0x1L) != 0) {
      // Employee types as LoginMenuActivity reads them: 0 freelancer, 1 employee, 2 hyperlocal,
      // 3 stringer.
      this.btnFreelancer.setOnClickListener(activity == null ? null : v -> activity.onBtnClick(0));
      this.btnEmployee.setOnClickListener(activity == null ? null : v -> activity.onBtnClick(1));
      this.btnHyperlocal.setOnClickListener(activity == null ? null : v -> activity.onBtnClick(2));
      this.btnStringer.setOnClickListener(activity == null ? null : v -> activity.onBtnClick(3));
      // Unlike the other four buttons, this one calls onHyperlocalClick with true rather than
      // onBtnClick with a type number.
      this.btnFileBulletin.setOnClickListener(activity == null ? null : v -> activity.onHyperlocalClick(true));
    }
  }
}
