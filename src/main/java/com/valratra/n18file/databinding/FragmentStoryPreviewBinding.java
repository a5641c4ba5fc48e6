/*
 * Exposes the views of the fragment_story_preview layout as typed public final fields, plus static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_story_preview.
 * FragmentStoryPreviewBindingImpl fills every field once, through the protected constructor, so
 * callers reach each view directly from the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FragmentStoryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout horizontalView;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclMedia;

  @NonNull
  public final LinearLayout tagsLl;

  /**
   * Unlike the other fields this is not a View but the nested binding of an included layout; the
   * toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvPreviewContent;

  @NonNull
  public final TextView tvPreviewDate;

  @NonNull
  public final TextView tvPreviewLoc;

  @NonNull
  public final TextView tvPreviewSubtitle;

  @NonNull
  public final TextView tvPreviewTags;

  @NonNull
  public final TextView tvPreviewTitle;

  /**
   * Stores the views handed in by the subclass in parameter order; FragmentStoryPreviewBindingImpl
   * passes a _localFieldCount of 1, and the base class takes that count.
   */
  protected FragmentStoryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit,
      Button btnSubmit,
      LinearLayout horizontalView,
      ImageView imgMedia,
      ProgressBar progressBar,
      RecyclerView recyclMedia,
      LinearLayout tagsLl,
      ToolBarBinding toolbar,
      TextView tvPreviewContent,
      TextView tvPreviewDate,
      TextView tvPreviewLoc,
      TextView tvPreviewSubtitle,
      TextView tvPreviewTags,
      TextView tvPreviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnSubmit = btnSubmit;
    this.horizontalView = horizontalView;
    this.imgMedia = imgMedia;
    this.progressBar = progressBar;
    this.recyclMedia = recyclMedia;
    this.tagsLl = tagsLl;
    this.toolbar = toolbar;
    this.tvPreviewContent = tvPreviewContent;
    this.tvPreviewDate = tvPreviewDate;
    this.tvPreviewLoc = tvPreviewLoc;
    this.tvPreviewSubtitle = tvPreviewSubtitle;
    this.tvPreviewTags = tvPreviewTags;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @NonNull
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller must add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryPreviewBinding>inflateInternal(inflater, R.layout.fragment_story_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container until someone adds it to one.
    return ViewDataBinding.<FragmentStoryPreviewBinding>inflateInternal(inflater, R.layout.fragment_story_preview, null, false, component);
  }

  public static FragmentStoryPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view passed in is expected to be the root
    // of a fragment_story_preview tree.
    return (FragmentStoryPreviewBinding)bind(component, view, R.layout.fragment_story_preview);
  }
}
