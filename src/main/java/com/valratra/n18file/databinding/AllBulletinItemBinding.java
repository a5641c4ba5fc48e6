/*
 * Holds typed, final references to the 22 id-bearing views of the all_bulletin_item layout; the
 * layout declares no variables or includes, so the binding carries no data of its own. Instances
 * come from the inflate overloads, which build the layout, or from bind, which attaches to a root
 * already inflated from it. In both cases the data binding library creates the concrete subclass,
 * which finds each view and passes it to the protected constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class AllBulletinItemBinding extends ViewDataBinding {
  /**
   * btnEdit sits at slot 19 and btnView at 18; the constructor lists them alphabetically, so edit
   * comes first.
   */
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ImageView bulletinErrorIcon;

  @NonNull
  public final TextView bulletinStatus;

  @NonNull
  public final TextView bulletinStatusTime;

  @NonNull
  public final TextView bulletinTitle;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final ImageView errorSymbol;

  @NonNull
  public final ImageView imgBulletinReject;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout postStatusLl;

  @NonNull
  public final ImageView refreshImageview;

  /**
   * The only CardView; at slot 1 it is the first mapped view after the LinearLayout root.
   */
  @NonNull
  public final CardView thumbCardview;

  @NonNull
  public final TextView tvProgress;

  /**
   * Must be a ProgressBar at slot 20, since the subclass casts that slot to this type.
   */
  @NonNull
  public final ProgressBar uploadProgressbarDraft;

  @NonNull
  public final LinearLayout userDistrictLl;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout violationLl;

  @NonNull
  public final TextView violationTime;

  @NonNull
  public final TextView violationcount;

  /**
   * Used only by the concrete subclass, which passes 0 for _localFieldCount; the 22 views follow
   * the fields' alphabetical order, not their slot order.
   */
  protected AllBulletinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnView, ImageView bulletinErrorIcon, TextView bulletinStatus,
      TextView bulletinStatusTime, TextView bulletinTitle, TextView districtName,
      ImageView errorSymbol, ImageView imgBulletinReject, ImageView imgThumb, TextView lastUpdated,
      ImageView menuIcon, LinearLayout postStatusLl, ImageView refreshImageview,
      CardView thumbCardview, TextView tvProgress, ProgressBar uploadProgressbarDraft,
      LinearLayout userDistrictLl, TextView userName, LinearLayout violationLl,
      TextView violationTime, TextView violationcount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnView = btnView;
    this.bulletinErrorIcon = bulletinErrorIcon;
    this.bulletinStatus = bulletinStatus;
    this.bulletinStatusTime = bulletinStatusTime;
    this.bulletinTitle = bulletinTitle;
    this.districtName = districtName;
    this.errorSymbol = errorSymbol;
    this.imgBulletinReject = imgBulletinReject;
    this.imgThumb = imgThumb;
    this.lastUpdated = lastUpdated;
    this.menuIcon = menuIcon;
    this.postStatusLl = postStatusLl;
    this.refreshImageview = refreshImageview;
    this.thumbCardview = thumbCardview;
    this.tvProgress = tvProgress;
    this.uploadProgressbarDraft = uploadProgressbarDraft;
    this.userDistrictLl = userDistrictLl;
    this.userName = userName;
    this.violationLl = violationLl;
    this.violationTime = violationTime;
    this.violationcount = violationcount;
  }

  @NonNull
  public static AllBulletinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which may be null, and inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllBulletinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the inflated item; attachToRoot decides whether it is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AllBulletinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.all_bulletin_item and returns the binding for its root,
    // cast to this type.
    return ViewDataBinding.<AllBulletinItemBinding>inflateInternal(inflater, R.layout.all_bulletin_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AllBulletinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the item without parent layout parameters and unattached.
    return ViewDataBinding.<AllBulletinItemBinding>inflateInternal(inflater, R.layout.all_bulletin_item, null, false, component);
  }

  public static AllBulletinItemBinding bind(@NonNull View view) {
    // The view should be a root inflated from all_bulletin_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AllBulletinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding the library returns for this layout id.
    return (AllBulletinItemBinding)bind(component, view, R.layout.all_bulletin_item);
  }
}
