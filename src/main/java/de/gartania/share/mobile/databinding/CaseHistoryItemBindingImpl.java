/*
 * Fills a case-history row: the entry's formatted date goes into the EditText and its content into
 * the TextView. setCasesHistory stores the entry, sets bit 0x1 under the lock and requests a
 * rebind. executeBindings copies and clears the bits and, when bit 0x1 or the invalidate-all bit
 * 0x4 is present, reads the entry and writes both texts. Nothing is observed, so only the setter
 * and invalidateAll ever cause work.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class CaseHistoryItemBindingImpl extends CaseHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id and stored at indexes 3 and 4.
        sViewsWithIds.put(R.id.ll_case_history, 3);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public CaseHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root, 1 the date, 2 the content, and 3 and 4 the views
        // located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaseHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.evCaseHistoryDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCaseId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5, so the first pass writes both texts.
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
        // Any id other than the two declared variables is rejected with false.
        if (12 == variableId) {
            setCasesHistory((de.gartania.share.base.data.room.entity.CaseHistoryEntity) variable);
        }
        else if (10 == variableId) {
            setCaseViewModel((de.gartania.share.base.viewmodel.CasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCasesHistory(de.gartania.share.base.data.room.entity.CaseHistoryEntity CasesHistory) {
        this.mCasesHistory = CasesHistory;
        synchronized(this) {
            // 0x1 is inside mask 0x5, so any new entry, including null, rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setCaseViewModel(de.gartania.share.base.viewmodel.CasesViewModel CaseViewModel) {
        // Only stores the value, with no dirty bit or rebind, so on its own it does not refresh
        // the row.
        this.mCaseViewModel = CaseViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter called during binding
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.CaseHistoryEntity casesHistory = mCasesHistory;
        java.lang.String utilityKtGetFormattedDateTimeCasesHistoryDate = null;
        java.lang.String casesHistoryContent = null;
        java.lang.String casesHistoryDate = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null entry leaves both the date and the content null, and those nulls are
                // still passed on to the formatter and the views.
                if (casesHistory != null) {
                    // read casesHistory.date
                    casesHistoryDate = casesHistory.getDate();
                    // read casesHistory.content
                    casesHistoryContent = casesHistory.getContent();
                }


                // read UtilityKt.getFormattedDateTime(casesHistory.date)
                utilityKtGetFormattedDateTimeCasesHistoryDate = de.gartania.share.base.utility.UtilityKt.getFormattedDateTime(casesHistoryDate);
        }
        // This uses the same mask as the computation above, so values are written only in a pass
        // that has just computed them.
        if ((dirtyFlags & 0x5L) != 0) {

            // Writing through the adapter replaces whatever text the EditText currently holds on
            // each pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evCaseHistoryDate, utilityKtGetFormattedDateTimeCasesHistoryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseId, casesHistoryContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
