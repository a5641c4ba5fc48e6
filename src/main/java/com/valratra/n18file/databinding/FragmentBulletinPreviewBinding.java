/*
 * Holds typed references to the views of the fragment_bulletin_preview layout: a media PlayerView,
 * a progress bar, two text labels, and edit and proceed buttons. The static inflate overloads
 * build a new tree from the layout, and bind attaches to a tree that is already inflated. Both
 * paths go through the data binding library, which constructs the matching subclass and passes
 * each view to the protected constructor once.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valratra.n18file.R;

public abstract class FragmentBulletinPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnProceed;

  /**
   * The ExoPlayer UI view; a player must be attached to it before anything plays.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvMetaMsg;

  @NonNull
  public final TextView tvSetCat;

  /**
   * Parameters are in alphabetical order of field name, and the subclass passes its array slots in
   * the same sequence.
   */
  protected FragmentBulletinPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEdit, Button btnProceed, PlayerView exoplayer,
      ProgressBar progressbar, TextView tvMetaMsg, TextView tvSetCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnProceed = btnProceed;
    this.exoplayer = exoplayer;
    this.progressbar = progressbar;
    this.tvMetaMsg = tvMetaMsg;
    this.tvSetCat = tvSetCat;
  }

  /**
   * Entry point with the default component; the root of the result is attached to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBulletinPreviewBinding>inflateInternal(inflater, R.layout.fragment_bulletin_preview, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until the view is added to a container.
    return ViewDataBinding.<FragmentBulletinPreviewBinding>inflateInternal(inflater, R.layout.fragment_bulletin_preview, null, false, component);
  }

  public static FragmentBulletinPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulletinPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree built from fragment_bulletin_preview; the layout id passed
    // here lets the library choose the subclass that the cast expects.
    return (FragmentBulletinPreviewBinding)bind(component, view, R.layout.fragment_bulletin_preview);
  }
}
