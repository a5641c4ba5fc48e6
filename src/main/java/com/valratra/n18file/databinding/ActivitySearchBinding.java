/*
 * Declares the typed handles of the activity_search layout: a back image, a search field and
 * button, a custom tab layout and a view pager. Static inflate overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins inflate
 * R.layout.activity_search through ViewDataBinding.inflateInternal, while bind attaches to a view
 * that is already inflated. The constructor stores whatever views the subclass maps into these
 * fields.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.divum.cricketnext.utils.widgets.CustomTabLayout;
import com.valratra.n18file.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ViewPager dashPager1;

  @NonNull
  public final EditText editSearch;

  /**
   * Typed as CustomTabLayout, so the layout must use that class at this id or the subclass cast
   * fails.
   */
  @NonNull
  public final CustomTabLayout tabLay;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSearch, ImageView btnback, ViewPager dashPager1, EditText editSearch,
      CustomTabLayout tabLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.btnback = btnback;
    this.dashPager1 = dashPager1;
    this.editSearch = editSearch;
    this.tabLay = tabLay;
  }

  @NonNull
  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component; the deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false returns a detached tree whose layout parameters come from no
    // container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(View view, Object component) {
    // Binding a view from any other layout fails the cast, which is why the activity_search id is
    // passed.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
