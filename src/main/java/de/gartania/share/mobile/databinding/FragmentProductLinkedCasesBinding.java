/*
 * Gives typed access to the fragment_product_linked_cases layout: a single ShareRecyclerView held
 * in a final field, plus a ProductsViewModel variable. All inflate overloads reach
 * ViewDataBinding.inflateInternal and both bind overloads reach ViewDataBinding.bind with that one
 * layout id. The concrete subclass decides what setting the view model does.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the cases linked to a product.
 */
public abstract class FragmentProductLinkedCasesBinding extends ViewDataBinding {

    /**
     * Typed as the project's ShareRecyclerView, so callers use its members without casting; the
     * field is assigned once, by the constructor.
     */
    @NonNull
    public final ShareRecyclerView rvProductLinkedCases;
    /**
     * Null until setProductsViewModel is called on the subclass; getProductsViewModel returns
     * whatever was last stored.
     */
    @Bindable
    protected ProductsViewModel mProductsViewModel;

    protected FragmentProductLinkedCasesBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ShareRecyclerView rvProductLinkedCases) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProductLinkedCases = rvProductLinkedCases;
    }

    public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

    @Nullable
    public ProductsViewModel getProductsViewModel() {
        return mProductsViewModel;
    }

    @NonNull
    public static FragmentProductLinkedCasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; with attachToRoot false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductLinkedCasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductLinkedCasesBinding>inflateInternal(inflater, R.layout.fragment_product_linked_cases, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductLinkedCasesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so container layout params are applied only when the view is
        // later added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductLinkedCasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductLinkedCasesBinding>inflateInternal(inflater, R.layout.fragment_product_linked_cases, null, false, component);
    }

    public static FragmentProductLinkedCasesBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductLinkedCasesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductLinkedCasesBinding)bind(component, view, R.layout.fragment_product_linked_cases);
    }
}
