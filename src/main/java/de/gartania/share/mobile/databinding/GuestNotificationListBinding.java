/*
 * Declares the binding type for the guest notification list layout, which exposes a single
 * RecyclerView and a set of static factories. Every inflate overload ends in inflateInternal with
 * R.layout.guest_notification_list. The bind overloads return a binding for a view already
 * inflated from that layout. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.mobile.R;

/**
 * Binding for the list of waiting-guest notices.
 */
public abstract class GuestNotificationListBinding extends ViewDataBinding {

    /**
     * The list view; assigned once by the constructor, so it is never reassigned afterwards.
     */
    @NonNull
    public final RecyclerView rvGuestNotifications;

    protected GuestNotificationListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvGuestNotifications) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGuestNotifications = rvGuestNotifications;
    }

    @NonNull
    public static GuestNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root may be null, in
        // which case nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GuestNotificationListBinding>inflateInternal(inflater, R.layout.guest_notification_list, root, attachToRoot, component);
    }

    @NonNull
    public static GuestNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned view is detached and
        // gets no layout params from a parent.
        return ViewDataBinding.<GuestNotificationListBinding>inflateInternal(inflater, R.layout.guest_notification_list, null, false, component);
    }

    public static GuestNotificationListBinding bind(@NonNull View view) {
        // Delegates to the component overload with the default component, the same way the inflate
        // overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from guest_notification_list, since that layout id is
        // what the lookup is given.
        return (GuestNotificationListBinding)bind(component, view, R.layout.guest_notification_list);
    }
}
