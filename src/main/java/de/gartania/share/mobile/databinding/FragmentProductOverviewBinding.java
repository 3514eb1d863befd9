/*
 * Gives typed access to the fragment_product_overview layout: a RecyclerView and a
 * FloatingActionButton in final fields, plus a ProductsViewModel variable. Every inflate and bind
 * overload routes to the library with that layout id. The concrete subclass uses the view model to
 * drive the button.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the overview page of a product.
 */
public abstract class FragmentProductOverviewBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; the subclass maps it by its view id.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Assigned once in the constructor; the subclass sets its visibility and click listener, so
     * callers changing either may be overridden on the next rebind.
     */
    @NonNull
    public final FloatingActionButton floatingActionButton;
    /**
     * Null until the subclass setter runs; the getter returns the last value stored.
     */
    @Bindable
    protected ProductsViewModel mProductsViewModel;

    protected FragmentProductOverviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, FloatingActionButton floatingActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.floatingActionButton = floatingActionButton;
    }

    public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

    @Nullable
    public ProductsViewModel getProductsViewModel() {
        return mProductsViewModel;
    }

    @NonNull
    public static FragmentProductOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component; with attachToRoot false, the view is not added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductOverviewBinding>inflateInternal(inflater, R.layout.fragment_product_overview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no container layout params at inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductOverviewBinding>inflateInternal(inflater, R.layout.fragment_product_overview, null, false, component);
    }

    public static FragmentProductOverviewBinding bind(@NonNull View view) {
        // Binds to an already inflated view of this layout instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductOverviewBinding)bind(component, view, R.layout.fragment_product_overview);
    }
}
