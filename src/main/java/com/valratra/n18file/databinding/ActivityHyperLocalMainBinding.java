/*
 * Gives typed access to the hyper-local main screen: a DrawerLayout that holds a CoordinatorLayout
 * and a NavigationView, plus bindings for two included layouts, the main content and the drawer
 * list. It also keeps one bindable variable, a BulletinMenuViewModel, whose getter is here and
 * whose setter is left to the subclass. The inflate and bind factories load or wrap
 * activity_hyper_local_main, and the overloads without a component argument pass the default
 * component.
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
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel;

public abstract class ActivityHyperLocalMainBinding extends ViewDataBinding {
  /**
   * This is the nested binding of the included main content layout, not a View.
   */
  @NonNull
  public final HyperlocalMainLayoutBinding activityMainLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This is the nested binding of the included drawer list layout; the views of the list are
   * reached through it.
   */
  @NonNull
  public final NavigationDrawerListBinding drawerListLayout;

  @NonNull
  public final NavigationView navDrawerView;

  /**
   * The name root refers to this CoordinatorLayout view, not to the binding's root, which is the
   * DrawerLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * This holds whatever view model was last passed to the setter; it is null until one is set.
   */
  @Bindable
  protected BulletinMenuViewModel mBulletinMenuViewModel;

  /**
   * The main-screen subclass passes 2 for _localFieldCount: one observed slot for each included
   * binding.
   */
  protected ActivityHyperLocalMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HyperlocalMainLayoutBinding activityMainLayout,
      DrawerLayout drawerLayout, NavigationDrawerListBinding drawerListLayout,
      NavigationView navDrawerView, CoordinatorLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainLayout = activityMainLayout;
    this.drawerLayout = drawerLayout;
    this.drawerListLayout = drawerListLayout;
    this.navDrawerView = navDrawerView;
    this.root = root;
  }

  /**
   * The setter in the subclass only stores the value; it sets no dirty bit and requests no rebind.
   */
  public abstract void setBulletinMenuViewModel(@Nullable BulletinMenuViewModel bulletinMenuViewModel);

  @Nullable
  public BulletinMenuViewModel getBulletinMenuViewModel() {
    // This returns the stored reference as it is, and may be null.
    return mBulletinMenuViewModel;
  }

  @NonNull
  public static ActivityHyperLocalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHyperLocalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the new DrawerLayout
    // tree.
    return ViewDataBinding.<ActivityHyperLocalMainBinding>inflateInternal(inflater, R.layout.activity_hyper_local_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHyperLocalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHyperLocalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built with no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityHyperLocalMainBinding>inflateInternal(inflater, R.layout.activity_hyper_local_main, null, false, component);
  }

  public static ActivityHyperLocalMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHyperLocalMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_hyper_local_main tree.
    return (ActivityHyperLocalMainBinding)bind(component, view, R.layout.activity_hyper_local_main);
  }
}
