/*
 * Fills the FAQ item binding from a six-slot array. Slot 0 is the root LinearLayout, which doubles
 * as cardLayout, and slots 1 to 5 come from the id table. No variables, includes or observed
 * fields exist. So invalidateAll only sets one dirty bit and requests a rebind, and
 * executeBindings only clears that bit, leaving all view content to whoever uses the binding.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public class FaqItemAdapterBindingImpl extends FaqItemAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No layouts are included, so mapBindings receives null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTitle, 1);
    sViewsWithIds.put(R.id.tv_lang_name, 2);
    sViewsWithIds.put(R.id.imageArrow, 3);
    sViewsWithIds.put(R.id.expanded_view, 4);
    sViewsWithIds.put(R.id.wb_description, 5);
  }
  // variables
  private long mDirtyFlags = -1L;

  public FaqItemAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FaqItemAdapterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root from slot 0 becomes cardLayout directly, so no separate root field is kept.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.webkit.WebView) bindings[5]
        );
    // The root was found without the id table; its tag is reset to null once it has been mapped.
    this.cardLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is enough, because a pass has nothing to recompute.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change notice returns false and triggers no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass only clears the flag, so hasPendingBindings returns false after it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
