/*
 * Declares the binding type for a participant list row. Its views are a cancel ImageView, a
 * content RelativeLayout, department and user name TextViews and a separator. It also holds three
 * bindable variables: an AuthViewModel, a ParticipantViewModel and the row's UserEntity. The
 * constructor only stores the views it receives. Each setter is abstract and each getter returns
 * its field. The inflate and bind overloads resolve to R.layout.participant_list_item, using
 * DataBindingUtil's default component unless one is passed.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for one user row in participant lists.
 */
public abstract class ParticipantListItemBinding extends ViewDataBinding {

    /**
     * Non-null by annotation and final, so it is set once by the constructor.
     */
    @NonNull
    public final ImageView ibCancel;
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View vNavigationBarSeparator;
    /**
     * The bindable fields are protected so the implementation's setters can assign them directly;
     * the getters below only read them.
     */
    @Bindable
    protected AuthViewModel mAuthViewModel;
    @Bindable
    protected ParticipantViewModel mParticipantViewModel;
    @Bindable
    protected UserEntity mUserEntity;

    protected ParticipantListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ibCancel,
        RelativeLayout llContent, TextView tvDepartment,
        TextView tvUserName, View vNavigationBarSeparator) {
        // super runs before the view fields are assigned, so they are not yet set while the
        // superclass constructor executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibCancel = ibCancel;
        this.llContent = llContent;
        this.tvDepartment = tvDepartment;
        this.tvUserName = tvUserName;
        this.vNavigationBarSeparator = vNavigationBarSeparator;
    }

    /**
     * Abstract, so whether setting it triggers a rebind depends on the implementation.
     */
    public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

    @Nullable
    public AuthViewModel getAuthViewModel() {
        return mAuthViewModel;
    }

    public abstract void setParticipantViewModel(@Nullable ParticipantViewModel participantViewModel);

    @Nullable
    public ParticipantViewModel getParticipantViewModel() {
        return mParticipantViewModel;
    }

    public abstract void setUserEntity(@Nullable UserEntity userEntity);

    @Nullable
    public UserEntity getUserEntity() {
        // Null until setUserEntity has been called with a value.
        return mUserEntity;
    }

    @NonNull
    public static ParticipantListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipantListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null.
        return ViewDataBinding.<ParticipantListItemBinding>inflateInternal(inflater, R.layout.participant_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ParticipantListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipantListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the returned row is detached.
        return ViewDataBinding.<ParticipantListItemBinding>inflateInternal(inflater, R.layout.participant_list_item, null, false, component);
    }

    public static ParticipantListItemBinding bind(@NonNull View view) {
        // Uses the default component, like the parameterless inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParticipantListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from participant_list_item.
        return (ParticipantListItemBinding)bind(component, view, R.layout.participant_list_item);
    }
}
