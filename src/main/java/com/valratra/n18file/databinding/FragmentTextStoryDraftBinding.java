/*
 * Gives typed access to the two views of the fragment_text_story_draft layout, a RecyclerView and
 * a TextView. It also offers static factories that inflate that layout or bind a view that already
 * exists. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on,
 * and every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_text_story_draft. FragmentTextStoryDraftBindingImpl fills the fields.
 */
package com.valratra.n18file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.R;

public abstract class FragmentTextStoryDraftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTextStory;

  @NonNull
  public final TextView tvNoDraft;

  /**
   * FragmentTextStoryDraftBindingImpl calls this with a _localFieldCount of 0 and the views from
   * slots 1 and 2 of its mapping array.
   */
  protected FragmentTextStoryDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTextStory,
      TextView tvNoDraft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTextStory = rvTextStory;
    this.tvNoDraft = tvNoDraft;
  }

  @NonNull
  public static FragmentTextStoryDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends its layout parameters and the returned root
    // still has to be added to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextStoryDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextStoryDraftBinding>inflateInternal(inflater, R.layout.fragment_text_story_draft, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextStoryDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextStoryDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which is the same as a null root with attachToRoot false.
    return ViewDataBinding.<FragmentTextStoryDraftBinding>inflateInternal(inflater, R.layout.fragment_text_story_draft, null, false, component);
  }

  public static FragmentTextStoryDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextStoryDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view passed in is expected to be the root
    // of a fragment_text_story_draft tree.
    return (FragmentTextStoryDraftBinding)bind(component, view, R.layout.fragment_text_story_draft);
  }
}
