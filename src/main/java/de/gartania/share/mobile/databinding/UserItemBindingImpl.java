/*
 * Binds one user row. From a UserEntity it fills the name and department text views, hides the
 * department when it is an empty string, and picks an online or offline status drawable for the
 * image view. setUser sets bit 0x1 and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings read the user once and write all four view properties together.
 * setContactViewModel only stores its value, and executeBindings never reads it.
 */
package de.gartania.share.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

/**
 * Status icon, name and department of user; an empty department hides its text.
 */
public class UserItemBindingImpl extends UserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container and the separator need ids here; mapBindings fills slots 1 to 3 from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public UserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because the user is read once per pass and is not observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserName.setTag(null);
        this.tvDepartment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so the first pass, requested from the
                // constructor, writes every view even while the user is null.
                mDirtyFlags = 0x2L;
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
        // Any id other than 20 or 83 returns false, and a value of the wrong type throws
        // ClassCastException.
        if (20 == variableId) {
            setContactViewModel((ContactViewModel) variable);
        }
        else if (83 == variableId) {
            setUser((UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactViewModel(@Nullable ContactViewModel ContactViewModel) {
        this.mContactViewModel = ContactViewModel;
    }

    public void setUser(@Nullable UserEntity User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable routes to this setter, then
        // schedules the rebind.
        notifyPropertyChanged(83);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserEntity user = mUser;
        String userDepartment = null;
        String userFormattedName = null;
        UserEntity.OnlineState userStatus = null;
        Drawable userStatusIcon = null;
        int userDepartmentVisibility = 0;
        // The 0x3 mask covers both the user bit and the invalidate bit.
        if ((dirtyFlags & (0x3L)) != 0) {
                // With a null user, the name and department stay null and the status stays null,
                // so the department stays visible and the icon is ic_offline.
                if (user != null) {
                    // read user.department
                    userDepartment = user.getDepartment();
                    // read user.formattedName
                    userFormattedName = user.getFormattedName();
                    // read user.status
                    userStatus = user.getStatus();
                }
                // read user.department.empty ? View.GONE : View.VISIBLE
                userDepartmentVisibility = ((userDepartment != null && userDepartment.isEmpty()) ? (View.GONE) : (View.VISIBLE));
                // read user.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
                userStatusIcon = AppCompatResources.getDrawable(mboundView1.getContext(), ((userStatus) == (UserEntity.OnlineState.USERONLINE)) ? (R.drawable.ic_online) : (R.drawable.ic_offline));
        }
        // Uses the same mask as above, so views are written only when their values were just
        // recomputed; otherwise they keep their last values.
        if ((dirtyFlags & (0x3L)) != 0) {
            // api target 1

            DataBindingAdapters.setImageDrawable(this.mboundView1, userStatusIcon);
            // The icon written just above is ic_online only for OnlineState.USERONLINE; any other
            // state, or null, gives ic_offline.
            TextViewBindingAdapter.setText(this.tvDepartment, userDepartment);
            // The department is GONE only when it is non-null and empty: "" gives GONE, while null
            // or any non-empty string gives VISIBLE.
            this.tvDepartment.setVisibility(userDepartmentVisibility);
            TextViewBindingAdapter.setText(this.tvUserName, userFormattedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
