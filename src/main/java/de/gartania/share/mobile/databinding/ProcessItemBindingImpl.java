/*
 * Pushes a CaseProcessEntity and a CasesViewModel into the process_item views. The constructor
 * maps the tree into a 13-slot array, hands the views to the parent and calls invalidateAll. Each
 * setter stores its value, ORs its bit into mDirtyFlags (0x1 view model, 0x2 process, 0x4 full
 * refresh) and requests a rebind. executeBindings later snapshots and clears that mask, derives
 * display strings from the entity and view model, and writes only the views whose inputs changed.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.CaseProcessEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

public class ProcessItemBindingImpl extends ProcessItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without expressions take slots 6 to 12. The views that receive values fill slots 1
        // to 5, and the root is slot 0.
        sViewsWithIds.put(R.id.ll_case_process, 6);
        sViewsWithIds.put(R.id.iv_product_img, 7);
        sViewsWithIds.put(R.id.tv_process_assignee, 8);
        sViewsWithIds.put(R.id.tv_process_item_date, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.tv_process_item_status, 11);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 12);
    }
    @NonNull
    private final RelativeLayout boundView0;

    public ProcessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root, five bound views and seven id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProcessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, so slot 10 becomes
        // constraintLayout and slot 1 tvProcessOrder. Changing either order assigns views to the
        // wrong fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (View) bindings[12]
            );
        this.etProcessItemSelectedDate.setTag(null);
        this.itemProcessAssignee.setTag(null);
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.processItemStatus.setTag(null);
        this.processTitle.setTag(null);
        this.tvProcessOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 tests in executeBindings, so every bound view is
                // rewritten.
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
        // 13 selects the view model and 64 the process; any other id returns false.
        if (13 == variableId) {
            setCasesViewModel((CasesViewModel) variable);
        }
        else if (64 == variableId) {
            setProcess((CaseProcessEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCasesViewModel(@Nullable CasesViewModel CasesViewModel) {
        this.mCasesViewModel = CasesViewModel;
        synchronized(this) {
            // Bit 0x1 matches only the 0x7 test, so a new view model rewrites the status text and
            // nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setProcess(@Nullable CaseProcessEntity Process) {
        this.mProcess = Process;
        synchronized(this) {
            // Bit 0x2 matches both 0x7 and 0x6, so a new process rewrites every bound text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String processStatusFormatted = null;
        String creationDateFormatted = null;
        String processAssigneeName = null;
        UserEntity assignee = null;
        String processAssigneeFormatted = null;
        String processTitle = null;
        String processOrder = null;
        int processOrderInt = 0;

        boolean hasAssignee = false;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during binding
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CasesViewModel casesViewModel = mCasesViewModel;
        CaseProcessEntity process = mProcess;

        if ((dirtyFlags & 0x7L) != 0) {


            // read process != null
            boolean processJavaLangObjectNull = (process) != (null);
            String processStatus = null;
            if (processJavaLangObjectNull) {


                // read process.getStatus()
                processStatus = process.getStatus();
            }


            // formatStatus runs even when the process is null, receiving a null status. Without a
            // view model, the status text is set to null.
            if (casesViewModel != null) {
                // read casesViewModel.formatStatus(process.getStatus())
                processStatusFormatted = casesViewModel.formatStatus(processStatus);
            }

            // Entity fields are read only when the process changed or a full refresh is pending.
            if((dirtyFlags & 0x6L) != 0) {
                // A null process leaves assignee, date and title null and the order at 0, giving
                // the order text "0.". An order of 3 becomes "3" and then "3." after the suffix.
                if (processJavaLangObjectNull) {


                    // read process.getAssignee()
                    assignee = process.getAssignee();
                    // read process.getCreatedOn()
                    creationDateFormatted = process.getCreatedOn();
                    // read process.getTitle()
                    processTitle = process.getTitle();
                    // read process.getProcessOrder()
                    processOrderInt = process.getProcessOrder();
                }


                // read process.assignee != null
                hasAssignee = (assignee) != (null);
                // read UtilityKt.getFormattedDateTime(process.createdOn)
                creationDateFormatted = UtilityKt.getFormattedDateTime(creationDateFormatted);
                // read String.valueOf(process.processOrder)
                processOrder = java.lang.String.valueOf(processOrderInt);

                // Bits 0x10 and 0x8 live only in this call's local mask. They record whether an
                // assignee was found and gate the username lookup below.
                if(hasAssignee) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read String.valueOf(process.processOrder) + "."
                processOrder = processOrder + ".";
            }
        }
        // Taken only when the 0x6 block found an assignee, so a view-model-only change never reads
        // the username.
        if ((dirtyFlags & 0x10L) != 0) {

                if (assignee != null) {
                    // read process.assignee.getUsernameForList()
                    processAssigneeName = assignee.getUsernameForList();
                }
        }

        // With no assignee, the text falls back to the add_assignee string, read from the assignee
        // view's resources.
        if ((dirtyFlags & 0x6L) != 0) {

                // read process.assignee != null ? process.assignee.getUsernameForList() : @string/add_assignee
                processAssigneeFormatted = ((hasAssignee) ? (processAssigneeName) : (itemProcessAssignee.getResources().getString(R.string.add_assignee)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.etProcessItemSelectedDate, creationDateFormatted);
            TextViewBindingAdapter.setText(this.itemProcessAssignee, processAssigneeFormatted);
            TextViewBindingAdapter.setText(this.processTitle, processTitle);
            TextViewBindingAdapter.setText(this.tvProcessOrder, processOrder);
            // Content description is available from API level 4, so older builds skip it. The root
            // reuses the title as its description.
            if (getBuildSdkInt() >= 4) {
                this.boundView0.setContentDescription(processTitle);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written for any pending bit, since the status depends on both the entity and the
            // view model.
            TextViewBindingAdapter.setText(this.processItemStatus, processStatusFormatted);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4 before the
     * first binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
