/*
 * Drives one view from the emptyList variable: the TextView in slot 1 is visible when emptyList is
 * true and invisible otherwise. setEmptyList sets bit 0x1 and requests a rebind. executeBindings
 * takes a snapshot of the flags, clears them, and updates visibility when bit 0x1 or the
 * full-invalidate bit 0x4 is set. The ParticipantViewModel is only stored.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.gartania.share.mobile.R;

public class FragmentLinkedProductsBindingImpl extends FragmentLinkedProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_searchbar, 2);
        sViewsWithIds.put(R.id.et_searchbar, 3);
        sViewsWithIds.put(R.id.iv_clear_text, 4);
        sViewsWithIds.put(R.id.sv_add_product, 5);
        // Five id-based slots (2 to 6); slot 0 is the root and slot 1 is found by its binding tag,
        // giving 7 slots in total.
        sViewsWithIds.put(R.id.ll_add_product, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentLinkedProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLinkedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Bit 0x4 lies within the 0x5 mask, so the first pass sets the visibility even if
        // setEmptyList is never called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 selects emptyList and id 58 the view model; any other id returns false.
        if (28 == variableId) {
            setEmptyList((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setParticipantViewModel((de.gartania.share.base.viewmodel.ParticipantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyList(@Nullable Boolean EmptyList) {
        this.mEmptyList = EmptyList;
        synchronized(this) {
            // Bit 0x1 marks emptyList dirty; notifyPropertyChanged(28) then tells listeners on
            // this binding that the variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setParticipantViewModel(@Nullable de.gartania.share.base.viewmodel.ParticipantViewModel ParticipantViewModel) {
        this.mParticipantViewModel = ParticipantViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setEmptyList for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptyList = mEmptyList;
        boolean emptyListUnboxed = false;
        boolean notEmptyList = false;
        int emptyListVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                    // read ViewDataBinding.safeUnbox(emptyList)
                    emptyListUnboxed = ViewDataBinding.safeUnbox(emptyList);
                if((dirtyFlags & 0x5L) != 0) {
                    if(emptyListUnboxed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read !ViewDataBinding.safeUnbox(emptyList)
                    notEmptyList = !emptyListUnboxed;

                    // read !ViewDataBinding.safeUnbox(emptyList) ? View.INVISIBLE : View.VISIBLE
                    emptyListVisibility = ((notEmptyList) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only when bit 0x1 or 0x4 was dirty, so setting only the participant view model
            // never touches this view.
            this.mboundView1.setVisibility(emptyListVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyList
        flag 1 (0x2L): participantViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !ViewDataBinding.safeUnbox(emptyList)
        flag 4 (0x10L): ViewDataBinding.safeUnbox(emptyList)
    flag mapping end*/
}
