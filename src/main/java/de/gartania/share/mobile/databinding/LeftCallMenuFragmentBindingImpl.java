/*
 * Binds the left call menu layout: a LinearLayout root at slot 0 and eleven ShareMenuOptionButton
 * views at slots 1 to 11. No id table is supplied, so every slot is found through tags on the
 * views. The constructor hands the buttons and root to the superclass, clears each view's tag,
 * records the binding on the root and invalidates. setVariable routes three ids to setters that
 * only store the reference. executeBindings writes nothing to the views.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ShareMenuOptionButton;

/**
 * The eleven call menu buttons; the fragment drives their state and clicks, so the variables are
 * only stored.
 */
public class LeftCallMenuFragmentBindingImpl extends LeftCallMenuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null table: mapBindings fills every slot from tags set on the views themselves, which is
        // why each view's tag is cleared in the constructor.
        sViewsWithIds = null;
    }
    // views

    public LeftCallMenuFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LeftCallMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: slots 1 to 10, then
        // the root at slot 0, then slot 11. Each cast throws ClassCastException if the tagged view
        // has another type.
        super(bindingComponent, root, 0
            , (ShareMenuOptionButton) bindings[1]
            , (ShareMenuOptionButton) bindings[2]
            , (ShareMenuOptionButton) bindings[3]
            , (ShareMenuOptionButton) bindings[4]
            , (ShareMenuOptionButton) bindings[5]
            , (ShareMenuOptionButton) bindings[6]
            , (ShareMenuOptionButton) bindings[7]
            , (ShareMenuOptionButton) bindings[8]
            , (ShareMenuOptionButton) bindings[9]
            , (ShareMenuOptionButton) bindings[10]
            , (LinearLayout) bindings[0]
            , (ShareMenuOptionButton) bindings[11]
            );
        // All twelve mapped views, root included, get their tag cleared once they are held in
        // fields.
        this.root.setTag(null);
        this.callMenuAssignCallToCase.setTag(null);
        this.callMenuDeactivateVideo.setTag(null);
        this.callMenuEndVideocallButton.setTag(null);
        this.callMenuFlashlight.setTag(null);
        this.callMenuFreezevideo.setTag(null);
        this.callMenuLivezoom.setTag(null);
        this.callMenuMute.setTag(null);
        this.callMenuNavigationMode.setTag(null);
        this.callMenuScreenshot.setTag(null);
        this.callMenuSharedPointer.setTag(null);
        this.toggleCamera.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so this marks the whole binding invalid and schedules a
                // pass.
                mDirtyFlags = 0x1L;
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
        // 48, 5 and 10 are the variable ids handled here. Any other id leaves all fields untouched
        // and returns false, so the caller can tell nothing was set.
        if (48 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast, before any field
            // changes.
            setMenuViewModel((MenuViewModelLeft) variable);
        }
        else if (5 == variableId) {
            setCallViewModel((CallViewModel) variable);
        }
        else if (10 == variableId) {
            setCaseViewModel((CasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuViewModel(@Nullable MenuViewModelLeft MenuViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, which matches
        // executeBindings having nothing to update from it.
        this.mMenuViewModel = MenuViewModel;
    }

    public void setCallViewModel(@Nullable CallViewModel CallViewModel) {
        // Stored without a dirty bit or rebind, like the other two setters.
        this.mCallViewModel = CallViewModel;
    }

    public void setCaseViewModel(@Nullable CasesViewModel CaseViewModel) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags is the whole pass; no view is written from the stored
            // view models.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
