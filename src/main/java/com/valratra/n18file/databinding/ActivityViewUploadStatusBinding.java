/*
 * Holds typed, final references to the views of the activity_view_upload_status layout, with the
 * included toolbar exposed as its own ToolBarBinding. An instance is obtained either by inflating
 * the layout through one of the inflate overloads or by attaching to an already inflated root
 * through bind. Both routes end in the data binding library, which creates the concrete subclass
 * and passes every view into the protected constructor, where each field is set once.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

public abstract class ActivityViewUploadStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView downSpeed;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final View horizontalView;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvError;

  @NonNull
  public final TextView swapBtn;

  /**
   * Unlike the other fields this is a whole binding for the included toolbar layout, so its own
   * pending updates have to run along with this one.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView upSpeed;

  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observable fields to
   * track, and the views arrive in the fields' alphabetical order, not in layout order.
   */
  protected ActivityViewUploadStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downSpeed, TextView errorView, View horizontalView, ProgressBar pbStatus,
      RecyclerView recyclerView, RecyclerView rvError, TextView swapBtn, ToolBarBinding toolbar,
      TextView upSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downSpeed = downSpeed;
    this.errorView = errorView;
    this.horizontalView = horizontalView;
    this.pbStatus = pbStatus;
    this.recyclerView = recyclerView;
    this.rvError = rvError;
    this.swapBtn = swapBtn;
    this.toolbar = toolbar;
    this.upSpeed = upSpeed;
  }

  @NonNull
  public static ActivityViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component set through DataBindingUtil, which may be null, and
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree, and attachToRoot decides whether the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewUploadStatusBinding>inflateInternal(inflater, R.layout.activity_view_upload_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewUploadStatusBinding>inflateInternal(inflater, R.layout.activity_view_upload_status, null, false, component);
  }

  public static ActivityViewUploadStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityViewUploadStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast; the view must be the root
    // of an activity_view_upload_status layout.
    return (ActivityViewUploadStatusBinding)bind(component, view, R.layout.activity_view_upload_status);
  }
}
