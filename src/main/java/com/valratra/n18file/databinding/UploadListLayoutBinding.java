/*
 * Holds typed references to six views of upload_list_layout: an ImageView, three TextViews, a
 * ProgressBar and an ImageButton. The static inflate overloads forward to library inflation with
 * that layout id, and bind wraps a view that is already inflated.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class UploadListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView filepathName;

  @NonNull
  public final ImageButton retryBtn;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final ProgressBar uploadProgressbar;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Parameters come in alphabetical order of field name, not layout order; the subclass reorders
   * the bindings slots to match, so filepathName comes from slot 3 and videoThumbnail from slot 1.
   */
  protected UploadListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filepathName,
      ImageButton retryBtn,
      TextView statusTxt,
      TextView storyTitle,
      ProgressBar uploadProgressbar,
      ImageView videoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filepathName = filepathName;
    this.retryBtn = retryBtn;
    this.statusTxt = statusTxt;
    this.storyTitle = storyTitle;
    this.uploadProgressbar = uploadProgressbar;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public static UploadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; prefer this to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated LinearLayout is added to root or root only
    // supplies layout parameters.
    return ViewDataBinding.<UploadListLayoutBinding>inflateInternal(inflater, R.layout.upload_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UploadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<UploadListLayoutBinding>inflateInternal(inflater, R.layout.upload_list_layout, null, false, component);
  }

  public static UploadListLayoutBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from upload_list_layout.
    return (UploadListLayoutBinding)bind(component, view, R.layout.upload_list_layout);
  }
}
