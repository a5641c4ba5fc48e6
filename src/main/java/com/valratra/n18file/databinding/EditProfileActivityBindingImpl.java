/*
 * Fills the edit-profile binding from the inflated view tree and keeps the first-name field in
 * step, both ways, with the model's firstname LiveData. The static tables map view ids and the
 * included tool_bar layout to slots in a 27-entry array, which the constructor casts into the
 * parent's fields. Changes are recorded as bits in mDirtyFlags: 0x1 for the toolbar, 0x2 for the
 * firstname value, 0x4 for a new model, and 0x8 for a full invalidate. executeBindings consumes
 * those bits to refresh the text and then runs the toolbar's bindings. Text the user types flows
 * back into the LiveData through firstNameandroidTextAttrChanged.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;
import com.valratra.n18file.editProfile.UpdateDetailsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivityBindingImpl extends EditProfileActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has 27 slots. Slot 0 (the root) includes the tool_bar layout, whose binding goes
    // into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {R.layout.tool_bar});
    // Maps view ids to slots 3 to 26. Slot 0 is the root, slot 1 is firstName and slot 2 is the
    // toolbar, and none of them is in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent_layout, 3);
    sViewsWithIds.put(R.id.last_name, 4);
    sViewsWithIds.put(R.id.dob, 5);
    sViewsWithIds.put(R.id.contact_number, 6);
    sViewsWithIds.put(R.id.email_address, 7);
    sViewsWithIds.put(R.id.address, 8);
    sViewsWithIds.put(R.id.pan_ll, 9);
    sViewsWithIds.put(R.id.gstin, 10);
    sViewsWithIds.put(R.id.language, 11);
    sViewsWithIds.put(R.id.profile_image, 12);
    sViewsWithIds.put(R.id.change_pic_layout, 13);
    sViewsWithIds.put(R.id.change_picture, 14);
    sViewsWithIds.put(R.id.image_size, 15);
    sViewsWithIds.put(R.id.upload_image, 16);
    sViewsWithIds.put(R.id.update_details, 17);
    sViewsWithIds.put(R.id.btn_feedback, 18);
    sViewsWithIds.put(R.id.reset_password, 19);
    sViewsWithIds.put(R.id.separator, 20);
    sViewsWithIds.put(R.id.change_password_layout, 21);
    sViewsWithIds.put(R.id.current_password, 22);
    sViewsWithIds.put(R.id.new_password, 23);
    sViewsWithIds.put(R.id.confirm_password, 24);
    sViewsWithIds.put(R.id.change_password, 25);
    sViewsWithIds.put(R.id.progress_bar, 26);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;

  public EditProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns the 27 slots. The private constructor then
    // only needs to cast them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private EditProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 2 matches onFieldChange: slot 0 observes the toolbar binding, and
    // slot 1 observes the firstname LiveData.
    super(bindingComponent, root, 2
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (com.google.android.material.button.MaterialButton) bindings[25]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[24]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[22]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[23]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
        , (android.widget.ProgressBar) bindings[26]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[20]
        , (com.valratra.n18file.databinding.ToolBarBinding) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[17]
        , (android.widget.ImageView) bindings[16]
        );
    // firstName and the root are found without the id table; their tags are reset to null once
    // they have been mapped.
    this.firstName.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included toolbar binding to this one, so its rebinds run as part of this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Schedules the first binding pass, which sets the text and installs the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x8 overwrites the other bits. 0x8 alone already makes executeBindings reread
        // firstname and reinstall the watcher.
        mDirtyFlags = 0x8L;
    }
    // Also marks the included toolbar dirty, so both bindings refresh together.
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
    // Pending work in the included toolbar counts as pending for this binding too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the same variable id that setUserDetailsViewmodel announces through
    // notifyPropertyChanged. Any other id is rejected with false.
    if (6 == variableId) {
      setUserDetailsViewmodel((UpdateDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserDetailsViewmodel(@Nullable UpdateDetailsViewModel UserDetailsViewmodel) {
    this.mUserDetailsViewmodel = UserDetailsViewmodel;
    synchronized(this) {
      // Bit 0x4 makes the next pass reread firstname from the new model. It does not make the pass
      // reinstall the watcher.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, because LiveData in either binding is only observed while
    // it has one.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the toolbar and slot 1 is the firstname LiveData, matching
      // updateLiveDataRegistration(1, ...) in executeBindings.
      case 0 :
        return onChangeToolbar((com.valratra.n18file.databinding.ToolBarBinding) object, fieldId);
      case 1 :
        return onChangeUserDetailsViewmodelFirstname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.valratra.n18file.databinding.ToolBarBinding Toolbar, int fieldId) {
    // Only fieldId 0 is acted on. Any other id marks nothing and returns false, so no rebind
    // follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserDetailsViewmodelFirstname(androidx.lifecycle.MutableLiveData<java.lang.String> UserDetailsViewmodelFirstname, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
    // during this pass sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userDetailsViewmodelFirstnameGetValue = null;
    com.valratra.n18file.editProfile.UpdateDetailsViewModel userDetailsViewmodel = mUserDetailsViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.String> userDetailsViewmodelFirstname = null;

    // 0xe is 0x2, 0x4 and 0x8 together. For example, after setUserDetailsViewmodel the flags are
    // 0x4, and 0x4 & 0xe is nonzero, so the text is reread; a toolbar-only change (0x1) skips
    // this.
    if ((dirtyFlags & 0xeL) != 0) {



        if (userDetailsViewmodel != null) {
          // read userDetailsViewmodel.firstname
          userDetailsViewmodelFirstname = userDetailsViewmodel.getFirstname();
        }
        // Re-points observation slot 1 at the current LiveData, so replacing the model stops
        // updates coming from the old one. With no model this is null.
        updateLiveDataRegistration(1, userDetailsViewmodelFirstname);


        if (userDetailsViewmodelFirstname != null) {
          // read userDetailsViewmodel.firstname.getValue()
          userDetailsViewmodelFirstnameGetValue = userDetailsViewmodelFirstname.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The TextViewBindingAdapter leaves the view alone when the text already matches, which
      // keeps the two-way loop from repeating the same value. A null value is passed through to
      // the adapter.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, userDetailsViewmodelFirstnameGetValue);
    }
    // 0x8 is set only by invalidateAll, so the watcher is installed on the first pass and after
    // full invalidations, not on every model change.
    if ((dirtyFlags & 0x8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
    }
    // Runs on every pass, after this binding's own work, whatever the flags are.
    executeBindingsOn(toolbar);
  }
  /**
   * Runs when the text in firstName changes. It writes the text into the model's firstname
   * LiveData, and that write comes back as bit 0x2.
   */
  private  InverseBindingListener firstNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewmodel.firstname.getValue()
      java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstName);
      boolean viewmodelFirstnameJavaLangObjectNull = false;
      // viewmodel.firstname.setValue(callbackArg_0)
      java.lang.String viewmodelFirstnameSetValueCallbackArg0 = null;
      // viewmodel
      com.valratra.n18file.editProfile.UpdateDetailsViewModel viewmodel = mUserDetailsViewmodel;
      // viewmodel.firstname
      androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstname = null;

      viewmodelFirstnameJavaLangObjectNull = (viewmodel) != (null);
      // If there is no model, or the model has no firstname LiveData, the typed text is dropped
      // and nothing is written.
      if (viewmodelFirstnameJavaLangObjectNull) {




        viewmodelFirstname = viewmodel.getFirstname();

        viewmodelFirstnameJavaLangObjectNull = (viewmodelFirstname) != (null);
        if (viewmodelFirstnameJavaLangObjectNull) {




            viewmodelFirstnameSetValueCallbackArg0 = callbackArg0;
            viewmodelFirstname.setValue(viewmodelFirstnameSetValueCallbackArg0);
        }
      }
    }
  };
}
