/*
 * Fills ActivityServeyDetailBinding's two fields from a three-slot array and tracks rebinding of
 * the included toolbar. The root sits in slot 0 and holds the toolbar include in slot 1, and the
 * WebView comes from slot 2. After registering the toolbar, the constructor calls invalidateAll,
 * which sets mDirtyFlags and requests a rebind. executeBindings later clears the flags and runs
 * the toolbar's pending bindings.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valratra.n18file.R;

public class ActivityServeyDetailBindingImpl extends ActivityServeyDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // One include on the root (slot 0) whose tool_bar binding goes to slot 1; the webView id takes
    // slot 2, giving three slots.
    sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
    sViewsWithIds.put(R.id.webView, 2);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public ActivityServeyDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityServeyDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the toolbar, delivered to onFieldChange as local id 0.
    super(bindingComponent, root, 1
        , (ToolBarBinding) bindings[1]
        , (WebView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registration routes toolbar changes into onFieldChange; without it they would never set this
    // binding's dirty bits.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2, separate from the 0x1 toolbar-change bit, and resets the starting -1.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work keeps this binding pending even when its own flags are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
    // Only toolbar field id 0 sets bit 0x1 and returns true; other ids change nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before the toolbar pass keeps any flag raised during that pass for the next
      // rebind.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
