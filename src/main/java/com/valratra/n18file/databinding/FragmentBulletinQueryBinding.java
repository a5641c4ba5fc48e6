/*
 * Exposes the three views of the fragment_bulletin_query layout, a RecyclerView, a ProgressBar and
 * a final submit Button, as non-null final fields set once by the protected constructor. The
 * static inflate overloads create the tree from the layout, and bind wraps a tree that is already
 * inflated. Every overload passes the layout id to the data binding library, which builds the
 * concrete subclass and returns it as this type.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

public abstract class FragmentBulletinQueryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinalSubmit;

  @NonNull
  public final ProgressBar quesProgress;

  @NonNull
  public final RecyclerView recycleQues;

  /**
   * Arguments are in alphabetical order of field name: button, progress bar, then list.
   */
  protected FragmentBulletinQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFinalSubmit, ProgressBar quesProgress,
      RecyclerView recycleQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinalSubmit = btnFinalSubmit;
    this.quesProgress = quesProgress;
    this.recycleQues = recycleQues;
  }

  /**
   * Forwards with DataBindingUtil's default component. When attachToParent is true the root is
   * added to parent at once; when false, the caller must add it.
   */
  @NonNull
  public static FragmentBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBulletinQueryBinding>inflateInternal(inflater, R.layout.fragment_bulletin_query, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBulletinQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root is detached.
    return ViewDataBinding.<FragmentBulletinQueryBinding>inflateInternal(inflater, R.layout.fragment_bulletin_query, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from fragment_bulletin_query, since that layout id
   * is what the lookup matches against.
   */
  public static FragmentBulletinQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulletinQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBulletinQueryBinding)bind(component, view, R.layout.fragment_bulletin_query);
  }
}
