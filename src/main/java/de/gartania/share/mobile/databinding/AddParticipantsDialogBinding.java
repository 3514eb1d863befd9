/*
 * Declares typed fields for the ten views of the participant dialog, along with the
 * ParticipantViewModel variable that the subclass binds. The views include the search field, clear
 * icon, horizontal scroller, participant list and assignee row. The static inflate and bind
 * overloads resolve against R.layout.add_participants_dialog, and those without a component fill
 * in the default one and delegate. Callers set the view model through the abstract setter, whose
 * subclass marks the binding dirty. The getter just returns the stored field.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the dialog that picks participants or an assignee.
 */
public abstract class AddParticipantsDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAddParticipants;
    @NonNull
    public final HorizontalScrollView hsvAddParticipants;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final LinearLayout llAddParticipants;
    @NonNull
    public final LinearLayout llAssignee;
    @NonNull
    public final ShareRecyclerView rvAddParticipants;
    @NonNull
    public final CardView svAddParticipants;
    @NonNull
    public final TextView tvAssignee;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vRemoveParticipant;
    @Bindable
    protected ParticipantViewModel mParticipantViewModel;

    protected AddParticipantsDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etAddParticipants,
        HorizontalScrollView hsvAddParticipants,
        ImageView ivClearText, LinearLayout llAddParticipants,
        LinearLayout llAssignee,
        ShareRecyclerView rvAddParticipants,
        CardView svAddParticipants, TextView tvAssignee,
        TextView tvTitle, View vRemoveParticipant) {
        // The subclass passes one local field, the slot in which it observes the view model's
        // search query LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddParticipants = etAddParticipants;
        this.hsvAddParticipants = hsvAddParticipants;
        this.ivClearText = ivClearText;
        this.llAddParticipants = llAddParticipants;
        this.llAssignee = llAssignee;
        this.rvAddParticipants = rvAddParticipants;
        this.svAddParticipants = svAddParticipants;
        this.tvAssignee = tvAssignee;
        this.tvTitle = tvTitle;
        this.vRemoveParticipant = vRemoveParticipant;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind; with a null model, the
     * search field is given null text.
     */
    public abstract void setParticipantViewModel(@Nullable ParticipantViewModel participantViewModel);

    @Nullable
    public ParticipantViewModel getParticipantViewModel() {
        // Returns the stored field as it is, null until a model has been set.
        return mParticipantViewModel;
    }

    @NonNull
    public static AddParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the root view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<AddParticipantsDialogBinding>inflateInternal(inflater, R.layout.add_participants_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AddParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddParticipantsDialogBinding>inflateInternal(inflater, R.layout.add_participants_dialog, null, false, component);
    }

    public static AddParticipantsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddParticipantsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an add_participants_dialog layout for the cast to
        // succeed.
        return (AddParticipantsDialogBinding)bind(component, view, R.layout.add_participants_dialog);
    }
}
