/*
 * Binds the left menu holder layout to a MenuViewModelLeft. Setting the view model, calling
 * invalidateAll, or a change in its leftSideOpened LiveData each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those flags, re-registers the LiveData
 * observer, and sets the button's arrow drawable and the inner layout's gravity from the boolean.
 * The bits are 0x1 for a LiveData change, 0x2 for a replaced view model and 0x4 for a full
 * invalidation; any bit inside mask 0x7 triggers the same full recompute. The constructor maps
 * five views, clears their tags and calls invalidateAll, so a first pass runs before any view
 * model is set.
 */
package de.gartania.share.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.gartania.share.mobile.R;

public class MenuHolderLeftBindingImpl extends MenuHolderLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 3 and 4 in the bindings
        // array; slots 0 to 2 are the views the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 3);
        sViewsWithIds.put(R.id.left_menu_fragment, 4);
    }
    /**
     * Inner LinearLayout in slot 1, which has no id; executeBindings sets its gravity.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MenuHolderLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array (indices 0 to 4) that matches the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuHolderLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the leftSideOpened LiveData,
        // registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.leftMenuButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.menuHolderLeft.setTag(null);
        setRootTag(root);
        // Runs the first executeBindings; with no view model the closed defaults apply (forward
        // arrow, centered).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone already falls inside mask 0x7.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 is the id this binding answers to, the same id setViewmodel passes to
        // notifyPropertyChanged; any other id returns false to report it was not handled.
        if (85 == variableId) {
            setViewmodel((de.gartania.share.base.viewmodel.MenuViewModelLeft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.gartania.share.base.viewmodel.MenuViewModelLeft Viewmodel) {
        // executeBindings reads mViewmodel after taking the flags, so writing the field before
        // setting bit 0x2 lets the requested rebind see the new instance.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs property-change listeners on this binding that variable 85 changed.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; a true result lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLeftSideOpened((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLeftSideOpened(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLeftSideOpened, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id is ignored and returns false.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelLeftSideOpened = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftSideOpenedGetValue = false;
        Drawable leftMenuButtonBackground = null;
        de.gartania.share.base.viewmodel.MenuViewModelLeft viewmodel = mViewmodel;
        int mboundView1Gravity = 0;
        java.lang.Boolean viewmodelLeftSideOpenedGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.leftSideOpened
                    viewmodelLeftSideOpened = viewmodel.getLeftSideOpened();
                }
            // Runs even when the LiveData is null, so replacing or clearing the view model stops
            // observing the old LiveData and observes the new one as field 0.
            updateLiveDataRegistration(0, viewmodelLeftSideOpened);


                if (viewmodelLeftSideOpened != null) {
                    // read viewmodel.leftSideOpened.getValue()
                    viewmodelLeftSideOpenedGetValue = viewmodelLeftSideOpened.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.leftSideOpened.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftSideOpenedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLeftSideOpenedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftSideOpenedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // opened: end gravity (8388613), closed: center (17)
                mboundView1Gravity = (androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftSideOpenedGetValue) ? (int)8388613 : (int)17;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftSideOpenedGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // true selects the backward arrow and false selects the forward arrow; for example, a
            // LiveData value of null unboxes to false and shows ic_arrow_forward_white.
            leftMenuButtonBackground = AppCompatResources.getDrawable(leftMenuButton.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftSideOpenedGetValue) ? R.drawable.ic_arrow_backward_white : R.drawable.ic_arrow_forward_white);
        }
        // The views are written only when a bit in 0x7 was set; otherwise the local defaults are
        // never applied.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.leftMenuButton, leftMenuButtonBackground);
            this.mboundView1.setGravity(mboundView1Gravity);
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
