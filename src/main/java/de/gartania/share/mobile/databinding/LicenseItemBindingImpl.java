/*
 * Fills the license_item views from a LicenseEntity and tracks pending work in a bit mask of dirty
 * flags guarded by the object's lock. setLicense and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the mask, reads the entity's name, link and owner once,
 * and writes them to the text views, hiding the name view when the name is null. The view model
 * variable is only stored, because its setter sets no flag.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LicenseItemBindingImpl extends LicenseItemBinding {

    /**
     * Null here means there are no included layouts and no extra views found only by id. Every
     * slot that mapBindings fills comes from the layout's binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LicenseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root linear layout, and indexes 1 to 3 are the belongsTo,
        // licenseName and link text views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LicenseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags have served their purpose once the views are found. setRootTag then marks the
        // root so that bind can find this binding from it later.
        this.belongsTo.setTag(null);
        this.licenseName.setTag(null);
        this.link.setTag(null);
        this.llLicense.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first pass writes every view before any variable is assigned.
        // With no license, all three texts become null and the name view is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, but 0x4 alone passes
                // the 0x5 test in executeBindings, so everything is still recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones start value that the field holds until the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable whose type does not match its id makes the cast throw ClassCastException. Any
        // other id leaves the binding unchanged.
        if (40 == variableId) {
            setLicense((de.gartania.share.base.data.room.entity.LicenseEntity) variable);
        }
        else if (41 == variableId) {
            setLicensesViewModel((de.gartania.share.base.viewmodel.LicensesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLicense(@Nullable de.gartania.share.base.data.room.entity.LicenseEntity License) {
        // The field is assigned before the flag is set, so the requested rebind already sees the
        // new entity.
        this.mLicense = License;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLicensesViewModel(@Nullable de.gartania.share.base.viewmodel.LicensesViewModel LicensesViewModel) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never
        // reads this field.
        this.mLicensesViewModel = LicensesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter running during this pass sets
            // fresh bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.LicenseEntity license = mLicense;
        java.lang.String licenseLicenseName = null;
        java.lang.String licenseBelongsTo = null;
        java.lang.String licenseLink = null;
        int licenseNameViewVISIBLEViewGONE = 0;

        // 0x5 combines the license bit 0x1 and the full-rebind bit 0x4. Either bit alone
        // recomputes all the values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (license != null) {
                    // read license.licenseName
                    licenseLicenseName = license.getLicenseName();
                    // read license.link
                    licenseLink = license.getLink();
                    // read license.belongsTo
                    licenseBelongsTo = license.getBelongsTo();
                }


                // read (license.licenseName) != null
                boolean licenseLicenseNameJavaLangObjectNull = (licenseLicenseName) != (null);


                // The 0x8 and 0x10 bits record which side of the null check was taken, and only in
                // the local copy of the mask.
                if((dirtyFlags & 0x5L) != 0) {
                    if(licenseLicenseNameJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (license.licenseName) != null ? View.VISIBLE : View.GONE
                    licenseNameViewVISIBLEViewGONE = ((licenseLicenseNameJavaLangObjectNull) ? (0) : (8));
            }
        // Views are written only when a relevant bit was set. belongsTo and link are written even
        // when the name view is hidden.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.belongsTo, licenseBelongsTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseName, licenseLicenseName);
            this.licenseName.setVisibility(licenseNameViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.link, licenseLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): license
        flag 2 (0x4L): null
        flag 3 (0x8L): (license.licenseName) != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (license.licenseName) != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
