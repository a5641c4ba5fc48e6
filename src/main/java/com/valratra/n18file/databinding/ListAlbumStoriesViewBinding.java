/*
 * Offers the static factories for the list_album_stories_view layout, whose binding exposes no
 * named views, only the root and the behavior inherited from ViewDataBinding. Each overload
 * without a component fills in DataBindingUtil's default and forwards to the overload that takes
 * one. Both the inflate paths and bind end in ViewDataBinding's own helpers for this layout id.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ListAlbumStoriesViewBinding extends ViewDataBinding {
  protected ListAlbumStoriesViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListAlbumStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAlbumStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the new view takes root's layout params without being
    // added. With attachToRoot true, it is added to root.
    return ViewDataBinding.<ListAlbumStoriesViewBinding>inflateInternal(inflater, R.layout.list_album_stories_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListAlbumStoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAlbumStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListAlbumStoriesViewBinding>inflateInternal(inflater, R.layout.list_album_stories_view, null, false, component);
  }

  /**
   * Binds to an existing view rather than inflating, using the default component.
   */
  public static ListAlbumStoriesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAlbumStoriesViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListAlbumStoriesViewBinding)bind(component, view, R.layout.list_album_stories_view);
  }
}
