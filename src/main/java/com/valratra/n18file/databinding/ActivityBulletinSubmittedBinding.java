/*
 * Declares the typed view holder for the activity_bulletin_submitted layout, with one public final
 * field per view or included layout binding. The protected constructor fills every field once.
 * Instances come from the static factories, which either inflate the layout or attach to an
 * existing view through the data binding base class. They supply the default binding component
 * unless the deprecated overloads are given one. Because the class is abstract, a subclass must
 * resolve the views and pass them to the constructor in parameter order.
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

/**
 * Extends ViewDataBinding, so dirty tracking, rebinding and lifecycle handling come from the base
 * class; the code here adds only view references and factory methods.
 */
public abstract class ActivityBulletinSubmittedBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView additionalMediaRecycler;

    @NonNull
    public final LinearLayout albumLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView btnApprove;

    @NonNull
    public final LinearLayout btnChat;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final TextView btnReject;

    @NonNull
    public final TextView btnViolations;

    @NonNull
    public final CheckBox cbPreviewSendToYt;

    /**
     * Typed as a plain View, so any widget-specific method needs a cast by the caller.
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
     * Included layouts are held as their own binding objects rather than as views, so their inner
     * views are reached through a second field access on that binding.
     */
    @NonNull
    public final MetadataRichEditorExcerptBinding excerptDataRichEditorSections;

    /**
     * The ExoPlayer PlayerView only renders a player; a player instance has to be attached to it
     * separately before any media shows.
     */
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

    /**
     * A custom list view type from the app's widget package; its scrolling and measuring behaviour
     * is defined in that class, not here.
     */
    @NonNull
    public final NoScrollExListView lvCategorySubmit;

    @NonNull
    public final NestedScrollView mainView;

    @NonNull
    public final LinearLayout networkSpeed;

    @NonNull
    public final ImageView playBtn;

    /**
     * Four included rich-editor sections follow, each a distinct binding type, so each one stands
     * for a separate included layout.
     */
    @NonNull
    public final MetadataRichEditorCaptionBinding reportStoryCaptionEditorSections;

    @NonNull
    public final MetadataRichEditorDisplayheadlineBinding reportStoryRichDisplayEditorSections;

    @NonNull
    public final MetadataRichEditorHeadlineBinding reportStoryRichEditorSections;

    @NonNull
    public final MetadataRichEditorTitleBinding reportStoryRichTitleEditorSections;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvAlbum;

    @NonNull
    public final CardView submitCardview;

    @NonNull
    public final ProgressBar submitProgress;

    /**
     * The toolbar is an included layout held as the same ToolBarBinding type that the query
     * screen's binding uses for its toolbar.
     */
    @NonNull
    public final ToolBarBinding toolbarSubmit;

    @NonNull
    public final TextView tvFileName;

    /**
     * Material text fields appear as two kinds of field: TextInputEditText holds the edited text,
     * while TextInputLayout is the wrapping container that shows hints and errors.
     */
    @NonNull
    public final TextInputEditText tvHashtag;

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
    public final TextInputEditText tvTag;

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
    public final TextView uploadBtn;

    @NonNull
    public final ProgressBar uploadProgressbarDraft;

    @NonNull
    public final LinearLayout uploadView;

    @NonNull
    public final LinearLayout videoView;

    @NonNull
    public final MetadataRichEditorVideodetailBinding videodetailRichEditorSections;

    @NonNull
    public final FrameLayout viewApprover;

    @NonNull
    public final TextInputLayout viewHashtag;

    @NonNull
    public final TextInputLayout viewImgSource;

    @NonNull
    public final TextInputLayout viewKeyword;

    @NonNull
    public final TextInputLayout viewTag;

    @NonNull
    public final FrameLayout violationLl;

    /**
     * Arguments must arrive in exactly this order after the three base arguments. Many neighbours
     * share a type, such as btnEdit and btnReject (both TextView), so a swapped pair would still
     * compile and cast but would wire the wrong views to the fields.
     */
    protected ActivityBulletinSubmittedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView additionalMediaRecycler, LinearLayout albumLayout,
        AppBarLayout appBarLayout, TextView btnApprove, LinearLayout btnChat, TextView btnEdit,
        TextView btnReject, TextView btnViolations, CheckBox cbPreviewSendToYt, View dividerView,
        TextView downSpeed, Button errorRetryBtn, TextView errorTxt,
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
        RecyclerView rvAlbum, CardView submitCardview, ProgressBar submitProgress,
        ToolBarBinding toolbarSubmit, TextView tvFileName, TextInputEditText tvHashtag,
        TextView tvImageList, TextInputEditText tvImgSource, TextInputEditText tvKeyword,
        TextView tvProgress, TextView tvSubmitProgress, TextInputEditText tvTag,
        TextInputEditText tvUrl, TextInputLayout tvUrlView, TextInputEditText tvVideoContent,
        TextInputLayout tvVideoContentView, TextView txtCat, TextView upSpeed, TextView uploadBtn,
        ProgressBar uploadProgressbarDraft, LinearLayout uploadView, LinearLayout videoView,
        MetadataRichEditorVideodetailBinding videodetailRichEditorSections, FrameLayout viewApprover,
        TextInputLayout viewHashtag, TextInputLayout viewImgSource, TextInputLayout viewKeyword,
        TextInputLayout viewTag, FrameLayout violationLl) {
        // _localFieldCount tells the base class how many observable slots to track; this class
        // registers no observers itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so a view reference cannot be replaced later; a
        // different view tree needs a new binding instance.
        this.additionalMediaRecycler = additionalMediaRecycler;
        this.albumLayout = albumLayout;
        this.appBarLayout = appBarLayout;
        this.btnApprove = btnApprove;
        this.btnChat = btnChat;
        this.btnEdit = btnEdit;
        this.btnReject = btnReject;
        this.btnViolations = btnViolations;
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
        this.rvAlbum = rvAlbum;
        this.submitCardview = submitCardview;
        this.submitProgress = submitProgress;
        this.toolbarSubmit = toolbarSubmit;
        this.tvFileName = tvFileName;
        this.tvHashtag = tvHashtag;
        this.tvImageList = tvImageList;
        this.tvImgSource = tvImgSource;
        this.tvKeyword = tvKeyword;
        this.tvProgress = tvProgress;
        this.tvSubmitProgress = tvSubmitProgress;
        this.tvTag = tvTag;
        this.tvUrl = tvUrl;
        this.tvUrlView = tvUrlView;
        this.tvVideoContent = tvVideoContent;
        this.tvVideoContentView = tvVideoContentView;
        this.txtCat = txtCat;
        this.upSpeed = upSpeed;
        this.uploadBtn = uploadBtn;
        this.uploadProgressbarDraft = uploadProgressbarDraft;
        this.uploadView = uploadView;
        this.videoView = videoView;
        this.videodetailRichEditorSections = videodetailRichEditorSections;
        this.viewApprover = viewApprover;
        this.viewHashtag = viewHashtag;
        this.viewImgSource = viewImgSource;
        this.viewKeyword = viewKeyword;
        this.viewTag = viewTag;
        this.violationLl = violationLl;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container; use the three-argument form when a parent is available.
     */
    @NonNull
    public static ActivityBulletinSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBulletinSubmittedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated tree detached; the caller must
        // add getRoot() to a window or view hierarchy itself.
        return ViewDataBinding.<ActivityBulletinSubmittedBinding>inflateInternal(inflater, R.layout.activity_bulletin_submitted, null, false, component);
    }

    /**
     * With attachToRoot true the inflated tree is added to root immediately; with false, root only
     * supplies layout params.
     */
    @NonNull
    public static ActivityBulletinSubmittedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBulletinSubmittedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the same layout resource id, which ties this
        // binding type to that one layout.
        return ViewDataBinding.<ActivityBulletinSubmittedBinding>inflateInternal(inflater, R.layout.activity_bulletin_submitted, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree that has already been inflated elsewhere instead of inflating a new one.
     */
    public static ActivityBulletinSubmittedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBulletinSubmittedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind resolves the binding for this layout id from the given view, and the
        // result is cast to this type.
        return (ActivityBulletinSubmittedBinding)bind(component, view, R.layout.activity_bulletin_submitted);
    }
}
