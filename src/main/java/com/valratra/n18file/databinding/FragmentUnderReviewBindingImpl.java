/*
 * Builds FragmentUnderReviewBinding from an inflated tree. mapBindings fills an 8-slot array with
 * the root in slot 0 and the views with IDs in slots 1 to 7. The private constructor reorders
 * those slots into the field order the superclass expects. There are no variables, includes or
 * observed fields, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class FragmentUnderReviewBindingImpl extends FragmentUnderReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots run lay_filter 1, recycl_dash_filter 2, btn_clear 3, swipe_refresh 4,
    // recycl_dash_data 5, tv_nodata 6 and dash_progress 7, and the constructor casts them by these
    // numbers.
    sViewsWithIds.put(R.id.lay_filter, 1);
    sViewsWithIds.put(R.id.recycl_dash_filter, 2);
    sViewsWithIds.put(R.id.btn_clear, 3);
    sViewsWithIds.put(R.id.swipe_refresh, 4);
    sViewsWithIds.put(R.id.recycl_dash_data, 5);
    sViewsWithIds.put(R.id.tv_nodata, 6);
    sViewsWithIds.put(R.id.dash_progress, 7);
  }

  /**
   * The root of this layout is a RelativeLayout, so slot 0 is cast to that type.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentUnderReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots hold the root plus the seven views that have IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentUnderReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, btnClear is the first parameter but comes from slot 3, and dashProgress is
    // second but comes from slot 7, so a new ID needs both a slot entry and a matching cast here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a pass, so the binding reports pending work until
    // executeBindings runs.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared, because there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
