/*
 * Holds final references to the views and nested bindings of the bulletin metadata form inflated
 * from R.layout.activity_bulletin_metadata, together with static factories that produce it. The
 * protected constructor sets each field once, and a concrete subclass calls it with the views it
 * has resolved. Eleven fields are bindings of included layouts rather than views. The inflate
 * overloads inflate the layout, and the bind overloads attach to an already inflated view. The
 * public overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated counterparts.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;
import com.valratra.n18file.utils.widget.NoScrollExListView;

public abstract class ActivityBulletinMetadataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final FrameLayout albumLayoutMain;

  @NonNull
  public final ProgressBar albumProgress;

  @NonNull
  public final AutoCompleteTextView atFeatureItems;

  @NonNull
  public final AutoCompleteTextView atFeatureSocialItems;

  @NonNull
  public final ProgressBar categoryProgress;

  @NonNull
  public final CheckBox cbSendToYt;

  @NonNull
  public final FrameLayout downProgress;

  @NonNull
  public final TextInputEditText etCaption;

  @NonNull
  public final TextInputEditText etExcerpt;

  @NonNull
  public final EditText etOthers;

  @NonNull
  public final TextInputEditText etSeoDesc;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etUrl;

  /**
   * A nested binding, not a view. In the dashboard preview binding the same type is linked as a
   * child with setContainedBinding; here only the reference is held.
   */
  @NonNull
  public final MetadataRichEditorExcerptBinding excerptDataRichEditorSections;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final CardView featureImageLl;

  @NonNull
  public final TextView featureImageSocial;

  @NonNull
  public final TextView featureImageText;

  @NonNull
  public final ImageView featureSocialImage;

  @NonNull
  public final CardView featureSocialImageLl;

  @NonNull
  public final TextInputLayout featureSocialLayout;

  @NonNull
  public final TextInputLayout featureTextLayout;

  /**
   * Another nested binding. Its type does not appear among the preview screen's includes, so the
   * two screens share only part of their editor sections.
   */
  @NonNull
  public final MetadataRichEditorHashtagBinding hashtagRichEditorSections;

  @NonNull
  public final RecyclerView hyperlocalMediaRecyclervw;

  @NonNull
  public final RelativeLayout hyperlocalUploadMediaLl;

  @NonNull
  public final TextView hyperlocalUploadMediaTxt;

  @NonNull
  public final TextInputLayout laySlug;

  @NonNull
  public final TextInputLayout layoutCaption;

  @NonNull
  public final NoScrollExListView lvCategory;

  @NonNull
  public final LinearLayout nonAlbumLayout;

  @NonNull
  public final MetadataRichEditorCaptionBinding reportStoryCaptionEditorSections;

  @NonNull
  public final MetadataRichEditorDisplayheadlineBinding reportStoryRichDisplayEditorSections;

  @NonNull
  public final MetadataRichEditorHeadlineBinding reportStoryRichEditorSections;

  @NonNull
  public final MetadataRichEditorTitleBinding reportStoryRichTitleEditorSections;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvAlbumMain;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final NestedScrollView scrollNstd;

  @NonNull
  public final MetadataRichEditorSeokeywordsBinding seokeywordsRichEditorSections;

  @NonNull
  public final AutoCompleteTextView sourceTypeDropdown;

  @NonNull
  public final TextInputLayout spinnerSourceType;

  @NonNull
  public final TextInputLayout tiMain;

  /**
   * The toolbar section is a ToolBarBinding, the same type the preview screen includes as
   * tool_bar.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvFeatureDownload;

  @NonNull
  public final TextView tvSubmitProgress;

  @NonNull
  public final MetadataRichEditorVideocontentBinding videocontentRichEditorSections;

  @NonNull
  public final MetadataRichEditorVideodetailBinding videodetailRichEditorSections;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final MetadataRichEditorYttagBinding yttagRichEditorSections;

  /**
   * Arguments arrive in alphabetical order of field name, not layout order, and are stored
   * unchanged. _localFieldCount sizes the parent's table of observed fields. For comparison, the
   * preview binding passes 7, one per included section it watches.
   */
  protected ActivityBulletinMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumLayout, FrameLayout albumLayoutMain, ProgressBar albumProgress,
      AutoCompleteTextView atFeatureItems, AutoCompleteTextView atFeatureSocialItems,
      ProgressBar categoryProgress, CheckBox cbSendToYt, FrameLayout downProgress,
      TextInputEditText etCaption, TextInputEditText etExcerpt, EditText etOthers,
      TextInputEditText etSeoDesc, TextInputEditText etTitle, TextInputEditText etUrl,
      MetadataRichEditorExcerptBinding excerptDataRichEditorSections, ImageView featureImage,
      CardView featureImageLl, TextView featureImageSocial, TextView featureImageText,
      ImageView featureSocialImage, CardView featureSocialImageLl, TextInputLayout featureSocialLayout,
      TextInputLayout featureTextLayout, MetadataRichEditorHashtagBinding hashtagRichEditorSections,
      RecyclerView hyperlocalMediaRecyclervw, RelativeLayout hyperlocalUploadMediaLl,
      TextView hyperlocalUploadMediaTxt, TextInputLayout laySlug, TextInputLayout layoutCaption,
      NoScrollExListView lvCategory, LinearLayout nonAlbumLayout,
      MetadataRichEditorCaptionBinding reportStoryCaptionEditorSections,
      MetadataRichEditorDisplayheadlineBinding reportStoryRichDisplayEditorSections,
      MetadataRichEditorHeadlineBinding reportStoryRichEditorSections,
      MetadataRichEditorTitleBinding reportStoryRichTitleEditorSections, FrameLayout rootView,
      RecyclerView rvAlbum, RecyclerView rvAlbumMain, TextView saveBtn, NestedScrollView scrollNstd,
      MetadataRichEditorSeokeywordsBinding seokeywordsRichEditorSections,
      AutoCompleteTextView sourceTypeDropdown, TextInputLayout spinnerSourceType,
      TextInputLayout tiMain, ToolBarBinding toolbar, TextView tvFeatureDownload,
      TextView tvSubmitProgress, MetadataRichEditorVideocontentBinding videocontentRichEditorSections,
      MetadataRichEditorVideodetailBinding videodetailRichEditorSections, View viewDivider,
      MetadataRichEditorYttagBinding yttagRichEditorSections) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumLayout = albumLayout;
    this.albumLayoutMain = albumLayoutMain;
    this.albumProgress = albumProgress;
    this.atFeatureItems = atFeatureItems;
    this.atFeatureSocialItems = atFeatureSocialItems;
    this.categoryProgress = categoryProgress;
    this.cbSendToYt = cbSendToYt;
    this.downProgress = downProgress;
    this.etCaption = etCaption;
    this.etExcerpt = etExcerpt;
    this.etOthers = etOthers;
    this.etSeoDesc = etSeoDesc;
    this.etTitle = etTitle;
    this.etUrl = etUrl;
    this.excerptDataRichEditorSections = excerptDataRichEditorSections;
    this.featureImage = featureImage;
    this.featureImageLl = featureImageLl;
    this.featureImageSocial = featureImageSocial;
    this.featureImageText = featureImageText;
    this.featureSocialImage = featureSocialImage;
    this.featureSocialImageLl = featureSocialImageLl;
    this.featureSocialLayout = featureSocialLayout;
    this.featureTextLayout = featureTextLayout;
    this.hashtagRichEditorSections = hashtagRichEditorSections;
    this.hyperlocalMediaRecyclervw = hyperlocalMediaRecyclervw;
    this.hyperlocalUploadMediaLl = hyperlocalUploadMediaLl;
    this.hyperlocalUploadMediaTxt = hyperlocalUploadMediaTxt;
    this.laySlug = laySlug;
    this.layoutCaption = layoutCaption;
    this.lvCategory = lvCategory;
    this.nonAlbumLayout = nonAlbumLayout;
    this.reportStoryCaptionEditorSections = reportStoryCaptionEditorSections;
    this.reportStoryRichDisplayEditorSections = reportStoryRichDisplayEditorSections;
    this.reportStoryRichEditorSections = reportStoryRichEditorSections;
    this.reportStoryRichTitleEditorSections = reportStoryRichTitleEditorSections;
    this.rootView = rootView;
    this.rvAlbum = rvAlbum;
    this.rvAlbumMain = rvAlbumMain;
    this.saveBtn = saveBtn;
    this.scrollNstd = scrollNstd;
    this.seokeywordsRichEditorSections = seokeywordsRichEditorSections;
    this.sourceTypeDropdown = sourceTypeDropdown;
    this.spinnerSourceType = spinnerSourceType;
    this.tiMain = tiMain;
    this.toolbar = toolbar;
    this.tvFeatureDownload = tvFeatureDownload;
    this.tvSubmitProgress = tvSubmitProgress;
    this.videocontentRichEditorSections = videocontentRichEditorSections;
    this.videodetailRichEditorSections = videodetailRichEditorSections;
    this.viewDivider = viewDivider;
    this.yttagRichEditorSections = yttagRichEditorSections;
  }

  /**
   * Inflates against parent so the root's layout parameters come from it. The view is added to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityBulletinMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the caller's component to inflateInternal, which inflates and binds
   * in one step and returns the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static ActivityBulletinMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBulletinMetadataBinding>inflateInternal(inflater, R.layout.activity_bulletin_metadata, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so root layout attributes that need a parent
   * are not applied.
   */
  @NonNull
  public static ActivityBulletinMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless overload, but with a caller-chosen component; null parent and false are
   * fixed here.
   */
  @Deprecated
  @NonNull
  public static ActivityBulletinMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBulletinMetadataBinding>inflateInternal(inflater, R.layout.activity_bulletin_metadata, null, false, component);
  }

  /**
   * For a view already inflated from activity_bulletin_metadata. It delegates with the default
   * component and returns the typed binding.
   */
  @NonNull
  public static ActivityBulletinMetadataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulletinMetadataBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the lookup which binding to create for the view, and the result
    // is cast to this abstract type.
    return (ActivityBulletinMetadataBinding)bind(component, view, R.layout.activity_bulletin_metadata);
  }
}
