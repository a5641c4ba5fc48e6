/*
 * Gives typed access to the views of the navigation_drawer_list layout: a RecyclerView, an
 * ImageView and four TextViews. The static factories either inflate the layout or wrap an existing
 * root. Both routes go through ViewDataBinding with R.layout.navigation_drawer_list, which returns
 * the concrete binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class NavigationDrawerListBinding extends ViewDataBinding {
  /**
   * The RecyclerView child. It is assigned once and holds no adapter from this class.
   */
  @NonNull
  public final RecyclerView expandableMenu;

  @NonNull
  public final TextView lblLoggedinperson;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView settingsLayoutTxt;

  @NonNull
  public final TextView tvVersioncode;

  @NonNull
  public final TextView tvVersionname;

  /**
   * Only subclasses call this, after resolving all six views. The final fields fix them for the
   * binding's lifetime.
   */
  protected NavigationDrawerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expandableMenu,
      TextView lblLoggedinperson,
      ImageView profileImage,
      TextView settingsLayoutTxt,
      TextView tvVersioncode,
      TextView tvVersionname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableMenu = expandableMenu;
    this.lblLoggedinperson = lblLoggedinperson;
    this.profileImage = profileImage;
    this.settingsLayoutTxt = settingsLayoutTxt;
    this.tvVersioncode = tvVersioncode;
    this.tvVersionname = tvVersionname;
  }

  @NonNull
  public static NavigationDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout goes under root. With false, root only affects
    // the layout parameters of the returned tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationDrawerListBinding>inflateInternal(inflater, R.layout.navigation_drawer_list, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment, so the caller is responsible for placing the result.
    return ViewDataBinding.<NavigationDrawerListBinding>inflateInternal(inflater, R.layout.navigation_drawer_list, null, false, component);
  }

  public static NavigationDrawerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationDrawerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root of an inflated navigation_drawer_list tree. The cast assumes
    // ViewDataBinding resolves this layout id to this type.
    return (NavigationDrawerListBinding)bind(component, view, R.layout.navigation_drawer_list);
  }
}
