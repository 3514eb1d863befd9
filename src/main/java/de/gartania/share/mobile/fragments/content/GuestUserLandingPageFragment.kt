package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentLandingPageBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainNavController

import org.koin.android.ext.android.inject

/**
 * Shows the guest landing page for the invitation status received as a navigation argument.
 */
class GuestUserLandingPageFragment : BaseFragment() {

/**

FragmentLandingPageBiconding, used here called 'binding', is used to
initialize the corresponding XML layout file "fragment_landing_page.xml"
*/
  private lateinit var binding: FragmentLandingPageBinding

/**

This creates an instance of AuthViewModel and uses the "inject()" function
to inject its dependencies
@property AuthViewModel this is an attribute of our GuesUserLandingPageFragment class that is a type of
AuthViewModel
*/
  val authViewModel: AuthViewModel by inject()

/**

This is a val that is lazily provided by mainActivityViewModelProvider. It is of type MobileMenuViewModel.
@property mobileMenuViewModel the name of our attrubute that shall gives us access to MobileMenuViewModel
*/
  private val mobileMenuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()

/**

We define the variable "arge to get the initial navigation arguments , a particular 'invitationStatus' from  the GuestUserLandingPageFragmentArgs class via navArgs()
*/
  val args: GuestUserLandingPageFragmentArgs by navArgs()

  /**
   * Sets up the landing page according to the status of the invitation.
   */
  private fun initLandingPage(invitationStatus: InvitationCallStatusResponse) {
/**

We define a variable "status" and give to it invitationStatus.status
*/
    val status = invitationStatus.status
    // This when is a statement, so any status not listed here leaves the view model untouched and
    // starts no timer.
    when (status) {
      InvitationCallStatusResponse.GuestCallStatus.WAITING_ROOM_NOT_OPEN -> onWaitingRoomNotOpen(invitationStatus)
      InvitationCallStatusResponse.GuestCallStatus.UNKNOWN -> onCallLinkError(invitationStatus)
      InvitationCallStatusResponse.GuestCallStatus.CALL_FINISHED -> onCallFinished(invitationStatus)
      else -> {}
    }
  }

  private fun onCallFinished(invitationStatus: InvitationCallStatusResponse) {
    // This mutates the argument object in place before handing it to the view model, so
    // args.invitationStatus carries these texts afterwards.
    invitationStatus.apply {
      titleMessage = getString(R.string.call_not_valid)
      topErrorMessage = getString(R.string.call_deleted_or_outdated)
      bottomErrorMessage = getString(R.string.please_contact_host)
    }
    authViewModel.updateInvitationCallInfo(invitationStatus)
  }

  private fun onCallLinkError(invitationStatus: InvitationCallStatusResponse) {
    invitationStatus.apply {
      titleMessage = getString(R.string.link_invalid_heading)
      topErrorMessage = getString(R.string.link_invalid)
      bottomErrorMessage = getString(R.string.check_link_or_contact_host)
    }
    authViewModel.updateInvitationCallInfo(invitationStatus)
  }

  private fun onWaitingRoomNotOpen(invitationStatus: InvitationCallStatusResponse) {
    // Only the title is replaced here; the top and bottom error messages stay as received.
    invitationStatus.apply {
      titleMessage = getString(R.string.call_not_yet_open)
    }
    authViewModel.updateInvitationCallInfo(invitationStatus)
    // The timer runs in this fragment's lifecycleScope, so it is cancelled when the fragment is
    // destroyed.
    authViewModel.setLandingPageTimer(lifecycleScope, invitationStatus)
  }

  /**
   * This function set all the observers of the view model
   */
  private fun setupObservers() {
    // These are observed with viewLifecycleOwner, so the observers end with the view and are added
    // afresh on each onCreateView.
    authViewModel.navigateToGuestWaitingRoom.observe(viewLifecycleOwner, EventObserver {
      mainNavController().navigate(GuestUserLandingPageFragmentDirections.actionGuestUserLandingPageFragmentToGuestUserWaitingRoomFragment())
    })
    authViewModel.navigateToLoginManually.observe(viewLifecycleOwner, EventObserver {
      mainNavController().navigate(MobileNavigationDirections.actionGlobalFragmentLaunchScreen())
    })
    authViewModel.navigateToAbout.observe(viewLifecycleOwner, EventObserver {
      // This passes false for isGuest, unlike the global action's default of true.
      mainNavController().navigate(GuestUserLandingPageFragmentDirections.actionGuestUserLandingPageFragmentToAboutFragment(false))
    })
    authViewModel.minutesBeforeWaitingRoomOpens.observe(viewLifecycleOwner, Observer {
      binding.loginInformationText.text = String.format(getString(R.string.login_information), it)
      // The name and scheduled start are read from the current info at each emission; it is the
      // same minute count shown in the text above.
      binding.scheduledTimeText.text = String.format(getString(R.string.scheduled_time), authViewModel.invitationCallStatusResponseInfo.value?.name, authViewModel.invitationCallStatusResponseInfo.value?.getFormattedScheduledStart(), it)
    })

  }

  /**
   * This function is an override of the superclass method; it initializes the landing page from the navigation arguments
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // This runs after onCreateView, so the observers are already attached when the invitation info
    // is pushed to the view model.
    initLandingPage(args.invitationStatus)
  }

  /**
   * This function is an override of the superclass method called Every time this activity(here) is launched the function creates the "FragmentLandingPageBinding " object
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentLandingPageBinding.inflate(inflater, container, false)
    binding.authViewModel=authViewModel
    binding.lifecycleOwner = viewLifecycleOwner
    // The minutes are initialised before the observers are attached, and binding must already be
    // assigned because the minutes observer writes to it.
    authViewModel.initMinutesBeforeWaitingRoomOpens()
    setupObservers()
    return binding.root
  }

  /**
   * This function is an override of the superclass method called every time the view of this fragment is destroyed
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * This function is an override of the superclass method called Every time we switch to this activity(here)
   */
  override fun onResume() {
    super.onResume()
    with(mobileMenuViewModel) {
      // The menu is hidden each time this fragment resumes.
      setMenuVisible(false, false)
    }
  }
}
