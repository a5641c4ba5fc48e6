/*
 * Declares view fields for the dashboard draft item layout, and static entry points that either
 * inflate that layout or attach to an already inflated view. Each entry point returns the concrete
 * subclass that the data binding library picks for R.layout.dashboard_draft_item. That subclass
 * passes the looked-up views to the constructor, which stores them once in final fields. Callers
 * then read the views directly, for example the title and description TextViews, the action icons
 * and the upload progress bar. The layout declares no variables or observed fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

/**
 * Base type that callers hold. The subclass does the view lookup, and this class exposes the
 * resulting views as public final fields.
 */
public abstract class DashboardDraftItemBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and is never reassigned afterwards.
   */
  @NonNull
  public final TextView chatCountDash;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgReview;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTvStatus;

  @NonNull
  public final TextView itemTvTags;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final LinearLayout layActions;

  @NonNull
  public final RelativeLayout layChat;

  @NonNull
  public final LinearLayout layItemView;

  @NonNull
  public final LinearLayout layTexts;

  @NonNull
  public final LinearLayout llStatusBg;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final ProgressBar uploadProgressbarDraft;

  /**
   * Parameter order is fixed. A subclass must pass views in exactly this order, or a view lands in
   * the wrong field.
   */
  protected DashboardDraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatCountDash,
      ImageView imgDelete,
      ImageView imgMenu,
      ImageView imgPost,
      ImageView imgReview,
      TextView itemDesc,
      TextView itemTitle,
      TextView itemTvStatus,
      TextView itemTvTags,
      TextView itemTvTime,
      LinearLayout layActions,
      RelativeLayout layChat,
      LinearLayout layItemView,
      LinearLayout layTexts,
      LinearLayout llStatusBg,
      ImageView refreshImg,
      TextView tvProgress,
      TextView tvProgress1,
      ProgressBar uploadProgressbarDraft) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCountDash = chatCountDash;
    this.imgDelete = imgDelete;
    this.imgMenu = imgMenu;
    this.imgPost = imgPost;
    this.imgReview = imgReview;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.itemTvStatus = itemTvStatus;
    this.itemTvTags = itemTvTags;
    this.itemTvTime = itemTvTime;
    this.layActions = layActions;
    this.layChat = layChat;
    this.layItemView = layItemView;
    this.layTexts = layTexts;
    this.llStatusBg = llStatusBg;
    this.refreshImg = refreshImg;
    this.tvProgress = tvProgress;
    this.tvProgress1 = tvProgress1;
    this.uploadProgressbarDraft = uploadProgressbarDraft;
  }

  @NonNull
  public static DashboardDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds as global; it is passed
    // through to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DashboardDraftItemBinding>inflateInternal(inflater, R.layout.dashboard_draft_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root view's own layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view detached, so the caller must add binding.getRoot() to
    // a parent itself.
    return ViewDataBinding.<DashboardDraftItemBinding>inflateInternal(inflater, R.layout.dashboard_draft_item, null, false, component);
  }

  public static DashboardDraftItemBinding bind(@NonNull View view) {
    // Use this for a view already inflated from dashboard_draft_item, for example one inflated
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardDraftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library choose this layout's binding class; a view from a different
    // layout does not match that id.
    return (DashboardDraftItemBinding)bind(component, view, R.layout.dashboard_draft_item);
  }
}
