/*
 * Connects the about screen's inflated view tree to typed fields. The static id table tells
 * mapBindings which slot each tagged view lands in, and the private constructor hands those slots
 * to the superclass. A flag word tracks whether a binding pass is pending: the constructor ends
 * with invalidateAll, which sets it and requests a rebind, and executeBindings then only clears
 * it, since no view reads the view model. setVariable routes one numeric id to setViewmodel and
 * rejects every other id.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModel;

import de.gartania.share.mobile.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 stays free for the root
        // ScrollView, so the 13 ids fill slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_about, 1);
        sViewsWithIds.put(R.id.tv_legal_notice, 2);
        sViewsWithIds.put(R.id.tv_terms_of_use, 3);
        sViewsWithIds.put(R.id.tv_data_protection, 4);
        sViewsWithIds.put(R.id.ll_about_contact_us, 5);
        sViewsWithIds.put(R.id.tv_contact_company, 6);
        sViewsWithIds.put(R.id.tv_contact_email, 7);
        sViewsWithIds.put(R.id.tv_contact_email_value, 8);
        sViewsWithIds.put(R.id.tv_contact_phone, 9);
        sViewsWithIds.put(R.id.tv_contact_phone_value, 10);
        sViewsWithIds.put(R.id.ll_application_, 11);
        sViewsWithIds.put(R.id.tv_versionNumber, 12);
        sViewsWithIds.put(R.id.tv_licenses, 13);
    }
    // views
    private final android.widget.ScrollView rootScrollView;

    public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 14 must cover the root at slot 0 plus the 13 mapped ids, so indices 0 to 13 all
        // exist when the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order, which follows the field names, not in
        // slot order. The three layouts from slots 1, 5 and 11 come first, then contact views 6 to
        // 10, then 4, 2, 13, 3 and 12. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings read on the root, and setRootTag then stores this
        // binding on root so it can be found from the view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. It replaces the all-ones initial flag word with
        // 0x2L, so hasPendingBindings is true until the scheduled executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes all lock this instance, so an invalidation and a binding pass on
        // different threads see one consistent value.
        synchronized(this) {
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
        // Only id 85 is accepted. Any other id changes nothing and returns false, telling the
        // caller the variable does not belong to this layout.
        if (85 == variableId) {
            setViewmodel((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(ViewModel Viewmodel) {
        // Only stores the model. It neither marks the flags dirty nor requests a rebind, because
        // executeBindings reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
