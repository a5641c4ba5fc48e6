/*
 * Holds direct references to the views of the edit_profile_activity layout, plus one bindable
 * UpdateDetailsViewModel, so that screen code can reach each view and set the model without
 * looking views up by id. The static inflate overloads build the view tree from that layout, and
 * the bind overloads wrap a view tree that already exists; all of them go through ViewDataBinding
 * using R.layout.edit_profile_activity. The view fields are filled once in the constructor by a
 * concrete subclass. That subclass also implements the model setter that stores the model and
 * schedules a rebind.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;
import com.valratra.n18file.editProfile.UpdateDetailsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and set once from the slot array a subclass passes up, so a field is
 * only as valid as the slot it was cast from.
 */
public abstract class EditProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final RelativeLayout changePicLayout;

  @NonNull
  public final TextView changePicture;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText contactNumber;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputEditText dob;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText gstin;

  @NonNull
  public final TextView imageSize;

  @NonNull
  public final TextInputEditText language;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout panLl;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final View separator;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final MaterialButton updateDetails;

  @NonNull
  public final ImageView uploadImage;

  /**
   * Written by the subclass's setter and read by the getter below. It stays null until a model is
   * set, so code reading it must handle null.
   */
  @Bindable
  protected UpdateDetailsViewModel mUserDetailsViewmodel;

  /**
   * Takes every view already cast by the subclass; _localFieldCount tells the base class how many
   * observable slots to track for change callbacks.
   */
  protected EditProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText address, MaterialButton btnFeedback, MaterialButton changePassword,
      LinearLayout changePasswordLayout, RelativeLayout changePicLayout, TextView changePicture,
      TextInputEditText confirmPassword, TextInputEditText contactNumber,
      TextInputEditText currentPassword, TextInputEditText dob, TextInputEditText emailAddress,
      TextInputEditText firstName, TextInputEditText gstin, TextView imageSize,
      TextInputEditText language, TextInputEditText lastName, TextInputEditText newPassword,
      TextInputLayout panLl, LinearLayout parentLayout, CircleImageView profileImage,
      ProgressBar progressBar, TextView resetPassword, View separator, ToolBarBinding toolbar,
      MaterialButton updateDetails, ImageView uploadImage) {
    // The superclass must be constructed first, since Java requires it; the view assignments
    // follow in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnFeedback = btnFeedback;
    this.changePassword = changePassword;
    this.changePasswordLayout = changePasswordLayout;
    this.changePicLayout = changePicLayout;
    this.changePicture = changePicture;
    this.confirmPassword = confirmPassword;
    this.contactNumber = contactNumber;
    this.currentPassword = currentPassword;
    this.dob = dob;
    this.emailAddress = emailAddress;
    this.firstName = firstName;
    this.gstin = gstin;
    this.imageSize = imageSize;
    this.language = language;
    this.lastName = lastName;
    this.newPassword = newPassword;
    this.panLl = panLl;
    this.parentLayout = parentLayout;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.resetPassword = resetPassword;
    this.separator = separator;
    this.toolbar = toolbar;
    this.updateDetails = updateDetails;
    this.uploadImage = uploadImage;
  }

  /**
   * Implementations must store the model in mUserDetailsViewmodel and mark the binding dirty, so
   * the next binding pass reads from the new model. Passing null is allowed.
   */
  public abstract void setUserDetailsViewmodel(@Nullable UpdateDetailsViewModel userDetailsViewmodel);

  @Nullable
  public UpdateDetailsViewModel getUserDetailsViewmodel() {
    return mUserDetailsViewmodel;
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditProfileActivityBinding>inflateInternal(inflater, R.layout.edit_profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProfileActivityBinding>inflateInternal(inflater, R.layout.edit_profile_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from edit_profile_activity instead of inflating a new
   * one.
   */
  public static EditProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditProfileActivityBinding)bind(component, view, R.layout.edit_profile_activity);
  }
}
