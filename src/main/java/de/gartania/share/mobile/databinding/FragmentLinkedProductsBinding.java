/*
 * Typed binding for fragment_linked_products, exposing the search card, its text field, the clear
 * icon, and the scroll view with its inner LinearLayout. It carries two variables, an emptyList
 * Boolean and a ParticipantViewModel. Their setters are abstract and their getters return the
 * stored fields. The static inflate and bind overloads route through inflateInternal or bind with
 * this layout id, filling in the default component where none is given, and cast the result to
 * this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;

public abstract class FragmentLinkedProductsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvSearchbar;
    @NonNull
    public final EditText etSearchbar;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final LinearLayout llAddProduct;
    @NonNull
    public final ScrollView svAddProduct;
    /**
     * Boxed and nullable, so it has three states until a subclass unboxes it.
     */
    protected Boolean mEmptyList;
    protected ParticipantViewModel mParticipantViewModel;

    protected FragmentLinkedProductsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cvSearchbar, EditText etSearchbar, ImageView ivClearText,
            LinearLayout llAddProduct, ScrollView svAddProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearchbar = cvSearchbar;
        this.etSearchbar = etSearchbar;
        this.ivClearText = ivClearText;
        this.llAddProduct = llAddProduct;
        this.svAddProduct = svAddProduct;
    }

    /**
     * The implementing class decides whether a new value triggers a rebind.
     */
    public abstract void setEmptyList(@Nullable Boolean emptyList);

    @Nullable
    public Boolean getEmptyList() {
        // Returns the last stored value, or null if none was set.
        return mEmptyList;
    }

    public abstract void setParticipantViewModel(
        @Nullable ParticipantViewModel participantViewModel);

    @Nullable
    public ParticipantViewModel getParticipantViewModel() {
        return mParticipantViewModel;
    }

    @NonNull
    public static FragmentLinkedProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkedProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; a null root leaves it
        // detached.
        return (FragmentLinkedProductsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_linked_products, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLinkedProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkedProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the root view itself.
        return (FragmentLinkedProductsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_linked_products, null, false, component);
    }

    @NonNull
    public static FragmentLinkedProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLinkedProductsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_linked_products.
        return (FragmentLinkedProductsBinding)bind(component, view, R.layout.fragment_linked_products);
    }
}
