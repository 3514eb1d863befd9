/*
 * Binds the right menu holder layout to a MenuViewModelRight, mirroring the left holder. Setting
 * the view model, invalidateAll, or a change in rightSideOpened set the dirty bits 0x2, 0x4 and
 * 0x1. executeBindings then takes the bits, re-observes the LiveData, and applies an arrow
 * drawable to the button and a gravity to the inner layout. On the right side, the opened state
 * selects the forward arrow and start gravity. The constructor maps five views, clears their tags
 * and calls invalidateAll, so a first pass runs even without a view model.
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

public class MenuHolderRightBindingImpl extends MenuHolderRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator and the fragment container have ids but no expressions, so they get fixed
        // slots 3 and 4.
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 3);
        sViewsWithIds.put(R.id.right_menu_fragment, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MenuHolderRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4; the private constructor casts each one by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuHolderRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the holder first, so the slots are passed in the order 0, 2,
        // 4, 3; one local field, the rightSideOpened LiveData, is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.menuHolderRight.setTag(null);
        this.rightMenuButton.setTag(null);
        setRootTag(root);
        // Forces the first pass, which shows the closed state (backward arrow, centered) until a
        // view model supplies true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4, which alone satisfies the 0x7 check in
                // executeBindings.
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
        // Handles only id 85, the same id setViewmodel announces; for any other id it returns
        // false and stores nothing.
        if (85 == variableId) {
            setViewmodel((de.gartania.share.base.viewmodel.MenuViewModelRight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.gartania.share.base.viewmodel.MenuViewModelRight Viewmodel) {
        // The field is set before bit 0x2 so the rebind reads the new view model.
        this.mViewmodel = Viewmodel;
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
                // Field 0 is the LiveData that executeBindings registered; a true result leads the
                // base class to rebind.
                return onChangeViewmodelRightSideOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRightSideOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelRightSideOpened, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags unchanged.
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
            // Taking and zeroing the flags under the lock means updates that arrive mid-pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelRightSideOpened = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelRightSideOpenedGetValue = false;
        Drawable rightMenuButtonBackground = null;
        int mboundView1Gravity = 0;
        de.gartania.share.base.viewmodel.MenuViewModelRight viewmodel = mViewmodel;
        java.lang.Boolean viewmodelRightSideOpenedGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.rightSideOpened
                    viewmodelRightSideOpened = viewmodel.getRightSideOpened();
                }
            // Passing null when there is no view model or LiveData drops the previous observer;
            // otherwise the new LiveData becomes field 0.
            updateLiveDataRegistration(0, viewmodelRightSideOpened);


                if (viewmodelRightSideOpened != null) {
                    // read viewmodel.rightSideOpened.getValue()
                    viewmodelRightSideOpenedGetValue = viewmodelRightSideOpened.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.rightSideOpened.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewmodelRightSideOpenedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRightSideOpenedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelRightSideOpenedGetValue) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }

            // true selects the forward arrow and false the backward one, the reverse of the left
            // holder; for example, a value of true shows ic_arrow_forward_white.
            rightMenuButtonBackground = AppCompatResources.getDrawable(rightMenuButton.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewmodelRightSideOpenedGetValue) ? R.drawable.ic_arrow_forward_white : R.drawable.ic_arrow_backward_white);
                // opened: start gravity (8388611), closed: center (17)
                mboundView1Gravity = (androidxDatabindingViewDataBindingSafeUnboxViewmodelRightSideOpenedGetValue) ? (int)8388611 : (int)17;
        }
        // Both views are updated together only when a bit inside 0x7 was set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setGravity(mboundView1Gravity);
            ViewBindingAdapter.setBackground(this.rightMenuButton, rightMenuButtonBackground);
        }
    }
    /**
     * Starts with every bit set, so bindings report pending until the constructor's invalidateAll
     * sets 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
