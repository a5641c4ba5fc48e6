/*
 * Holds typed references to the main screen's views: the bottom navigation, the drawer, the
 * content container, two progress bars and the included toolbar. It also holds a nullable
 * FileStoryViewModel under the name menuViewModel. Instances come from the inflate overloads,
 * which build the activity_main tree, or from bind on a view that already holds that layout.
 * setMenuViewModel is left to a subclass, which decides how setting the model updates the views.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valratra.n18file.R;
import com.valratra.n18file.main.viewmodel.FileStoryViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout mainContent;

  /**
   * progress and progressBar are separate ProgressBar views with their own ids, so use the one
   * that matches the layout element you mean to change.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; its views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Holds whatever setMenuViewModel last stored and is returned by getMenuViewModel. It is null
   * until set.
   */
  @Bindable
  protected FileStoryViewModel mMenuViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout container, DrawerLayout drawerLayout,
      RelativeLayout mainContent, ProgressBar progress, ProgressBar progressBar,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.progress = progress;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setMenuViewModel(@Nullable FileStoryViewModel menuViewModel);

  @Nullable
  public FileStoryViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the returned
   * root view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Creates a tree with no parent, so the caller must place binding.getRoot() itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_main; a view from another layout does not yield
    // this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
