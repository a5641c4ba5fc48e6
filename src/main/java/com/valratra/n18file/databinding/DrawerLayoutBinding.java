/*
 * Binds the drawer layout: a DrawerLayout root, a CoordinatorLayout that holds the included
 * main-activity binding, and a NavigationView that holds the included drawer-list binding, all
 * exposed as public final fields. A FileStoryViewModel can be attached through the abstract setter
 * that the implementation subclass overrides, and read back through getMenuViewModel. Static
 * factories inflate R.layout.drawer_layout or bind an existing view. The variants without a
 * component argument pass DataBindingUtil's default component.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.valratra.n18file.R;
import com.valratra.n18file.main.viewmodel.FileStoryViewModel;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ActivityMainBinding activityMainLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationDrawerListBinding drawerListLayout;

  @NonNull
  public final NavigationView navDrawerView;

  /**
   * Despite its name, this field is a CoordinatorLayout inside the layout and not the layout's
   * root view, which is drawerLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @Bindable
  protected FileStoryViewModel mMenuViewModel;

  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityMainBinding activityMainLayout, DrawerLayout drawerLayout,
      NavigationDrawerListBinding drawerListLayout, NavigationView navDrawerView,
      CoordinatorLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainLayout = activityMainLayout;
    this.drawerLayout = drawerLayout;
    this.drawerListLayout = drawerListLayout;
    this.navDrawerView = navDrawerView;
    this.root = root;
  }

  /**
   * The subclass implements this and also calls it from setVariable when the variable id is 4.
   */
  public abstract void setMenuViewModel(@Nullable FileStoryViewModel menuViewModel);

  @Nullable
  public FileStoryViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params; the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, null, false, component);
  }

  public static DrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library creates for the view, so the cast to
    // this type holds.
    return (DrawerLayoutBinding)bind(component, view, R.layout.drawer_layout);
  }
}
