/*
 * Decides where the app goes on start. It asks for camera, microphone and storage permissions, and
 * only once a result grants all of them does it start a session flow chosen from the navigation
 * arguments. onCreateView sorts those arguments into a deep link type and stores it both here and
 * on authViewModel. onActivityCreated then requests the permissions, and
 * onRequestPermissionsResult either re-prompts through a non-cancelable dialog or calls
 * startSession. startSession triggers login, session or invitation checks on the view models and
 * registers LiveData observers whose callbacks navigate to login, contacts, the easy mode menu,
 * chats, a call, guest screens or an info dialog.
 */
package de.gartania.share.mobile.fragments.content

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.utility.observeOnce
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.GuestViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.PermissionsViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentLaunchScreenBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainNavController
import org.koin.android.ext.android.inject

class LaunchScreenFragment : BaseFragment() {
    /**
     * Inflated in onCreateView, so it must not be touched before that; onActivityCreated relies on
     * it already existing.
     */
    lateinit var binding: FragmentLaunchScreenBinding
    val authViewModel: AuthViewModel by inject()
    private val permissionsViewModel: PermissionsViewModel by mainActivityViewModelProvider()
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val guestViewModel: GuestViewModel by mainActivityViewModelProvider()
    internal val callViewModel: CallViewModel by mainActivityViewModelProvider()
    /**
     * All six arguments feed the deep link classification. startSession reads auth,
     * invitationToken, platform, callId and chatGroupId again.
     */
    val args: LaunchScreenFragmentArgs by navArgs()
    /**
     * Set in onCreateView before any permission result can arrive, and read only by startSession.
     * navigateToInitialFragment reads the copy stored on authViewModel instead.
     */
    private lateinit var deepLinkType: AuthViewModel.DeepLinkType

    companion object {
        /**
         * Passed to requestPermissions. onRequestPermissionsResult never compares it, so any
         * result delivered there is treated as the answer to this request.
         */
        const val PERMISSION_REQUEST_CODE = 101
        /**
         * Requested together each time, and the session starts only when a result grants every
         * entry.
         */
        val PERMISSION_LIST = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Asks authViewModel whether the platform supports guests for this invitation, then routes
     * with that flag when platformSettingsLoadedEvent fires. The observer is bound to the
     * fragment's own lifecycle, not the view's.
     */
    internal fun checkGuestEnabledAndNavigateToInitialFragment(response: InvitationCallStatusResponse) {
        authViewModel.checkIfPlatformSupportGuest(response)
        authViewModel.platformSettingsLoadedEvent.observe(this, EventObserver {
            navigateToInitialFragment(response, it)
        })
    }

    /**
     * Counts GRANTED entries by walking the indices of permissions and reading grantResults at the
     * same positions. For example, three permissions with results GRANTED, DENIED, GRANTED give 2.
     */
    private fun getGrantedPermissionSize(
        permissions: Array<String>,
        grantResults: IntArray
    ): Int {
        var count = 0
        val grantSize = permissions.size
        for (i in 0 until grantSize) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                count++
            }
        }
        return count
    }

    private fun hasAllPermissions(
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // Returns true when the granted count falls short of the permission count, meaning at
        // least one was refused. With three permissions and two granted, 3 != 2 gives true and the
        // caller shows the missing-permission dialog. Empty arrays give 0 == 0, so false, and the
        // session starts.
        return permissions.size != getGrantedPermissionSize(permissions, grantResults)
    }

    /**
     * Routes after an invitation status check. Only INVITATION_LINK_LOGIN deep links reach the
     * status branches; any other type goes to the manual login screen without the response.
     */
    private fun navigateToInitialFragment(
        response: InvitationCallStatusResponse,
        isGuestEnabled: Boolean
    ) {
        if (authViewModel.deepLinkType == AuthViewModel.DeepLinkType.INVITATION_LINK_LOGIN) {
            // No logged-in user: the status decides between the login screen, the guest landing
            // page or staying here.
            if (!authViewModel.loggedIn) {
                when (response.status) {
                    InvitationCallStatusResponse.GuestCallStatus.OK,
                    InvitationCallStatusResponse.GuestCallStatus.CALL_FULL
                    -> {
                        // With guest support the user may join without an account; without it they
                        // must log in with one. The response is passed to the login screen either
                        // way.
                        authViewModel.setLoginType(if (isGuestEnabled) {
                            AuthViewModel.LoginType.GUEST_USER_NO_ACCOUNT
                        } else {
                            AuthViewModel.LoginType.GUEST_USER_WITH_ACCOUNT
                        })
                        mainNavController().navigate(
                            LaunchScreenFragmentDirections.actionLaunchScreenFragmentToFragmentLoginManually(
                                response
                            )
                        )
                    }
                    // These statuses open the guest landing page only when guests are enabled.
                    // Otherwise the fragment stays on the launch screen.
                    InvitationCallStatusResponse.GuestCallStatus.CALL_FINISHED,
                    InvitationCallStatusResponse.GuestCallStatus.WAITING_ROOM_NOT_OPEN,
                    InvitationCallStatusResponse.GuestCallStatus.UNKNOWN
                    -> if (isGuestEnabled) {
                        mainNavController().navigate(
                            LaunchScreenFragmentDirections.actionFragmentLaunchScreenToGuestUserLandingPageFragment(
                                response
                            )
                        )
                    }
                    else -> {
                    }
                }
            } else {
                // The logged-in branch acts only when a session value is present. Every status
                // except OK ends in an info dialog whose OK button goes on to the timeline.
                if (authViewModel.userSession.value != null) {
                    when (response.status) {
                        InvitationCallStatusResponse.GuestCallStatus.CALL_FULL -> {
                            val title = getString(R.string.call_already_full)
                            val message = getString(R.string.call_already_full_detail)
                            showInvitationInfoDialog(
                                title,
                                message
                            )
                        }
                        InvitationCallStatusResponse.GuestCallStatus.CALL_FINISHED -> {
                            val title = getString(R.string.call_not_valid)
                            val message = getString(R.string.call_deleted_or_outdated)
                            showInvitationInfoDialog(
                                title,
                                message
                            )
                        }
                        InvitationCallStatusResponse.GuestCallStatus.WAITING_ROOM_NOT_OPEN -> {
                            val title = getString(R.string.call_not_yet_open)
                            // The minutes arrive asynchronously, so the dialog is built inside the
                            // observer. It combines the call name, the formatted scheduled start
                            // and those minutes.
                            authViewModel.initMinutesBeforeWaitingRoomOpens()
                            observeOnce(authViewModel.minutesBeforeWaitingRoomOpens, viewLifecycleOwner, Observer { minutes ->
                                val message = getString(
                                    R.string.scheduled_time,
                                    response.name,
                                    response.getFormattedScheduledStart(),
                                    minutes
                                )

                                showInvitationInfoDialog(
                                    title,
                                    message
                                )
                            })
                        }
                        InvitationCallStatusResponse.GuestCallStatus.UNKNOWN -> {
                            val title = getString(R.string.link_invalid_heading)
                            val message = getString(R.string.link_invalid)
                            showInvitationInfoDialog(
                                title,
                                message
                            )
                        }
                        InvitationCallStatusResponse.GuestCallStatus.OK -> {
                            // For an open call, fetch the call info, then either join the call or,
                            // if the session user is already a participant, enter it directly.
                            guestViewModel.getInvitationCallInfo()
                            guestViewModel.guestCallInfo.observe(
                                this,
                                Observer { callEntity ->
                                    callEntity?.let {
                                        // Call info lacking an id or an invitation link is
                                        // ignored.
                                        if (it.id != null && it.invitationLink != null) {
                                            val callActive =
                                                it.participants.any { p -> p.userId == authViewModel.userSession.value?.userEntity()?.id }
                                            if (!callActive) {
                                                // Both the call id and the stored invitation token
                                                // are force-unwrapped here, so a null token throws.
                                                val invitationToken =
                                                    authViewModel.sessionManager.currentInvitationToken
                                                callViewModel.joinInvitationCall(
                                                    it.id!!,
                                                    invitationToken!!
                                                )
                                            } else {
                                                navigateToInvitationCall(it.id!!)
                                            }
                                        }
                                    }
                                    // Registered inside the call info callback, so join success is
                                    // listened for only after call info has arrived. The event
                                    // carries the id of the joined call.
                                    callViewModel.invitationCallJoinSuccess.observe(
                                        viewLifecycleOwner,
                                        EventObserver { callId ->
                                            navigateToInvitationCall(callId)
                                        }
                                    )
                                }
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        } else {
            // Non-invitation deep links land on the plain manual login screen.
            mainNavController().navigate(
                LaunchScreenFragmentDirections.actionLaunchScreenFragmentToFragmentLoginManually()
            )
        }
    }

    /**
     * Routes after a login by user type: EXTERNAL goes to the easy mode menu and INTERNAL to
     * contacts. Any other type leaves the fragment where it is.
     */
    private fun navigateToInitialFragment(userType: UserEntity.UserType) {
        when (userType) {
            UserEntity.UserType.EXTERNAL -> {
                mainNavController().navigate(MobileNavigationDirections.actionGlobalEasyModeMenuFragment())
            }

            UserEntity.UserType.INTERNAL -> mainNavController().navigate(
                LaunchScreenFragmentDirections.actionFragmentLaunchScreenToContactsFragment()
            )

            else -> {
                // no-op
            }
        }
    }

    /**
     * Opens the call screen for the given id; used both when joining succeeds and when the user is
     * already in the call.
     */
    internal fun navigateToInvitationCall(callId: Int) {
        mainNavController().navigate(
            MobileNavigationDirections.actionGlobalCallFragment(callId)
        )
    }

    private fun navigateToLogin() {
        mainNavController().navigate(
            LaunchScreenFragmentDirections.actionLaunchScreenFragmentToFragmentLoginManually()
        )
    }

    /**
     * Target after an info dialog. INTERNAL sessions go to contacts, and every other case,
     * including a missing session, goes to the easy mode menu. Unlike
     * navigateToInitialFragment(userType), no case is left without navigation.
     */
    internal fun navigateToTimeline() {
        val session = authViewModel.userSession.value
        if (session?.userType == UserEntity.UserType.INTERNAL) {
            mainNavController().navigate(
                LaunchScreenFragmentDirections.actionFragmentLaunchScreenToContactsFragment()
            )
        } else {
            mainNavController().navigate(MobileNavigationDirections.actionGlobalEasyModeMenuFragment())
        }
    }

    private fun requestPermission() {
        // The answer comes back through onRequestPermissionsResult, which decides whether
        // startSession runs.
        requestPermissions(PERMISSION_LIST, PERMISSION_REQUEST_CODE)
    }

    private fun showInvitationInfoDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // Not cancelable, so the dialog closes only through OK, which navigates to the timeline
        // before dismissing.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            navigateToTimeline()
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showMissingPermissionDialog() {
        val builder = AlertDialog.Builder(requireContext())
        // Not cancelable. OK re-requests the same permissions, so the prompt repeats until a
        // result grants them all.
        builder.setCancelable(false)
        builder.setTitle(R.string.permissions)
        builder.setMessage(R.string.missing_permissions)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            requestPermission()
        }
        builder.create().show()
    }

    /**
     * Runs once for each permission result that grants everything and chooses the flow by
     * deepLinkType. Each branch starts an authentication step on authViewModel and registers
     * observers whose callbacks navigate.
     */
    private fun startSession() {
        when (deepLinkType) {
            AuthViewModel.DeepLinkType.AUTH_TOKEN_LOGIN -> {
                // The base URL is the authority (host and optional port) of the launching intent's
                // data URI. It is force-unwrapped, so a launch without a data URI throws.
                val deepLinkUri = requireActivity().intent?.data
                val baseUrl = deepLinkUri?.authority
                authViewModel.setLoginType(AuthViewModel.LoginType.NORMAL_LOGIN)
                authViewModel.startLoginWithAuthToken(
                    lifecycleScope,
                    args.auth,
                    baseUrl!!
                )

                // After a successful token login, route by user type; the type is force-unwrapped.
                authViewModel.loginSuccessEvent.observe(
                    viewLifecycleOwner,
                    EventObserver { userType ->
                        navigateToInitialFragment(userType!!)
                    }
                )
            }
            AuthViewModel.DeepLinkType.INVITATION_LINK_LOGIN -> {
                // First find out whether a stored session exists, then check the invitation with
                // that knowledge.
                authViewModel.checkAlreadyAuthenticated(
                    lifecycleScope
                )
                observeOnce(authViewModel.userSession, viewLifecycleOwner, Observer {
                    // The last argument tells the status check whether a session exists.
                    authViewModel.checkInvitationCallStatus(
                        lifecycleScope,
                        args.invitationToken,
                        args.platform,
                        it != null
                    )
                    // LiveData hands its latest value to an observer when it becomes active, so a
                    // status set before this registration still arrives here.
                    authViewModel.guestCallStatusChecked.observe(
                        viewLifecycleOwner,
                        EventObserver { callStatus ->
                            checkGuestEnabledAndNavigateToInitialFragment(callStatus)
                        }
                    )
                    // An existing non-guest account keeps the normal login type. A guest session
                    // is logged out and the flow continues as a fresh guest without an account, as
                    // it does when there is no session.
                    if (it != null) {
                        if (authViewModel.userSession.value?.userType != UserEntity.UserType.GUEST) {
                            authViewModel.setLoginType(
                                AuthViewModel.LoginType.NORMAL_LOGIN)
                        } else {
                            authViewModel.logout(lifecycleScope)
                            authViewModel.setLoginType(
                                AuthViewModel.LoginType.GUEST_USER_NO_ACCOUNT)
                        }
                    } else {
                        authViewModel.setLoginType(
                            AuthViewModel.LoginType.GUEST_USER_NO_ACCOUNT)
                    }
                })
            }
            AuthViewModel.DeepLinkType.PUSH_NOTIFICATION_CALL -> {
                // Call notification: without a session go to login, otherwise open the call named
                // by args.callId.
                authViewModel.setLoginType(
                    AuthViewModel.LoginType.NORMAL_LOGIN)
                authViewModel.checkAlreadyAuthenticated(
                    lifecycleScope
                )
                observeOnce(
                    authViewModel.userSession,
                    viewLifecycleOwner,
                    Observer {
                        if (it == null) {
                            navigateToLogin()
                        } else {
                            mainNavController().navigate(
                                LaunchScreenFragmentDirections.actionFragmentLaunchScreenToCallFragment(
                                    args.callId
                                )
                            )
                        }
                    }
                )
            }
            // Chat notification: a null session goes to login. Chats open only on a login success
            // event for an INTERNAL user; other user types stay here.
            AuthViewModel.DeepLinkType.PUSH_NOTIFICATION_CHAT -> {
                authViewModel.setLoginType(AuthViewModel.LoginType.NORMAL_LOGIN)
                authViewModel.checkAlreadyAuthenticated(lifecycleScope)

                authViewModel.userSession.observe(
                    viewLifecycleOwner,
                    Observer {
                        if (it == null) {
                            navigateToLogin()
                        }
                    }
                )

                authViewModel.loginSuccessEvent.observe(
                    viewLifecycleOwner,
                    EventObserver {
                        if (it == UserEntity.UserType.INTERNAL) {
                            mainNavController().navigate(
                                LaunchScreenFragmentDirections.actionFragmentLaunchScreenToChatsFragment(
                                    args.chatGroupId
                                )
                            )
                        }
                    }
                )
            }
            else -> {
                // Launch without a recognised deep link: a null session leads to login, and a
                // GUEST session is logged out.
                authViewModel.setLoginType(
                    AuthViewModel.LoginType.NORMAL_LOGIN)
                authViewModel.checkAlreadyAuthenticated(
                    lifecycleScope
                )
                authViewModel.userSession.observe(
                    viewLifecycleOwner,
                    Observer {
                        if (it == null) {
                            if (findNavController().currentDestination?.id == R.id.fragment_launch_screen) { // only navigate while the launch screen is still shown
                                navigateToLogin()
                            }
                        } else {
                            if (it.userType == UserEntity.UserType.GUEST) {
                                authViewModel.logout(lifecycleScope)
                            }
                        }
                    }
                )
                // Login success routes by user type through navigateToInitialFragment(userType),
                // force-unwrapping the type.
                authViewModel.loginSuccessEvent.observe(
                    viewLifecycleOwner,
                    EventObserver { userType ->
                        val currentDestination = findNavController().currentDestination
                        // A null current destination skips navigation altogether.
                        if (currentDestination != null) {
                            if (currentDestination.id == R.id.fragment_launch_screen) { // only navigate while the launch screen is still shown
                                navigateToInitialFragment(userType!!)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the layout's binding expressions observe LiveData on the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // The menu stays hidden while the launch screen is shown.
        menuViewModel.setMenuVisible(false, false)
        // Starts the whole flow: nothing in startSession runs until the permission result arrives.
        requestPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLaunchScreenBinding.inflate(inflater, container, false)
        // The layout receives both view models for its binding expressions.
        binding.authViewModel = authViewModel
        binding.permissionsViewModel = permissionsViewModel
        // Classified from all navigation arguments. It is kept here for startSession and copied
        // onto authViewModel because navigateToInitialFragment reads it from there.
        deepLinkType = authViewModel.getDeepLinkType(
            args.auth,
            args.userId,
            args.invitationToken,
            args.platform,
            args.callId,
            args.chatGroupId
        )
        authViewModel.deepLinkType = deepLinkType
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Suppress("DEPRECATION") // Usage of onRequestPermissionsResult
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // If any permission was refused, show the re-prompting dialog; if all were granted, start
        // the session.
        if (hasAllPermissions(permissions, grantResults)) {
            showMissingPermissionDialog()
        } else {
            startSession()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
