/*
 * Holds references to the five views of the editor_toolbar_header layout: four image buttons and a
 * header text. The layout declares no bindable variables. The static inflate overloads create the
 * view tree from R.layout.editor_toolbar_header, and the bind overloads wrap a tree that already
 * exists; all of them pass through ViewDataBinding. The view fields are filled once, from the slot
 * array the concrete subclass passes to the constructor.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class EditorToolbarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionUndo;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton tvDone;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores the view references that a subclass has already cast. _localFieldCount sizes the base
   * class's observable slots; the subclass passes zero.
   */
  protected EditorToolbarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionRedo, ImageButton actionUndo, ImageButton btnBack, ImageButton tvDone,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRedo = actionRedo;
    this.actionUndo = actionUndo;
    this.btnBack = btnBack;
    this.tvDone = tvDone;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static EditorToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorToolbarHeaderBinding>inflateInternal(inflater, R.layout.editor_toolbar_header, root, attachToRoot, component);
  }

  @NonNull
  public static EditorToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditorToolbarHeaderBinding>inflateInternal(inflater, R.layout.editor_toolbar_header, null, false, component);
  }

  /**
   * Wraps an existing view inflated from editor_toolbar_header instead of inflating a new one.
   */
  public static EditorToolbarHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorToolbarHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditorToolbarHeaderBinding)bind(component, view, R.layout.editor_toolbar_header);
  }
}
