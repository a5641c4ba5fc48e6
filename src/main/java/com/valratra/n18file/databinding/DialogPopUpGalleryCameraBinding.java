/*
 * Holds the camera and gallery TextViews of the pop-up that offers a choice between those two
 * sources. Static inflate and bind methods return the concrete binding for
 * R.layout.dialog_pop_up_gallery_camera. The subclass finds the two views and passes them to the
 * constructor, which stores them in final fields.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

/**
 * Base type for this chooser dialog; no layout variables are declared.
 */
public abstract class DialogPopUpGalleryCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewCamera;

  @NonNull
  public final TextView textViewGallery;

  /**
   * Camera comes before gallery here, so a subclass must pass the camera view first.
   */
  protected DialogPopUpGalleryCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewCamera,
      TextView textViewGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewCamera = textViewCamera;
    this.textViewGallery = textViewGallery;
  }

  @NonNull
  public static DialogPopUpGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies DataBindingUtil's global default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the chooser view is added to root or only gets layout
    // parameters from it.
    return ViewDataBinding.<DialogPopUpGalleryCameraBinding>inflateInternal(inflater, R.layout.dialog_pop_up_gallery_camera, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopUpGalleryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // This is for dialog content that is created before it has any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopUpGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view unattached.
    return ViewDataBinding.<DialogPopUpGalleryCameraBinding>inflateInternal(inflater, R.layout.dialog_pop_up_gallery_camera, null, false, component);
  }

  public static DialogPopUpGalleryCameraBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_pop_up_gallery_camera.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopUpGalleryCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, and the result is cast to the base type.
    return (DialogPopUpGalleryCameraBinding)bind(component, view, R.layout.dialog_pop_up_gallery_camera);
  }
}
