/*
 * Shows a non-cancelable alert dialog whose inflated layout is bound to the auth, chats, call,
 * calls-timeline and contact view models, with the fragment as lifecycle owner. It stays open
 * until one of four view-model events fires. Each event dismisses it, and three of them then
 * navigate to the chat, call or create-call screen.
 */
package de.gartania.share.mobile.utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.DialogContactBinding
import org.koin.android.ext.android.inject

/**
 * The contact view model comes only from this constructor argument; the other view models are
 * supplied by delegates.
 */
class ContactDialogFragment(
	var contactViewModel : ContactViewModel = ContactViewModel()
) : DialogFragment() {
	private val authViewModel : AuthViewModel by inject()
	private val chatsViewModel : ChatsViewModel by mainContentViewModelProvider<ChatsViewModel>()
	private val callViewModel : CallViewModel by mainContentViewModelProvider<CallViewModel>()
	private val callsTimelineViewModel : CallsTimelineViewModel by mainContentViewModelProvider<CallsTimelineViewModel>()

	private var viewDataBinding: DialogContactBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Made anew by the system (e.g. on rotation) without the caller's view model: close at once
		if (savedInstanceState != null) dismiss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		viewDataBinding = DialogContactBinding.inflate(LayoutInflater.from(requireContext())).also {
			it.authViewModel = authViewModel
			it.chatsViewModel = chatsViewModel
			it.callViewModel = callViewModel
			it.callsTimelineViewModel = callsTimelineViewModel
			it.contactViewModel = contactViewModel
			// Setting the fragment as lifecycle owner lets LiveData bound in the layout refresh
			// the views while the fragment is active.
			it.lifecycleOwner = this
		}

		observeLiveData()

		// Being non-cancelable, back press and outside taps do not close it, so the observed
		// events are the only way it closes.
		return AlertDialog.Builder(requireContext())
			.setView(viewDataBinding!!.root)
			.setCancelable(false)
			.create()
	}

	override fun onDestroyView() {
		// Releases the binding so the destroyed view hierarchy is not kept alive by this fragment.
		viewDataBinding = null
		super.onDestroyView()
	}

	private fun observeLiveData() {
		// Each navigating observer dismisses first, then finds the controller of the activity's
		// navigation_fragment host and runs a global action carrying the event payload.
		chatsViewModel.navigateToChatGroupEvent.observe(this@ContactDialogFragment, EventObserver {
			dismiss()
			Navigation.findNavController(requireActivity(), R.id.navigation_fragment).navigate(
				MobileNavigationDirections.actionGlobalChatFragment(it.id)
			)
		})
		callViewModel.callCreatedEvent.observe(this@ContactDialogFragment, EventObserver {
			dismiss()
			Navigation.findNavController(requireActivity(), R.id.navigation_fragment).navigate(
				MobileNavigationDirections.actionGlobalCallFragment(it.id!!)
			)
		})
		callsTimelineViewModel.navigateToCreateCallEvent.observe(this@ContactDialogFragment, EventObserver {
			dismiss()
			Navigation.findNavController(requireActivity(), R.id.navigation_fragment).navigate(
				MobileNavigationDirections.actionGlobalCreateCallFragment(it)
			)
		})
		contactViewModel.hideContactDialogEvent.observe(this@ContactDialogFragment, EventObserver {
			dismiss()
		})
	}

	companion object {
		const val TAG = "ContactDialogFragment"
	}
}
