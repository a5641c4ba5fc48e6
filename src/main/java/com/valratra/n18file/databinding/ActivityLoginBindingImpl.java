/*
 * Keeps a bit set, mDirtyFlags, of what has changed. setUserViewModel and the LiveData change
 * callbacks OR bits into it under a lock and call requestRebind. executeBindings later takes and
 * clears the set and updates only the views that match the bits. Text typed into the two fields
 * flows back through the two InverseBindingListener fields into the same LiveData, closing the
 * two-way loop.
 */
package com.valratra.n18file.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.valratra.n18file.R;
import com.valratra.n18file.login.viewmodel.UserViewModel;

/**
 * etUserid and etPassword are bound two-way to the view model's email and password; btnLogin calls
 * its onLoginClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its slot in the bindings array that mapBindings fills. Slot 0 is the root, so
    // there are 8 slots in all.
    sViewsWithIds.put(R.id.btn_login, 1);
    sViewsWithIds.put(R.id.et_password, 2);
    sViewsWithIds.put(R.id.et_userid, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.tl_userid, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.tv_lbl_emp, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and puts each view with an id into its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count: observer slot 0 for the email LiveData and slot 1 for the
    // password LiveData.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so later lookups of that view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full pass; 0x1 and 0x2 are the email and password LiveData, 0x4 the view model.
      mDirtyFlags = 0x8L;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it within this
    // call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id of the userViewModel variable
    if (7 == variableId) {
      setUserViewModel((UserViewModel) variable);
    }
    else {
      // Unknown ids return false, which tells the caller the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
    this.mUserViewModel = UserViewModel;
    synchronized(this) {
      // 0x4 alone also passes the 0xf test in executeBindings, so a new view model re-reads both
      // LiveData values and swaps the click listener.
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot numbers match the updateLiveDataRegistration calls: 0 is email and 1 is password.
        return onChangeLiveData(0x1L, fieldId);
      case 1 :
        return onChangeLiveData(0x2L, fieldId);
    }
    return false;
  }

  private boolean onChangeLiveData(long flag, int fieldId) {
    // fieldId 0 is BR._all, the id a LiveData change arrives with. Returning true lets the base
    // class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so changes that arrive during the pass set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserViewModel userViewModel = mUserViewModel;
    MutableLiveData<String> userViewModelEmail = null;
    MutableLiveData<String> userViewModelPassword = null;
    String userViewModelEmailGetValue = null;
    String userViewModelPasswordGetValue = null;

    // Any of the four bits re-reads both LiveData values and resets both texts.
    if ((dirtyFlags & 0xfL) != 0) {
      if (userViewModel != null) {
        userViewModelEmail = userViewModel.getEmail();
        userViewModelPassword = userViewModel.getPassword();
      }
      // Moves observer slots 0 and 1 to the current LiveData objects, dropping the old ones when
      // the view model changes; null clears a slot.
      updateLiveDataRegistration(0, userViewModelEmail);
      updateLiveDataRegistration(1, userViewModelPassword);
      if (userViewModelEmail != null) {
        userViewModelEmailGetValue = userViewModelEmail.getValue();
      }
      if (userViewModelPassword != null) {
        userViewModelPasswordGetValue = userViewModelPassword.getValue();
      }
      // TextViewBindingAdapter.setText skips text that has not changed, which stops a value typed
      // by the user from echoing back from LiveData.
      TextViewBindingAdapter.setText(this.etUserid, userViewModelEmailGetValue);
      TextViewBindingAdapter.setText(this.etPassword, userViewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The lambda captures this pass's view model, and a null model removes the listener. It runs
      // only on 0x4, so the constructor's 0x8 pass leaves the button without a listener until a
      // model is set.
      this.btnLogin.setOnClickListener(userViewModel == null ? null : v -> userViewModel.onLoginClick());
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The watchers are installed once, on the full pass, and each text change calls the matching
      // inverse listener below.
      TextViewBindingAdapter.setTextWatcher(this.etUserid, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etUseridandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
    }
  }

  private InverseBindingListener etUseridandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the current view model on every change, so a model set later is picked up. With no
      // model or no LiveData, the typed text is not stored.
      UserViewModel userViewModel = mUserViewModel;
      if (userViewModel != null && userViewModel.getEmail() != null) {
        userViewModel.getEmail().setValue(TextViewBindingAdapter.getTextString(etUserid));
      }
    }
  };

  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Works the same way for the password field and LiveData.
      UserViewModel userViewModel = mUserViewModel;
      if (userViewModel != null && userViewModel.getPassword() != null) {
        userViewModel.getPassword().setValue(TextViewBindingAdapter.getTextString(etPassword));
      }
    }
  };

  /**
   * Starts with every bit set; invalidateAll in the constructor replaces this with 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
