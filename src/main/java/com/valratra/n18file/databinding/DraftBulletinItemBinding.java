/*
 * Exposes twelve views of the draft bulletin item layout as public final fields: user and district
 * names, title, menu icon, status texts, update time, an upload progress bar with its text, and a
 * refresh icon. Static factories inflate R.layout.draft_bulletin_item or bind an existing view.
 * The variants without a component argument pass DataBindingUtil's default component to their
 * deprecated counterparts, which call ViewDataBinding.inflateInternal or the library bind call.
 * The implementation subclass fills every field once through the protected constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class DraftBulletinItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bulletinStatus;

  @NonNull
  public final TextView bulletinStatusTime;

  @NonNull
  public final TextView bulletinTitle;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout postStatusLl;

  @NonNull
  public final ImageView refreshImageview;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar uploadProgressbarDraft;

  @NonNull
  public final LinearLayout userDistrictLl;

  @NonNull
  public final TextView userName;

  /**
   * Parameters arrive in alphabetical name order, not slot order. Several share the type TextView,
   * so the subclass must pass each array slot to the matching parameter, because a swap would
   * still compile.
   */
  protected DraftBulletinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bulletinStatus, TextView bulletinStatusTime, TextView bulletinTitle,
      TextView districtName, TextView lastUpdated, ImageView menuIcon, LinearLayout postStatusLl,
      ImageView refreshImageview, TextView tvProgress, ProgressBar uploadProgressbarDraft,
      LinearLayout userDistrictLl, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletinStatus = bulletinStatus;
    this.bulletinStatusTime = bulletinStatusTime;
    this.bulletinTitle = bulletinTitle;
    this.districtName = districtName;
    this.lastUpdated = lastUpdated;
    this.menuIcon = menuIcon;
    this.postStatusLl = postStatusLl;
    this.refreshImageview = refreshImageview;
    this.tvProgress = tvProgress;
    this.uploadProgressbarDraft = uploadProgressbarDraft;
    this.userDistrictLl = userDistrictLl;
    this.userName = userName;
  }

  @NonNull
  public static DraftBulletinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraftBulletinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A row inflated with a parent and attachToRoot false takes the parent's layout params without
    // being added to it.
    return ViewDataBinding.<DraftBulletinItemBinding>inflateInternal(inflater, R.layout.draft_bulletin_item, root, attachToRoot, component);
  }

  @NonNull
  public static DraftBulletinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraftBulletinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root receives no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<DraftBulletinItemBinding>inflateInternal(inflater, R.layout.draft_bulletin_item, null, false, component);
  }

  public static DraftBulletinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DraftBulletinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for this view, which makes the
    // cast to this type hold.
    return (DraftBulletinItemBinding)bind(component, view, R.layout.draft_bulletin_item);
  }
}
