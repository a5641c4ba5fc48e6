/*
 * Holds typed, non-null references to eight views of the videos item layout. It also offers static
 * factories that inflate R.layout.reportstory_videos_item or bind a view already built from it.
 * All public inflate overloads reach ViewDataBinding.inflateInternal, and the shorter ones fill in
 * DataBindingUtil's default component. A subclass must supply the views through the protected
 * constructor in its declared order.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ReportstoryVideosItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView docImgView;

  @NonNull
  public final TextInputEditText etAlt;

  @NonNull
  public final TextInputEditText etCaptionmedia;

  @NonNull
  public final TextInputEditText etSource;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView trimImage;

  @NonNull
  public final ImageView videoImgView;

  /**
   * Parameters of the same type sit side by side: five ImageViews and three TextInputEditTexts.
   * Only their position tells which view becomes which field.
   */
  protected ReportstoryVideosItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelImage,
      ImageView docImgView,
      TextInputEditText etAlt,
      TextInputEditText etCaptionmedia,
      TextInputEditText etSource,
      ImageView photoImage,
      ImageView trimImage,
      ImageView videoImgView) {
    // The local field count is handed to the base class unchanged. This package's implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImage = cancelImage;
    this.docImgView = docImgView;
    this.etAlt = etAlt;
    this.etCaptionmedia = etCaptionmedia;
    this.etSource = etSource;
    this.photoImage = photoImage;
    this.trimImage = trimImage;
    this.videoImgView = videoImgView;
  }

  @NonNull
  public static ReportstoryVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted. The parent and attach flag come from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportstoryVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout becomes a child of root. With false, root is
    // used only as the parent reference during inflation.
    return ViewDataBinding.<ReportstoryVideosItemBinding>inflateInternal(inflater, R.layout.reportstory_videos_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportstoryVideosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportstoryVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportstoryVideosItemBinding>inflateInternal(inflater, R.layout.reportstory_videos_item, null, false, component);
  }

  public static ReportstoryVideosItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportstoryVideosItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the returned binding to this type.
    return (ReportstoryVideosItemBinding)bind(component, view, R.layout.reportstory_videos_item);
  }
}
