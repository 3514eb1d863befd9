/*
 * Turns a call into view state for one row and sends the row's four clicks back to the timeline
 * view model. Setters record dirty bits and request a rebind; executeBindings later takes and
 * clears those bits and rewrites only the views that depend on them. Bit 0x1 marks the call, 0x2
 * the view model and 0x4 a full rebind. Every view is derived from the call alone, while the view
 * model is read only when a click arrives through one of the OnClickListener objects, which call
 * _internalCallbackOnClick with their source id.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.gartania.share.mobile.R;

/**
 * Concrete binding for call_item. Clicks arrive from four listeners, told apart by source
 * id: 1 for the whole row, 2 for ivAddToCase, 3 for ivCopyCallLink and 4 for ivEditCall.
 */
public class CallItemBindingImpl extends CallItemBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    /**
     * call_item embeds no include layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, so they are found by id and stored in
        // slots 7 and 8. Slots 0 to 6 and 9 are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_call_icon, 7);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Status view, shown only for an ACTIVE call; it is hidden with INVISIBLE, so it keeps its
     * space in the row.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Each listener is made once in the constructor and reused by every bind, so rebinding creates
     * no new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public CallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, matching the highest slot used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the layout's slot order; a view of another type in a slot fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Views found by binding tag get that tag cleared once mapped; ivCallIcon and
        // vNavigationBarSeparator were found by id and are left alone.
        this.ivAddToCase.setTag(null);
        this.ivCopyCallLink.setTag(null);
        this.ivEditCall.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCallParticipants.setTag(null);
        this.tvCallTitle.setTag(null);
        this.tvPlanedTime.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view
        // return this object instead of mapping the views again.
        setRootTag(root);
        mCallback55 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 2);
        mCallback56 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 3);
        mCallback54 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        mCallback57 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones start value of mDirtyFlags with 0x4; since 0x4 & 0x5 is nonzero,
        // the first executeBindings fills every view and also attaches the row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping any 0x1 or 0x2 bit, since 0x4 alone already
                // triggers every update those bits would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any bit, including 0x2 alone, although binding that bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: call
        if (4 == variableId) {
            setCall((de.gartania.share.base.data.room.entity.CallEntity) variable);
        }
        // 79: timelineViewModel
        else if (79 == variableId) {
            setTimelineViewModel((de.gartania.share.base.viewmodel.CallsTimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCall(@Nullable de.gartania.share.base.data.room.entity.CallEntity Call) {
        this.mCall = Call;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new call here, before the views show it, which
        // happens only when executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTimelineViewModel(@Nullable de.gartania.share.base.viewmodel.CallsTimelineViewModel TimelineViewModel) {
        this.mTimelineViewModel = TimelineViewModel;
        synchronized(this) {
            // Only 0x2 is set, and executeBindings has no view depending on it, because the click
            // handlers read mTimelineViewModel when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields passed to the super constructor, there is nothing to react to,
        // so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock the setters use means a setter running
        // during binding sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.CallEntity call = mCall;
        java.lang.String callName = null;
        java.lang.String callPlannedTime = null;
        android.graphics.drawable.Drawable ivEditCallDrawable = null;
        int callStatusActiveVisibility = 0;
        java.lang.String callParticipantsForList = null;
        de.gartania.share.base.data.room.entity.CallPlannedState callStatus = null;
        android.graphics.drawable.Drawable ivCopyCallLinkDrawable = null;
        boolean callStatusFUTURE = false;
        boolean callStatusActive = false;
        boolean callStatusNotPast = false;

        // Entered for a new call (0x1) or a full rebind (0x4); a change of the view model alone
        // (0x2) skips it.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null call, every string and the status stay null. FUTURE and ACTIVE are
                // then false while "not PAST" is true. The buttons stay clickable, ivCopyCallLink
                // gets the black clipboard icon, ivEditCall gets the grey edit icon, and the
                // status view is hidden.
                if (call != null) {
                    // read call.name
                    callName = call.getName();
                    // read call.status
                    callStatus = call.getStatus();
                    // read call.plannedTime
                    callPlannedTime = call.getPlannedTime();
                    // read call.participantsForList
                    callParticipantsForList = call.getParticipantsForList();
                }

                // read call.status == CallPlannedState.FUTURE
                callStatusFUTURE = (callStatus) == (de.gartania.share.base.data.room.entity.CallPlannedState.FUTURE);
                // read call.status == CallPlannedState.ACTIVE
                callStatusActive = (callStatus) == (de.gartania.share.base.data.room.entity.CallPlannedState.ACTIVE);
                // read call.status != CallPlannedState.PAST
                callStatusNotPast = (callStatus) != (de.gartania.share.base.data.room.entity.CallPlannedState.PAST);
            if((dirtyFlags & 0x5L) != 0) {
                if(callStatusFUTURE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(callStatusActive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(callStatusNotPast) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read call.status == CallPlannedState.FUTURE ? @drawable/ic_edit_black : @drawable/ic_edit_gray
                ivEditCallDrawable = ((callStatusFUTURE) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivEditCall.getContext(), de.gartania.share.mobile.R.drawable.ic_edit_black)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivEditCall.getContext(), de.gartania.share.mobile.R.drawable.ic_edit_gray)));
                // read call.status == CallPlannedState.ACTIVE ? View.VISIBLE : View.INVISIBLE
                callStatusActiveVisibility = ((callStatusActive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read call.status != CallPlannedState.PAST ? @drawable/ic_copy_to_clipboard_black : @drawable/ic_copy_to_clipboard_gray
                ivCopyCallLinkDrawable = ((callStatusNotPast) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCopyCallLink.getContext(), de.gartania.share.mobile.R.drawable.ic_copy_to_clipboard_black)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCopyCallLink.getContext(), de.gartania.share.mobile.R.drawable.ic_copy_to_clipboard_gray)));
        }

        // Example: a FUTURE call gives black edit and copy icons and a hidden status; an ACTIVE
        // call gives a grey edit icon, a black copy icon and a visible status; a PAST call gives
        // grey icons and a hidden status.
        if ((dirtyFlags & 0x5L) != 0) {
            // buttons are only clickable while the call is not in the past
            ViewBindingAdapter.setOnClick(this.ivAddToCase, mCallback55, callStatusNotPast);

            // The icons are set as backgrounds, so each one is stretched to its button's bounds.
            ViewBindingAdapter.setBackground(this.ivCopyCallLink, ivCopyCallLinkDrawable);
            ViewBindingAdapter.setOnClick(this.ivCopyCallLink, mCallback56, callStatusNotPast);

            ViewBindingAdapter.setBackground(this.ivEditCall, ivEditCallDrawable);
            ViewBindingAdapter.setOnClick(this.ivEditCall, mCallback57, callStatusNotPast);
            this.mboundView2.setVisibility(callStatusActiveVisibility);
            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
            // rebinding the same call does not reset the text.
            TextViewBindingAdapter.setText(this.tvCallParticipants, callParticipantsForList);
            TextViewBindingAdapter.setText(this.tvCallTitle, callName);
            TextViewBindingAdapter.setText(this.tvPlanedTime, callPlannedTime);
        }
        // Only invalidateAll sets 0x4, so the row listener, which never changes, is attached on
        // the first bind and after a full invalidation, not on each new call.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback54);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The call and the view model are read at click time, so a click acts on the values set
        // last even if executeBindings has not yet run for them. A null view model makes the click
        // do nothing, while a null call is passed on as it is.
        switch(sourceId) {
            case 2: {
                de.gartania.share.base.data.room.entity.CallEntity call = mCall;
                // timelineViewModel != null
                boolean timelineViewModelJavaLangObjectNull = false;
                de.gartania.share.base.viewmodel.CallsTimelineViewModel timelineViewModel = mTimelineViewModel;

                timelineViewModelJavaLangObjectNull = (timelineViewModel) != (null);
                if (timelineViewModelJavaLangObjectNull) {
                    timelineViewModel.addCallToCase(call);
                }
                break;
            }
            case 3: {
                de.gartania.share.base.data.room.entity.CallEntity call = mCall;
                // timelineViewModel != null
                boolean timelineViewModelJavaLangObjectNull = false;
                de.gartania.share.base.viewmodel.CallsTimelineViewModel timelineViewModel = mTimelineViewModel;

                timelineViewModelJavaLangObjectNull = (timelineViewModel) != (null);
                if (timelineViewModelJavaLangObjectNull) {
                    timelineViewModel.copyInviteLink(call);
                }
                break;
            }
            case 4: {
                de.gartania.share.base.data.room.entity.CallEntity call = mCall;
                // timelineViewModel != null
                boolean timelineViewModelJavaLangObjectNull = false;
                de.gartania.share.base.viewmodel.CallsTimelineViewModel timelineViewModel = mTimelineViewModel;

                timelineViewModelJavaLangObjectNull = (timelineViewModel) != (null);
                if (timelineViewModelJavaLangObjectNull) {
                    timelineViewModel.editCall(call);
                }
                break;
            }
            case 1: {
                de.gartania.share.base.data.room.entity.CallEntity call = mCall;
                // timelineViewModel != null
                boolean timelineViewModelJavaLangObjectNull = false;
                de.gartania.share.base.viewmodel.CallsTimelineViewModel timelineViewModel = mTimelineViewModel;

                timelineViewModelJavaLangObjectNull = (timelineViewModel) != (null);
                if (timelineViewModelJavaLangObjectNull) {
                    timelineViewModel.navigateToCall(call);
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll overwrites this start value with 0x4 before any binding
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
