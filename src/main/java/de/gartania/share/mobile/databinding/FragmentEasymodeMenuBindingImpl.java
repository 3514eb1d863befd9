/*
 * Shows or hides the four easy-mode menu buttons from four Boolean LiveData on a
 * PermissionsViewModel. canSeeCalls drives the video-call button, canSeeProducts the products
 * button, canReadWorkflows the workflows button and canReadContacts the contacts button. Each
 * LiveData is observed in its own slot 0–3, and a change sets the matching bit 0x1–0x8 through
 * onFieldChange. setPermissions sets 0x10 and invalidateAll sets 0x20, and either one makes all
 * four be re-read. executeBindings snapshots and clears the flags, reads each permission whose bit
 * is dirty, maps true to VISIBLE and false or null to GONE, and updates only the affected buttons.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.gartania.share.mobile.R;

/**
 * After construction every read and write of mDirtyFlags happens inside synchronized(this).
 */
public class FragmentEasymodeMenuBindingImpl extends FragmentEasymodeMenuBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand inside this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions get slots 5–9, after the root (0) and the four bound
        // buttons (1–4). The constructor reads those slots into the logo, separator, scroll view,
        // button container and welcome text fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_seperator, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_welcome_message, 7);
        sViewsWithIds.put(R.id.sc_buttons, 8);
        sViewsWithIds.put(R.id.ll_buttons, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentEasymodeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the root's view tree using the layout's binding
        // tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEasymodeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one observable slot per permission LiveData. The bound buttons are not in name
        // order: slot 1 is the video-call button, 2 contacts, 3 products and 4 workflows.
        super(bindingComponent, root, 4
            , (de.gartania.share.mobile.utils.EasyModeButton) bindings[2]
            , (de.gartania.share.mobile.utils.EasyModeButton) bindings[3]
            , (de.gartania.share.mobile.utils.EasyModeButton) bindings[1]
            , (de.gartania.share.mobile.utils.EasyModeButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the marker tags mapBindings used, now that the views are held in fields.
        this.embContacs.setTag(null);
        this.embProducts.setTag(null);
        this.embVideoCall.setTag(null);
        this.embWorkflows.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full pass because every mask in executeBindings
                // (0x3f, 0x31, 0x32, 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 60 is handled here; any other id returns false without changing state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setPermissions((de.gartania.share.base.viewmodel.PermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPermissions(@Nullable de.gartania.share.base.viewmodel.PermissionsViewModel Permissions) {
        this.mPermissions = Permissions;
        synchronized(this) {
            // 0x10 is part of all four per-button masks, so a new PermissionsViewModel, or null,
            // re-registers all four observers and recomputes every button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the first argument of the updateLiveDataRegistration calls
        // in executeBindings: 0 canSeeCalls, 1 canSeeProducts, 2 canReadWorkflows, 3
        // canReadContacts.
        switch (localFieldId) {
            case 0 :
                return onChangePermissionsCanSeeCalls((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePermissionsCanSeeProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePermissionsCanReadWorkflows((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePermissionsCanReadContacts((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermissionsCanSeeCalls(androidx.lifecycle.LiveData<java.lang.Boolean> PermissionsCanSeeCalls, int fieldId) {
        // Field id 0 counts as a change of the LiveData value and sets this slot's bit; any other
        // id returns false, so no rebind is requested. The next three handlers follow the same
        // rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionsCanSeeProducts(androidx.lifecycle.LiveData<java.lang.Boolean> PermissionsCanSeeProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionsCanReadWorkflows(androidx.lifecycle.LiveData<java.lang.Boolean> PermissionsCanReadWorkflows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionsCanReadContacts(androidx.lifecycle.LiveData<java.lang.Boolean> PermissionsCanReadContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps changes that arrive during this
        // pass for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // permissions
        de.gartania.share.base.viewmodel.PermissionsViewModel permissions = mPermissions;
        // permissions.canReadContacts
        androidx.lifecycle.LiveData<java.lang.Boolean> permissionsCanReadContacts = null;
        // embWorkflows.visibility
        int embWorkflowsVisibility = 0;
        // embVideoCall.visibility
        int embVideoCallVisibility = 0;
        // permissions.canReadContacts.value
        java.lang.Boolean permissionsCanReadContactsValue = null;
        // permissions.canReadWorkflows.value
        java.lang.Boolean permissionsCanReadWorkflowsValue = null;
        // permissions.canReadWorkflows
        androidx.lifecycle.LiveData<java.lang.Boolean> permissionsCanReadWorkflows = null;
        // unboxed permissions.canReadContacts.value
        boolean permissionsCanReadContactsValueBoolean = false;
        // permissions.canSeeCalls
        androidx.lifecycle.LiveData<java.lang.Boolean> permissionsCanSeeCalls = null;
        // embContacs.visibility
        int embContacsVisibility = 0;
        // embProducts.visibility
        int embProductsVisibility = 0;
        // permissions.canSeeProducts.value
        java.lang.Boolean permissionsCanSeeProductsValue = null;
        // unboxed permissions.canReadWorkflows.value
        boolean permissionsCanReadWorkflowsValueBoolean = false;
        // unboxed permissions.canSeeCalls.value
        boolean permissionsCanSeeCallsValueBoolean = false;
        // permissions.canSeeCalls.value
        java.lang.Boolean permissionsCanSeeCallsValue = null;
        // permissions.canSeeProducts
        androidx.lifecycle.LiveData<java.lang.Boolean> permissionsCanSeeProducts = null;
        // unboxed permissions.canSeeProducts.value
        boolean permissionsCanSeeProductsValueBoolean = false;
        // !safeUnbox(permissions.canSeeCalls.value)
        boolean videoCallVisibilityJavaLangObjectNull = false;
        // !safeUnbox(permissions.canSeeProducts.value)
        boolean productsVisibilityJavaLangObjectNull = false;
        // !safeUnbox(permissions.canReadContacts.value)
        boolean contactsVisibilityJavaLangObjectNull = false;

        // 0x3f is bits 0–5: any permission changed, the view model was replaced, or a full pass is
        // due.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0 (canSeeCalls changed), bit 4 (view model replaced) and bit 5 (full
            // pass). Example: if only canSeeProducts changes, dirtyFlags is 0x2; 0x2 & 0x31 is 0,
            // so this block is skipped, while 0x2 & 0x32 is nonzero, so only the products button
            // is recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (permissions != null) {
                        // read permissions.canSeeCalls
                        permissionsCanSeeCalls = permissions.getCanSeeCalls();
                    }
                    // Points slot 0's observer at the current LiveData, or drops it if the view
                    // model or LiveData is null. This happens before the value is read so that
                    // later changes reach onFieldChange.
                    updateLiveDataRegistration(0, permissionsCanSeeCalls);


                    // A null LiveData or null value stays null here and safeUnbox turns it into
                    // false, so the video-call button becomes GONE; only a true value makes it
                    // VISIBLE.
                    if (permissionsCanSeeCalls != null) {
                        // read permissions.canSeeCalls.value
                        permissionsCanSeeCallsValue = permissionsCanSeeCalls.getValue();
                    }


                    // read safeUnbox(permissions.canSeeCalls.value)
                    permissionsCanSeeCallsValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(permissionsCanSeeCallsValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(permissionsCanSeeCallsValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !safeUnbox(permissions.canSeeCalls.value)
                    videoCallVisibilityJavaLangObjectNull = !permissionsCanSeeCallsValueBoolean;
                    // read !safeUnbox(permissions.canSeeCalls.value) ? View.GONE : View.VISIBLE
                    embVideoCallVisibility = ((videoCallVisibilityJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x32 means canSeeProducts changed, the view model was replaced or a full pass is
            // due; the same register, read and unbox steps follow using slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (permissions != null) {
                        // read permissions.canSeeProducts
                        permissionsCanSeeProducts = permissions.getCanSeeProducts();
                    }
                    updateLiveDataRegistration(1, permissionsCanSeeProducts);


                    if (permissionsCanSeeProducts != null) {
                        // read permissions.canSeeProducts.value
                        permissionsCanSeeProductsValue = permissionsCanSeeProducts.getValue();
                    }


                    // read safeUnbox(permissions.canSeeProducts.value)
                    permissionsCanSeeProductsValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(permissionsCanSeeProductsValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(permissionsCanSeeProductsValueBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read !safeUnbox(permissions.canSeeProducts.value)
                    productsVisibilityJavaLangObjectNull = !permissionsCanSeeProductsValueBoolean;
                    // read !safeUnbox(permissions.canSeeProducts.value) ? View.GONE : View.VISIBLE
                    embProductsVisibility = ((productsVisibilityJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x34 means canReadWorkflows changed, the view model was replaced or a full pass is
            // due; this uses slot 2, and false or null hides the workflows button.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (permissions != null) {
                        // read permissions.canReadWorkflows
                        permissionsCanReadWorkflows = permissions.getCanReadWorkflows();
                    }
                    updateLiveDataRegistration(2, permissionsCanReadWorkflows);


                    if (permissionsCanReadWorkflows != null) {
                        // read permissions.canReadWorkflows.value
                        permissionsCanReadWorkflowsValue = permissionsCanReadWorkflows.getValue();
                    }


                    // read safeUnbox(permissions.canReadWorkflows.value)
                    permissionsCanReadWorkflowsValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(permissionsCanReadWorkflowsValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(permissionsCanReadWorkflowsValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read !safeUnbox(permissions.canReadWorkflows.value) ? View.GONE : View.VISIBLE
                    embWorkflowsVisibility = ((!permissionsCanReadWorkflowsValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x38 means canReadContacts changed, the view model was replaced or a full pass is
            // due; this uses slot 3, and false or null hides the contacts button.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (permissions != null) {
                        // read permissions.canReadContacts
                        permissionsCanReadContacts = permissions.getCanReadContacts();
                    }
                    updateLiveDataRegistration(3, permissionsCanReadContacts);


                    if (permissionsCanReadContacts != null) {
                        // read permissions.canReadContacts.value
                        permissionsCanReadContactsValue = permissionsCanReadContacts.getValue();
                    }


                    // read safeUnbox(permissions.canReadContacts.value)
                    permissionsCanReadContactsValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(permissionsCanReadContactsValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(permissionsCanReadContactsValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !safeUnbox(permissions.canReadContacts.value)
                    contactsVisibilityJavaLangObjectNull = !permissionsCanReadContactsValueBoolean;
                    // read !safeUnbox(permissions.canReadContacts.value) ? View.GONE : View.VISIBLE
                    embContacsVisibility = ((contactsVisibilityJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // These masks repeat those of the computing blocks, so a visibility is applied only after
        // it was computed in this pass. Example: dirtyFlags 0x8 updates only the contacts button,
        // and the other three keep their current visibility.
        if ((dirtyFlags & 0x38L) != 0) {

            this.embContacs.setVisibility(embContacsVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.embProducts.setVisibility(embProductsVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The video-call button follows canSeeCalls in observer slot 0, even though it sits in
            // slot 1 of the view array.
            this.embVideoCall.setVisibility(embVideoCallVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.embWorkflows.setVisibility(embWorkflowsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permissions.canSeeCalls
        flag 1 (0x2L): permissions.canSeeProducts
        flag 2 (0x4L): permissions.canReadWorkflows
        flag 3 (0x8L): permissions.canReadContacts
        flag 4 (0x10L): permissions
        flag 5 (0x20L): null
        flag 6 (0x40L): !safeUnbox(permissions.canSeeCalls.value) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): !safeUnbox(permissions.canSeeCalls.value) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): !safeUnbox(permissions.canReadContacts.value) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): !safeUnbox(permissions.canReadContacts.value) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): safeUnbox(permissions.canReadWorkflows.value)
        flag 11 (0x800L): safeUnbox(permissions.canReadWorkflows.value)
        flag 12 (0x1000L): !safeUnbox(permissions.canSeeProducts.value) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): !safeUnbox(permissions.canSeeProducts.value) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
