/*
 * Fills a case list row from one CaseEntity. The name goes in as it is, while the id, the status
 * name and the assignee are each formatted into a string resource, using the target TextView's own
 * Resources. setCases stores the case, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings copies and clears the bits and, when 0x1 or the invalidate-all bit 0x4 is set,
 * recomputes and writes all four texts. Nothing is observed, so onFieldChange always returns
 * false.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class CaseItemBindingImpl extends CaseItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_icon, 5);
        // The icon and the separator are located by id and stored at indexes 5 and 6.
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the four text views at 1 to 4, and the views located by id
        // at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, so no LiveData or observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductSerialNum.setTag(null);
        this.tvProductType.setTag(null);
        this.tvRelatedCases.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5, so the first pass fills all four texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than the case and the view model make this return false.
        if (11 == variableId) {
            setCases((de.gartania.share.base.data.room.entity.CaseEntity) variable);
        }
        else if (13 == variableId) {
            setCasesViewModel((de.gartania.share.base.viewmodel.CasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCases(de.gartania.share.base.data.room.entity.CaseEntity Cases) {
        this.mCases = Cases;
        synchronized(this) {
            // 0x1 lies inside mask 0x5, so each call, including one with null, reformats all four
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setCasesViewModel(de.gartania.share.base.viewmodel.CasesViewModel CasesViewModel) {
        // Only stores the value, with no dirty bit or rebind, so it does not refresh the row by
        // itself.
        this.mCasesViewModel = CasesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made during binding is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.CaseEntity cases = mCases;
        de.gartania.share.base.data.room.entity.CaseEntity.CaseStatus casesStatus = null;
        java.lang.String tvRelatedCasesResourcesGetStringTvRelatedCasesResourcesGetStringAssigneeCasesAssigneeNameForList = null;
        java.lang.String tvProductSerialNumResourcesGetStringTvProductSerialNumResourcesGetStringCaseIdCasesId = null;
        java.lang.String casesName = null;
        java.lang.String tvProductTypeResourcesGetStringTvProductTypeResourcesGetStringStatusCasesStatusName = null;
        // This is a primitive default: a null case leaves casesId at 0, so the id line is
        // formatted with 0.
        int casesId = 0;
        android.content.res.Resources tvRelatedCasesResources = null;
        java.lang.String casesStatusName = null;
        java.lang.String casesAssigneeNameForList = null;
        android.content.res.Resources tvProductSerialNumResources = null;
        android.content.res.Resources tvProductTypeResources = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null case the name, the status and the assignee stay null, and the
                // resource strings below are formatted with those nulls.
                if (cases != null) {
                    // read cases.assigneeNameForList
                    casesAssigneeNameForList = cases.getAssigneeNameForList();
                    // read cases.status
                    casesStatus = cases.getStatus();
                    // read cases.name
                    casesName = cases.getName();
                    // read cases.id
                    casesId = cases.getId();
                }


                // read @string/assignee:cases.assigneeNameForList
                tvRelatedCasesResources = tvRelatedCases.getResources();
                // The assignee name is the format argument of the assignee resource, passed even
                // when it is null.
                tvRelatedCasesResourcesGetStringTvRelatedCasesResourcesGetStringAssigneeCasesAssigneeNameForList = tvRelatedCasesResources.getString(R.string.assignee, casesAssigneeNameForList);
                // read @string/case_id:cases.id
                tvProductSerialNumResources = tvProductSerialNum.getResources();
                // For example, a case with id 42 passes the integer 42 as the format argument of
                // case_id, while a null case passes 0.
                tvProductSerialNumResourcesGetStringTvProductSerialNumResourcesGetStringCaseIdCasesId = tvProductSerialNumResources.getString(R.string.case_id, casesId);

                // A case with no status leaves the status name null, and that null is still passed
                // to getString below.
                if (casesStatus != null) {
                    // read cases.status.name
                    casesStatusName = casesStatus.getName();
                }


                // read @string/status:cases.status.name
                tvProductTypeResources = tvProductType.getResources();
                tvProductTypeResourcesGetStringTvProductTypeResourcesGetStringStatusCasesStatusName = tvProductTypeResources.getString(R.string.status, casesStatusName);
        }
        // The mask matches the computation above, so the four texts are written only after they
        // have been recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // The name is the only text set without formatting through a resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, casesName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductSerialNum, tvProductSerialNumResourcesGetStringTvProductSerialNumResourcesGetStringCaseIdCasesId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductType, tvProductTypeResourcesGetStringTvProductTypeResourcesGetStringStatusCasesStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelatedCases, tvRelatedCasesResourcesGetStringTvRelatedCasesResourcesGetStringAssigneeCasesAssigneeNameForList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
