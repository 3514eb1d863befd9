/*
 * Renders one product row from a ProductEntity: the entity's description fills the name text, and
 * the product type, serial number and a count of detail ids fill the others, with the row's look
 * switched by whether the product is accessible. setProductEntity sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x4; executeBindings acts on either through the 0x5 mask,
 * computing every text, visibility and color first and then writing them. A product that is not
 * accessible hides its details, shows a no-permission label and turns name and icon grey.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.mobile.R;

import java.util.List;

public class CaseProductListItemBindingImpl extends CaseProductListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the separator is looked up by id, at index 7; it carries no bound value and is not
        // re-tagged below.
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CaseProductListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, matching the super call: 0 root, 1 icon, 2 name, 3 serial number, 4 type, 5
        // related cases, 6 no-permission label, 7 separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaseProductListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoPermissionToView.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductSerialNum.setTag(null);
        this.tvProductType.setTag(null);
        this.tvRelatedCases.setTag(null);
        this.vProductIcon.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass writes every view even while the entity is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so callers know the value was not taken.
        if (65 == variableId) {
            setProductEntity((ProductEntity) variable);
        }
        else if (69 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductEntity(ProductEntity ProductEntity) {
        this.mProductEntity = ProductEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Stores the value only; no dirty bit is set and executeBindings never reads it.
     */
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean productEntityIsAccessible = null;
        java.lang.String productEntityDescription = null;
        int noPermissionVisibility = 0;
        java.lang.String productTypeText = null;
        java.lang.String serialNumText = null;
        java.lang.String relatedCasesText = null;
        int detailsVisibility = 0;
        int productNameColor = 0;
        int productIconColor = 0;
        de.gartania.share.base.data.room.entity.ProductEntity productEntity = mProductEntity;

        if ((dirtyFlags & 0x5L) != 0) {
            List<Integer> productEntityDetailsIds = null;
            java.lang.String productEntityProductTypeName = null;
            java.lang.String productEntitySerialNum = null;

                // With no entity every field stays null, and the formatting below still runs with
                // null arguments.
                if (productEntity != null) {
                    // read productEntity.isAccessible
                    productEntityIsAccessible = productEntity.isAccessible();
                    // read productEntity.description
                    productEntityDescription = productEntity.getDescription();
                    // read productEntity.detailsIds
                    productEntityDetailsIds = productEntity.getDetailsIds();
                    // read productEntity.productTypeName
                    productEntityProductTypeName = productEntity.getProductTypeName();
                    // read productEntity.serialNum
                    productEntitySerialNum = productEntity.getSerialNum();
                }

                // safeUnbox turns a null isAccessible, including the no-entity case, into false,
                // so a missing entity renders as the restricted grey row.
                boolean isAccessible = safeUnbox(productEntityIsAccessible);
                productTypeText = tvProductType.getResources().getString(R.string.producttype, productEntityProductTypeName);
                serialNumText = tvProductSerialNum.getResources().getString(R.string.serial_number, productEntitySerialNum);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (isAccessible) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                    }
                }
                // A null id list counts as 0; for example, three detail ids give releated_cases
                // formatted with 3.
                int detailsIdsSize = (productEntityDetailsIds != null) ? productEntityDetailsIds.size() : 0;
                // read productEntity.isAccessible ? View.GONE : View.VISIBLE
                noPermissionVisibility = isAccessible ? View.GONE : View.VISIBLE;
                // read productEntity.isAccessible ? View.VISIBLE : View.GONE
                detailsVisibility = isAccessible ? View.VISIBLE : View.GONE;
                // Name and icon share the same choice: primaries_primary when accessible,
                // share_disabled_grey otherwise.
                productNameColor = isAccessible ? getColorFromResource(this.tvProductName, R.color.primaries_primary) : getColorFromResource(this.tvProductName, R.color.share_disabled_grey);
                productIconColor = isAccessible ? getColorFromResource(this.vProductIcon, R.color.primaries_primary) : getColorFromResource(this.vProductIcon, R.color.share_disabled_grey);
                relatedCasesText = tvRelatedCases.getResources().getString(R.string.releated_cases, detailsIdsSize);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The label shows exactly when the three detail texts are hidden, since both
            // visibilities come from the same isAccessible value.
            this.tvNoPermissionToView.setVisibility(noPermissionVisibility);
            TextViewBindingAdapter.setText(this.tvProductName, productEntityDescription);
            this.tvProductName.setTextColor(productNameColor);
            TextViewBindingAdapter.setText(this.tvProductSerialNum, serialNumText);
            this.tvProductSerialNum.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.tvProductType, productTypeText);
            this.tvProductType.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.tvRelatedCases, relatedCasesText);
            this.tvRelatedCases.setVisibility(detailsVisibility);
        // setBackgroundTintList needs API 21, so on older builds the computed icon color is not
        // applied while the texts still update.
        if(getBuildSdkInt() >= 21) {
            this.vProductIcon.setBackgroundTintList(Converters.convertColorToColorStateList(productIconColor));
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
