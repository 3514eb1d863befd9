/*
 * Shows a SubcomponentEntity in the subcomponent_item row: tvName gets its description, and tvType
 * gets a localized label, a colon and its subcomponentTypeName. setSubcomponent stores the entity,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings acts on
 * either bit through mask 0x3 and rewrites both texts together.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.SubcomponentEntity;
import de.gartania.share.mobile.R;

public class SubcomponentItemBindingImpl extends SubcomponentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and the information layout are found by id only, since no binding expression
        // here writes to them.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.ll_information, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SubcomponentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: root, the two bound TextViews and the two id-mapped views, cast in
        // that order by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubcomponentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so construction leads to a first pass even with no
                // entity set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the row unchanged.
        if (76 == variableId) {
            setSubcomponent((SubcomponentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubcomponent(@Nullable SubcomponentEntity Subcomponent) {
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
            // Copying and zeroing under the lock means a setSubcomponent call during this pass
            // queues another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String subcomponentEntityGetSubcomponentTypeName = null;
        java.lang.String tvTypeString = null;
        java.lang.String subcomponentEntityGetDescription = null;
        java.lang.String javaLangStringTvTypeGetResourcesGetStringRStringComponentTypeTvTypeGetResourcesGetStringRStringComponentTypeTvType = null;
        SubcomponentEntity subcomponent = mSubcomponent;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity both strings stay null, so tvName receives null and the type
                // name part is null as well. The label itself is re-read from tvType's resources
                // on each pass rather than cached.
                if (subcomponent != null) {
                    // read Subcomponent.description
                    subcomponentEntityGetDescription = subcomponent.getDescription();
                    // read Subcomponent.subcomponentTypeName
                    subcomponentEntityGetSubcomponentTypeName = subcomponent.getSubcomponentTypeName();
                }

                // read tvType.getResources().getString(R.string.component_type)
                tvTypeString = tvType.getResources().getString(R.string.component_type);

                // read (tvType.getResources().getString(R.string.component_type)+": ")+(SubcomponentTypeName)
                javaLangStringTvTypeGetResourcesGetStringRStringComponentTypeTvTypeGetResourcesGetStringRStringComponentTypeTvType = (tvTypeString) + (": ") + (subcomponentEntityGetSubcomponentTypeName);
        }
        // Java string concatenation turns a null type name into the text null, so a missing entity
        // shows the label, a colon, a space and null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, subcomponentEntityGetDescription);
            TextViewBindingAdapter.setText(this.tvType, javaLangStringTvTypeGetResourcesGetStringRStringComponentTypeTvTypeGetResourcesGetStringRStringComponentTypeTvType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
