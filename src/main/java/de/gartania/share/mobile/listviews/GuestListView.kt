/*
 * Shows the guests waiting to join a call as a list, with admit and reject actions on each entry.
 * setup inflates the guest list binding into the given layout and builds an adapter whose admit
 * and reject callbacks forward to the CallViewModel. It then wires the RecyclerView to a recycler
 * list model that the CallViewModel builds for the list id. The list loads once at setup and
 * reloads whenever the CallViewModel reports a guest joining, being admitted or being rejected.
 */
package de.gartania.share.mobile.listviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner

import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.RecyclerListViewModel
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.GuestListConfiguration
import de.gartania.share.mobile.databinding.GuestListBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider

class GuestListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only inside setup, so reading it before setup runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var guestListAdapter: GenericAdapter<GuestEntity>
    private fun admitGuest(callViewModel: CallViewModel, guest: GuestEntity) {
        callViewModel.admitGuestToCall(guest)
    }

    private fun rejectGuest(callViewModel: CallViewModel, guest: GuestEntity) {
        callViewModel.rejectGuest(guest)
    }

    // Scoped to the primary navigation fragment of the main content
    private val listViewModel: ListViewModel by mainContentViewModelProvider()

    /**
     * Inflates into guestListViewLayout, which need not be this view. Each call adds another
     * inflated view and registers more observers on the lifecycle owner.
     */
    fun setup(
        lifecycleOwner: LifecycleOwner,
        inflater: LayoutInflater,
        guestListViewLayout: GuestListView,
        listId: Int,
        callViewModel: CallViewModel
    ) {
        val binding = GuestListBinding.inflate(
            inflater
        )
        guestListViewLayout.addView(binding.root)
        binding.callViewModel = callViewModel
        binding.lifecycleOwner = lifecycleOwner
        // A tap on admit or reject in a row passes that row's guest to admitGuest or rejectGuest.
        guestListAdapter = GenericAdapter(
            listOf(callViewModel),
            GuestListConfiguration(
                { guest: GuestEntity ->
                    admitGuest(
                        callViewModel,
                        guest
                    )
                },
                { guest: GuestEntity ->
                    rejectGuest(
                        callViewModel,
                        guest
                    )
                }), null, {}, { true },
            {
                // Reads guestListAdapter only when the lambda runs, so it sees the adapter
                // assigned above. postValue lets the count be published from any thread.
                callViewModel.guestInWaitingRoomCount.postValue(
                    guestListAdapter.itemCount
                )
            })
        val recyclerViewModel: RecyclerListViewModel<GuestEntity> =
            callViewModel.setupGuestsRecyclerViewModel(listId)
        binding.rvGuestList.setLifecycleOwner(lifecycleOwner).setListViewModel(listViewModel)
            .setRecyclerListViewModel(recyclerViewModel, guestListAdapter)
        // The initial load fills the list before any guest event arrives.
        recyclerViewModel.refresh()
        // Events
        callViewModel.guestJoinedWaitingRoom.observe(
            lifecycleOwner
        ) { recyclerViewModel.refresh() }
        // Admitted and rejected guests trigger the same full refresh as a guest joining the
        // waiting room.
        callViewModel.guestAdmittedEvent.observe(
            lifecycleOwner,
            EventObserver { recyclerViewModel.refresh() }
        )
        // handle rejected guests
        callViewModel.guestRejectedEvent.observe(
            lifecycleOwner,
            EventObserver { recyclerViewModel.refresh() }
        )
        binding.tvAdmitAll.setOnClickListener { callViewModel.admitAllGuests() }
        // Closing the list is handed to toggleGuestListView on the CallViewModel.
        binding.tvCancelButton.setOnClickListener { callViewModel.toggleGuestListView() }
    }
}
