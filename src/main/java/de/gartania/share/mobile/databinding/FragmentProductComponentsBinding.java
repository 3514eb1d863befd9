/*
 * Typed handle for the fragment_product_components layout. Its three included
 * product_component_view layouts are exposed as their own bindings, and it holds a bindable
 * ProductsViewModel. The static inflate and bind methods without a component use DataBindingUtil's
 * default one. They return the subclass the library maps to this layout id, which implements the
 * setter and feeds values into the includes.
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

/**
 * Binding for the components page of a product: the three list pages as includes.
 */
public abstract class FragmentProductComponentsBinding extends ViewDataBinding {

    /**
     * The three include bindings are final and set once by the constructor; each has its own root
     * view and variables.
     */
    @NonNull
    public final ProductComponentViewBinding viewComponentOverview;
    @NonNull
    public final ProductComponentViewBinding viewComponents;
    @NonNull
    public final ProductComponentViewBinding viewSubcomponentOverview;
    @Bindable
    protected ProductsViewModel mProductsViewModel;

    /**
     * The subclass passes the includes in this order: component overview, components, subcomponent
     * overview.
     */
    protected FragmentProductComponentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProductComponentViewBinding viewComponentOverview,
        ProductComponentViewBinding viewComponents,
        ProductComponentViewBinding viewSubcomponentOverview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewComponentOverview = viewComponentOverview;
        this.viewComponents = viewComponents;
        this.viewSubcomponentOverview = viewSubcomponentOverview;
    }

    public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

    @Nullable
    public ProductsViewModel getProductsViewModel() {
        return mProductsViewModel;
    }

    @NonNull
    public static FragmentProductComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true the tree is also added to root.
        return ViewDataBinding.<FragmentProductComponentsBinding>inflateInternal(inflater, R.layout.fragment_product_components, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no layout params until it is added to a
        // container.
        return ViewDataBinding.<FragmentProductComponentsBinding>inflateInternal(inflater, R.layout.fragment_product_components, null, false, component);
    }

    public static FragmentProductComponentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductComponentsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_product_components layout.
        return (FragmentProductComponentsBinding)bind(component, view, R.layout.fragment_product_components);
    }
}
