/*
 * Declares the view handles and the participant variable for the product_participant_item layout,
 * with static inflate and bind helpers that all resolve to that layout id. Subclasses supply
 * setParticipant and decide how the participant fills the views. This class only keeps the six
 * views handed to its constructor and the participant last stored.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.mobile.R;

public abstract class ProductParticipantItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvExpertMark;
    @NonNull
    public final android.widget.RelativeLayout llContent;
    @NonNull
    public final android.widget.TextView tvDepartment;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.RelativeLayout userImage;
    @NonNull
    public final android.view.View vNavigationBarSeparator;
    // variables
    @Bindable
    protected ParticipantEntity mParticipant;

    /**
     * Stores the six views in argument order. llContent and userImage are both RelativeLayout, so
     * a swapped pair in a subclass's super call would still compile but bind the wrong view.
     */
    protected ProductParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvExpertMark
        , android.widget.RelativeLayout llContent
        , android.widget.TextView tvDepartment
        , android.widget.TextView tvUserName
        , android.widget.RelativeLayout userImage
        , android.view.View vNavigationBarSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvExpertMark = cvExpertMark;
        this.llContent = llContent;
        this.tvDepartment = tvDepartment;
        this.tvUserName = tvUserName;
        this.userImage = userImage;
        this.vNavigationBarSeparator = vNavigationBarSeparator;
    }

    /**
     * Implementations store the value and mark it dirty. getParticipant returns that stored value,
     * or null until it is first set.
     */
    public abstract void setParticipant(@Nullable ParticipantEntity Participant);

    @Nullable
    public ParticipantEntity getParticipant() {
        return mParticipant;
    }

    @NonNull
    public static ProductParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component into root, attaching only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ProductParticipantItemBinding)inflateInternal(inflater, R.layout.product_participant_item, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ProductParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProductParticipantItemBinding)inflateInternal(inflater, R.layout.product_participant_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductParticipantItemBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductParticipantItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProductParticipantItemBinding)bind(bindingComponent, view, R.layout.product_participant_item);
    }
}
