/*
 * Shows a dialog that lists contacts who can be added to a call and passes the picked user to a
 * callback. The constructor stores the call id and callback and prepares a lazy lookup of the host
 * activity's ContactViewModel. onCreateDialog inflates the binding and builds the AlertDialog.
 * onCreateView, which DialogFragment calls afterwards, fills the list and observes the search
 * query, so it depends on the binding made earlier. Picking a row cancels the dialog, then invokes
 * the callback.
 */
package de.gartania.share.mobile.fragments.content;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.base.viewmodel.ListViewModel;
import de.gartania.share.base.viewmodel.RecyclerListViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.adapter.GenericAdapter;
import de.gartania.share.mobile.adapter.UserListConfiguration;
import de.gartania.share.mobile.databinding.AddCallParticipantsDialogBinding;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;

public final class AddCallParticipantsDialog extends DialogFragment {
    /**
     * Passed to initPossibleCallParticipants to choose which contacts are offered. It is 0 when
     * the no-argument constructor is used.
     */
    private final int callId;
    /**
     * Invoked with the chosen user after the dialog is cancelled. It can be replaced through
     * setCallBack.
     */
    private Function1<? super UserEntity, Unit> callBack;
    /**
     * Resolved on the first getContactsViewModel call, which must come while the fragment is
     * attached.
     */
    private final Lazy contactsViewModelDelegate;

    private ListViewModel participantListViewModel;
    /**
     * Null until onCreateDialog inflates it. onCreateView and the click handlers read it
     * afterwards.
     */
    public AddCallParticipantsDialogBinding viewBinding;

    public GenericAdapter<UserEntity> contactsAdapter;

    public AddCallParticipantsDialog(int callId, Function1<? super UserEntity, Unit> callBack) {
        super();
        this.callId = callId;
        this.callBack = callBack;
        // Shares the ContactViewModel of the hosting activity
        contactsViewModelDelegate = LazyKt.lazy(new Function0() {
            @Override
            public ViewModel invoke() {
                Koin koin = ComponentCallbackExtKt.getKoin(AddCallParticipantsDialog.this);
                // requireActivity throws if the fragment is not attached to an activity.
                FragmentActivity hostActivity = requireActivity();
                return KoinExtKt.getViewModel(koin, hostActivity, Reflection.getOrCreateKotlinClass(ContactViewModel.class), null, null);
            }
        });
        participantListViewModel = new ListViewModel();
    }

    // For the system to make the dialog anew; onCreate then closes it.
    public AddCallParticipantsDialog() {
        this(0, createNoOpCallBack());
    }

    // Default-argument constructor: bit 2 of the mask selects a callback that does nothing
    public AddCallParticipantsDialog(int callId, Function1 callBack, int defaultsMask, DefaultConstructorMarker defaultMarker) {
        // With a mask of 2 or 3, the given callBack is replaced by the no-op. With 0 or 1, it is
        // kept. callId is always used as passed.
        this(callId, (defaultsMask & 2) != 0 ? createNoOpCallBack() : callBack);
    }

    private static Function1<UserEntity, Unit> createNoOpCallBack() {
        // The function returns Unit for every user, so a selection only closes the dialog.
        return user -> Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made anew by the system (e.g. on rotation) without the caller's callback: close at once
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    private ContactViewModel getContactsViewModel() {
        return (ContactViewModel) contactsViewModelDelegate.getValue();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity, the method falls through to the exception below.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = requireActivity().getLayoutInflater();
            // The binding is inflated here rather than in onCreateView, so the dialog content and
            // the fragment's returned view are the same root.
            viewBinding = AddCallParticipantsDialogBinding.inflate(inflater);
            viewBinding.setContactsViewModel(getContactsViewModel());
            viewBinding.tvTitle.setText(getString(R.string.add_participants));
            // Fixed at 24 sp regardless of the layout's own size.
            viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F);

            viewBinding.ivClearText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Emptying the field clears the search text.
                    getViewBinding().etSearchContacts.setText("");
                }
            });
            builder.setView(viewBinding.getRoot());
            // Cancel only closes the dialog; the callback is not invoked.
            builder.setNegativeButton(
                    getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.cancel();
                            }
                        }
                    }
            );

            // The exception below is reached only when the fragment has no activity.
            AlertDialog dialog = builder.create();
            if (dialog != null) {
                return dialog;
            }
        }
        throw new IllegalStateException("Activity cannot be null");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupList runs before setupObservers, and both rely on viewBinding from onCreateDialog.
        setupList();
        setupObservers();
        return viewBinding.getRoot();
    }

    private void setupList() {
        // Loads the possible participants for callId before the adapter is attached to the list.
        getContactsViewModel().initPossibleCallParticipants(callId);
        // The dialog is cancelled before the callback runs, so the caller receives the user after
        // the dialog is closed.
        Function1<UserEntity, Unit> clickListener = user -> {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.cancel();
            }
            getCallBack().invoke(user);
            return Unit.INSTANCE;
        };
        // Every row is treated as active, so any listed contact can be picked.
        Function1<UserEntity, Boolean> isActivatedListener = user -> true;
        // The contact view model is the adapter's only source list, and rows are laid out by
        // UserListConfiguration.
        contactsAdapter = new GenericAdapter<>(
                kotlin.collections.CollectionsKt.listOf(getContactsViewModel()),
                new UserListConfiguration(),
                null,
                clickListener,
                isActivatedListener,
                null, 36, null
        );
        // Binds the list to the view's lifecycle and shows the no_cases text when it is empty.
        ShareRecyclerView recyclerView = viewBinding.rvParticipantSelection
                .setLifecycleOwner(getViewLifecycleOwner())
                .setNoListText(getString(R.string.no_cases));
        RecyclerListViewModel recyclerListViewModel = getContactsViewModel().getPossibleCallUsersRecyclerListViewModel();
        recyclerView.setRecyclerListViewModel(recyclerListViewModel, contactsAdapter);

        viewBinding.rvParticipantSelection.requestLayout();
    }

    private void setupObservers() {
        // The observer is tied to the view lifecycle, so it stops when the dialog's view is
        // destroyed.
        getContactsViewModel().getSearchQueryPossibleCallParticipants().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String searchString) {
                // Each change of the query is fed back into the view model.
                getContactsViewModel().updateSearchQueryPossibleCallParticipants(searchString);

                // For example, an empty query shows the search icon, while "an" shows the cancel
                // icon, whose click clears the field.
                getViewBinding().ivClearText.setImageResource(
                        searchString.isEmpty()
                                ? R.drawable.ic_search
                                : R.drawable.ic_cancel
                );
            }
        });
    }

    public final Function1<UserEntity, Unit> getCallBack() {
        // Unchecked cast from the stored wildcard type to the exact parameter type.
        return (Function1<UserEntity, Unit>) callBack;
    }

    public final int getCallId() {
        return callId;
    }

    public final GenericAdapter<UserEntity> getContactsAdapter() {
        return contactsAdapter;
    }

    public final ListViewModel getParticipantListViewModel() {
        return participantListViewModel;
    }

    public final AddCallParticipantsDialogBinding getViewBinding() {
        return viewBinding;
    }

    public final void setCallBack(Function1<? super UserEntity, Unit> callBack) {
        this.callBack = callBack;
    }

    public final void setContactsAdapter(GenericAdapter<UserEntity> contactsAdapter) {
        this.contactsAdapter = contactsAdapter;
    }

    public final void setParticipantListViewModel(ListViewModel participantListViewModel) {
        this.participantListViewModel = participantListViewModel;
    }

    public final void setViewBinding(AddCallParticipantsDialogBinding viewBinding) {
        this.viewBinding = viewBinding;
    }
}
