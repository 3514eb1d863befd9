/*
 * Binds one product row by writing a ProductEntity's description, serial number, type name and
 * related-case count into four text views of a constraint layout. Setting the entity sets bit 0x1
 * of mDirtyFlags and requests a rebind, while invalidateAll replaces the flags with 0x4.
 * executeBindings later takes and clears the flags under the object lock and rewrites all four
 * texts when either bit is set. The view model can be passed through setVariable or its setter,
 * but no binding step reads it.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class ProductItemBindingImpl extends ProductItemBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are located by id rather than by binding tag and placed in fixed slots: the
        // icon goes to slot 5 and the separator to slot 6, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_icon, 5);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 7 slots, one per view in the
        // layout. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags once the views are mapped frees the tag for other uses. The icon and
        // separator were found by id, so they need no clearing.
        this.mboundView0.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductSerialNum.setTag(null);
        this.tvProductType.setTag(null);
        this.tvRelatedCases.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings fill all four texts, even
        // if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is dropped.
                // Nothing is lost, because 0x4 is part of the 0x5 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are compared against fixed constants. An id this layout doesn't declare
        // changes nothing and returns false.
        if (65 == variableId) {
            setProductEntity((de.gartania.share.base.data.room.entity.ProductEntity) variable);
        }
        else if (67 == variableId) {
            setProductsViewModel((de.gartania.share.base.viewmodel.ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductEntity(@Nullable de.gartania.share.base.data.room.entity.ProductEntity ProductEntity) {
        this.mProductEntity = ProductEntity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags, so the change cannot be missed.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 65 are notified before the rebind is scheduled.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setProductsViewModel(@Nullable de.gartania.share.base.viewmodel.ProductsViewModel ProductsViewModel) {
        // This only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.mProductsViewModel = ProductsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means bits set by a setter during this
        // pass survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once into a local, so all four texts come from the same object even
        // if the setter runs meanwhile.
        de.gartania.share.base.data.room.entity.ProductEntity productEntity = mProductEntity;
        java.lang.String productEntityDescription = null;
        java.lang.String productEntitySerialNum = null;
        int recyclerviewGetSizeProductEntityDetailsIdsInt0 = 0;
        java.lang.String tvProductSerialNumandroidStringSerialNumberProductEntitySerialNum = null;
        java.lang.String productEntityProductTypeName = null;
        java.lang.String tvProductTypeandroidStringProducttypeProductEntityProductTypeName = null;
        java.util.List<java.lang.Integer> productEntityDetailsIds = null;
        java.lang.String tvRelatedCasesandroidStringReleatedCasesRecyclerviewGetSizeProductEntityDetailsIdsInt0 = null;
        int recyclerviewGetSizeProductEntityDetailsIds = 0;

        // The 0x5 mask covers an entity change (0x1) and a full rebind (0x4). With a null entity
        // every read stays null and the size stays 0, so the texts become the format strings
        // filled with null and the count 0. An entity with three detail ids gives a related-cases
        // text formatted with 3.
        if ((dirtyFlags & 0x5L) != 0) {



                if (productEntity != null) {
                    // read productEntity.description
                    productEntityDescription = productEntity.getDescription();
                    // read productEntity.detailsIds
                    productEntityDetailsIds = productEntity.getDetailsIds();
                    // read productEntity.productTypeName
                    productEntityProductTypeName = productEntity.getProductTypeName();
                    // read productEntity.serialNum
                    productEntitySerialNum = productEntity.getSerialNum();
                }
            if (productEntityDetailsIds != null) {
                // read productEntity.detailsIds.size()
                recyclerviewGetSizeProductEntityDetailsIds = productEntityDetailsIds.size();
            }


                // number of related cases, 0 without a list
                recyclerviewGetSizeProductEntityDetailsIdsInt0 = ((recyclerviewGetSizeProductEntityDetailsIds) != 0) ? recyclerviewGetSizeProductEntityDetailsIds : 0;


                // read @string/producttype
                tvProductTypeandroidStringProducttypeProductEntityProductTypeName = tvProductType.getResources().getString(R.string.producttype, productEntityProductTypeName);
                // read @string/serial_number
                tvProductSerialNumandroidStringSerialNumberProductEntitySerialNum = tvProductSerialNum.getResources().getString(R.string.serial_number, productEntitySerialNum);
                // read @string/releated_cases
                tvRelatedCasesandroidStringReleatedCasesRecyclerviewGetSizeProductEntityDetailsIdsInt0 = tvRelatedCases.getResources().getString(R.string.releated_cases, recyclerviewGetSizeProductEntityDetailsIdsInt0);
        }
        // This uses the same mask as above, so the text views are only touched when their strings
        // were just computed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productEntityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductSerialNum, tvProductSerialNumandroidStringSerialNumberProductEntitySerialNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductType, tvProductTypeandroidStringProducttypeProductEntityProductTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelatedCases, tvRelatedCasesandroidStringReleatedCasesRecyclerviewGetSizeProductEntityDetailsIdsInt0);
        }
    }
    // dirty flag: 0x1 productEntity, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
