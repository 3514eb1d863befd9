/*
 * Declares the binding type for one participant row: a content RelativeLayout, the user name
 * TextView and a separator view. It also holds two bindable variables, a ParticipantEntity and a
 * ParticipantViewModel. The setters are abstract and left to the implementation, and the getters
 * return the stored fields. The static inflate and bind overloads all resolve to
 * R.layout.participant_item, with the default component when none is given.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for one participant row.
 */
public abstract class ParticipantItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View vNavigationBarSeparator;
    @Bindable
    protected ParticipantEntity mParticipant;
    @Bindable
    protected ParticipantViewModel mParticipantViewModel;

    protected ParticipantItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout llContent,
        TextView tvUserName, View vNavigationBarSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.tvUserName = tvUserName;
        this.vNavigationBarSeparator = vNavigationBarSeparator;
    }

    /**
     * Abstract, so each implementation decides whether setting the participant marks the binding
     * dirty.
     */
    public abstract void setParticipant(@Nullable ParticipantEntity participant);

    @Nullable
    public ParticipantEntity getParticipant() {
        // Returns whatever the last setter stored; null until a setter runs.
        return mParticipant;
    }

    public abstract void setParticipantViewModel(@Nullable ParticipantViewModel participantViewModel);

    @Nullable
    public ParticipantViewModel getParticipantViewModel() {
        // Null until setParticipantViewModel has been called with a value.
        return mParticipantViewModel;
    }

    @NonNull
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null.
        return ViewDataBinding.<ParticipantItemBinding>inflateInternal(inflater, R.layout.participant_item, root, attachToRoot, component);
    }

    @NonNull
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and not attached, so the caller must add the row to a parent
        // itself.
        return ViewDataBinding.<ParticipantItemBinding>inflateInternal(inflater, R.layout.participant_item, null, false, component);
    }

    public static ParticipantItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParticipantItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from participant_item.
        return (ParticipantItemBinding)bind(component, view, R.layout.participant_item);
    }
}
