/*
 * Gives typed access to six LinearLayout views of upload_media_bottomsheet_layout, so callers can
 * reach them without looking them up by id. The static inflate overloads delegate to the library
 * with the layout id, the short forms filling in the default component, and bind wraps a view that
 * is already inflated.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class UploadMediaBottomsheetLayoutBinding extends ViewDataBinding {
  /**
   * One of six LinearLayout fields; the subclass fills it from bindings slot 1.
   */
  @NonNull
  public final LinearLayout liveuRecordLl;

  @NonNull
  public final LinearLayout takePhotoLl;

  @NonNull
  public final LinearLayout takeVideoLl;

  @NonNull
  public final LinearLayout uploadDocumentsLl;

  @NonNull
  public final LinearLayout uploadPhotosLl;

  @NonNull
  public final LinearLayout uploadVidoeLl;

  /**
   * All six views are LinearLayouts, so argument order alone ties each view to its field; it
   * follows alphabetical field names, matching slots 1 to 6 in the subclass, and a mix-up would
   * swap views without any cast failing.
   */
  protected UploadMediaBottomsheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout liveuRecordLl,
      LinearLayout takePhotoLl,
      LinearLayout takeVideoLl,
      LinearLayout uploadDocumentsLl,
      LinearLayout uploadPhotosLl,
      LinearLayout uploadVidoeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveuRecordLl = liveuRecordLl;
    this.takePhotoLl = takePhotoLl;
    this.takeVideoLl = takeVideoLl;
    this.uploadDocumentsLl = uploadDocumentsLl;
    this.uploadPhotosLl = uploadPhotosLl;
    this.uploadVidoeLl = uploadVidoeLl;
  }

  @NonNull
  public static UploadMediaBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component overload; prefer it to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadMediaBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet's root to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<UploadMediaBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.upload_media_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UploadMediaBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadMediaBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<UploadMediaBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.upload_media_bottomsheet_layout, null, false, component);
  }

  public static UploadMediaBottomsheetLayoutBinding bind(@NonNull View view) {
    // Adds the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadMediaBottomsheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from upload_media_bottomsheet_layout.
    return (UploadMediaBottomsheetLayoutBinding)bind(component, view, R.layout.upload_media_bottomsheet_layout);
  }
}
