/*
 * Shows a guest a waiting room and moves them on once the host decides whether to let them in.
 * GuestViewModel and MobileMenuViewModel are fetched from Koin scoped to the activity, so their
 * state is shared with other screens, while AuthViewModel is injected. When the base class calls
 * onInitListViews, the fragment registers its observers, attaches WebSocket listeners and requests
 * the call info. An admission event shows a one-second transition overlay and then enters the
 * call; a rejection or an auth event leads to another screen. Name and company edits in the layout
 * are written back into GuestViewModel.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.GuestViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentGuestUserWaitingRoomBinding
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.observeWhenResumed
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.koin.getViewModel

class GuestUserWaitingRoomFragment : BaseFragment() {
    lateinit var binding: FragmentGuestUserWaitingRoomBinding
    val authViewModel: AuthViewModel by inject()
    /**
     * Scoped to requireActivity(), so the activity's existing instance is shared; lazy because
     * requireActivity() only works once the fragment is attached.
     */
    private val menuViewModel: MobileMenuViewModel by lazy {
        getKoin().getViewModel(requireActivity(), MobileMenuViewModel::class, null, null)
    }

    // The activity's instance, which LaunchScreenFragment filled with the call info
    private val guestViewModel: GuestViewModel by lazy {
        getKoin().getViewModel(requireActivity(), GuestViewModel::class, null, null)
    }

    private fun displayToast(message: String) {
        (Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)).apply {
            setPosition(requireContext())
            show()
        }
    }

    /**
     * Converts the call id with toInt() and passes it as the navigation argument, so an id of 42
     * opens the call fragment with 42; a null id shows the error toast instead.
     */
    internal fun joinCall() {
        val id = (guestViewModel.guestCallInfo.value)!!.id
        if (id != null) {
            val intValue = id.toInt()
            mainNavController().navigate(GuestUserWaitingRoomFragmentDirections.actionGuestUserWaitingRoomFragmentToCallFragment(intValue))
            return
        }
        displayToast(getString(R.string.error_joining_call))
    }

    private fun setupObservers() {
        // All observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // re-registered on the next onInitListViews.
        authViewModel.navigateToLoginManually.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(
                GuestUserWaitingRoomFragmentDirections.actionGuestUserWaitingRoomFragmentToFragmentLoginManually()
            )
        })
        authViewModel.navigateToGuestAfterCall.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(
                GuestUserWaitingRoomFragmentDirections.actionGuestUserWaitingRoomFragmentToGuestUserAfterCallFragment()
            )
        })
        // The overlay is shown at once, then after 1000 ms it is hidden and joinCall runs, so
        // admission shows a short transition before navigating.
        guestViewModel.guestAdmittedEvent.observeWhenResumed(viewLifecycleOwner, EventObserver {
            Handler().run {
                binding.rlTransitionPage.visibility = View.VISIBLE
                postDelayed({
                    binding.rlTransitionPage.visibility = View.GONE
                    joinCall()
                }, 1000)
            }
        })
        guestViewModel.guestRejectedEvent.observe(viewLifecycleOwner, EventObserver {
            // The dialog cannot be cancelled, so the guest can only leave it through OK, which
            // opens the after-call screen.
            AlertDialog.Builder(requireContext()).run {
                setCancelable(false)
                setTitle(R.string.entry_to_call_denied)
                setMessage(R.string.host_has_declined_your_enter)
                setPositiveButton(R.string.ok) { _, _ ->
                    mainNavController().navigate(GuestUserWaitingRoomFragmentDirections.actionGuestUserWaitingRoomFragmentToGuestUserAfterCallFragment())
                }
                create()
            }.show()
        })
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Hands the view models to the layout binding and wires the editable fields before the
        // root view is returned.
        binding = FragmentGuestUserWaitingRoomBinding.inflate(layoutInflater, viewGroup, false).apply {
            authViewModel = this@GuestUserWaitingRoomFragment.authViewModel
            guestViewModel = this@GuestUserWaitingRoomFragment.guestViewModel
            lifecyleOwner = this@GuestUserWaitingRoomFragment.lifecycleScope
            (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.waiting_room)
            // Each change in the name or company field is forwarded to GuestViewModel through the
            // view's callback.
            stvGuestName.setCallback { this@GuestUserWaitingRoomFragment.guestViewModel.updateGuestUserName(it) }
            stvGuestCompany.setCallback { this@GuestUserWaitingRoomFragment.guestViewModel.updateGuestCompany(it) }
        }
        return binding.root
    }

    override fun onInitListViews() {
        super.onInitListViews()
        // Observers, WebSocket listeners and the call info request are set up in every orientation.
        setupObservers()
        guestViewModel.addWebSocketListeners()
        guestViewModel.getInvitationCallInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the menu is hidden again whenever the user returns to this
        // screen.
        menuViewModel.setMenuVisible(false, false)
    }
}
