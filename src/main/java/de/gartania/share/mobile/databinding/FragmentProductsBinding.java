/*
 * Declares the binding for the products layout. It holds the search card, the search field, the
 * clear icon and the product list, plus the bound ProductsViewModel. It offers static inflate and
 * bind entry points for R.layout.fragment_products. Each overload without a component argument
 * passes DataBindingUtil's default component on to the four-argument inflate or the two-argument
 * bind, and those two do the work. A subclass supplies setProductViewModel and the binding logic.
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

import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class FragmentProductsBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvSearchProducts;
    @NonNull
    public final EditText etSearchProducts;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final ShareRecyclerView productList;
    /**
     * Written by the subclass's setProductViewModel. The getter returns it as stored, which may be
     * null.
     */
    @Bindable
    protected ProductsViewModel mProductViewModel;

    protected FragmentProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvSearchProducts, EditText etSearchProducts,
        ImageView ivClearText, ShareRecyclerView productList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearchProducts = cvSearchProducts;
        this.etSearchProducts = etSearchProducts;
        this.ivClearText = ivClearText;
        this.productList = productList;
    }

    public abstract void setProductViewModel(@Nullable ProductsViewModel productViewModel);

    @Nullable
    public ProductsViewModel getProductViewModel() {
        return mProductViewModel;
    }

    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated view is not added to any
        // parent.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast assumes that the
        // binding for fragment_products is of this type.
        return (FragmentProductsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_products, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductsBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds to a view that was already inflated from fragment_products. The cast relies on
        // that layout's binding being of this type.
        return (FragmentProductsBinding)bind(bindingComponent, view, R.layout.fragment_products);
    }
}
