/*
 * Binds one product row from three inputs: a product entity, a drop-down-open flag and a selected
 * flag. Each input arrives through its setter or through setVariable, which sets that input's own
 * dirty bit and requests a rebind. executeBindings then recomputes and applies only the groups
 * whose bits are set. The entity drives the four texts, the drop-down flag drives the name's line
 * mode and the collapse icon, and the selected flag drives the row background. Dirty bits live in
 * mDirtyFlags under the object's lock, so setters may run while a binding pass reads and clears
 * them.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * No observable fields are tracked, so the row changes only when one of the three setters or
 * invalidateAll runs.
 */
public class ProductListItemBindingImpl extends ProductListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are found through this table.
        // v_navigation_bar_separator lands in slot 6 of the bindings array, which the constructor
        // hands to the base class as its last view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array (indices 0 to 6). Slot 0 is
        // the root, slots 1 to 5 are the views carrying expressions, and slot 6 is the separator
        // located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tags that mapBindings matched on to find each bound view. The
        // separator, found by id, is not cleared here.
        this.mboundView0.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductSerialNum.setTag(null);
        this.tvProductType.setTag(null);
        this.tvRelatedCases.setTag(null);
        this.vCollapseText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full binding; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is part of every mask tested in executeBindings
                // (0x9, 0xa, 0xc), so this single bit forces all three groups to recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example right after setSelected(true) and before the
        // scheduled pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 65 to the entity, 26 to the drop-down flag, 69 to
     * the selected flag. Any other id returns false and changes nothing. A value of the wrong type
     * for a known id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setProductEntity((de.gartania.share.base.data.room.entity.ProductEntity) variable);
        }
        else if (26 == variableId) {
            setDropDownOpen((java.lang.Boolean) variable);
        }
        else if (69 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the value, set its bit under the lock, notify with the
     * same id setVariable uses, then request a rebind. Bit 0x1 feeds only the 0x9 text group.
     */
    public void setProductEntity(@Nullable de.gartania.share.base.data.room.entity.ProductEntity ProductEntity) {
        this.mProductEntity = ProductEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds only the 0xa group, so toggling the drop-down redraws the icon and the name's
     * line mode but leaves the texts alone.
     */
    public void setDropDownOpen(@Nullable java.lang.Boolean DropDownOpen) {
        this.mDropDownOpen = DropDownOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds only the 0xc group. Example: after setSelected(true) alone the flags are 0x4.
     * Then 0x4 & 0x9 and 0x4 & 0xa are 0, while 0x4 & 0xc is 4, so only the background is
     * recomputed.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter running during this pass
        // sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.ProductEntity productEntity = mProductEntity;
        java.lang.Boolean dropDownOpen = mDropDownOpen;
        java.lang.Boolean selected = mSelected;
        boolean safeUnboxDropDownOpenToBoolean = false;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGray = 0;
        java.lang.String productEntityGetDescription = null;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableVCollapseTextGetContext2132017298DropdownOpenDropdownClosed = null;
        java.lang.String productEntityGetSerialNum = null;
        boolean safeUnboxDropDownOpen = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvProductTypeGetResourcesGetStringR_string_producttypeProductEntityGetProductTypeName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvProductSerialNumGetResourcesGetStringR_string_serial_numberProductEntityGetSerialNum = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvRelatedCasesGetResourcesGetStringR_string_releated_casesProductEntityDetailsIdsSize0 = null;
        java.util.List<java.lang.Integer> productEntityDetailsIds = null;
        int productEntityDetailsIdsSize = 0;
        java.lang.String productEntityProductTypeName = null;
        boolean safeUnboxSelected = false;

        // The texts are recomputed when the entity changed (0x1) or on a full invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null entity skips these reads, so the name text and detailsIds stay null. The
                // size step below turns a null list into a count of 0. An entity with ids [4, 9,
                // 12] gives a count of 3 for the related-cases string.
                if (productEntity != null) {
                    // read productEntity.description
                    productEntityGetDescription = productEntity.getDescription();
                    // read productEntity.detailsIds
                    productEntityDetailsIds = productEntity.getDetailsIds();
                    // read productEntity.productTypeName
                    productEntityProductTypeName = productEntity.getProductTypeName();
                    // read productEntity.serialNum
                    productEntityGetSerialNum = productEntity.getSerialNum();
                }


                // read productEntity.detailsIds.size()
                productEntityDetailsIdsSize = productEntityDetailsIds != null ? productEntityDetailsIds.size() : 0;


                // read @string/releated_cases, productEntity.detailsIds.size()
                androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvRelatedCasesGetResourcesGetStringR_string_releated_casesProductEntityDetailsIdsSize0 = tvRelatedCases.getResources().getString(R.string.releated_cases, productEntityDetailsIdsSize);
                // read @string/producttype, productEntity.productTypeName
                androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvProductTypeGetResourcesGetStringR_string_producttypeProductEntityGetProductTypeName = tvProductType.getResources().getString(R.string.producttype, productEntityProductTypeName);
                // read @string/serial_number, productEntity.serialNum
                androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvProductSerialNumGetResourcesGetStringR_string_serial_numberProductEntityGetSerialNum = tvProductSerialNum.getResources().getString(R.string.serial_number, productEntityGetSerialNum);
        }
        // 0xa covers the drop-down bit and the full-invalidate bit. safeUnbox maps a null Boolean
        // to false, so an unset flag renders as closed: ic_dropdown_closed and a single-line name.
        if ((dirtyFlags & 0xaL) != 0) {



                // read dropDownOpen
                safeUnboxDropDownOpen = ViewDataBinding.safeUnbox(dropDownOpen);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxDropDownOpen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !dropDownOpen
                safeUnboxDropDownOpenToBoolean = safeUnboxDropDownOpen ? false : true;
            // read dropDownOpen ? @drawable/ic_dropdown_open : @drawable/ic_dropdown_closed
            androidxAppCompatContentResResourcesGetDrawableVCollapseTextGetContext2132017298DropdownOpenDropdownClosed = AppCompatResources.getDrawable(vCollapseText.getContext(), safeUnboxDropDownOpen ? R.drawable.ic_dropdown_open : R.drawable.ic_dropdown_closed);
        }
        // 0xc covers the selected bit and the full-invalidate bit. A null selected unboxes to
        // false and picks share_white, while true picks background_login_gray; both colours are
        // resolved against the root view.
        if ((dirtyFlags & 0xcL) != 0) {



                // read selected
                safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(safeUnboxSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read selected ? @color/background_login_gray : @color/share_white
                androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGray = ViewDataBinding.getColorFromResource(mboundView0, safeUnboxSelected ? R.color.background_login_gray : R.color.share_white);
        }
        // The apply phase reuses the same three masks. Values from a group skipped above still
        // hold their initial defaults, so they must not be written to the views.
        if ((dirtyFlags & 0x9L) != 0) {

            // The description goes to the name view; the other three views get the formatted
            // resource strings built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productEntityGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductSerialNum, androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvProductSerialNumGetResourcesGetStringR_string_serial_numberProductEntityGetSerialNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductType, androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvProductTypeGetResourcesGetStringR_string_producttypeProductEntityGetProductTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelatedCases, androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGrayTvRelatedCasesGetResourcesGetStringR_string_releated_casesProductEntityDetailsIdsSize0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The flag is inverted: a closed drop-down keeps the name on one line, and an open one
            // lets it span several.
            this.tvProductName.setSingleLine(safeUnboxDropDownOpenToBoolean);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vCollapseText, androidxAppCompatContentResResourcesGetDrawableVCollapseTextGetContext2132017298DropdownOpenDropdownClosed);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The colour int is wrapped into a drawable because the background adapter takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxSelectedBoolean6ViewWhiteBackgroundBackgroundLoginGray));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productEntity
        flag 1 (0x2L): dropDownOpen
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? @color/background_login_gray : @color/share_white
        flag 5 (0x20L): selected ? @color/background_login_gray : @color/share_white
        flag 6 (0x40L): dropDownOpen ? @drawable/ic_dropdown_open : @drawable/ic_dropdown_closed
        flag 7 (0x80L): dropDownOpen ? @drawable/ic_dropdown_open : @drawable/ic_dropdown_closed
    flag mapping end*/
}
