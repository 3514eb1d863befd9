/*
 * Binds one case row on a product screen: the case's name, id, assignee and status are formatted
 * into text views, and the case's accessible flag decides colours and which views show. Each
 * setter stores its variable, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits, computes each displayed value once and applies
 * them. A click on the row root goes through a callback object into _internalCallbackOnClick,
 * which forwards the current case to the view model.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class ProductLinkedCaseItemBindingImpl extends ProductLinkedCaseItemBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_content and the separator are located by id into slots 7 and 8 of the 9-slot bindings
        // array. Slots 0 to 6 hold the tagged views, with the root in slot 0.
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This is the root's click listener, created once in the constructor with source id 1 and
     * attached only on full rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ProductLinkedCaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductLinkedCaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.ivCaseImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCaseAssignee.setTag(null);
        this.tvCaseId.setTag(null);
        this.tvCaseName.setTag(null);
        this.tvCaseStatus.setTag(null);
        this.tvNoPermissionToView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        // The listener already exists at this point, so the first executeBindings, which sees bit
        // 0x4, can attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with the full-rebind bit. Any dropped 0x1 bit costs
                // nothing, because 0x4 is part of the 0x5 mask that guards every computed value.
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
        // Unknown ids return false and leave the binding unchanged.
        if (9 == variableId) {
            setCaseEntity((de.gartania.share.base.data.room.entity.CaseEntity) variable);
        }
        else if (67 == variableId) {
            setProductsViewModel((de.gartania.share.base.viewmodel.ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaseEntity(@Nullable de.gartania.share.base.data.room.entity.CaseEntity caseEntity) {
        this.mCaseEntity = caseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setProductsViewModel(@Nullable de.gartania.share.base.viewmodel.ProductsViewModel productsViewModel) {
        this.mProductsViewModel = productsViewModel;
        synchronized(this) {
            // No binding step tests 0x2. A new view model still takes effect, because the click
            // handler reads mProductsViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means bits set by a setter during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.CaseEntity caseEntity = mCaseEntity;
        int tvCaseStatusVISIBLETvCaseStatusGONE = 0;
        int tvCaseNameColorMethodCallCaseEntityIsNullCaseEntityIsAccessible0primariesPrimaryColorMethodCallTvCaseNameShareDisabledGreyAbsent = 0;
        java.lang.String caseEntityName = null;
        java.lang.String caseEntityStatusName = null;
        java.lang.String tvCaseStatusandroidStringStatusCaseEntityStatusName = null;
        java.lang.Boolean caseEntityIsAccessible = null;
        int caseEntityId = 0;
        java.lang.String tvCaseIdandroidStringCaseIdInteger2caseEntityId = null;
        java.lang.String tvCaseAssigneeandroidStringAssigneeCaseEntityAssigneeNameForList = null;
        int caseEntityIsAccessibleInt0 = 0;
        boolean caseEntityStatusNameIsEmpty = false;
        de.gartania.share.base.data.room.entity.CaseEntity.CaseStatus caseEntityStatus = null;
        int ivCaseImageCaseEntityIsNullCaseEntityIsAccessible0primariesPrimaryColorMethodCallIvCaseImageShareDisabledGreyAbsent = 0;
        java.lang.String caseEntityAssigneeNameForList = null;
        java.lang.String caseEntityStatusNameEmptyCaseEntityStatusNameMethodCallTvCaseStatusAndroidStringDashMethodCallTvCaseStatusAndroidStringStatusCaseEntityStatusName = null;

        // This block runs on a case change or a full rebind. A null case leaves every read at null
        // or 0, so the row is drawn as inaccessible with case id 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (caseEntity != null) {
                    // read caseEntity.accessible
                    caseEntityIsAccessible = caseEntity.isAccessible();
                    // read caseEntity.status
                    caseEntityStatus = caseEntity.getStatus();
                    // read caseEntity.assigneeNameForList
                    caseEntityAssigneeNameForList = caseEntity.getAssigneeNameForList();
                    // read caseEntity.name
                    caseEntityName = caseEntity.getName();
                    // read caseEntity.id
                    caseEntityId = caseEntity.getId();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(caseEntity.accessible)
            boolean caseEntityIsAccessibleJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(caseEntityIsAccessible);
            // safeUnbox turns a null accessible flag into false, so a case with unknown access is
            // treated like one without access. The bits set below record which branch each value
            // took, but only 0x800 is read later.
            if((dirtyFlags & 0x5L) != 0) {
                if(caseEntityIsAccessibleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(caseEntityIsAccessibleJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // read caseEntity.status.name
            caseEntityStatusName = caseEntityStatus != null ? caseEntityStatus.getName() : null;


                // read caseEntity.accessible ? 8 : 0
                caseEntityIsAccessibleInt0 = (caseEntityIsAccessibleJavaLangObjectNull) ? 8 : 0;
                // read caseEntity.accessible ? @color/primaries_primary : @color/share_disabled_grey
                ivCaseImageCaseEntityIsNullCaseEntityIsAccessible0primariesPrimaryColorMethodCallIvCaseImageShareDisabledGreyAbsent = (caseEntityIsAccessibleJavaLangObjectNull) ? androidx.databinding.ViewDataBinding.getColorFromResource(ivCaseImage, R.color.primaries_primary): androidx.databinding.ViewDataBinding.getColorFromResource(ivCaseImage, R.color.share_disabled_grey);
                // read caseEntity.accessible ? @color/primaries_primary : @color/share_disabled_grey
                tvCaseNameColorMethodCallCaseEntityIsNullCaseEntityIsAccessible0primariesPrimaryColorMethodCallTvCaseNameShareDisabledGreyAbsent = (caseEntityIsAccessibleJavaLangObjectNull) ? androidx.databinding.ViewDataBinding.getColorFromResource(tvCaseName, R.color.primaries_primary): androidx.databinding.ViewDataBinding.getColorFromResource(tvCaseName, R.color.share_disabled_grey);
                // read caseEntity.accessible ? 0 : 8
                tvCaseStatusVISIBLETvCaseStatusGONE = (caseEntityIsAccessibleJavaLangObjectNull) ? 0 : 8;
                // read android.text.TextUtils.isEmpty(caseEntity.status.name)
                caseEntityStatusNameIsEmpty = android.text.TextUtils.isEmpty(caseEntityStatusName);
                // Example: a status name of "Open" sets 0x800, so the status string is formatted
                // with "Open". A null status or an empty name sets 0x1000 instead, and the text
                // becomes the status string formatted with "-".
                if((dirtyFlags & 0x5L) != 0) {
                    if(caseEntityStatusNameIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read @string/assignee
                tvCaseAssigneeandroidStringAssigneeCaseEntityAssigneeNameForList = tvCaseAssignee.getResources().getString(R.string.assignee, caseEntityAssigneeNameForList);
                // read @string/case_id
                tvCaseIdandroidStringCaseIdInteger2caseEntityId = tvCaseId.getResources().getString(R.string.case_id, caseEntityId);
        }

        // The real status name is formatted only when it is non-empty, so an empty name never
        // reaches the status format string.
        if ((dirtyFlags & 0x800L) != 0) {
                // read @string/status
                tvCaseStatusandroidStringStatusCaseEntityStatusName = tvCaseStatus.getResources().getString(R.string.status, caseEntityStatusName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // an empty status name is shown as "-"
                caseEntityStatusNameEmptyCaseEntityStatusNameMethodCallTvCaseStatusAndroidStringDashMethodCallTvCaseStatusAndroidStringStatusCaseEntityStatusName = (caseEntityStatusNameIsEmpty) ? tvCaseStatus.getResources().getString(R.string.status, "-") : tvCaseStatusandroidStringStatusCaseEntityStatusName;
        }
        // The listener never changes, so it is attached on a full rebind and left alone when only
        // the case changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // untinted colour.
            if (getBuildSdkInt() >= 21) {
                this.ivCaseImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivCaseImageCaseEntityIsNullCaseEntityIsAccessible0primariesPrimaryColorMethodCallIvCaseImageShareDisabledGreyAbsent));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseAssignee, tvCaseAssigneeandroidStringAssigneeCaseEntityAssigneeNameForList);
            // An accessible case shows assignee, id and status (0 is VISIBLE) and hides the
            // no-permission note (8 is GONE). A false or null flag does the reverse.
            this.tvCaseAssignee.setVisibility(tvCaseStatusVISIBLETvCaseStatusGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseId, tvCaseIdandroidStringCaseIdInteger2caseEntityId);
            this.tvCaseId.setVisibility(tvCaseStatusVISIBLETvCaseStatusGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseName, caseEntityName);
            // The name and icon use primaries_primary for accessible cases and share_disabled_grey
            // otherwise.
            this.tvCaseName.setTextColor(tvCaseNameColorMethodCallCaseEntityIsNullCaseEntityIsAccessible0primariesPrimaryColorMethodCallTvCaseNameShareDisabledGreyAbsent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseStatus, caseEntityStatusNameEmptyCaseEntityStatusNameMethodCallTvCaseStatusAndroidStringDashMethodCallTvCaseStatusAndroidStringStatusCaseEntityStatusName);
            this.tvCaseStatus.setVisibility(tvCaseStatusVISIBLETvCaseStatusGONE);
            this.tvNoPermissionToView.setVisibility(caseEntityIsAccessibleInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // productsViewModel
        de.gartania.share.base.viewmodel.ProductsViewModel productsViewModel = mProductsViewModel;
        // caseEntity
        de.gartania.share.base.data.room.entity.CaseEntity caseEntity = mCaseEntity;
        // productsViewModel != null
        boolean productsViewModelJavaLangObjectNull = false;



        // sourceId is not checked because the row has a single listener. The view model is checked
        // for null, while the case, which may itself be null, is passed through unchanged.
        productsViewModelJavaLangObjectNull = (productsViewModel) != (null);
        if (productsViewModelJavaLangObjectNull) {




            productsViewModel.onClickLinkedCaseEvent(caseEntity);
        }
    }
    // dirty flag: 0x1 caseEntity, 0x2 productsViewModel, 0x4 full rebind, higher bits derived values
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
