/*
 * Holds references to the views of the faq_item_adapter layout: a title row with a label and an
 * arrow image, and an expandable area that contains a WebView. The root view itself is exposed as
 * cardLayout. No variables are declared. The static inflate overloads create a new tree from
 * R.layout.faq_item_adapter, and the bind overloads wrap an existing one; all of them go through
 * ViewDataBinding with that layout id. The fields are assigned once, in the constructor, from
 * views that a subclass supplies already cast.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FaqItemAdapterBinding extends ViewDataBinding {
  /**
   * This is the root view of the layout, so it is also the view this binding wraps.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout expandedView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvLangName;

  @NonNull
  public final WebView wbDescription;

  /**
   * Assigns the six views in the order the subclass passes them. _localFieldCount is zero, because
   * nothing in this layout is observed.
   */
  protected FaqItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardLayout, RelativeLayout expandedView, ImageView imageArrow,
      LinearLayout llTitle, TextView tvLangName, WebView wbDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.expandedView = expandedView;
    this.imageArrow = imageArrow;
    this.llTitle = llTitle;
    this.tvLangName = tvLangName;
    this.wbDescription = wbDescription;
  }

  @NonNull
  public static FaqItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaqItemAdapterBinding>inflateInternal(inflater, R.layout.faq_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FaqItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaqItemAdapterBinding>inflateInternal(inflater, R.layout.faq_item_adapter, null, false, component);
  }

  /**
   * Wraps a view already inflated from faq_item_adapter, for example one from a recycled list row.
   */
  public static FaqItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaqItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaqItemAdapterBinding)bind(component, view, R.layout.faq_item_adapter);
  }
}
