/*
 * Concrete binding for subcomponent_overview_item that shows the bound entity's information text.
 * setSubcomponent stores the entity, marks bit 0x1 dirty and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the lock. When the subcomponent bit or the
 * invalidate-all bit is set, it copies getInformation() into tvSubcomponentInformation. The
 * constructor maps the layout's views into an array, keeps the ones it needs and calls
 * invalidateAll, so the first pass always writes the text.
 */
package de.gartania.share.mobile.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class SubcomponentOverviewItemBindingImpl extends SubcomponentOverviewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots of the bindings array; here tv_documents_title lands
        // in slot 2, which the constructor passes on as tvDocumentsTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_documents_title, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public SubcomponentOverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are used: 0 is the root LinearLayout, 1 the information TextView and 2 the
        // title found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubcomponentOverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.tvSubcomponentInformation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 alone is enough because every check in
                // executeBindings uses mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 76, the same id setSubcomponent notifies with, is accepted; any other id returns
        // false so the caller can tell that this layout has no such variable.
        if (76 == variableId) {
            setSubcomponent((de.gartania.share.base.data.room.entity.SubcomponentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubcomponent(de.gartania.share.base.data.room.entity.SubcomponentEntity Subcomponent) {
        this.mSubcomponent = Subcomponent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.SubcomponentEntity subcomponent = mSubcomponent;
        SpannableStringBuilder subcomponentInformation = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null subcomponent leaves subcomponentInformation null, and that null is still
                // passed to the text setter below.
                if (subcomponent != null) {
                    // read subcomponent.information
                    subcomponentInformation = subcomponent.getInformation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubcomponentInformation, subcomponentInformation);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor body, because field
     * initializers run before that body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subcomponent
        flag 1 (0x2L): null
    flag mapping end*/
}
