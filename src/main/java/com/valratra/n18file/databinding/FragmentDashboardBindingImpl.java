/*
 * Assembles the dashboard binding: mapBindings fills a ten-slot array with the RelativeLayout root
 * and nine views placed by the slot numbers in sViewsWithIds. The private constructor casts each
 * slot to its concrete type before passing it to the superclass. The binding has no variables or
 * observed fields, so after the constructor's invalidateAll the only remaining state change is
 * executeBindings clearing the dirty flag.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_counts, 1);
    sViewsWithIds.put(R.id.tv_bold_one, 2);
    sViewsWithIds.put(R.id.tv_bold_two, 3);
    sViewsWithIds.put(R.id.lay_speed, 4);
    sViewsWithIds.put(R.id.down_speed, 5);
    sViewsWithIds.put(R.id.up_speed, 6);
    sViewsWithIds.put(R.id.tab_lay, 7);
    sViewsWithIds.put(R.id.dash_pager, 8);
    // Slots 1 through 9 hold the id'd views and slot 0 the root, so the array size passed to
    // mapBindings is 10.
    sViewsWithIds.put(R.id.fab, 9);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: dashPager is slot 8, then
    // downSpeed slot 5, fab slot 9, and the two LinearLayouts slots 1 and 4. A cast throws
    // ClassCastException if the view with that id has another type.
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (com.divum.cricketnext.utils.widgets.CustomTabLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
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
      mDirtyFlags = 0;
    }
  }
}
