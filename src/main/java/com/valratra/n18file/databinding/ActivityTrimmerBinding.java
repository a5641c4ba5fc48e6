/*
 * Binding for the trimming screen: a video view, two seek bars each paired with a text view, a
 * toolbar and a trim button. It carries no variables, so code drives these views directly through
 * the final fields. The inflate overloads build activity_trimmer, and bind wraps a view already
 * built from it.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ActivityTrimmerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTrim;

  /**
   * sbEnd pairs with tvEnd and sbStart with tvStart. The binding keeps no link between a bar and
   * its label, so code that updates one must update the other itself.
   */
  @NonNull
  public final SeekBar sbEnd;

  @NonNull
  public final SeekBar sbStart;

  /**
   * The appcompat Toolbar widget, not an included binding, so it is used as a plain view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are in alphabetical field order, not layout order, and a subclass must pass each
   * view in this order.
   */
  protected ActivityTrimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTrim,
      SeekBar sbEnd,
      SeekBar sbStart,
      Toolbar toolbar,
      TextView tvEnd,
      TextView tvStart,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrim = btnTrim;
    this.sbEnd = sbEnd;
    this.sbStart = sbStart;
    this.toolbar = toolbar;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; attachToRoot decides whether root receives the tree or
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrimmerBinding>inflateInternal(inflater, R.layout.activity_trimmer, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller adds the returned root to its container or window.
   */
  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrimmerBinding>inflateInternal(inflater, R.layout.activity_trimmer, null, false, component);
  }

  public static ActivityTrimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_trimmer.
    return (ActivityTrimmerBinding)bind(component, view, R.layout.activity_trimmer);
  }
}
