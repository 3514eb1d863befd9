/*
 * Sizes the Space in the left list menu from the view model, passing it totalButtonCount minus the
 * current childrenNumber value. Setting the view model, or a change in the observed childrenNumber
 * LiveData, sets a dirty bit and requests a rebind. executeBindings then reads both values,
 * re-registers the LiveData observer and calls DataBindingAdapters.setMenuSpace. Bit 0x1 marks a
 * LiveData change, 0x2 a new view model and 0x4 a full invalidation.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;
import de.gartania.share.mobile.utils.ShareMenuOptionButton;

public class LeftListMenuFragmentBindingImpl extends LeftListMenuFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The page buttons carry no expressions, so they are found by id into slots 2 and 3. Slot
        // 0 is the root and slot 1 the Space, both located through their tags.
        sViewsWithIds.put(R.id.ib_list_page_up, 2);
        sViewsWithIds.put(R.id.ib_list_page_down, 3);
    }

    public LeftListMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LeftListMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the childrenNumber LiveData, registered as slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ShareMenuOptionButton) bindings[3]
            , (ShareMenuOptionButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (Space) bindings[1]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.root.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every later test uses the mask 0x7.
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
        // Only id 85 is known to this layout; any other id returns false.
        if (85 == variableId) {
            setViewmodel((MenuViewModelLeft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(MenuViewModelLeft Viewmodel) {
        this.mViewmodel = Viewmodel;
        // Guarded because executeBindings reads and clears mDirtyFlags under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked, and slot 0 is registered only with the childrenNumber
                // LiveData in executeBindings.
                return onChangeViewmodelChildrenNumber((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelChildrenNumber(MutableLiveData<Integer> ViewmodelChildrenNumber, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; the 0x1 bit makes the next pass
        // recompute the space.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int totalButtonCount = 0;
        int viewmodelChildrenNumberGetValueUnboxed = 0;
        int viewmodelTotalButtonCount = 0;
        Integer viewmodelChildrenNumberGetValue = null;
        LiveData<Integer> viewmodelChildrenNumber = null;
        MenuViewModelLeft viewmodel = mViewmodel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {



                // Both values are read from the same view model. With a null view model they stay
                // at null and 0.
                if (viewmodel != null) {
                    // read viewmodel.childrenNumber
                    viewmodelChildrenNumber = viewmodel.getChildrenNumber();
                    // read viewmodel.totalButtonCount
                    viewmodelTotalButtonCount = viewmodel.getTotalButtonCount();
                }
                // Runs on every pass, so a new view model swaps the observed LiveData; a null
                // argument drops the registration.
                updateLiveDataRegistration(0, viewmodelChildrenNumber);


                if (viewmodelChildrenNumber != null) {
                    // read viewmodel.childrenNumber.getValue()
                    viewmodelChildrenNumberGetValue = viewmodelChildrenNumber.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.childrenNumber.getValue())
                viewmodelChildrenNumberGetValueUnboxed = ViewDataBinding.safeUnbox(viewmodelChildrenNumberGetValue);


                // read viewmodel.totalButtonCount - ViewDataBinding.safeUnbox(viewmodel.childrenNumber.getValue())
                totalButtonCount = viewmodelTotalButtonCount - viewmodelChildrenNumberGetValueUnboxed;
        }
        // Example: totalButtonCount 8 and childrenNumber 5 give 3. An unset LiveData value counts
        // as 0 through safeUnbox, so the result is 8. A null view model gives 0.
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingAdapters.setMenuSpace(this.space, totalButtonCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
