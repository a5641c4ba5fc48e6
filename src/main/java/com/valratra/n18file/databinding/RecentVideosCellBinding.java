/*
 * Exposes the recent videos cell layout's container LinearLayout, date TextView and thumbnail
 * ImageView as final fields. It offers inflate and bind factories tied to
 * R.layout.recent_videos_cell. It matches the recent videos binding field for field but is a
 * separate type tied to a different layout file. Overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated forms that accept one.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class RecentVideosCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recentVideosLayout;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final ImageView videoThumbnail;

  protected RecentVideosCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recentVideosLayout,
      TextView videoDate,
      ImageView videoThumbnail) {
    // The superclass records the component, the root view and the number of observed local fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recentVideosLayout = recentVideosLayout;
    this.videoDate = videoDate;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public static RecentVideosCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentVideosCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentVideosCellBinding>inflateInternal(inflater, R.layout.recent_videos_cell, root, attachToRoot, component);
  }

  @NonNull
  public static RecentVideosCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentVideosCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentVideosCellBinding>inflateInternal(inflater, R.layout.recent_videos_cell, null, false, component);
  }

  public static RecentVideosCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentVideosCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for the view; the result is then cast to this
    // type.
    return (RecentVideosCellBinding)bind(component, view, R.layout.recent_videos_cell);
  }
}
