/*
 * Declares the views and variables of the create_case_team_item layout, plus the static factories
 * that produce a binding for it. A concrete subclass implements the three setters and fills the
 * views; the getters only return the value last stored by those setters, which is null before the
 * first call. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.create_case_team_item and casts the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;

public abstract class CreateCaseTeamItemBinding extends ViewDataBinding {
    public final RelativeLayout llContent;
    public final TextView tvUserName;
    public final RelativeLayout userImage;
    public final View vNavigationBarSeparator;
    /**
     * The row's bound variables; they are protected so the subclass setters can store them before
     * requesting a rebind.
     */
    protected de.gartania.share.base.viewmodel.ParticipantViewModel mParticipantViewModel;
    protected com.squareup.picasso.Picasso mPicasso;
    protected de.gartania.share.base.data.room.entity.TeamParticipantEntity mTeam;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
     * the views from its mapped view array.
     */
    protected CreateCaseTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout llContent
        , TextView tvUserName
        , RelativeLayout userImage
        , View vNavigationBarSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.tvUserName = tvUserName;
        this.userImage = userImage;
        this.vNavigationBarSeparator = vNavigationBarSeparator;
    }
    public abstract void setParticipantViewModel(de.gartania.share.base.viewmodel.ParticipantViewModel ParticipantViewModel);
    public de.gartania.share.base.viewmodel.ParticipantViewModel getParticipantViewModel() {
        return mParticipantViewModel;
    }


    public abstract void setPicasso(com.squareup.picasso.Picasso Picasso);
    public com.squareup.picasso.Picasso getPicasso() {
        return mPicasso;
    }


    public abstract void setTeam(de.gartania.share.base.data.room.entity.TeamParticipantEntity Team);
    public de.gartania.share.base.data.room.entity.TeamParticipantEntity getTeam() {
        return mTeam;
    }


    public static CreateCaseTeamItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateCaseTeamItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies the layout params.
        return (CreateCaseTeamItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_case_team_item, root, attachToRoot, component);
    }
    public static CreateCaseTeamItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateCaseTeamItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the row is inflated detached and without parent layout params.
        return (CreateCaseTeamItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_case_team_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static CreateCaseTeamItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateCaseTeamItemBinding bind(View view, Object component) {
        return (CreateCaseTeamItemBinding)bind(component, view, R.layout.create_case_team_item);
    }
}
