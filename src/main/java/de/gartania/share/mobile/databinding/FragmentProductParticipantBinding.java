/*
 * Gives typed access to the fragment_product_participant layout: a search card with its text field
 * and icon, a shadow view and an expandable list, plus a ProductsViewModel variable. Each view is
 * a final field assigned once by the constructor. All inflate and bind overloads hand that one
 * layout id to the data binding library. The concrete subclass implements setProductsViewModel.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for a product's participants: search field and expandable team list.
 */
public abstract class FragmentProductParticipantBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvSearchbar;
    /**
     * The search text field; input is read or observed through this reference, since this class
     * holds no listener of its own.
     */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ExpandableListView expandableListView;
    @NonNull
    public final ImageView ivSearch;
    /**
     * Typed only as View, so any view passed in this constructor position compiles; the subclass
     * must keep the argument order.
     */
    @NonNull
    public final View vShadowBar;
    /**
     * Null until the subclass setter stores a model; the getter returns it unchanged.
     */
    @Bindable
    protected ProductsViewModel mProductsViewModel;

    protected FragmentProductParticipantBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cvSearchbar,
        EditText etSearch, ExpandableListView expandableListView,
        ImageView ivSearch, View vShadowBar) {
        // The base constructor runs before the view fields are assigned, so they are still null
        // while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearchbar = cvSearchbar;
        this.etSearch = etSearch;
        this.expandableListView = expandableListView;
        this.ivSearch = ivSearch;
        this.vShadowBar = vShadowBar;
    }

    public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

    @Nullable
    public ProductsViewModel getProductsViewModel() {
        return mProductsViewModel;
    }

    @NonNull
    public static FragmentProductParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only provides layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductParticipantBinding>inflateInternal(inflater, R.layout.fragment_product_participant, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no container layout params until it is added to
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductParticipantBinding>inflateInternal(inflater, R.layout.fragment_product_participant, null, false, component);
    }

    public static FragmentProductParticipantBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductParticipantBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type; the layout id passed must match the one the
        // view was inflated from.
        return (FragmentProductParticipantBinding)bind(component, view, R.layout.fragment_product_participant);
    }
}
