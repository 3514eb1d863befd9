/*
 * Shows the participants of one chat, identified by the chatId navigation argument, and opens a
 * contact dialog when the user taps another participant who is not a guest. onCreateView inflates
 * the binding, sets the toolbar title and starts observing the contact-dialog event. The
 * BaseFragment hook onInitListViews loads the participants, starts online-state listening and
 * connects the adapter to the list view. onUpdateListViews only refreshes the participant list
 * view model. The view models come from the provider delegates rather than from this fragment.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ChatParticipantListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentChatParticipantsBinding
import de.gartania.share.mobile.utils.ContactDialogFragment
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider

class ChatParticipantsFragment : BaseFragment() {
	private val args: ChatParticipantsFragmentArgs by navArgs()
	private var chatParticipantsAdapter: GenericAdapter<ParticipantEntity>? = null
	private lateinit var viewDataBinding: FragmentChatParticipantsBinding
	private val mobileMenuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
	private val contactViewModel: ContactViewModel by mainContentViewModelProvider()
	private val listViewModel: ListViewModel by mainContentViewModelProvider()
	private val chatsViewModel: ChatsViewModel by mainContentViewModelProvider()


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToParent is false because the fragment returns the root and the container attaches
		// it; the binding gets chatsViewModel for its layout expressions.
		viewDataBinding = FragmentChatParticipantsBinding.inflate(inflater, container, false)
			.apply {
				this.chatsViewModel = this@ChatParticipantsFragment.chatsViewModel
			}

		setToolBarInformation()
		setupObservers()

		return viewDataBinding.root
	}

	private fun setupObservers(){
		// Each delivered event shows a new ContactDialogFragment on the parent fragment manager
		// under a fixed tag.
		contactViewModel.showContactDialogEvent.observe(viewLifecycleOwner,
		EventObserver{
			ContactDialogFragment(contactViewModel).show(parentFragmentManager,"ContactDialogFragment")
		})
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		mobileMenuViewModel.setMenuVisible(true, true)
		// The title is set again here so that it is restored when the fragment resumes, not only
		// when its view is created.
		setToolBarInformation()
	}

	override fun onInitListViews() {
		super.onInitListViews()
		setChatParticipantList()
	}

	override fun onUpdateListViews() {
		super.onUpdateListViews()
		// Only the list view model is refreshed; the adapter created in setChatParticipantList is
		// kept.
		chatsViewModel?.chatGroupParticipantListViewModel?.refresh()
	}

	private fun setChatParticipantList() {
		// The online-state listener is bound to the fragment's lifecycleScope, so it is cancelled
		// when the fragment, not just its view, is destroyed.
		chatsViewModel.loadChatGroupParticipants(args.chatId)
		chatsViewModel.listenForUserOnlineStateForChatParticipants(lifecycleScope)

		chatParticipantsAdapter = GenericAdapter<ParticipantEntity>(
			listOf(chatsViewModel, contactViewModel),
			ChatParticipantListConfiguration(),
			viewLifecycleOwner,
			{ item ->
				// Only other, non-guest participants open the contact dialog
				if(item.userId != chatsViewModel.sessionManager.self!!.id && item.user.userType != UserEntity.UserType.GUEST){
					contactViewModel.showContactDialog(item.user)
				}
			}, null, {}
		)


		// The adapter is non-null here because it is assigned just above.
		viewDataBinding.listChatParticipants.setLifecycleOwner(viewLifecycleOwner)
			.setListViewModel(listViewModel)
			.setRecyclerListViewModel(
				chatsViewModel.chatGroupParticipantListViewModel,
				chatParticipantsAdapter!!
			)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// A lifecycle owner lets LiveData-bound expressions in the layout update while the view
		// exists.
		viewDataBinding.lifecycleOwner = viewLifecycleOwner
	}


	/**
	 * With no argument, the title defaults to the chat_participants string; passing null clears
	 * it.
	 */
	private fun setToolBarInformation(title: String? = getString(R.string.chat_participants)) {
		(requireActivity() as MainActivity).supportActionBar?.apply {
			this.title = title
		}
	}


}
