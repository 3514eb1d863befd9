/*
 * Declares the binding for the notice that a guest is waiting. It holds public references to the
 * admit and dismiss texts and the message text, with no bindable variables, so callers work on
 * these views directly. The static inflate and bind methods create or attach the binding for
 * guest_notification_item, using the default component unless one is passed.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * Binding for the notice that a guest waits to be admitted.
 */
public abstract class GuestNotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvGuestModalAdmit;
    @NonNull
    public final TextView tvGuestModalDismiss;
    @NonNull
    public final TextView tvGuestUserEnterMessage;

    /**
     * Takes the three views located by id, plus the count of observable slots for the base class.
     */
    protected GuestNotificationItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvGuestModalAdmit,
        TextView tvGuestModalDismiss,
        TextView tvGuestUserEnterMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGuestModalAdmit = tvGuestModalAdmit;
        this.tvGuestModalDismiss = tvGuestModalDismiss;
        this.tvGuestUserEnterMessage = tvGuestUserEnterMessage;
    }

    @NonNull
    public static GuestNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated notice is added to root.
        return ViewDataBinding.<GuestNotificationItemBinding>inflateInternal(inflater, R.layout.guest_notification_item, root, attachToRoot, component);
    }

    @NonNull
    public static GuestNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GuestNotificationItemBinding>inflateInternal(inflater, R.layout.guest_notification_item, null, false, component);
    }

    public static GuestNotificationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of a guest_notification_item layout.
        return (GuestNotificationItemBinding)bind(component, view, R.layout.guest_notification_item);
    }
}
