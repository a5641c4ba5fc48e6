/*
 * Exposes the three TextViews of item_bulletin_query (tvQues, btnYes and btnNo) as final fields.
 * Each inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_bulletin_query, and takes DataBindingUtil's default component when none is
 * given. ItemBulletinQueryBindingImpl fills the fields through the protected constructor.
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

import com.valratra.n18file.R;

public abstract class ItemBulletinQueryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvQues;

  /**
   * Views arrive by position and all three are TextViews, so swapped arguments compile but bind
   * the wrong view. The subclass passes 0 for _localFieldCount.
   */
  protected ItemBulletinQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNo, TextView btnYes, TextView tvQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvQues = tvQues;
  }

  @NonNull
  public static ItemBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBulletinQueryBinding>inflateInternal(inflater, R.layout.item_bulletin_query, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBulletinQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBulletinQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<ItemBulletinQueryBinding>inflateInternal(inflater, R.layout.item_bulletin_query, null, false, component);
  }

  public static ItemBulletinQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBulletinQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_bulletin_query and casts the result to this type.
    return (ItemBulletinQueryBinding)bind(component, view, R.layout.item_bulletin_query);
  }
}
