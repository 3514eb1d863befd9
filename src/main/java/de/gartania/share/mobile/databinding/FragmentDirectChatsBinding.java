/*
 * Declares the typed binding for the fragment_direct_chats layout, whose only exposed view is a
 * ShareRecyclerView. The layout declares no variables, so there are no setters or getters. The
 * inflate and bind overloads all resolve this layout id through ViewDataBinding, defaulting to
 * DataBindingUtil's component when none is given.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class FragmentDirectChatsBinding extends ViewDataBinding {
  @NonNull
  public final ShareRecyclerView rvDirectChats;

  protected FragmentDirectChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShareRecyclerView rvDirectChats) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once by the generated subclass from its bindings array.
    this.rvDirectChats = rvDirectChats;
  }

  @NonNull
  public static FragmentDirectChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectChatsBinding>inflateInternal(inflater, R.layout.fragment_direct_chats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<FragmentDirectChatsBinding>inflateInternal(inflater, R.layout.fragment_direct_chats, null, false, component);
  }

  public static FragmentDirectChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDirectChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_direct_chats.
    return (FragmentDirectChatsBinding)bind(component, view, R.layout.fragment_direct_chats);
  }
}
