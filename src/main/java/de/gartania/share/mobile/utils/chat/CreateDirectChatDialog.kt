/*
 * A full-screen dialog that lists internal contacts, filtered by the search query held in
 * ChatsViewModel, and asks that view model to create a direct chat with the user tapped. The
 * dialog closes when ChatsViewModel sends its dismiss event.
 */
package de.gartania.share.mobile.utils.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.UserListConfiguration
import de.gartania.share.mobile.databinding.DialogCreateDirectChatBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.viewModelProvider

/**
 * Pick one internal user to open (or create) the direct chat with.
 */
class CreateDirectChatDialog : DialogFragment() {
    private val chatsViewModel: ChatsViewModel by mainContentViewModelProvider()
    private val contactViewModel: ContactViewModel by mainContentViewModelProvider()
    private val listViewModel: ListViewModel by viewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCreateDirectChatBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.chatsViewModel = chatsViewModel
        // Prepares the internal contacts list before the search observer and the recycler below
        // use it.
        contactViewModel.initInternalContactsListViewModel()
        // A null query is skipped, so the last filter stays in place.
        chatsViewModel.searchQueryForCreateChatParticipants.observe(viewLifecycleOwner, Observer { query ->
            query?.let { contactViewModel.updateSearchQueryForInternal(it) }
        })
        // Tapping a user only asks ChatsViewModel to create the chat; the dialog stays open until
        // the dismiss event arrives.
        val adapter = GenericAdapter(listOf(contactViewModel), UserListConfiguration(), viewLifecycleOwner,
            { user -> chatsViewModel.createDirectChat(user) }, null, {})
        binding.rvAddParticipants.setLifecycleOwner(viewLifecycleOwner)
        binding.rvAddParticipants.setListViewModel(listViewModel)
        binding.rvAddParticipants.setNoListText(getString(R.string.no_contacts))
        binding.rvAddParticipants.setRecyclerListViewModel(contactViewModel.internalUsersRecyclerListViewModel, adapter)
        chatsViewModel.dismissCreateDirectChatDialogEvent.value?.getContentIfNotHandled() // sent while closed, not for this opening
        // Registered only after the stale event has been consumed. LiveData delivers its current
        // value to a new observer at once, which would otherwise dismiss the dialog as soon as it
        // opens.
        chatsViewModel.dismissCreateDirectChatDialogEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists, so the dialog fills the screen instead
        // of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
