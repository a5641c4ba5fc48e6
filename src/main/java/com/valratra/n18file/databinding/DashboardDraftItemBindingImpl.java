/*
 * Implements the draft item binding by finding 19 tagged views plus the CardView root in one pass,
 * then handing them to the base constructor. No variables or observed fields are declared, so the
 * dirty flag is its only state. invalidateAll sets the flag and requests a rebind, and
 * executeBindings just clears it.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

/**
 * Concrete class used by the base type's inflate and bind methods.
 */
public class DashboardDraftItemBindingImpl extends DashboardDraftItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_item_view, 1);
    sViewsWithIds.put(R.id.img_post, 2);
    sViewsWithIds.put(R.id.lay_texts, 3);
    sViewsWithIds.put(R.id.item_title, 4);
    sViewsWithIds.put(R.id.item_desc, 5);
    sViewsWithIds.put(R.id.item_tv_tags, 6);
    sViewsWithIds.put(R.id.item_tv_time, 7);
    sViewsWithIds.put(R.id.ll_status_bg, 8);
    sViewsWithIds.put(R.id.item_tv_status, 9);
    sViewsWithIds.put(R.id.upload_progressbar_draft, 10);
    sViewsWithIds.put(R.id.tv_progress, 11);
    sViewsWithIds.put(R.id.tv_progress1, 12);
    sViewsWithIds.put(R.id.lay_actions, 13);
    sViewsWithIds.put(R.id.img_menu, 14);
    sViewsWithIds.put(R.id.img_delete, 15);
    sViewsWithIds.put(R.id.img_review, 16);
    sViewsWithIds.put(R.id.refresh_img, 17);
    sViewsWithIds.put(R.id.lay_chat, 18);
    sViewsWithIds.put(R.id.chat_count_dash, 19);
  }

  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  private long mDirtyFlags = -1L;

  public DashboardDraftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots means the root at index 0 plus the 19 mapped ids at indices 1 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private DashboardDraftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's alphabetical parameter order, not slot order. For
    // example, chatCountDash comes first but lives in slot 19, and layItemView is slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ProgressBar) bindings[10]
        );
    // Slot 0 is the layout root, a CardView, which is why this cast differs from the LinearLayout
    // roots of the other item layouts.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This marks the binding dirty right away, so the first frame runs executeBindings once.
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
      // This stays true until executeBindings sets the flag back to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every variableId returns false and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no observable is registered and this is never expected to report a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
