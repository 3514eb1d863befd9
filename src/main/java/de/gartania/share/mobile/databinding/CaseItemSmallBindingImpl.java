/*
 * Binds a CaseEntity into a small card: the case name fills one text view and the card's content
 * description, and the case id is formatted into the other text view through the case_id string.
 * setCases records a dirty bit and requests a rebind; executeBindings later takes and clears the
 * bits under the lock and writes the views. The view model is only stored and is never read here.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.mobile.R;

public class CaseItemSmallBindingImpl extends CaseItemSmallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_img, 3);
    }
    // views
    private final CardView mboundView0;

    public CaseItemSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots, in the order the super call reads them: 0 is the card
        // root, 3 is the image found by id, and 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaseItemSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCaseId.setTag(null);
        this.tvCaseName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first binding pass writes every
        // view even before a case is set.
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
        // Unknown ids leave the binding untouched and return false, so callers can tell the value
        // was not taken.
        if (13 == variableId) {
            setCasesViewModel((de.gartania.share.base.viewmodel.CasesViewModel) variable);
        }
        else if (11 == variableId) {
            setCases((de.gartania.share.base.data.room.entity.CaseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCasesViewModel(de.gartania.share.base.viewmodel.CasesViewModel CasesViewModel) {
        this.mCasesViewModel = CasesViewModel;
    }
    public void setCases(de.gartania.share.base.data.room.entity.CaseEntity Cases) {
        this.mCases = Cases;
        synchronized(this) {
            // Bit 0x2 marks the case as changed; executeBindings tests it together with 0x4
            // through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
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
        // Taking and zeroing the flags under one lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.CaseEntity cases = mCases;
        java.lang.String casesName = null;
        java.lang.String caseIdText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // With no case, the id text is still formatted, using 0, while the null name clears
            // both the name text and the content description.
            int casesId = 0;
            if (cases != null) {
                casesName = cases.getName();
                casesId = cases.getId();
            }
            caseIdText = tvCaseId.getResources().getString(R.string.case_id, casesId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(casesName);
            }
            TextViewBindingAdapter.setText(this.tvCaseId, caseIdText);
            TextViewBindingAdapter.setText(this.tvCaseName, casesName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
