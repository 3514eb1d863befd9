/*
 * Gives typed access to the fragment_product_details layout: a tab strip and a ViewPager2 held in
 * final fields, plus a ProductsViewModel variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, all with
 * that layout id. The concrete subclass implements the abstract setter.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the product details screen: tabs and pager.
 */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {

    /**
     * Final and assigned only by the constructor, so it refers to the same view for the binding's
     * whole lifetime; the pager field below follows the same rule.
     */
    @NonNull
    public final TabLayout productDetailsTabLayout;
    @NonNull
    public final ViewPager2 vpProductDetails;
    /**
     * Written only through the subclass's setProductsViewModel and null until then; the getter
     * returns it unchanged.
     */
    @Bindable
    protected ProductsViewModel mProductsViewModel;

    protected FragmentProductDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TabLayout productDetailsTabLayout,
        ViewPager2 vpProductDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productDetailsTabLayout = productDetailsTabLayout;
        this.vpProductDetails = vpProductDetails;
    }

    public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

    @Nullable
    public ProductsViewModel getProductsViewModel() {
        return mProductsViewModel;
    }

    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default binding component; with attachToRoot false, root only
        // lends layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no container layout params until it is
        // added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
    }

    public static FragmentProductDetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of creating a new view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
    }
}
