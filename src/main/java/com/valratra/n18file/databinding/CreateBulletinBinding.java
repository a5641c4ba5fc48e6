/*
 * Abstract binding for the bulletin list screen. Its public final fields cover the bulletin
 * RecyclerView, an error text, a progress bar and a state filter made of a label with expand and
 * collapse images. All the static inflate and bind helpers go through ViewDataBinding with the
 * create_bulletin layout. Overloads without a component supply the default DataBindingComponent,
 * and those that take one are deprecated. No bindable variables are declared, so screen code fills
 * the views itself.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class CreateBulletinBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bulletinRecycler;

  /**
   * Keeps the layout's own id spelling, bulltinlist_error_text, so renaming this field means
   * renaming the id too.
   */
  @NonNull
  public final TextView bulltinlistErrorText;

  @NonNull
  public final ImageView imgCollapseStateFilter;

  @NonNull
  public final ImageView imgExpandStateFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStateFilter;

  /**
   * Stores views the subclass resolved, in the same order as its arguments; _localFieldCount goes
   * to the base class unchanged.
   */
  protected CreateBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bulletinRecycler,
      TextView bulltinlistErrorText,
      ImageView imgCollapseStateFilter,
      ImageView imgExpandStateFilter,
      ProgressBar progressBar,
      TextView tvStateFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletinRecycler = bulletinRecycler;
    this.bulltinlistErrorText = bulltinlistErrorText;
    this.imgCollapseStateFilter = imgCollapseStateFilter;
    this.imgExpandStateFilter = imgExpandStateFilter;
    this.progressBar = progressBar;
    this.tvStateFilter = tvStateFilter;
  }

  @NonNull
  public static CreateBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; root gives layout params and is attached to only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateBulletinBinding>inflateInternal(inflater, R.layout.create_bulletin, root, attachToRoot, component);
  }

  @NonNull
  public static CreateBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component and returns a view that has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root in a container.
    return ViewDataBinding.<CreateBulletinBinding>inflateInternal(inflater, R.layout.create_bulletin, null, false, component);
  }

  public static CreateBulletinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateBulletinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by create_bulletin, so the view must come from that
    // layout for the cast to hold.
    return (CreateBulletinBinding)bind(component, view, R.layout.create_bulletin);
  }
}
