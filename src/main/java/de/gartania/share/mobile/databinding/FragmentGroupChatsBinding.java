/*
 * Abstract binding for the group chats layout that gives typed access to its ShareRecyclerView as
 * rvGroupChats. The inflate and bind overloads all use R.layout.fragment_group_chats. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which do the actual inflation or lookup.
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

/**
 * Binding for the group chats list; it declares no variables.
 */
public abstract class FragmentGroupChatsBinding extends ViewDataBinding {

    @NonNull
    public final ShareRecyclerView rvGroupChats;

    /**
     * Subclasses supply the mapped recycler view and the number of fields they observe.
     */
    protected FragmentGroupChatsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShareRecyclerView rvGroupChats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGroupChats = rvGroupChats;
    }

    @NonNull
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupChatsBinding>inflateInternal(inflater, R.layout.fragment_group_chats, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller adds the returned root view.
        return ViewDataBinding.<FragmentGroupChatsBinding>inflateInternal(inflater, R.layout.fragment_group_chats, null, false, component);
    }

    public static FragmentGroupChatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGroupChatsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of this layout, and casts the binding found for it to this type.
        return (FragmentGroupChatsBinding)bind(component, view, R.layout.fragment_group_chats);
    }
}
