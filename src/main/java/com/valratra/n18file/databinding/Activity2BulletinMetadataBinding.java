/*
 * Abstract data-binding class that gives typed, non-null handles to the views of the
 * activity2_bulletin_metadata layout: the title, slug, excerpt, SEO and content text inputs, the
 * feature-image picker controls, the media upload list, the category list with its progress bar,
 * the save button, and three nested bindings for included layouts (toolbar, headline editor,
 * video-detail editor). Every field is set once in the protected constructor, which a concrete
 * subclass calls with views it has already located. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;
import com.valratra.n18file.utils.widget.NoScrollExListView;

public abstract class Activity2BulletinMetadataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChooseFile;

  @NonNull
  public final ProgressBar categoryProgress;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etDisplayTitle;

  @NonNull
  public final TextInputEditText etExcerpt;

  @NonNull
  public final TextInputEditText etPrimary;

  @NonNull
  public final TextInputEditText etSeoDesc;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etUrl;

  @NonNull
  public final ImageView featureCancel;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final RelativeLayout featureImageLl;

  @NonNull
  public final TextView featureImgText;

  @NonNull
  public final LinearLayout featureTxtLayout;

  @NonNull
  public final RecyclerView hyperlocalMediaRecyclervw;

  @NonNull
  public final RelativeLayout hyperlocalUploadMediaLl;

  @NonNull
  public final TextView hyperlocalUploadMediaTxt;

  @NonNull
  public final TextInputLayout laySlug;

  @NonNull
  public final TextInputLayout layoutDisplayTitle;

  /**
   * Category list of the custom NoScrollExListView type; categoryProgress is the ProgressBar bound
   * beside it in the same layout.
   */
  @NonNull
  public final NoScrollExListView lvCategory;

  @NonNull
  public final ImageView photoMediaTypeImage;

  /**
   * Nested binding for the included headline editor layout, not a plain view; its pending work and
   * invalidation are driven through the subclass rather than directly by this class.
   */
  @NonNull
  public final MetadataRichEditorHeadlineBinding reportStoryRichEditorSections;

  /**
   * Top RelativeLayout of the layout; the subclass fills it from slot 0 of its bindings array,
   * which is the inflated root itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final NestedScrollView scrollNstd;

  @NonNull
  public final TextInputLayout tiMain;

  /**
   * Nested binding for the included toolbar layout, so callers reach toolbar views through
   * toolbar's own fields.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final MetadataRichEditorVideodetailBinding videodetailRichEditorSections;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * the concrete subclass passes 3, one for each nested binding. Arguments must arrive in exactly
   * this order, because each one is assigned to the field with the same name.
   */
  protected Activity2BulletinMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChooseFile, ProgressBar categoryProgress, TextInputEditText etContent,
      TextInputEditText etDisplayTitle, TextInputEditText etExcerpt, TextInputEditText etPrimary,
      TextInputEditText etSeoDesc, TextInputEditText etTitle, TextInputEditText etUrl,
      ImageView featureCancel, ImageView featureImage, RelativeLayout featureImageLl,
      TextView featureImgText, LinearLayout featureTxtLayout,
      RecyclerView hyperlocalMediaRecyclervw, RelativeLayout hyperlocalUploadMediaLl,
      TextView hyperlocalUploadMediaTxt, TextInputLayout laySlug, TextInputLayout layoutDisplayTitle,
      NoScrollExListView lvCategory, ImageView photoMediaTypeImage,
      MetadataRichEditorHeadlineBinding reportStoryRichEditorSections, RelativeLayout rootView,
      MaterialButton saveBtn, NestedScrollView scrollNstd, TextInputLayout tiMain,
      ToolBarBinding toolbar, MetadataRichEditorVideodetailBinding videodetailRichEditorSections) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseFile = btnChooseFile;
    this.categoryProgress = categoryProgress;
    this.etContent = etContent;
    this.etDisplayTitle = etDisplayTitle;
    this.etExcerpt = etExcerpt;
    this.etPrimary = etPrimary;
    this.etSeoDesc = etSeoDesc;
    this.etTitle = etTitle;
    this.etUrl = etUrl;
    this.featureCancel = featureCancel;
    this.featureImage = featureImage;
    this.featureImageLl = featureImageLl;
    this.featureImgText = featureImgText;
    this.featureTxtLayout = featureTxtLayout;
    this.hyperlocalMediaRecyclervw = hyperlocalMediaRecyclervw;
    this.hyperlocalUploadMediaLl = hyperlocalUploadMediaLl;
    this.hyperlocalUploadMediaTxt = hyperlocalUploadMediaTxt;
    this.laySlug = laySlug;
    this.layoutDisplayTitle = layoutDisplayTitle;
    this.lvCategory = lvCategory;
    this.photoMediaTypeImage = photoMediaTypeImage;
    this.reportStoryRichEditorSections = reportStoryRichEditorSections;
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.scrollNstd = scrollNstd;
    this.tiMain = tiMain;
    this.toolbar = toolbar;
    this.videodetailRichEditorSections = videodetailRichEditorSections;
  }

  /**
   * Delegates to the four-argument form with the default binding component, so the attachToRoot
   * rule of LayoutInflater applies unchanged.
   */
  @NonNull
  public static Activity2BulletinMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Activity2BulletinMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity2_bulletin_metadata into root (attaching only if
    // attachToRoot is true) and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<Activity2BulletinMetadataBinding>inflateInternal(inflater, R.layout.activity2_bulletin_metadata, root, attachToRoot, component);
  }

  @NonNull
  public static Activity2BulletinMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is given, so the inflated tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Activity2BulletinMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters from the XML are not
    // resolved against any parent, and the caller must add the returned root view to the hierarchy
    // itself.
    return ViewDataBinding.<Activity2BulletinMetadataBinding>inflateInternal(inflater, R.layout.activity2_bulletin_metadata, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; uses the default component.
   */
  public static Activity2BulletinMetadataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity2BulletinMetadataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast assumes the view really came
    // from activity2_bulletin_metadata.
    return (Activity2BulletinMetadataBinding)bind(component, view, R.layout.activity2_bulletin_metadata);
  }
}
