/*
 * Lists the user's group chats through GenericAdapter, fed by chatsViewModel, with
 * groupChatsListViewModel as the list's data source. Tapping a row navigates through the global
 * chat action with that chat's id. The list view takes its lifecycle owner, list model and empty
 * text before it gets the data source and adapter.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ChatGroupListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentGroupChatsBinding
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.viewModelProvider

/** The user's group chats; a tap opens the chat. */
class GroupChatsFragment : BaseFragment() {
    private val chatsViewModel: ChatsViewModel by viewModelProvider()
    private val listViewModel: ListViewModel by viewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGroupChatsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = GenericAdapter(listOf(chatsViewModel), ChatGroupListConfiguration(), viewLifecycleOwner,
            { mainNavController().navigate(MobileNavigationDirections.actionGlobalChatFragment(it.id)) }, null, {})
        binding.rvGroupChats.setLifecycleOwner(viewLifecycleOwner)
        binding.rvGroupChats.setListViewModel(listViewModel)
        // This text is shown while there are no group chats to list.
        binding.rvGroupChats.setNoListText(getString(R.string.no_group_chats))
        binding.rvGroupChats.setRecyclerListViewModel(chatsViewModel.groupChatsListViewModel, adapter)
        return binding.root
    }
}
