/*
 * Declares the typed view references for the intro_outro_cell layout, whose only named view is an
 * ImageView. It also provides the static factories that create a binding, either by inflating that
 * layout or by attaching to a view already inflated from it. Each shorter overload supplies
 * DataBindingUtil's default component and forwards to the matching overload that takes a
 * component.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class IntroOutroCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoImg;

  protected IntroOutroCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoImg = videoImg;
  }

  @NonNull
  public static IntroOutroCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroOutroCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root. With attachToRoot false, the view gets
    // root's layout params but is not added to it.
    return ViewDataBinding.<IntroOutroCellBinding>inflateInternal(inflater, R.layout.intro_outro_cell, root, attachToRoot, component);
  }

  @NonNull
  public static IntroOutroCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroOutroCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<IntroOutroCellBinding>inflateInternal(inflater, R.layout.intro_outro_cell, null, false, component);
  }

  public static IntroOutroCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroOutroCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntroOutroCellBinding)bind(component, view, R.layout.intro_outro_cell);
  }
}
