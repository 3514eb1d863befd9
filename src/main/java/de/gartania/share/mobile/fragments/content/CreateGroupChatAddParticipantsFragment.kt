/*
 * Lets the user pick participants for a new group chat. Taps on contact rows and on chips both go
 * to the chats view model's selection toggle. The resulting selection comes back through LiveData
 * and is drawn as removable chips. The chats view model's search query is forwarded to the contact
 * view model's internal search. The binding is inflated before the observers start in
 * onCreateView; the list is wired in onInitListViews and refreshed in onUpdateListViews.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.chat.CreateGroupChatParticipantsListConfiguration
import de.gartania.share.mobile.databinding.FragmentCreateGroupChatAddParticipantsBinding
import de.gartania.share.mobile.utils.ExitTextview
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.viewModelProvider

class CreateGroupChatAddParticipantsFragment : BaseFragment() {

    /*      Binding     */
    lateinit var viewDataBinding: FragmentCreateGroupChatAddParticipantsBinding

    /*      ViewModels     */
    val chatsViewModel: ChatsViewModel by mainContentViewModelProvider<ChatsViewModel>()
    private val contactViewModel: ContactViewModel by mainContentViewModelProvider<ContactViewModel>()
    private val listViewModel by viewModelProvider<ListViewModel>()


    /**
     * Chip view to display selected contacts
     * */
    private fun getChipItemView(usr: UserEntity): ExitTextview {
        // The callback toggles the same user again, so tapping a chip deselects that user, and the
        // observer then redraws the chips. The user's username must be non-null, because the !!
        // throws otherwise.
        val v = ExitTextview(
            requireContext(),
            usr.username!!,
            callBack = { chatsViewModel.toggleSelectionForCreateGroupChatParticipant(usr) })
        return v
    }

    /*     Observers     */
    private fun observeLiveData() {
        // Initialised before the observers below, which forward search queries into it.
        contactViewModel.initInternalContactsListViewModel()
        chatsViewModel
            .searchQueryForCreateChatParticipants
            .observe(viewLifecycleOwner, { query ->
                query?.let { contactViewModel.updateSearchQueryForInternal(it) }
            })
        chatsViewModel.createGroupChatParticipants.observe(viewLifecycleOwner, { list ->
            viewDataBinding.llAddParticipants.removeAllViews()
            list.forEach {
                viewDataBinding.llAddParticipants.addView(getChipItemView(it))
            }
        })

    }

    private fun setInternalUserContactList() {
        // A row tap toggles the user in the same selection list that the chips render.
        val adapter = GenericAdapter<UserEntity>(
            listOf(chatsViewModel),
            CreateGroupChatParticipantsListConfiguration(),
            viewLifecycleOwner,
            { user ->
                chatsViewModel.toggleSelectionForCreateGroupChatParticipant(
                    user
                )
            }, null, {})
        // Swipe refresh is turned off, so the list reloads only when onUpdateListViews calls
        // refresh.
        viewDataBinding.rvAddParticipants
            .setLifecycleOwner(viewLifecycleOwner)
            .setListViewModel(listViewModel)
            .enableSwipeRefreshLayout(false)
            .setNoListText(getString(R.string.no_contacts))
            .setRecyclerListViewModel(contactViewModel.internalUsersRecyclerListViewModel, adapter)
    }

    override fun onInitListViews() {
        super.onInitListViews()
        setInternalUserContactList()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        contactViewModel.internalUsersRecyclerListViewModel.refresh()
    }

    /*     Flow     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This lets LiveData expressions in the layout react to the view's lifecycle.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = FragmentCreateGroupChatAddParticipantsBinding.inflate(
            inflater,
            container,
            false
        )
        // Exposes the view model to the layout's data-binding expressions.
        viewDataBinding.chatsViewModel = chatsViewModel
        observeLiveData()
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
