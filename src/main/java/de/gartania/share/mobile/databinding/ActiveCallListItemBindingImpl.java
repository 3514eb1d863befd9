/*
 * Concrete binding for the active call list item. Setting the call or the view model ORs a dirty
 * bit into mDirtyFlags and requests a rebind. executeBindings later reads those bits to decide
 * which text views to refresh. The call supplies the name and participants text. The date text
 * comes from the view model's getCallDate applied to the call, so the date depends on both
 * variables. mDirtyFlags, guarded by synchronized blocks, is the only state shared between the
 * setters and the binding pass.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel;

public class ActiveCallListItemBindingImpl extends ActiveCallListItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * mapBindings walks the root view and fills a four-slot array with the layout's views. This
   * layout declares no includes and no extra ids, so both static tables are null.
   */
  public ActiveCallListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Array slots are fixed: 0 is the root LinearLayout, 1 the name, 2 the participants and 3 the
   * date text view. Tags are cleared once the views are found.
   */
  private ActiveCallListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvActiveCallDate.setTag(null);
    this.tvActiveCallName.setTag(null);
    this.tvActiveCallParticipants.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so every text view is written once even if no variable is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here. Every mask tested in executeBindings (0x7 and 0x5)
        // contains the invalidate-all bit 0x4, so that bit alone redraws all three views.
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

  /**
   * Returns false for ids this layout does not declare. A value of the wrong type for id 4 or 6
   * fails with a ClassCastException at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setCall((CallEntity) variable);
    }
    else if (6 == variableId) {
      setCallsManagerViewModel((ActiveCallsManagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCall(@Nullable CallEntity Call) {
    this.mCall = Call;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The flag is ORed in before the rebind is requested. Several setter calls made before the
    // pass runs therefore accumulate into one dirtyFlags value.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setCallsManagerViewModel(@Nullable ActiveCallsManagerViewModel CallsManagerViewModel) {
    this.mCallsManagerViewModel = CallsManagerViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A setter that runs during this pass sets bits
    // that the next pass will pick up.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.gartania.share.base.data.room.entity.CallEntity call = mCall;
    de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel callsManagerViewModel = mCallsManagerViewModel;
    java.lang.String viewModelGetCallDateCallVal = null;
    java.lang.String callGetParticipantsForListWithUserName = null;
    java.lang.String callGetName = null;

    // Example: after only setCallsManagerViewModel, dirtyFlags is 0x2. The date is recomputed
    // because 0x2 & 0x7 is nonzero. Name and participants are skipped because 0x2 & 0x5 is 0.
    if ((dirtyFlags & 0x7L) != 0) {



        if (((dirtyFlags & 0x5L) != 0)) {
                if (call != null) {
                    // read call.participantsForListWithUserName
                    callGetParticipantsForListWithUserName = call.getParticipantsForListWithUserName();
                    // read call.name

                    callGetName = call.getName();
                }
        }
        if (callsManagerViewModel != null) {
            // read callsManagerViewModel.getCallDate(call)
            viewModelGetCallDateCallVal = callsManagerViewModel.getCallDate(call);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With a null view model the value stays null, so the date text view is cleared.
        TextViewBindingAdapter.setText(this.tvActiveCallDate, viewModelGetCallDateCallVal);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.tvActiveCallName, callGetName);
        TextViewBindingAdapter.setText(this.tvActiveCallParticipants, callGetParticipantsForListWithUserName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: call
      0x2L: callsManagerViewModel
      0x4L: invalidate all
    flag mapping end*/
}
