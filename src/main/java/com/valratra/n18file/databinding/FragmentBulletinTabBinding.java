/*
 * Holds the views of the fragment_bulletin_tab layout: a filter LinearLayout, two RecyclerViews, a
 * clear button, a SwipeRefreshLayout, three labels, and a CardView with a progress bar. The fields
 * are final and non-null, set once by the protected constructor that the concrete subclass calls.
 * Callers get an instance from the inflate overloads, which build the tree from the layout, or
 * from bind, which wraps an existing tree. Every overload ends in the data binding library with
 * R.layout.fragment_bulletin_tab, and that id is how the library knows which subclass to build.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valratra.n18file.R;

public abstract class FragmentBulletinTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final CardView dashCardview;

  @NonNull
  public final ProgressBar dashProgress;

  @NonNull
  public final LinearLayout layFilter;

  /**
   * The two RecyclerView fields have the same type, and only the id each was found by tells them
   * apart, so swapping them still compiles but shows data in the wrong list.
   */
  @NonNull
  public final RecyclerView recyclDashData;

  @NonNull
  public final RecyclerView recyclDashFilter;

  /**
   * A SwipeRefreshLayout only reports the pull gesture; a refresh listener must be set on it for
   * the gesture to do anything.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView totalEntries;

  @NonNull
  public final TextView tvDashProgress;

  @NonNull
  public final TextView tvNodata;

  /**
   * Parameters are in alphabetical order of field name, which is the order the subclass must use
   * when it passes its slots.
   */
  protected FragmentBulletinTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, CardView dashCardview, ProgressBar dashProgress, LinearLayout layFilter,
      RecyclerView recyclDashData, RecyclerView recyclDashFilter, SwipeRefreshLayout swipeRefresh,
      TextView totalEntries, TextView tvDashProgress, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.dashCardview = dashCardview;
    this.dashProgress = dashProgress;
    this.layFilter = layFilter;
    this.recyclDashData = recyclDashData;
    this.recyclDashFilter = recyclDashFilter;
    this.swipeRefresh = swipeRefresh;
    this.totalEntries = totalEntries;
    this.tvDashProgress = tvDashProgress;
    this.tvNodata = tvNodata;
  }

  /**
   * Convenience form that uses the default component.
   */
  @NonNull
  public static FragmentBulletinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBulletinTabBinding>inflateInternal(inflater, R.layout.fragment_bulletin_tab, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBulletinTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBulletinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentBulletinTabBinding>inflateInternal(inflater, R.layout.fragment_bulletin_tab, null, false, component);
  }

  public static FragmentBulletinTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulletinTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result, which is the subclass registered for fragment_bulletin_tab.
    return (FragmentBulletinTabBinding)bind(component, view, R.layout.fragment_bulletin_tab);
  }
}
