/*
 * Keeps the drawer header's two text views in step with the signed-in user held by the auth view
 * model. Setting the model, a change in its user session LiveData, or invalidateAll each sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * registers the session observer again and writes the email and the full name. Every bit in the
 * 0x7 mask follows the same path, so any change rereads the whole chain from the model down to the
 * user entity.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.R;

public class ShareNavigationDrawerHeaderBindingImpl extends ShareNavigationDrawerHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 3 to 6 of the bindings array come from this id table; slots 0 to 2 are the root
    // container and the two text views, whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation_header_container_with_margin, 3);
    sViewsWithIds.put(R.id.iv_label_menu_logo, 4);
    sViewsWithIds.put(R.id.ll_navigation_username, 5);
    sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
  }

  public ShareNavigationDrawerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover every index the private constructor reads, 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ShareNavigationDrawerHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, which executeBindings uses for the user
    // session LiveData.
    super(bindingComponent, root, 1
      , (ImageView) bindings[4]
      , (LinearLayout) bindings[5]
      , (RelativeLayout) bindings[0]
      , (RelativeLayout) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      , (View) bindings[6]
      );
    // Resets the tags on the three bound views after their bindings array slots have been filled.
    this.navigationHeaderContainer.setTag(null);
    this.navigationHeaderUserEmailTextfield.setTag(null);
    this.navigationHeaderUserNameTextfield.setTag(null);
    setRootTag(root);
    // Starts with everything dirty, so the first pass writes both text views even if no model is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for a full refresh; it lies inside the 0x7 mask that executeBindings
        // tests, so everything is recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from a setter call or a LiveData change until the next executeBindings clears the
        // bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 1 is handled; any other id returns false, which tells the caller that
      // this layout has no such variable.
      if (1 == variableId) {
          setAuthViewModel((AuthViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
    this.mAuthViewModel = AuthViewModel;
    synchronized(this) {
        // Bit 0x2 marks the model itself as replaced, which forces the session LiveData to be read
        // from the new model and registered again.
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of property 1, the same id that setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field, and executeBindings registers the session LiveData
    // in it.
    switch (localFieldId) {
        case 0 :
            return onChangeAuthViewModelUserSession((LiveData<SelfEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAuthViewModelUserSession(LiveData<SelfEntity> AuthViewModelUserSession, int fieldId) {
    // LiveData changes arrive with field id 0; any other id is ignored and leaves no rebind
    // pending.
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
    // Reading and clearing under the lock means a change that arrives during binding sets fresh
    // bits and gets its own pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String authViewModelUserSessionUserEntityLastName = null;
    java.lang.String authViewModelUserSessionUserEntityEmail = null;
    UserEntity authViewModelUserSessionUserEntity = null;
    java.lang.String authViewModelUserSessionUserEntityFirstName = null;
    SelfEntity authViewModelUserSession = null;
    java.lang.String authViewModelUserSessionUserEntityFirstNameAuthViewModelUserSessionUserEntityLastName = null;
    LiveData<SelfEntity> authViewModelUserSession1 = null;
    AuthViewModel authViewModel = mAuthViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



                if (authViewModel != null) {
                    // read authViewModel.userSession
                    authViewModelUserSession1 = authViewModel.getUserSession();
                }
        // Registration runs on every pass, even with a null LiveData, so slot 0 follows the
        // current model's session and not an earlier model's.
        updateLiveDataRegistration(0, authViewModelUserSession1);


        if ((dirtyFlags & 0x7L) != 0) {
            if (authViewModelUserSession1 != null) {
                // read authViewModel.userSession.getValue()
                authViewModelUserSession = authViewModelUserSession1.getValue();
            }


            // Each link of the chain from model to session value to user entity is null-checked,
            // so a missing link leaves the later values null instead of throwing.
            if (authViewModelUserSession != null) {
                // read authViewModel.userSession.getValue().userEntity()
                authViewModelUserSessionUserEntity = authViewModelUserSession.userEntity();
            }


            if (authViewModelUserSessionUserEntity != null) {
                // read authViewModel.userSession.getValue().userEntity().getFirstName()
                authViewModelUserSessionUserEntityFirstName = authViewModelUserSessionUserEntity.getFirstName();
                // read authViewModel.userSession.getValue().userEntity().getLastName()
                authViewModelUserSessionUserEntityLastName = authViewModelUserSessionUserEntity.getLastName();
                // read authViewModel.userSession.getValue().userEntity().getEmail()
                authViewModelUserSessionUserEntityEmail = authViewModelUserSessionUserEntity.getEmail();
            }
        }
    }
    // Builds the display name as first name, a space, then last name; for example, first name A
    // and last name B give "A B".
    if ((dirtyFlags & 0x7L) != 0) {

            // read (authViewModel.userSession.getValue().userEntity().getFirstName()) + (" ")
            authViewModelUserSessionUserEntityFirstNameAuthViewModelUserSessionUserEntityLastName = (authViewModelUserSessionUserEntityFirstName) + (" ");
            // read ((authViewModel.userSession.getValue().userEntity().getFirstName()) + (" ")) + (authViewModel.userSession.getValue().userEntity().getLastName())
            authViewModelUserSessionUserEntityFirstNameAuthViewModelUserSessionUserEntityLastName = (authViewModelUserSessionUserEntityFirstNameAuthViewModelUserSessionUserEntityLastName) + (authViewModelUserSessionUserEntityLastName);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Both text views are written together on any dirty bit; the root container has no
        // expression of its own.
        TextViewBindingAdapter.setText(this.navigationHeaderUserEmailTextfield, authViewModelUserSessionUserEntityEmail);
        TextViewBindingAdapter.setText(this.navigationHeaderUserNameTextfield, authViewModelUserSessionUserEntityFirstNameAuthViewModelUserSessionUserEntityLastName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): authViewModel.userSession
      flag 1 (0x2L): authViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
