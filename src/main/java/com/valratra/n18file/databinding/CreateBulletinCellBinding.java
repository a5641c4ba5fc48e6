/*
 * Abstract binding for one bulletin list cell, with a LinearLayout container, a time text and a
 * title text as public final fields. The static inflate and bind helpers resolve to
 * create_bulletin_cell through ViewDataBinding. The overloads without a component use the default
 * DataBindingComponent, and the overloads that take one are deprecated. No bindable variables
 * exist, so adapter code sets the texts directly.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class CreateBulletinCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bulletinLayout;

  @NonNull
  public final TextView bulletinTime;

  @NonNull
  public final TextView bulletinTitle;

  /**
   * Receives the three views from the subclass; _localFieldCount is passed unchanged to the base
   * class.
   */
  protected CreateBulletinCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bulletinLayout,
      TextView bulletinTime,
      TextView bulletinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletinLayout = bulletinLayout;
    this.bulletinTime = bulletinTime;
    this.bulletinTitle = bulletinTitle;
  }

  @NonNull
  public static CreateBulletinCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Suited to list rows: pass the parent with attachToRoot false so the row gets the parent's
    // layout params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateBulletinCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateBulletinCellBinding>inflateInternal(inflater, R.layout.create_bulletin_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CreateBulletinCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateBulletinCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created without parent layout params.
    return ViewDataBinding.<CreateBulletinCellBinding>inflateInternal(inflater, R.layout.create_bulletin_cell, null, false, component);
  }

  public static CreateBulletinCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateBulletinCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from create_bulletin_cell, the layout id the base bind
    // resolves.
    return (CreateBulletinCellBinding)bind(component, view, R.layout.create_bulletin_cell);
  }
}
