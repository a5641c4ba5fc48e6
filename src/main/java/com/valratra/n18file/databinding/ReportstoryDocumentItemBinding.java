/*
 * Holds typed handles for one document entry in the report-story form. Its views are preview and
 * type images, a cancel image, a progress bar, text fields for alt text, caption and source, and a
 * source-type picker made of a TextInputLayout around an AutoCompleteTextView. A subclass fills
 * these final fields through the protected constructor. Callers create the entry by inflating
 * reportstory_document_item, or wrap a view already inflated from it with bind. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valratra.n18file.R;

public abstract class ReportstoryDocumentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView docImgView;

  @NonNull
  public final ProgressBar docProgressbar;

  @NonNull
  public final ImageView docTypeImage;

  @NonNull
  public final TextInputEditText etAlt;

  @NonNull
  public final TextInputEditText etCaptionmedia;

  @NonNull
  public final TextInputEditText etSource;

  /**
   * Text entry part of the source-type picker that spinnerSourceType wraps.
   */
  @NonNull
  public final AutoCompleteTextView sourceTypeDropdown;

  @NonNull
  public final TextInputLayout spinnerSourceType;

  /**
   * Views are stored in parameter order, and none of the final fields can be replaced later.
   */
  protected ReportstoryDocumentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelImage, ImageView docImgView, ProgressBar docProgressbar,
      ImageView docTypeImage, TextInputEditText etAlt, TextInputEditText etCaptionmedia,
      TextInputEditText etSource, AutoCompleteTextView sourceTypeDropdown,
      TextInputLayout spinnerSourceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImage = cancelImage;
    this.docImgView = docImgView;
    this.docProgressbar = docProgressbar;
    this.docTypeImage = docTypeImage;
    this.etAlt = etAlt;
    this.etCaptionmedia = etCaptionmedia;
    this.etSource = etSource;
    this.sourceTypeDropdown = sourceTypeDropdown;
    this.spinnerSourceType = spinnerSourceType;
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and the caller attaches the
   * tree.
   */
  @NonNull
  public static ReportstoryDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportstoryDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportstoryDocumentItemBinding>inflateInternal(inflater, R.layout.reportstory_document_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ReportstoryDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportstoryDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportstoryDocumentItemBinding>inflateInternal(inflater, R.layout.reportstory_document_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from reportstory_document_item instead of inflating a new one.
   */
  public static ReportstoryDocumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportstoryDocumentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReportstoryDocumentItemBinding)bind(component, view, R.layout.reportstory_document_item);
  }
}
