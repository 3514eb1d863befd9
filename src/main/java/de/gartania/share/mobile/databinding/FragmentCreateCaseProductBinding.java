/*
 * Abstract view holder for the create-case product layout. It exposes final references to the
 * search bar card and field, a clear-text image, the product list and the title, plus one
 * create-case view model variable. Static factories inflate the fragment_create_case_product
 * layout or bind an existing view; the overloads without a component pass the library's default
 * component to the deprecated ones that do the work. A subclass supplies the views and implements
 * the setter whose value the getter returns.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.CreateCaseViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the product page of the create-case dialog.
 */
public abstract class FragmentCreateCaseProductBinding extends ViewDataBinding {

    /**
     * View references are final and set once by the constructor.
     */
    @NonNull
    public final CardView cvSearchbar;
    @NonNull
    public final EditText etSearchbar;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final ShareRecyclerView rvProducts;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until the subclass's setter stores a model.
     */
    @Bindable
    protected CreateCaseViewModel mCreateCaseViewModel;

    /**
     * The subclass passes 0 for _localFieldCount, since this layout observes no LiveData.
     */
    protected FragmentCreateCaseProductBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cvSearchbar,
        EditText etSearchbar, ImageView ivClearText,
        ShareRecyclerView rvProducts,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearchbar = cvSearchbar;
        this.etSearchbar = etSearchbar;
        this.ivClearText = ivClearText;
        this.rvProducts = rvProducts;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass, which stores the model without rebinding.
     */
    public abstract void setCreateCaseViewModel(@Nullable CreateCaseViewModel createCaseViewModel);

    @Nullable
    public CreateCaseViewModel getCreateCaseViewModel() {
        return mCreateCaseViewModel;
    }

    @NonNull
    public static FragmentCreateCaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateCaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Does the inflation for the other overloads with this layout id.
        return ViewDataBinding.<FragmentCreateCaseProductBinding>inflateInternal(inflater, R.layout.fragment_create_case_product, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateCaseProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateCaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateCaseProductBinding>inflateInternal(inflater, R.layout.fragment_create_case_product, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout, using the default component.
     */
    public static FragmentCreateCaseProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateCaseProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class's bind returns a general binding, so the result is cast to this type.
        return (FragmentCreateCaseProductBinding)bind(component, view, R.layout.fragment_create_case_product);
    }
}
