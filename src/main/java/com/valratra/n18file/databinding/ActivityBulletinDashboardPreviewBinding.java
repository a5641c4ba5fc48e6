/*
 * Declares the typed view references for the bulletin dashboard preview layout and the static
 * entry points that build them. The inflate overloads create a new view tree from the layout
 * resource. The bind overloads attach to a view tree that already exists. In both cases the data
 * binding library creates a concrete subclass, which passes each found view or nested binding to
 * the protected constructor. Each field is assigned once in that constructor and is final after
 * that. Nested bindings for included editor sections and the toolbar sit alongside the plain
 * views.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;
import com.valratra.n18file.utils.widget.NoScrollExListView;

public abstract class ActivityBulletinDashboardPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView additionalMediaRecycler;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final CheckBox cbPreviewSendToYt;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView downSpeed;

  @NonNull
  public final Button errorRetryBtn;

  @NonNull
  public final TextView errorTxt;

  /**
   * This field is a binding, not a view. The views inside that included layout are reached through
   * its own fields. The same holds for the other fields typed as a Binding class.
   */
  @NonNull
  public final MetadataRichEditorExcerptBinding excerptDataRichEditorSections;

  @NonNull
  public final PlayerView exoplayer;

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
  public final FrameLayout flCaption;

  @NonNull
  public final FrameLayout flDetails;

  @NonNull
  public final FrameLayout flEngTitle;

  @NonNull
  public final FrameLayout flExcerpt;

  @NonNull
  public final FrameLayout flHeadline;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout layButton;

  @NonNull
  public final LinearLayout layError;

  @NonNull
  public final LinearLayout laySubmitted;

  @NonNull
  public final NoScrollExListView lvCategorySubmit;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final LinearLayout networkSpeed;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final MetadataRichEditorCaptionBinding reportStoryCaptionEditorSections;

  @NonNull
  public final MetadataRichEditorDisplayheadlineBinding reportStoryRichDisplayEditorSections;

  @NonNull
  public final MetadataRichEditorHeadlineBinding reportStoryRichEditorSections;

  @NonNull
  public final MetadataRichEditorTitleBinding reportStoryRichTitleEditorSections;

  /**
   * This field is separate from getRoot(), which the parent class provides for the layout's top
   * view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar submitProgress;

  /**
   * Nested binding for the included toolbar layout. The toolbar's views are reached through it,
   * not through fields on this class.
   */
  @NonNull
  public final ToolBarBinding toolbarSubmit;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvImageList;

  @NonNull
  public final TextInputEditText tvImgSource;

  @NonNull
  public final TextInputEditText tvKeyword;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubmitProgress;

  @NonNull
  public final TextInputEditText tvUrl;

  @NonNull
  public final TextInputLayout tvUrlView;

  @NonNull
  public final TextInputEditText tvVideoContent;

  @NonNull
  public final TextInputLayout tvVideoContentView;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView upSpeed;

  @NonNull
  public final ProgressBar uploadProgressbarDraft;

  @NonNull
  public final LinearLayout videoView;

  @NonNull
  public final MetadataRichEditorVideodetailBinding videodetailRichEditorSections;

  @NonNull
  public final TextInputLayout viewImgSource;

  @NonNull
  public final TextInputLayout viewKeyword;

  /**
   * Arguments must arrive in exactly this order. Many neighbours share a type, such as TextView,
   * TextInputEditText or FrameLayout, so swapping two of them still compiles but wires the wrong
   * view to a field.
   */
  protected ActivityBulletinDashboardPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView additionalMediaRecycler, AppBarLayout appBarLayout,
      LinearLayout btnChat, CheckBox cbPreviewSendToYt, View dividerView, TextView downSpeed,
      Button errorRetryBtn, TextView errorTxt,
      MetadataRichEditorExcerptBinding excerptDataRichEditorSections, PlayerView exoplayer,
      ImageView featureImage, CardView featureImageLl, TextView featureImageSocial,
      TextView featureImageText, ImageView featureSocialImage, CardView featureSocialImageLl,
      FrameLayout flCaption, FrameLayout flDetails, FrameLayout flEngTitle, FrameLayout flExcerpt,
      FrameLayout flHeadline, FrameLayout flTitle, ImageView imgThumb, LinearLayout layButton,
      LinearLayout layError, LinearLayout laySubmitted, NoScrollExListView lvCategorySubmit,
      NestedScrollView mainView, LinearLayout networkSpeed, ImageView playBtn,
      MetadataRichEditorCaptionBinding reportStoryCaptionEditorSections,
      MetadataRichEditorDisplayheadlineBinding reportStoryRichDisplayEditorSections,
      MetadataRichEditorHeadlineBinding reportStoryRichEditorSections,
      MetadataRichEditorTitleBinding reportStoryRichTitleEditorSections, RelativeLayout rootView,
      ProgressBar submitProgress, ToolBarBinding toolbarSubmit, TextView tvFileName,
      TextView tvImageList, TextInputEditText tvImgSource, TextInputEditText tvKeyword,
      TextView tvProgress, TextView tvSubmitProgress, TextInputEditText tvUrl,
      TextInputLayout tvUrlView, TextInputEditText tvVideoContent,
      TextInputLayout tvVideoContentView, TextView txtCat, TextView upSpeed,
      ProgressBar uploadProgressbarDraft, LinearLayout videoView,
      MetadataRichEditorVideodetailBinding videodetailRichEditorSections,
      TextInputLayout viewImgSource, TextInputLayout viewKeyword) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks. It is
    // passed to the parent before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only stores the reference it is given; nothing is looked up or checked here.
    // The @NonNull contract on the fields depends on the caller passing real views.
    this.additionalMediaRecycler = additionalMediaRecycler;
    this.appBarLayout = appBarLayout;
    this.btnChat = btnChat;
    this.cbPreviewSendToYt = cbPreviewSendToYt;
    this.dividerView = dividerView;
    this.downSpeed = downSpeed;
    this.errorRetryBtn = errorRetryBtn;
    this.errorTxt = errorTxt;
    this.excerptDataRichEditorSections = excerptDataRichEditorSections;
    this.exoplayer = exoplayer;
    this.featureImage = featureImage;
    this.featureImageLl = featureImageLl;
    this.featureImageSocial = featureImageSocial;
    this.featureImageText = featureImageText;
    this.featureSocialImage = featureSocialImage;
    this.featureSocialImageLl = featureSocialImageLl;
    this.flCaption = flCaption;
    this.flDetails = flDetails;
    this.flEngTitle = flEngTitle;
    this.flExcerpt = flExcerpt;
    this.flHeadline = flHeadline;
    this.flTitle = flTitle;
    this.imgThumb = imgThumb;
    this.layButton = layButton;
    this.layError = layError;
    this.laySubmitted = laySubmitted;
    this.lvCategorySubmit = lvCategorySubmit;
    this.mainView = mainView;
    this.networkSpeed = networkSpeed;
    this.playBtn = playBtn;
    this.reportStoryCaptionEditorSections = reportStoryCaptionEditorSections;
    this.reportStoryRichDisplayEditorSections = reportStoryRichDisplayEditorSections;
    this.reportStoryRichEditorSections = reportStoryRichEditorSections;
    this.reportStoryRichTitleEditorSections = reportStoryRichTitleEditorSections;
    this.rootView = rootView;
    this.submitProgress = submitProgress;
    this.toolbarSubmit = toolbarSubmit;
    this.tvFileName = tvFileName;
    this.tvImageList = tvImageList;
    this.tvImgSource = tvImgSource;
    this.tvKeyword = tvKeyword;
    this.tvProgress = tvProgress;
    this.tvSubmitProgress = tvSubmitProgress;
    this.tvUrl = tvUrl;
    this.tvUrlView = tvUrlView;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoContentView = tvVideoContentView;
    this.txtCat = txtCat;
    this.upSpeed = upSpeed;
    this.uploadProgressbarDraft = uploadProgressbarDraft;
    this.videoView = videoView;
    this.videodetailRichEditorSections = videodetailRichEditorSections;
    this.viewImgSource = viewImgSource;
    this.viewKeyword = viewKeyword;
  }

  @NonNull
  public static ActivityBulletinDashboardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. Per LayoutInflater rules, root supplies layout
    // parameters, and the new tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulletinDashboardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the matching binding.
    // That binding holds the new tree whether or not it was attached to root.
    return ViewDataBinding.<ActivityBulletinDashboardPreviewBinding>inflateInternal(inflater, R.layout.activity_bulletin_dashboard_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulletinDashboardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulletinDashboardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached. The caller must add
    // getRoot() to a parent, for example with setContentView.
    return ViewDataBinding.<ActivityBulletinDashboardPreviewBinding>inflateInternal(inflater, R.layout.activity_bulletin_dashboard_preview, null, false, component);
  }

  public static ActivityBulletinDashboardPreviewBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, as opposed to the inflate methods, which
    // create a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulletinDashboardPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent's static bind chooses the binding from the layout id and returns it as a
    // ViewDataBinding, hence the cast. The view must come from this layout for that choice to
    // match.
    return (ActivityBulletinDashboardPreviewBinding)bind(component, view, R.layout.activity_bulletin_dashboard_preview);
  }
}
