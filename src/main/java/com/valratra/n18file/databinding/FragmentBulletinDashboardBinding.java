/*
 * Gives typed access to the views of the fragment_bulletin_dashboard layout: a pager with a tab
 * strip, speed and bulletin count labels, a filter row, a LinearLayout and a floating action
 * button. Callers get an instance from one of the inflate overloads, which build a new view tree
 * from the layout resource, or from bind, which wraps a tree that already exists. Each path ends
 * in the data binding library with R.layout.fragment_bulletin_dashboard, and the library uses that
 * id to construct the matching concrete subclass. That subclass fills every final view field once,
 * through the protected constructor, so a reference read from a field stays the same for the life
 * of the binding.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.divum.cricketnext.utils.widgets.CustomTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valratra.n18file.R;
import com.valratra.n18file.utils.widget.CustomViewPager;

/**
 * Abstract so that the fields can be set only through the protected constructor, which a subclass
 * calls after it has found each view in the tree.
 */
public abstract class FragmentBulletinDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager dashPager;

  @NonNull
  public final TextView downSpeed;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llFilterDashboard;

  /**
   * rootView is the layout's own outer RelativeLayout, not a generic Android root; the concrete
   * subclass fills it from slot 0 of its view array.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTabLayout tabLay;

  @NonNull
  public final TextView txtBulletinDate;

  @NonNull
  public final TextView txtMissedBulletin;

  @NonNull
  public final TextView txtTotalBulletin;

  @NonNull
  public final TextView upSpeed;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must pass
   * its views in this sequence; _localFieldCount is the number of observed fields, which the
   * subclass passes as 0.
   */
  protected FragmentBulletinDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager dashPager, TextView downSpeed, FloatingActionButton fab,
      LinearLayout linearLayout, LinearLayout llFilterDashboard, RelativeLayout rootView,
      CustomTabLayout tabLay, TextView txtBulletinDate, TextView txtMissedBulletin,
      TextView txtTotalBulletin, TextView upSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashPager = dashPager;
    this.downSpeed = downSpeed;
    this.fab = fab;
    this.linearLayout = linearLayout;
    this.llFilterDashboard = llFilterDashboard;
    this.rootView = rootView;
    this.tabLay = tabLay;
    this.txtBulletinDate = txtBulletinDate;
    this.txtMissedBulletin = txtMissedBulletin;
    this.txtTotalBulletin = txtTotalBulletin;
    this.upSpeed = upSpeed;
  }

  /**
   * The three-argument form most callers use: it forwards to the four-argument form with
   * DataBindingUtil's default component, which is null when none has been set.
   */
  @NonNull
  public static FragmentBulletinDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout against parent; when attachToParent is false, parent only supplies
    // layout params and the caller must add the root itself.
    return ViewDataBinding.<FragmentBulletinDashboardBinding>inflateInternal(inflater, R.layout.fragment_bulletin_dashboard, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBulletinDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: through the delegate the tree is inflated with a null parent and not
    // attached, so the root's layout params stay unresolved until the view is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBulletinDashboardBinding>inflateInternal(inflater, R.layout.fragment_bulletin_dashboard, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from fragment_bulletin_dashboard, because the
   * lookup matches against that layout id.
   */
  public static FragmentBulletinDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulletinDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding's subclass when the tree is bound.
    return (FragmentBulletinDashboardBinding)bind(component, view, R.layout.fragment_bulletin_dashboard);
  }
}
