/*
 * Exposes the views of the intro_outro_screen layout as typed final fields: an intro group and an
 * outro group, each with a title, a RecyclerView and an error text, plus a library title, a
 * select-videos text and a nested toolbar binding. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.intro_outro_screen, and
 * uses DataBindingUtil's default component when the caller passes none.
 * IntroOutroScreenBindingImpl builds the instances and hands the views it finds to the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

public abstract class IntroOutroScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView introErrorText;

  @NonNull
  public final RecyclerView introRecycler;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView libraryTitle;

  @NonNull
  public final TextView outroErrorText;

  @NonNull
  public final RecyclerView outroRecycler;

  @NonNull
  public final TextView outroTitle;

  @NonNull
  public final TextView selectVideos;

  /**
   * Unlike the other fields this one is a binding, not a view; the subclass forwards invalidation,
   * pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Arguments are assigned by position, and many share the TextView type, so a mismatched order in
   * the subclass still compiles but binds the wrong views. The subclass passes 1 for
   * _localFieldCount, which is the slot it uses for the toolbar.
   */
  protected IntroOutroScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introErrorText, RecyclerView introRecycler, TextView introTitle,
      TextView libraryTitle, TextView outroErrorText, RecyclerView outroRecycler,
      TextView outroTitle, TextView selectVideos, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introErrorText = introErrorText;
    this.introRecycler = introRecycler;
    this.introTitle = introTitle;
    this.libraryTitle = libraryTitle;
    this.outroErrorText = outroErrorText;
    this.outroRecycler = outroRecycler;
    this.outroTitle = outroTitle;
    this.selectVideos = selectVideos;
    this.toolbar = toolbar;
  }

  @NonNull
  public static IntroOutroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroOutroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntroOutroScreenBinding>inflateInternal(inflater, R.layout.intro_outro_screen, root, attachToRoot, component);
  }

  @NonNull
  public static IntroOutroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout detached, so the root gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroOutroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntroOutroScreenBinding>inflateInternal(inflater, R.layout.intro_outro_screen, null, false, component);
  }

  public static IntroOutroScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroOutroScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntroOutroScreenBinding)bind(component, view, R.layout.intro_outro_screen);
  }
}
