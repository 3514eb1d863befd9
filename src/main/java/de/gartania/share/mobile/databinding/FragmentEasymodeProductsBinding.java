/*
 * Declares typed handles for the easy-mode products layout: the search card, the search EditText,
 * the clear-text icon and the ShareRecyclerView product list, plus a bindable ProductsViewModel.
 * Static inflate and bind overloads create or attach instances through ViewDataBinding for
 * R.layout.fragment_easymode_products. Subclasses supply setProductViewModel together with the
 * binding logic.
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

public abstract class FragmentEasymodeProductsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvSearchProducts;
    @NonNull
    public final android.widget.EditText etSearchProducts;
    @NonNull
    public final android.widget.ImageView ivClearText;
    @NonNull
    public final de.gartania.share.mobile.listviews.ShareRecyclerView productList;
    // variables
    @Bindable
    protected de.gartania.share.base.viewmodel.ProductsViewModel mProductViewModel;

    /**
     * Only stores the views it is given; _localFieldCount goes to ViewDataBinding as the number of
     * observable slots a subclass tracks.
     */
    protected FragmentEasymodeProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvSearchProducts
        , android.widget.EditText etSearchProducts
        , android.widget.ImageView ivClearText
        , de.gartania.share.mobile.listviews.ShareRecyclerView productList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearchProducts = cvSearchProducts;
        this.etSearchProducts = etSearchProducts;
        this.ivClearText = ivClearText;
        this.productList = productList;
    }

    /**
     * Subclasses implement this to store the view model and schedule a rebind; null is accepted.
     */
    public abstract void setProductViewModel(@Nullable de.gartania.share.base.viewmodel.ProductsViewModel ProductViewModel);

    @Nullable
    public de.gartania.share.base.viewmodel.ProductsViewModel getProductViewModel() {
        // Returns the last value set, or null before any setter call.
        return mProductViewModel;
    }

    @NonNull
    public static FragmentEasymodeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil and otherwise delegates to the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasymodeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding created for it.
        return (FragmentEasymodeProductsBinding)ViewDataBinding.inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_easymode_products, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEasymodeProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasymodeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view is not attached anywhere.
        return (FragmentEasymodeProductsBinding)ViewDataBinding.inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_easymode_products, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentEasymodeProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasymodeProductsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated root of fragment_easymode_products instead of inflating a new
        // one.
        return (FragmentEasymodeProductsBinding)ViewDataBinding.bind(bindingComponent, view, de.gartania.share.mobile.R.layout.fragment_easymode_products);
    }
}
