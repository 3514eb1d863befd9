/*
 * Keeps the assignee part of case creation in step with CreateCaseViewModel. tvAssignee shows the
 * chosen user's list name, or a placeholder string when nobody is chosen, and vRemoveParticipant
 * is hidden in that empty case. The constructor collects the layout's views into an array, passes
 * them to the parent class and calls invalidateAll so that a first bind is scheduled. Setting the
 * view model, or a change to its caseAssignee LiveData, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and rewrites both views.
 * The LiveData observer is registered inside executeBindings, so changes are seen only after one
 * bind has run.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.mobile.R;

public class FragmentCreateCaseAssigneeBindingImpl extends FragmentCreateCaseAssigneeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view map has no entries for slots 0, 1 and 2. The constructor reads those slots as
        // the root RelativeLayout, a TextView and a View.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_assignee, 4);
        sViewsWithIds.put(R.id.cv_add_assignee, 5);
        sViewsWithIds.put(R.id.et_add_participants, 6);
        sViewsWithIds.put(R.id.iv_clear_text, 7);
        sViewsWithIds.put(R.id.sv_add_assignee, 8);
        sViewsWithIds.put(R.id.ll_add_assignee, 9);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 10);
    }
    // views
    @NonNull
    private final RelativeLayout boundView0;

    public FragmentCreateCaseAssigneeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10, which matches the highest
        // index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCreateCaseAssigneeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the caseAssignee LiveData is watched,
        // under local id 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the views that carry bound expressions once mapBindings has located
        // them.
        this.boundView0.setTag(null);
        this.tvAssignee.setTag(null);
        this.vRemoveParticipant.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set. That bit lies inside the 0x7 mask, so the first pass evaluates
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough to reach all the work in
                // executeBindings, so no other bits are needed here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 24 is taken. Any other id returns false so the caller knows the value was
     * not stored. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setCreateCaseViewModel((de.gartania.share.base.viewmodel.CreateCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreateCaseViewModel(@Nullable de.gartania.share.base.viewmodel.CreateCaseViewModel CreateCaseViewModel) {
        this.mCreateCaseViewModel = CreateCaseViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced. executeBindings then reads
            // caseAssignee from the new object and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the caseAssignee LiveData registered in executeBindings. Any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateCaseViewModelCaseAssignee((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.UserEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCreateCaseViewModelCaseAssignee(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.UserEntity> CreateCaseViewModelCaseAssignee, int fieldId) {
        // Only fieldId 0, a change of the whole value, is acted on. Returning true after setting
        // bit 0x1 lets the base class schedule a rebind.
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
        int createCaseViewModelCaseAssigneeTextViewVisibility = 0;
        java.lang.String stringValueOfCreateCaseViewModelCaseAssigneeGetUsernameForList = null;
        boolean createCaseViewModelCaseAssigneeIsNull = false;
        java.lang.String tvAssigneeAndroidStringNoAssigneeSelectedTvAssigneeTextView = null;
        de.gartania.share.base.viewmodel.CreateCaseViewModel createCaseViewModel = mCreateCaseViewModel;
        androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.UserEntity> createCaseViewModelCaseAssignee = null;
        de.gartania.share.base.data.room.entity.UserEntity createCaseViewModelCaseAssigneeGetValue = null;

        synchronized(this) {
            // The copy and reset happen under the same lock as the setters. A change that arrives
            // during this bind therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                    if (createCaseViewModel != null) {
                        // read createCaseViewModel.caseAssignee
                        createCaseViewModelCaseAssignee = createCaseViewModel.getCaseAssignee();
                    }
                    // When there is no view model, null is registered here, which drops the
                    // observer on any earlier LiveData so it no longer triggers rebinds.
                    updateLiveDataRegistration(0, createCaseViewModelCaseAssignee);


                    if (createCaseViewModelCaseAssignee != null) {
                        // read createCaseViewModel.caseAssignee.getValue()
                        createCaseViewModelCaseAssigneeGetValue = createCaseViewModelCaseAssignee.getValue();
                    }


                    // read createCaseViewModel.caseAssignee.getValue() == null
                    createCaseViewModelCaseAssigneeIsNull = (createCaseViewModelCaseAssigneeGetValue) == (null);
                // Bits 0x8 through 0x40 exist only in the local copy. They record which side of
                // the null check was taken, so the later blocks compute only the string that will
                // be shown. Example: no assignee sets 0x10 and 0x40, while a chosen user sets 0x8
                // and 0x20.
                if((dirtyFlags & 0x7L) != 0) {
                    if(createCaseViewModelCaseAssigneeIsNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }



                    // read createCaseViewModel.caseAssignee.getValue() == null ? android.view.View.GONE : android.view.View.VISIBLE
                    createCaseViewModelCaseAssigneeTextViewVisibility = ((createCaseViewModelCaseAssigneeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // getUsernameForList is called only on the branch with a user present.
        if ((dirtyFlags & 0x20L) != 0) {

                if (createCaseViewModelCaseAssigneeGetValue != null) {
                    // read CreateCaseViewModel.caseAssignee.getValue().getUsernameForList()
                    stringValueOfCreateCaseViewModelCaseAssigneeGetUsernameForList = createCaseViewModelCaseAssigneeGetValue.getUsernameForList();
                }
        }

        // The placeholder is read from resources only on the empty branch.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read tv_assignee.getResources().getString(R.string.no_assignee_selected)
                    tvAssigneeAndroidStringNoAssigneeSelectedTvAssigneeTextView = tvAssignee.getResources().getString(R.string.no_assignee_selected);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null assignee gives the no_assignee_selected text and GONE for vRemoveParticipant.
            // Otherwise the user's list name is shown and the view is VISIBLE.
            TextViewBindingAdapter.setText(this.tvAssignee, (createCaseViewModelCaseAssigneeIsNull) ? (tvAssigneeAndroidStringNoAssigneeSelectedTvAssigneeTextView) : (stringValueOfCreateCaseViewModelCaseAssigneeGetUsernameForList));
            this.vRemoveParticipant.setVisibility(createCaseViewModelCaseAssigneeTextViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
