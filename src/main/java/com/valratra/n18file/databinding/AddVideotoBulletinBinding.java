/*
 * Holds typed, final references to the 28 id-bearing views of the add_videoto_bulletin layout. The
 * layout declares no include tags or variables, so there are no nested bindings or setters.
 * Instances come from the inflate overloads, which build the layout fresh, or from bind, which
 * attaches to a root already inflated from that layout. Either way the data binding library
 * constructs the concrete subclass, which pulls each view out of the tree and passes it to the
 * protected constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

public abstract class AddVideotoBulletinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addBtnLl;

  @NonNull
  public final TextView addMetadataTxt;

  @NonNull
  public final ImageView addVideoImg;

  @NonNull
  public final ProgressBar addVideoProgress;

  /**
   * The only NestedScrollView here; it sits at bindings slot 1, the first id mapped after the
   * root.
   */
  @NonNull
  public final NestedScrollView allViews;

  @NonNull
  public final LinearLayout defaultLl;

  /**
   * errorLayout and its text and retry button fill slots 26 to 28, the last ones mapped.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final Button errorRetryBtn;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final ImageView imgCornersLeft;

  @NonNull
  public final ImageView imgCornersRight;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final RelativeLayout introLl;

  @NonNull
  public final TextView metadataStatus;

  @NonNull
  public final ImageView outroImage;

  @NonNull
  public final RelativeLayout outroLl;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView proceedTxt;

  @NonNull
  public final TextView recentTitle;

  @NonNull
  public final TextView recentVideosError;

  @NonNull
  public final RecyclerView recentVideosRecycler;

  @NonNull
  public final TextView redoText;

  @NonNull
  public final ImageView selectedVideoThumbnail;

  @NonNull
  public final TextView undoText;

  @NonNull
  public final LinearLayout videoAddLl;

  @NonNull
  public final RelativeLayout videoEditButtons;

  /**
   * The view at slot 18 must be an AppCompatSpinner, since the subclass casts it to that type.
   */
  @NonNull
  public final AppCompatSpinner videoQualitySpinner;

  @NonNull
  public final RelativeLayout videoThumbnailLl;

  /**
   * Called only by the concrete subclass, which passes 0 for _localFieldCount as nothing is
   * observed; the 28 views follow the fields' alphabetical order, not slot order.
   */
  protected AddVideotoBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addBtnLl, TextView addMetadataTxt, ImageView addVideoImg,
      ProgressBar addVideoProgress, NestedScrollView allViews, LinearLayout defaultLl,
      RelativeLayout errorLayout, Button errorRetryBtn, TextView errorTxt, ImageView imgCornersLeft,
      ImageView imgCornersRight, ImageView introImage, RelativeLayout introLl,
      TextView metadataStatus, ImageView outroImage, RelativeLayout outroLl, TextView previewText,
      TextView proceedTxt, TextView recentTitle, TextView recentVideosError,
      RecyclerView recentVideosRecycler, TextView redoText, ImageView selectedVideoThumbnail,
      TextView undoText, LinearLayout videoAddLl, RelativeLayout videoEditButtons,
      AppCompatSpinner videoQualitySpinner, RelativeLayout videoThumbnailLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtnLl = addBtnLl;
    this.addMetadataTxt = addMetadataTxt;
    this.addVideoImg = addVideoImg;
    this.addVideoProgress = addVideoProgress;
    this.allViews = allViews;
    this.defaultLl = defaultLl;
    this.errorLayout = errorLayout;
    this.errorRetryBtn = errorRetryBtn;
    this.errorTxt = errorTxt;
    this.imgCornersLeft = imgCornersLeft;
    this.imgCornersRight = imgCornersRight;
    this.introImage = introImage;
    this.introLl = introLl;
    this.metadataStatus = metadataStatus;
    this.outroImage = outroImage;
    this.outroLl = outroLl;
    this.previewText = previewText;
    this.proceedTxt = proceedTxt;
    this.recentTitle = recentTitle;
    this.recentVideosError = recentVideosError;
    this.recentVideosRecycler = recentVideosRecycler;
    this.redoText = redoText;
    this.selectedVideoThumbnail = selectedVideoThumbnail;
    this.undoText = undoText;
    this.videoAddLl = videoAddLl;
    this.videoEditButtons = videoEditButtons;
    this.videoQualitySpinner = videoQualitySpinner;
    this.videoThumbnailLl = videoThumbnailLl;
  }

  @NonNull
  public static AddVideotoBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which may be null, and inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddVideotoBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still lends its layout parameters to the inflated tree without
    // adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AddVideotoBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.add_videoto_bulletin and returns the binding for its root
    // view, cast to this type.
    return ViewDataBinding.<AddVideotoBulletinBinding>inflateInternal(inflater, R.layout.add_videoto_bulletin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddVideotoBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means the tree gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<AddVideotoBulletinBinding>inflateInternal(inflater, R.layout.add_videoto_bulletin, null, false, component);
  }

  public static AddVideotoBulletinBinding bind(@NonNull View view) {
    // The view should be a root inflated from add_videoto_bulletin.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AddVideotoBulletinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the library lookup for this layout
    // id.
    return (AddVideotoBulletinBinding)bind(component, view, R.layout.add_videoto_bulletin);
  }
}
