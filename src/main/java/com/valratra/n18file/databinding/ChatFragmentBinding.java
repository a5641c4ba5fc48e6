/*
 * Abstract binding for the chat screen, with public final fields for the message list, input box,
 * send button, progress bar, error and empty-state texts, and title views. The toolbar is itself a
 * ToolBarBinding for an included layout. The static inflate and bind helpers all resolve to
 * chat_fragment. The overloads without a component use the default component and forward to
 * deprecated ones that take it. No variables are declared, so this class only holds view
 * references.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class ChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSnd;

  @NonNull
  public final RecyclerView crRecyclerView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * This is a nested binding, not a view; reach the toolbar's own views through it. The subclass
   * forwards invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtError;

  /**
   * Receives views and the nested toolbar binding already resolved by the subclass;
   * _localFieldCount passes to the base class unchanged.
   */
  protected ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSnd,
      RecyclerView crRecyclerView,
      EditText etChat,
      ProgressBar progressBar,
      LinearLayout titleLayout,
      TextView titleText,
      ToolBarBinding toolbar,
      TextView tvNoData,
      TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSnd = btnSnd;
    this.crRecyclerView = crRecyclerView;
    this.etChat = etChat;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.txtError = txtError;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root immediately; when false, root
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, null, false, component);
  }

  public static ChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from chat_fragment, the layout id the base
    // bind looks up.
    return (ChatFragmentBinding)bind(component, view, R.layout.chat_fragment);
  }
}
