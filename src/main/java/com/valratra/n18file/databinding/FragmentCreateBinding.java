/*
 * Exposes the fragment_create layout's FrameLayout and ImageView as public final fields, set once
 * by the protected constructor that implementations call with views already looked up. Static
 * inflate overloads create the view tree through inflateInternal, and bind overloads wrap an
 * existing view. Versions without a component argument supply DataBindingUtil's default component
 * and forward to the deprecated ones.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FragmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout draftView;

  @NonNull
  public final ImageView imageClick;

  /**
   * Stores the views handed in by the implementation; nothing here looks them up, so the fields
   * hold exactly what the subclass passed.
   */
  protected FragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout draftView,
      ImageView imageClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftView = draftView;
    this.imageClick = imageClick;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateBinding>inflateInternal(inflater, R.layout.fragment_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateBinding>inflateInternal(inflater, R.layout.fragment_create, null, false, component);
  }

  public static FragmentCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this view and the fragment_create layout to
    // this type.
    return (FragmentCreateBinding)bind(component, view, R.layout.fragment_create);
  }
}
