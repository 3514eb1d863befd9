/*
 * Binds the product overview item to a products view model. The description, information text,
 * expert button and document placeholder read two LiveData values from the model, and the expert
 * button sends clicks back to it. Setting the model sets bit 0x4, and a change in either LiveData
 * arrives through onFieldChange as bit 0x1 or 0x2. executeBindings then re-reads only the affected
 * LiveData, re-registers its observer and updates the dependent views. Clicks reach
 * _internalCallbackOnClick through an OnClickListener wrapper, which looks up the current model at
 * click time.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * Implementing the listener interface lets the click wrapper built in the constructor call back
 * into this binding.
 */
public class ProductOverviewItemBindingImpl extends ProductOverviewItemBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rl_product_information fills slot 5 and tv_documents_title fills slot 6 of the
        // seven-slot array; neither has a binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_product_information, 5);
        sViewsWithIds.put(R.id.tv_documents_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This text view has no public handle. It is hidden when the product has a document and shown
     * otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ProductOverviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductOverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the canSeeExperts and
        // productEntity LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.btnShowExperts.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.productInformation.setTag(null);
        this.tvProductDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        // Queues the first pass. Its 0x8 bit is the only one that installs mCallback42 on the
        // button, so the listener is set here and again only on later invalidateAll calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks 0xd and 0xe, so a full invalidate re-reads both
                // LiveData and rewires the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 67 is recognised; any other id returns false without touching state.
        if (67 == variableId) {
            setProductsViewModel((de.gartania.share.base.viewmodel.ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to both masks. A new model, or null, therefore makes the next pass fetch
     * both LiveData from it and move both observer registrations.
     */
    public void setProductsViewModel(@Nullable de.gartania.share.base.viewmodel.ProductsViewModel ProductsViewModel) {
        this.mProductsViewModel = ProductsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the canSeeExperts LiveData and slot 1 the productEntity LiveData, matching
            // the indexes passed to updateLiveDataRegistration.
            case 0 :
                return onChangeProductsViewModelCanSeeExperts((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProductsViewModelProductEntity((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.ProductEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductsViewModelCanSeeExperts(androidx.lifecycle.LiveData<java.lang.Boolean> ProductsViewModelCanSeeExperts, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class
        // this binding is now dirty so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsViewModelProductEntity(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.ProductEntity> ProductsViewModelProductEntity, int fieldId) {
        // Same rule for the product entity, marking bit 0x2; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock, so changes arriving mid-pass set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productsCanSeeExpertsBooleanViewVisible0Gone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> productsViewModelCanSeeExperts = null;
        java.lang.Boolean productsCanSeeExpertsBoolean = null;
        boolean productsCanSeeExperts = false;
        int productsProductEntityHasDocumentViewGoneViewVisible = 0;
        androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.ProductEntity> productsViewModelProductEntity = null;
        android.text.SpannableStringBuilder productsProductEntityInformation = null;
        java.lang.String productsProductEntityDescription = null;
        de.gartania.share.base.data.room.entity.ProductEntity productsProductEntity = null;
        // The model is read once into a local, so both groups below use the same snapshot.
        de.gartania.share.base.viewmodel.ProductsViewModel productsViewModel = mProductsViewModel;
        boolean productsProductEntityHasDocument = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines canSeeExperts (0x1), the model (0x4) and the full invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (productsViewModel != null) {
                        // read ProductsViewModel.canSeeExperts
                        productsViewModelCanSeeExperts = productsViewModel.getCanSeeExperts();
                    }
                    // Moves observer slot 0 onto the LiveData just fetched, replacing any earlier
                    // one; with no model, null is passed and the slot stops observing. LiveData
                    // changes reach onFieldChange only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, productsViewModelCanSeeExperts);


                    // Before the LiveData holds a value, getValue returns null, which unboxes to
                    // false and makes the expert button GONE; true gives VISIBLE.
                    if (productsViewModelCanSeeExperts != null) {
                        // read ProductsViewModel.canSeeExperts.getValue()
                        productsCanSeeExpertsBoolean = productsViewModelCanSeeExperts.getValue();
                    }


                    // read ProductsViewModel.canSeeExperts.getValue() == true
                    productsCanSeeExperts = ViewDataBinding.safeUnbox(productsCanSeeExpertsBoolean);
                if((dirtyFlags & 0xdL) != 0) {
                    if(productsCanSeeExperts) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ProductsViewModel.canSeeExperts.getValue() == true ? View.VISIBLE : View.GONE
                    productsCanSeeExpertsBooleanViewVisible0Gone = productsCanSeeExperts ? View.VISIBLE : View.GONE;
            }
            // 0xe combines productEntity (0x2), the model (0x4) and the full invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (productsViewModel != null) {
                        // read ProductsViewModel.productEntity
                        productsViewModelProductEntity = productsViewModel.getProductEntity();
                    }
                    // Same registration as above, for slot 1.
                    updateLiveDataRegistration(1, productsViewModelProductEntity);


                    if (productsViewModelProductEntity != null) {
                        // read ProductsViewModel.productEntity.getValue()
                        productsProductEntity = productsViewModelProductEntity.getValue();
                    }


                    // No entity leaves both texts null and hasDocument false, so mboundView4
                    // becomes VISIBLE. An entity with a document hides it (GONE).
                    if (productsProductEntity != null) {
                        // read ProductsViewModel.productEntity.information
                        productsProductEntityInformation = productsProductEntity.getInformation();
                        // read ProductsViewModel.productEntity.description
                        productsProductEntityDescription = productsProductEntity.getDescription();
                        // read ProductsViewModel.productEntity.hasDocument
                        productsProductEntityHasDocument = productsProductEntity.getHasDocument();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(productsProductEntityHasDocument) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ProductsViewModel.productEntity.hasDocument ? View.GONE : View.VISIBLE
                    productsProductEntityHasDocumentViewGoneViewVisible = productsProductEntityHasDocument ? View.GONE : View.VISIBLE;
            }
        }
        // Only the full-invalidate bit rewires the click listener. The callback reads
        // mProductsViewModel when clicked, so a later model change needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnShowExperts.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnShowExperts.setVisibility(productsCanSeeExpertsBooleanViewVisible0Gone);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView4.setVisibility(productsProductEntityHasDocumentViewGoneViewVisible);
            // information is a SpannableStringBuilder, so its styled spans reach the text view
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productInformation, productsProductEntityInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductDescription, productsProductEntityDescription);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ProductsViewModel != null
        boolean productsViewModelJavaLangObjectNull = false;
        // ProductsViewModel
        de.gartania.share.base.viewmodel.ProductsViewModel productsViewModel = mProductsViewModel;



        // A click before any model is set, or after it is set to null, does nothing. sourceId is
        // not checked because mCallback42 is the only wrapper this binding creates with itself as
        // listener.
        productsViewModelJavaLangObjectNull = (productsViewModel) != (null);
        if (productsViewModelJavaLangObjectNull) {


            productsViewModel.navigateToExpertsList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ProductsViewModel.canSeeExperts
        flag 1 (0x2L): ProductsViewModel.productEntity
        flag 2 (0x4L): ProductsViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ProductsViewModel.canSeeExperts.getValue() == true ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ProductsViewModel.canSeeExperts.getValue() == true ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ProductsViewModel.productEntity.hasDocument ? View.GONE : View.VISIBLE
        flag 7 (0x80L): ProductsViewModel.productEntity.hasDocument ? View.GONE : View.VISIBLE
    flag mapping end*/
}
