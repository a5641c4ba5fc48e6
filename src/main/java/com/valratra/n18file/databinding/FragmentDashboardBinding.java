/*
 * Declares the fragment_dashboard binding's public view fields: a ViewPager, a floating action
 * button, a custom tab layout, two LinearLayouts and four TextViews. The protected constructor
 * only stores the views an implementation passes. Static inflate overloads build a fresh tree via
 * inflateInternal and bind overloads wrap an existing view, with component-free overloads
 * supplying DataBindingUtil's default component to the deprecated versions.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.divum.cricketnext.utils.widgets.CustomTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager dashPager;

  @NonNull
  public final TextView downSpeed;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout layCounts;

  @NonNull
  public final LinearLayout laySpeed;

  @NonNull
  public final CustomTabLayout tabLay;

  @NonNull
  public final TextView tvBoldOne;

  @NonNull
  public final TextView tvBoldTwo;

  @NonNull
  public final TextView upSpeed;

  /**
   * Parameters follow alphabetical field order, dashPager through upSpeed. Several share a type,
   * so implementations must pass the right TextView or LinearLayout in each position, since the
   * compiler cannot catch a swap between them.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager dashPager,
      TextView downSpeed,
      FloatingActionButton fab,
      LinearLayout layCounts,
      LinearLayout laySpeed,
      CustomTabLayout tabLay,
      TextView tvBoldOne,
      TextView tvBoldTwo,
      TextView upSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashPager = dashPager;
    this.downSpeed = downSpeed;
    this.fab = fab;
    this.layCounts = layCounts;
    this.laySpeed = laySpeed;
    this.tabLay = tabLay;
    this.tvBoldOne = tvBoldOne;
    this.tvBoldTwo = tvBoldTwo;
    this.upSpeed = upSpeed;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component at each call and delegates to the deprecated four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fragment_dashboard layout; a parent passed with attachToRoot false only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this view and the fragment_dashboard layout to this type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
