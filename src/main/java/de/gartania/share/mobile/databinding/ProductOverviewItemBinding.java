/*
 * Declares the typed view handles and the products view-model variable for the
 * product_overview_item layout. It also provides static inflate and bind entry points, all of
 * which resolve to that layout id. What setProductsViewModel updates is left to a subclass. This
 * class only stores the views passed to its constructor and returns the stored view model.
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
 * Each view field is final and set once by the constructor; the view-model field is the only
 * mutable state here.
 */
public abstract class ProductOverviewItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnShowExperts;
    @NonNull
    public final android.widget.TextView productInformation;
    @NonNull
    public final android.widget.RelativeLayout rlProductInformation;
    @NonNull
    public final android.widget.TextView tvDocumentsTitle;
    @NonNull
    public final android.widget.TextView tvProductDescription;
    // variables
    @Bindable
    protected ProductsViewModel mProductsViewModel;

    /**
     * Stores the five views in argument order, so a subclass's super call must list its array
     * slots in this same order.
     */
    protected ProductOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnShowExperts
        , android.widget.TextView productInformation
        , android.widget.RelativeLayout rlProductInformation
        , android.widget.TextView tvDocumentsTitle
        , android.widget.TextView tvProductDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowExperts = btnShowExperts;
        this.productInformation = productInformation;
        this.rlProductInformation = rlProductInformation;
        this.tvDocumentsTitle = tvDocumentsTitle;
        this.tvProductDescription = tvProductDescription;
    }

    /**
     * Implementations store the model and mark it dirty. getProductsViewModel returns whatever was
     * last stored, or null before the first call.
     */
    public abstract void setProductsViewModel(@Nullable ProductsViewModel ProductsViewModel);

    @Nullable
    public ProductsViewModel getProductsViewModel() {
        return mProductsViewModel;
    }

    @NonNull
    public static ProductOverviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the inflated view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductOverviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ProductOverviewItemBinding)inflateInternal(inflater, R.layout.product_overview_item, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ProductOverviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProductOverviewItemBinding)inflateInternal(inflater, R.layout.product_overview_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductOverviewItemBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductOverviewItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProductOverviewItemBinding)bind(bindingComponent, view, R.layout.product_overview_item);
    }
}
