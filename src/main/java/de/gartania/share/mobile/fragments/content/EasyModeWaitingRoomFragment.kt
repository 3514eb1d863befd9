/*
 * The easy-mode waiting room: data binding shows the next planned call from WaitingRoomViewModel,
 * and the join button opens that call through the global call action. Errors the view model
 * reports appear as long toasts with a user-readable message.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.viewmodel.WaitingRoomViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.databinding.FragmentEasymodeWaitingRoomBinding
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.viewModelProvider

/** Easy mode: the next planned call with its countdown; join opens it. */
class EasyModeWaitingRoomFragment : BaseFragment() {
    private val waitingRoomViewModel: WaitingRoomViewModel by viewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEasymodeWaitingRoomBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.waitingRoomViewModel = waitingRoomViewModel
        binding.btnJoinCall.setOnClickListener {
            // If no planned call is known, or the call has no id, the tap does nothing.
            waitingRoomViewModel.nextPlannedCall.value?.id?.let {
                // mainNavController is used so that the call screen opens through the global
                // action.
                mainNavController().navigate(MobileNavigationDirections.actionGlobalCallFragment(it))
            }
        }
        waitingRoomViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // The error is turned into a user-readable message with the current context and shown
            // as a long toast.
            Toast.makeText(requireContext(), it.userReadableMessage(requireContext()), Toast.LENGTH_LONG).show()
        })
        return binding.root
    }
}
