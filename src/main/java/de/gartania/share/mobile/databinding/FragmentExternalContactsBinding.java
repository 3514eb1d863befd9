/*
 * Typed handle for the fragment_external_contacts layout. It holds four view references, a search
 * card, a search field, a clear icon and a contact list, plus a bindable ContactViewModel that the
 * concrete subclass assigns through setContactViewModel. The inflate overloads create a new view
 * tree, and bind wraps an existing one. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated variants, which call into ViewDataBinding with this layout's
 * id.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the external contacts page.
 */
public abstract class FragmentExternalContactsBinding extends ViewDataBinding {

    /**
     * All four view fields are final, non-null and set once in the constructor in the order card,
     * field, icon, list.
     */
    @NonNull
    public final CardView cvSearchContacts;
    @NonNull
    public final EditText etExternalSearchContacts;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final ShareRecyclerView lvExternalContacts;
    /**
     * Null until the subclass setter stores a view model; getContactViewModel returns the stored
     * reference.
     */
    @Bindable
    protected ContactViewModel mContactViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the views come from
     * its bindings array.
     */
    protected FragmentExternalContactsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cvSearchContacts,
        EditText etExternalSearchContacts, ImageView ivClearText,
        ShareRecyclerView lvExternalContacts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearchContacts = cvSearchContacts;
        this.etExternalSearchContacts = etExternalSearchContacts;
        this.ivClearText = ivClearText;
        this.lvExternalContacts = lvExternalContacts;
    }

    /**
     * Left to the concrete subclass, which decides how the contact view model reaches the views.
     */
    public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

    @Nullable
    public ContactViewModel getContactViewModel() {
        return mContactViewModel;
    }

    @NonNull
    public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The new tree joins root only when attachToRoot is true and root is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentExternalContactsBinding>inflateInternal(inflater, R.layout.fragment_external_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<FragmentExternalContactsBinding>inflateInternal(inflater, R.layout.fragment_external_contacts, null, false, component);
    }

    public static FragmentExternalContactsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_external_contacts instead of inflating
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExternalContactsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExternalContactsBinding)bind(component, view, R.layout.fragment_external_contacts);
    }
}
