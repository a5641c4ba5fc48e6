/*
 * Maps the search screen into six slots with no includes and no nested bindings, so dirty tracking
 * covers this binding alone. mDirtyFlags starts at -1 and invalidateAll sets it to 0x1 and
 * requests a rebind. executeBindings then clears it; no expressions are bound, so clearing is its
 * only work.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.divum.cricketnext.utils.widgets.CustomTabLayout;
import com.valratra.n18file.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
  /**
   * With no included layouts, null goes to mapBindings and only the id table decides the slots.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnback, 1);
    sViewsWithIds.put(R.id.editSearch, 2);
    sViewsWithIds.put(R.id.btnSearch, 3);
    sViewsWithIds.put(R.id.tab_lay, 4);
    sViewsWithIds.put(R.id.dash_pager1, 5);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root in slot 0 plus the five views in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields, so nothing can reach onFieldChange with a valid id and its empty
    // switch always falls through to false.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (ImageView) bindings[1]
        , (ViewPager) bindings[5]
        , (EditText) bindings[2]
        , (CustomTabLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // Only local flags decide; unlike the screens with a toolbar there is no nested binding to
    // ask.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
