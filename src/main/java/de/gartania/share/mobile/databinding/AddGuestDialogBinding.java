/*
 * Holds typed references to the three views of the guest email dialog layout and offers static
 * entry points that either inflate that layout or attach to a view already built from it. Each
 * inflate or bind overload without a component passes the default component to its sibling that
 * takes one. Those siblings end in the base class's inflateInternal or bind with
 * R.layout.add_guest_dialog. The concrete subclass supplies the view instances through the
 * protected constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.mobile.R;

/**
 * Binding for the dialog that asks for a guest's email address.
 */
public abstract class AddGuestDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText etGuestEmail;
    @NonNull
    public final TextInputLayout tilGuestEmail;
    @NonNull
    public final TextView tvTitle;

    protected AddGuestDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextInputEditText etGuestEmail,
        TextInputLayout tilGuestEmail,
        TextView tvTitle) {
        // _localFieldCount is the number of observable slots the base class tracks; the subclass
        // passes zero because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.etGuestEmail = etGuestEmail;
        this.tilGuestEmail = tilGuestEmail;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AddGuestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddGuestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddGuestDialogBinding>inflateInternal(inflater, R.layout.add_guest_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AddGuestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddGuestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<AddGuestDialogBinding>inflateInternal(inflater, R.layout.add_guest_dialog, null, false, component);
    }

    public static AddGuestDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddGuestDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view, so the view
        // should be the root of an add_guest_dialog layout for the cast to hold.
        return (AddGuestDialogBinding)bind(component, view, R.layout.add_guest_dialog);
    }
}
