/*
 * Gives typed, non-null access to the twelve ImageButtons of the rich-text editor toolbar layout
 * and offers static factories to inflate R.layout.rteditor_toolbar or bind a view already built
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal, and the shorter ones
 * supply DataBindingUtil's default component. A subclass fills the fields only through the
 * protected constructor, in its declared order.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class RteditorToolbarBinding extends ViewDataBinding {
  /**
   * Each action button is stored once at construction and never reassigned. A click listener set
   * on it stays with this binding's view.
   */
  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionIndent;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionOutdent;

  @NonNull
  public final ImageButton actionStrikethrough;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  /**
   * All twelve parameters are ImageButtons, so only their position decides which action field gets
   * which button. A misordered call compiles without error.
   */
  protected RteditorToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionAlignCenter,
      ImageButton actionAlignLeft,
      ImageButton actionAlignRight,
      ImageButton actionBold,
      ImageButton actionIndent,
      ImageButton actionInsertBullets,
      ImageButton actionInsertNumbers,
      ImageButton actionItalic,
      ImageButton actionOutdent,
      ImageButton actionStrikethrough,
      ImageButton actionTxtColor,
      ImageButton actionUnderline) {
    // The local field count passes straight to the base class. The implementation in this package
    // uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBold = actionBold;
    this.actionIndent = actionIndent;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionStrikethrough = actionStrikethrough;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
  }

  @NonNull
  public static RteditorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted. The caller keeps control of the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RteditorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root. Otherwise root only serves as the
    // parent during inflation.
    return ViewDataBinding.<RteditorToolbarBinding>inflateInternal(inflater, R.layout.rteditor_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static RteditorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so placement is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RteditorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RteditorToolbarBinding>inflateInternal(inflater, R.layout.rteditor_toolbar, null, false, component);
  }

  public static RteditorToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RteditorToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves this layout's binding for the view through the base class and casts it to this
    // type.
    return (RteditorToolbarBinding)bind(component, view, R.layout.rteditor_toolbar);
  }
}
