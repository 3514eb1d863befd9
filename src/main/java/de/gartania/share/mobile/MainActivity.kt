/*
 * Hosts the mobile app's main navigation graph and connects its toolbar, left navigation drawer,
 * two collapsible side menus, options menu and active-calls popup to shared view models. onCreate
 * binds the layout and registers LiveData observers. Most observers only cache a flag and call
 * invalidateOptionsMenu; onCreateOptionsMenu then rebuilds the toolbar items from those flags and
 * the current active-call list. A destination listener, attached only between onResume and
 * onPause, hides or shows the side menus, status bar and mobile menu for each screen and asks
 * DeviceViewModel for an orientation, which an observer turns into requestedOrientation. Logout,
 * QR-code and active-call dialogs open from menu items, drawer entries and the pulsing toolbar
 * icon.
 */
package de.gartania.share.mobile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Space

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.navigation.NavigationView

import de.gartania.share.base.core.BaseActivity
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.fileManagement.FileManager
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.DeviceType
import de.gartania.share.base.viewmodel.DeviceViewModel
import de.gartania.share.base.viewmodel.GuestViewModel
import de.gartania.share.base.viewmodel.MenuTypeLeft
import de.gartania.share.base.viewmodel.MenuTypeRight
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.PermissionsViewModel
import de.gartania.share.base.viewmodel.PushNotificationViewModel
import de.gartania.share.base.viewmodel.TopStatusBarViewModel
import de.gartania.share.base.viewmodel.UpdateViewModel
import de.gartania.share.mobile.adapter.ActiveCallsListAdapter
import de.gartania.share.mobile.databinding.ActivityMainBinding
import de.gartania.share.mobile.databinding.LogoutDialogBinding
import de.gartania.share.mobile.databinding.PopupActiveCallsBinding
import de.gartania.share.mobile.fragments.content.EasyModeProductFragmentDirections
import de.gartania.share.mobile.utils.LeftMenuCollapsingClickListener
import de.gartania.share.mobile.utils.QRCodeDialog
import de.gartania.share.mobile.utils.RightMenuCollapsingClickListener
import de.gartania.share.mobile.utils.ShareNavigationDrawerHeader

import org.koin.android.ext.android.inject

/**
 * Registrations are paired with the lifecycle. The destination listener and the update login
 * observer are added in onResume and removed in onPause, and the web socket is paused, resumed and
 * destroyed along with the activity.
 */
class MainActivity : BaseActivity() {

    // Menu items
    private var qrCodeScannerMenuItem: MenuItem? = null

    // Visibility of menu items
    private var isQRCodeMenuItemShown: Boolean = false
    /**
     * Set by its observer in setupObservers. When true, onCreateOptionsMenu turns the toolbar
     * navigation icon into a logout button and hides the active-calls item.
     */
    private var isEasyModeLogoutItemVisible: Boolean = false
    /**
     * Set by its observer. Together with isQRCodeMenuItemShown it decides whether the scanner item
     * is visible. When true, the scanner item opens the product scanner or the QR dialog instead
     * of reporting the click to the view model.
     */
    private var isEasyModeQrScanItemVisible: Boolean = false

    // ViewModels
    private lateinit var controller: NavController
    /**
     * Receives per-destination menu visibility from the navigation listener. It supplies the
     * scanner, easy-mode and chat flags that the options menu reads.
     */
    internal val mobileMenuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val menuViewModelLeft: MenuViewModelLeft by mainActivityViewModelProvider()
    private val menuViewModelRight: MenuViewModelRight by mainActivityViewModelProvider()
    internal val permissionsViewModel: PermissionsViewModel by mainActivityViewModelProvider()
    private val topBarStatusViewModel: TopStatusBarViewModel by mainActivityViewModelProvider()
    private val deviceViewModel: DeviceViewModel by mainActivityViewModelProvider()
    private val guestViewModel: GuestViewModel by mainActivityViewModelProvider()

    /**
     * Video-call notifications are enabled while the activity is paused and disabled while it is
     * resumed.
     */
    private val pushNotificationViewModel: PushNotificationViewModel by inject()

    /**
     * Its loginSuccessEvent drives update setup, LoginSuccessObserver and pending openCall
     * navigation. Its web socket follows the activity lifecycle.
     */
    val authViewModel: AuthViewModel by inject()

    /**
     * Set up again on each login success that arrives while the activity is resumed. Its
     * mandatoryUpdate event goes to MandatoryUpdateHandler.
     */
    internal val updateViewModel: UpdateViewModel by mainActivityViewModelProvider()

    /**
     * DataBinding to menu layout needed for displaying active Calls
     */
    private lateinit var popupWindowDataBinding: PopupActiveCallsBinding

    /**
     * Callback handler that handles navigation / other lifecycle beheaviour  according to
     * navigation destination
     */
    private val navigationlistener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // On the launch screen both side menus, their spacers, the status bar and the
                // mobile menu are hidden. The orientation is left unchanged.
                R.id.fragment_launch_screen -> {
                    findViewById<LinearLayout>(R.id.menu_holder_left).visibility = View.GONE
                    findViewById<Space>(R.id.left_menu_space).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.menu_holder_right).visibility = View.GONE
                    findViewById<Space>(R.id.right_menu_space).visibility = View.GONE
                    topBarStatusViewModel.setVisible(false)
                    mobileMenuViewModel.setMenuVisible(false, false)
                }
                // The waiting room forces landscape through DeviceViewModel. The screenOrientation
                // observer in setupObservers maps this to SCREEN_ORIENTATION_LANDSCAPE.
                R.id.guestUserWaitingRoomFragment -> {
                    findViewById<LinearLayout>(R.id.menu_holder_left).visibility = View.GONE
                    findViewById<Space>(R.id.left_menu_space).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.menu_holder_right).visibility = View.GONE
                    findViewById<Space>(R.id.right_menu_space).visibility = View.GONE
                    topBarStatusViewModel.setVisible(false)
                    mobileMenuViewModel.setMenuVisible(false, false)
                    deviceViewModel.setOrientation(DeviceViewModel.Orientation.LANDSCAPE)
                }
                // Same hiding as the waiting room, but the guest landing page is locked to
                // portrait.
                R.id.guestUserLandingPageFragment -> {
                    findViewById<LinearLayout>(R.id.menu_holder_left).visibility = View.GONE
                    findViewById<Space>(R.id.left_menu_space).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.menu_holder_right).visibility = View.GONE
                    findViewById<Space>(R.id.right_menu_space).visibility = View.GONE
                    topBarStatusViewModel.setVisible(false)
                    mobileMenuViewModel.setMenuVisible(false, false)
                    deviceViewModel.setOrientation(DeviceViewModel.Orientation.PORTRAIT)
                }
                // The login scanner hides everything like the launch screen and does not touch the
                // orientation.
                R.id.loginScannerFragment -> {
                    findViewById<LinearLayout>(R.id.menu_holder_left).visibility = View.GONE
                    findViewById<Space>(R.id.left_menu_space).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.menu_holder_right).visibility = View.GONE
                    findViewById<Space>(R.id.right_menu_space).visibility = View.GONE
                    topBarStatusViewModel.setVisible(false)
                    mobileMenuViewModel.setMenuVisible(false, false)
                }
                // The call screen leaves the side menu holders as they are, so any menu shown by
                // navigateMenuLeft or navigateMenuRight stays visible. It also switches the window
                // to immersive full screen.
                R.id.callFragment -> {
                    topBarStatusViewModel.setVisible(false)
                    mobileMenuViewModel.setMenuVisible(false, false)
                    setFullScreenMode()
                }
                else -> {
                    // Any other destination hides the side menus but shows the mobile menu. It
                    // sets orientation to UNDEFINED, which becomes sensor-driven rotation.
                    findViewById<LinearLayout>(R.id.menu_holder_left).visibility = View.GONE
                    findViewById<Space>(R.id.left_menu_space).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.menu_holder_right).visibility = View.GONE
                    findViewById<Space>(R.id.right_menu_space).visibility = View.GONE
                    topBarStatusViewModel.setVisible(false)
                    mobileMenuViewModel.setMenuVisible(true, true)
                    deviceViewModel.setOrientation(DeviceViewModel.Orientation.UNDEFINED)
                }
            }
        }

    /**
     * Activity lifecycle methods
     */

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView; the framework throws if it is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(
            this, R.layout.activity_main
        )

        binding.viewmodelLeft = menuViewModelLeft
        binding.viewmodelRight = menuViewModelRight
        binding.menuViewModel = mobileMenuViewModel
        binding.topStatusBarViewModel = topBarStatusViewModel
        // The lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this

        this.setSupportActionBar(findViewById(R.id.toolbar))

        // Registers the button-text observers and collapse listeners. Both menu view models must
        // already hold a non-null opened state, because the observers use value!!.
        setupMenuHolderLogic()

        // Kept as a field because onCreateOptionsMenu and handleDeepLink use its controller later.
        navHostFragmentTop =
            supportFragmentManager.findFragmentById(R.id.navigation_fragment) as NavHostFragment
        this.controller = navHostFragmentTop.navController

        // Home screens are top-level destinations, so the toolbar shows the drawer icon there
        // instead of an up arrow.
        appBarConfigurationTop = AppBarConfiguration(
            homescreens,
            findViewById<DrawerLayout>(R.id.drawer_layout)
        )
        // This looks up the same navigation_fragment as the top host, so bottom drawer items
        // navigate on the same controller.
        val navHostFragmentBottom =
            supportFragmentManager.findFragmentById(R.id.navigation_fragment) as NavHostFragment
        this.controller = navHostFragmentTop.navController

        // only one side menu may be open at a time
        menuViewModelLeft.leftSideOpened.observe(this, Observer {
            // When the left side opens while the right side is open, the right button's click
            // listener is invoked to collapse it. value!! requires rightSideOpened to hold a
            // value.
            if (it) {
                if (menuViewModelRight.rightSideOpened.value!!) {
                    findViewById<ImageButton>(R.id.right_menu_button).callOnClick()
                }
            }
        })
        // Mirror of the observer above: opening the right side collapses an open left side.
        menuViewModelRight.rightSideOpened.observe(this, Observer {
            if (it) {
                if (menuViewModelLeft.leftSideOpened.value!!) {
                    findViewById<ImageButton>(R.id.left_menu_button).callOnClick()
                }
            }
        })

        // Binds the title and the up/drawer icon to the top controller. onCreateOptionsMenu
        // repeats this outside easy mode, because easy mode replaces the navigation icon.
        findViewById<Toolbar>(R.id.toolbar).setupWithNavController(
            navHostFragmentTop.navController,
            appBarConfigurationTop
        )

        findViewById<NavigationView>(R.id.left_menu_view_top)
            .setupWithNavController(controller)
        // This handler replaces the one setupWithNavController installed. It closes the drawer,
        // then lets the nav controller handle the item, falling back to the activity's option
        // handling.
        findViewById<NavigationView>(R.id.left_menu_view_top).setNavigationItemSelectedListener {
            findViewById<DrawerLayout>(R.id.drawer_layout)
                .closeDrawer(findViewById<NavigationView>(R.id.left_menu_view))
            navHostFragmentTop.navController.let { navController ->
                it.onNavDestinationSelected(navController) ||
                        super.onOptionsItemSelected(it)
            }
        }

        findViewById<NavigationView>(R.id.left_menu_view_bottom)
            .setupWithNavController(controller)
        // Logout and QR items open dialogs, and other items close the drawer. Every item is then
        // also offered to the nav controller, so entries whose id matches a destination also
        // navigate.
        findViewById<NavigationView>(R.id.left_menu_view_bottom).setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.logout -> showLogoutDialog()
                R.id.generate_qr_code -> showQRCodeDialog()
                else -> findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(findViewById<NavigationView>(R.id.left_menu_view))
            }
            navHostFragmentBottom.navController.let { navController ->
                it.onNavDestinationSelected(navController) ||
                        super.onOptionsItemSelected(it)
            }
        }

        // The header is added after the NavigationView has been bound to the controller.
        this.setupLeftMenuHeader()

        this.setupObservers(this.controller)

        this.authViewModel.setDeviceType(DeviceType.ANDROID_SMARTPHONE)

        // Update
        loginEventObserver = Observer<Event<UserEntity.UserType>> {
            // Runs only between onResume and onPause. It builds a FileManager without keeping it,
            // then sets up the update check for a smartphone.
            FileManager()
            updateViewModel.setup(this, DeviceType.ANDROID_SMARTPHONE, this)
        }

        // Mandatory Update Event
        updateViewModel.mandatoryUpdate.observe(this, EventObserver(MandatoryUpdateHandler(this)))

        // disable left-navigationdrawer when not logged in
        if (!this.authViewModel.loggedIn) {
            // The drawer starts locked closed when not logged in. The logout observer in
            // setupObservers locks it again.
            findViewById<DrawerLayout>(R.id.drawer_layout)
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        // track the navigation drawer state
        findViewById<DrawerLayout>(R.id.drawer_layout)
            .addDrawerListener(
                object : DrawerLayout.DrawerListener {
                    override fun onDrawerClosed(drawerView: View) {
                        // Drawer state is mirrored into the view model so the toolbar navigation
                        // click can decide whether to close the drawer.
                        mobileMenuViewModel.setNavigationDrawerState(false)
                    }

                    override fun onDrawerOpened(drawerView: View) {
                        mobileMenuViewModel.setNavigationDrawerState(true)
                    }

                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        // remove text selection when 'menu' is opened
                        val focus = this@MainActivity.currentFocus
                        // Clearing focus during any slide removes text selection before the drawer
                        // covers the content.
                        focus?.clearFocus()
                    }

                    override fun onDrawerStateChanged(newState: Int) {}
                }
            )

        // Each change rebuilds the options menu, so the pulse item's visibility follows the list.
        callsManagerViewModel.activeCalls.observe(
            this,
            object : Observer<List<CallEntity>?> {
                override fun onChanged(list: List<CallEntity>?) {
                    invalidateOptionsMenu()
                    // The adapter exists only after the popup has been opened at least once.
                    if (::activeCallsListAdapter.isInitialized) {
                        activeCallsListAdapter.setActiveCalls(list.orEmpty())
                        activeCallsListAdapter.notifyDataSetChanged()
                    }
                    // If the call shown in callDialog is no longer active, the dialog is dismissed
                    // and the id reset to the -1 sentinel. With id -1 this check dismisses nothing
                    // further, since callDialog is already null.
                    if (!callsManagerViewModel.isActiveCallsContainingCallId(callDialogId)) {
                        callDialog?.dismiss()
                        callDialog = null
                        callDialogId = -1
                    }
                }
            }
        )
    }

    /**
     * Runs on every invalidateOptionsMenu call. It reads only cached flags and current LiveData
     * values, so observers must update a flag before invalidating.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        // Clearing the menu and stopping the previous pulse image keep repeated rebuilds from
        // duplicating items or leaving the old view animating.
        menu.clear()
        this.activeCallImageView?.clearAnimation()
        this.menuInflater.inflate(R.menu.toolbar, menu)

        // The references are refreshed on each rebuild because inflate creates new MenuItem
        // objects.
        activeCallsMenuItem = menu.findItem(R.id.active_calls)
        qrCodeScannerMenuItem = menu.findItem(R.id.qr_code_scanner)
        openChatParticipantMenuItem = menu.findItem(R.id.open_chat_participant_list)
        leaveChatMenuItem = menu.findItem(R.id.leave_chat)
        deleteChatMenuItem = menu.findItem(R.id.delete_chat)

        // In easy mode the navigation icon becomes a logout button and the
        // active calls item is hidden
        if (isEasyModeLogoutItemVisible) {
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_logout_white)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                showLogoutDialog()
            }
            activeCallsMenuItem?.isVisible = false
        } else {
            findViewById<Toolbar>(R.id.toolbar).setupWithNavController(
                navHostFragmentTop.navController,
                appBarConfigurationTop
            )
            // The navigation click closes the drawer if it is open, opens it on a home screen, and
            // otherwise navigates up. Example: on chatsFragment it opens the drawer; on a screen
            // outside homescreens it pops back one step.
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                if (mobileMenuViewModel.navigationDrawerOpen.value == true) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.LEFT)
                } else {
                    val destinationId =
                        Navigation.findNavController(this, R.id.navigation_fragment).currentDestination?.id
                    if (homescreens.contains(destinationId)) {
                        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.LEFT)
                    } else {
                        Navigation.findNavController(this, R.id.navigation_fragment).navigateUp()
                    }
                }
            }
        }

        // The scanner item is visible and enabled if either the regular scanner flag or the
        // easy-mode scan flag is set.
        qrCodeScannerMenuItem?.isVisible = isQRCodeMenuItemShown || isEasyModeQrScanItemVisible
        qrCodeScannerMenuItem?.isEnabled = isQRCodeMenuItemShown || isEasyModeQrScanItemVisible

        // A fresh pulsing image is inflated as the active-calls action view on each rebuild.
        // Tapping it opens the calls popup.
        activeCallImageView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.iv_call_pulse, null) as ImageView

        activeCallImageView?.setOnClickListener {
            showActiveCallsPopupWindow()
        }

        pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse)

        activeCallsMenuItem?.setActionView(activeCallImageView)
        if (activeCallsMenuItem != null) {
            // The item is visible and enabled only with at least one active call; a null list
            // counts as none.
            activeCallsMenuItem?.isVisible = !(callsManagerViewModel.activeCalls.value.isNullOrEmpty())
        }
        if (activeCallsMenuItem != null) {
            activeCallsMenuItem?.isEnabled = !(callsManagerViewModel.activeCalls.value.isNullOrEmpty())
        }

        activeCallImageView?.startAnimation(pulseAnimation)

        // close the popup once there are no more active calls
        if (callsManagerViewModel.activeCalls.value?.isEmpty() == true) {
            if (activeCallsPopUpWindow != null && activeCallsPopUpWindow!!.isShowing) {
                activeCallsPopUpWindow!!.dismiss()
            }
        }

        enableChatMenuItems()
        return true
    }

    /**
     * onOptionsItemSelected returns true for every item, including ids it does not match, so no
     * item falls through to the super implementation.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.qr_code_scanner -> {
                // In easy mode, on the easy-mode products screen the scanner navigates to the
                // product scanner graph; anywhere else it shows the QR dialog.
                if (isEasyModeQrScanItemVisible) {
                    val destination =
                        Navigation.findNavController(this, R.id.navigation_fragment).currentDestination?.id
                    if (destination != null && destination == R.id.easyModeProductsFragment) {
                        Navigation.findNavController(this, R.id.navigation_fragment).navigate(
                            EasyModeProductFragmentDirections.actionEasyModeproductsFragmentToProductScannerFragmentNavigationGraph()
                        )
                    } else {
                        showQRCodeDialog()
                    }
                } else {
                    // Outside easy mode the click is only reported to the view model.
                    mobileMenuViewModel.clickScannerMenuItem()
                }
            }
            R.id.active_calls -> showActiveCallsPopupWindow()
            R.id.open_chat_participant_list -> mobileMenuViewModel.clickChatOptionActionMenu(
                MobileMenuViewModel.ChatMenu.OPEN_CHAT_PARTICIPANTS
            )
            R.id.leave_chat -> mobileMenuViewModel.clickChatOptionActionMenu(
                MobileMenuViewModel.ChatMenu.LEAVE_CHAT
            )
            R.id.delete_chat -> mobileMenuViewModel.clickChatOptionActionMenu(
                MobileMenuViewModel.ChatMenu.DELETE_CHAT
            )
        }
        return true
    }

    /**
     * Undoes what onResume registered: it stops destination callbacks and the update login
     * observer, pauses the web socket and re-enables video-call notifications while the activity
     * is not in front.
     */
    override fun onPause() {
        authViewModel.webSocketViewModel.onScarletPause()
        controller.removeOnDestinationChangedListener(navigationlistener)
        authViewModel.loginSuccessEvent.removeObserver(loginEventObserver)
        pushNotificationViewModel.setVideoCallNotificationEnabled(true)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Adding the listener also delivers the current destination at once, so visibility and
        // orientation are reapplied after every resume.
        controller.addOnDestinationChangedListener(navigationlistener)

        // The web socket resumes only when a user session exists.
        if (authViewModel.userSession.value != null) {
            authViewModel.webSocketViewModel.onScarletResume()
        }

        // This is a plain Observer, not an EventObserver, and LiveData hands an already-set value
        // to a new observer. As a result, a login event that is already present runs update setup
        // again on each resume.
        authViewModel.loginSuccessEvent.observe(this, loginEventObserver)
        pushNotificationViewModel.setVideoCallNotificationEnabled(false)
        callsManagerViewModel.checkForActiveCall()
    }

    override fun onDestroy() {
        authViewModel.webSocketViewModel.onScarletDestroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the launching one.
        setIntent(intent)

        val deepLinkData = intent?.data
        val deepLinkDataString = intent?.dataString

        // Both forms are needed: the string for the token check and the Uri for navigation.
        if (deepLinkData != null && deepLinkDataString != null) {
            handleDeepLink(deepLinkDataString, deepLinkData)
        }
    }

    /**
     * Helper methods
     */

    private fun setupLeftMenuHeader() {
        val leftMenuHeader = ShareNavigationDrawerHeader(
            this,
            findViewById(R.id.left_menu_view_top),
            this,
            authViewModel
        )
        val header = leftMenuHeader.viewDataBinding.root
        // The header binding's root becomes the top drawer view's header.
        findViewById<NavigationView>(R.id.left_menu_view_top).addHeaderView(header)
    }

    private fun setupMenuHolderLogic() {
        // The current button text is recomputed whenever either label changes: the Close label
        // while the side is open, the Open label otherwise. value!! requires leftSideOpened to
        // hold a value.
        menuViewModelLeft.leftMenuButtonTextOpen.observe(this, Observer {
            menuViewModelLeft.leftcurrentMenuButtonText.value =
                if (menuViewModelLeft.leftSideOpened.value!!) {
                    menuViewModelLeft.leftMenuButtonTextClose.value
                } else {
                    menuViewModelLeft.leftMenuButtonTextOpen.value
                }
        })
        // When the Close label changes while the side is open, the open flag is also cleared. The
        // left side posts the change asynchronously; the right side below sets it through
        // setRightSideOpened.
        menuViewModelLeft.leftMenuButtonTextClose.observe(this, Observer {
            menuViewModelLeft.leftcurrentMenuButtonText.value =
                if (menuViewModelLeft.leftSideOpened.value!!) {
                    if (menuViewModelLeft.leftSideOpened.value!!) {
                        menuViewModelLeft.leftSideOpened.postValue(false)
                    }

                    menuViewModelLeft.leftMenuButtonTextClose.value
                } else {
                    menuViewModelLeft.leftMenuButtonTextOpen.value
                }
        })

        menuViewModelRight.rightMenuButtonTextOpen.observe(this, Observer {
            menuViewModelRight.rightcurrentMenuButtonText.value =
                if (menuViewModelRight.rightSideOpened.value!!) {
                    menuViewModelRight.rightMenuButtonTextClose.value
                } else {
                    menuViewModelRight.rightMenuButtonTextOpen.value
                }
        })

        menuViewModelRight.rightMenuButtonTextClose.observe(this, Observer {
            menuViewModelRight.rightcurrentMenuButtonText.value =
                if (menuViewModelRight.rightSideOpened.value!!) {
                    if (menuViewModelRight.rightSideOpened.value!!) {
                        menuViewModelRight.setRightSideOpened(false)
                    }

                    menuViewModelRight.rightMenuButtonTextClose.value
                } else {
                    menuViewModelRight.rightMenuButtonTextOpen.value
                }
        })

        // The labels are assigned after the observers exist, so each assignment immediately
        // computes the current text. Example: with the left side closed, setting show_menu as the
        // Open label makes it the left button's text.
        menuViewModelLeft.leftMenuButtonTextClose.value = getString(R.string.hide_menu)
        menuViewModelLeft.leftMenuButtonTextOpen.value = getString(R.string.show_menu)

        menuViewModelRight.rightMenuButtonTextClose.value = getString(R.string.step_control)
        menuViewModelRight.rightMenuButtonTextOpen.value = getString(R.string.hide_menu)

        // These collapse listeners are what callOnClick triggers from the mutual-exclusion
        // observers in onCreate and the menu navigation observers below.
        findViewById<ImageButton>(R.id.left_menu_button).setOnClickListener(
            LeftMenuCollapsingClickListener(
                this,
                menuViewModelLeft,
                findViewById<LinearLayout>(R.id.menu_holder_left),
                AccelerateDecelerateInterpolator()
            )
        )

        findViewById<ImageButton>(R.id.right_menu_button).setOnClickListener(
            RightMenuCollapsingClickListener(
                this,
                menuViewModelRight,
                findViewById<LinearLayout>(R.id.menu_holder_right),
                AccelerateDecelerateInterpolator()
            )
        )
    }

    private fun setupObservers(controller: NavController) {
        this.authViewModel.logoutSuccessEvent.observe(
            this, EventObserver {
                // After logout the app returns to the launch screen, except on the guest
                // after-call screen, and the drawer is locked closed in every case.
                if (controller.currentDestination?.id != R.id.guestUserAfterCallFragment) {
                    controller.navigate(MobileNavigationDirections.actionGlobalFragmentLaunchScreen())
                }
                findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        )

        // Maps the view model's orientation to requestedOrientation; UNDEFINED lets the sensor
        // decide.
        this.deviceViewModel.screenOrientation.observe(
            this, Observer { orientation ->
                this.requestedOrientation = when (orientation) {
                    DeviceViewModel.Orientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    DeviceViewModel.Orientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    DeviceViewModel.Orientation.UNDEFINED -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        )

        // Login Event
        this.authViewModel.loginSuccessEvent.observe(
            this, LoginSuccessObserver(
                this
            )
        )

        this.authViewModel.logoutErrorEvent.observe(
            this,
            EventObserver(LogoutErrorHandler)
        )

        // Incoming Call Event
        this.callsManagerViewModel.incomingCall.observe(this, IncomingCallObserver(this))

        // Left Menu Navigation Event
        this.menuViewModelLeft.navigateMenuLeft.observe(
            this, EventObserver {
                // An open left side is collapsed first. Call shows the left holder and navigates
                // its nested host to the call menu; any other type hides the holder and its
                // spacer.
                if (menuViewModelLeft.leftSideOpened.value!!) {
                    findViewById<ImageButton>(R.id.left_menu_button).callOnClick()
                }

                when (it) {
                    MenuTypeLeft.Call -> {
                        Navigation.findNavController(this, R.id.left_menu_fragment)
                            .navigate(LeftMenuNavigationXmlDirections.actionGlobalLeftCallMenuFragment())
                        findViewById<LinearLayout>(R.id.menu_holder_left).visibility = View.VISIBLE
                        findViewById<Space>(R.id.left_menu_space).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LinearLayout>(R.id.menu_holder_left).visibility = View.GONE
                        findViewById<Space>(R.id.left_menu_space).visibility = View.GONE
                    }
                }
            }
        )

        // Right Menu Navigation Event
        this.menuViewModelRight.navigateMenuRight.observe(
            this, Observer {
                // Unlike the left menu, this is a plain Observer, so the last value is handled
                // again whenever observation restarts. An open right side is collapsed first, and
                // Main returns without changing holder visibility.
                if (menuViewModelRight.rightSideOpened.value!!) {
                    findViewById<ImageButton>(R.id.right_menu_button).callOnClick()
                }

                when (it) {
                    MenuTypeRight.Main -> return@Observer
                    MenuTypeRight.Call -> {
                        Navigation.findNavController(this, R.id.right_menu_fragment)
                            .navigate(RightMenuNavigationXmlDirections.actionGlobalRightCallMenuFragment())
                        findViewById<LinearLayout>(R.id.menu_holder_right).visibility = View.VISIBLE
                        findViewById<Space>(R.id.right_menu_space).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LinearLayout>(R.id.menu_holder_right).visibility = View.GONE
                        findViewById<Space>(R.id.right_menu_space).visibility = View.GONE
                    }
                }
            }
        )

        // These observers copy each flag into a field and invalidate the menu, so
        // onCreateOptionsMenu can read the flags synchronously.
        this.mobileMenuViewModel.isScannerMenuItemVisible.observe(
            this,
            Observer { isQRCodeMenuVisible ->
                isQRCodeMenuItemShown = isQRCodeMenuVisible
                invalidateOptionsMenu()
            }
        )

        this.mobileMenuViewModel.isEasyModeLogoutItemVisible.observe(
            this,
            Observer { isEasyModeLogoutItemVisible ->
                this.isEasyModeLogoutItemVisible = isEasyModeLogoutItemVisible
                invalidateOptionsMenu()
            }
        )

        this.mobileMenuViewModel.isEasyModeQrScanItemVisible.observe(
            this,
            Observer { isEasyModeQrScanItemVisible ->
                this.isEasyModeQrScanItemVisible = isEasyModeQrScanItemVisible
                invalidateOptionsMenu()
            }
        )

        // Only the delete flag triggers a rebuild here. The participant-list and leave flags are
        // read whenever the menu is rebuilt for another reason.
        mobileMenuViewModel.isDeleteChatMenuItemVisible.observe(this, Observer {
            invalidateOptionsMenu()
        })
    }

    //*******************************************************************/
    // Chat menu items
    //*******************************************************************/
    private var openChatParticipantMenuItem: MenuItem? = null
    private var leaveChatMenuItem: MenuItem? = null
    private var deleteChatMenuItem: MenuItem? = null
    /**
     * A null LiveData value counts as false, so that item is hidden and disabled.
     */
    private fun enableChatMenuItems() {
        val openParticipantListVisible =
            mobileMenuViewModel.isOpenChatParticipantListMenuItemVisible.value ?: false
        val leaveChatMenuVisible = mobileMenuViewModel.isLeaveChatMenuItemVisible.value ?: false
        val deleteChatMenuVisible = mobileMenuViewModel.isDeleteChatMenuItemVisible.value ?: false

        openChatParticipantMenuItem?.isVisible = openParticipantListVisible
        openChatParticipantMenuItem?.isEnabled = openParticipantListVisible

        leaveChatMenuItem?.isVisible = leaveChatMenuVisible
        leaveChatMenuItem?.isEnabled = leaveChatMenuVisible

        deleteChatMenuItem?.isVisible = deleteChatMenuVisible
        deleteChatMenuItem?.isEnabled = deleteChatMenuVisible
    }

    //*******************************************************************/
    // Deeplink
    //*******************************************************************/

    private fun handleDeepLink(deepLinkString: String, deepLinkUri: Uri) {
        // Only links whose text contains invitation_token are handled. navigate(Uri) matches them
        // against the graph's deep links.
        if (deepLinkString.contains("invitation_token")) {
            // Intent from invitationtoken deeplink
            if (navHostFragmentTop.navController != null) {
                navHostFragmentTop.navController.navigate(deepLinkUri)
            }
        }
    }

    //*******************************************************************/
    // Active Calls
    //*******************************************************************/

    private var activeCallImageView: ImageView? = null
    private lateinit var appBarConfigurationTop: AppBarConfiguration
    private lateinit var navHostFragmentTop: NavHostFragment
    private var activeCallsMenuItem: MenuItem? = null
    private var activeCallsPopUpWindow: PopupWindow? = null
    private lateinit var activeCallsListAdapter: ActiveCallsListAdapter
    private var deepLinkData: Uri? = null
    /**
     * Top-level destinations. AppBarConfiguration uses them, and the toolbar click uses them to
     * choose between opening the drawer and navigating up.
     */
    private val homescreens = setOf(
        R.id.contactsFragment,
        R.id.chatsFragment,
        R.id.casesFragment,
        R.id.productsFragment,
        R.id.callsTimelineFragment,
        R.id.aboutFragment
    )

    private var pulseAnimation: Animation? = null

    // -- Popupwindow initialisation

    private fun dimBehindPopupWindow(window: PopupWindow) {
        // Finds the popup's top-level window view, whose layout params are the window's. The walk
        // goes one level higher when a background is set and one more on API 23 and above, because
        // the platform wraps the content in extra views in those cases.
        val container: View = if (window.background == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.contentView.parent as View
            } else {
                window.contentView
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.contentView.parent.parent as View
            } else {
                window.contentView.parent as View
            }
        }
        val wm = window.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The cast holds only once the popup is shown, so this must run after showAsDropDown.
        val p = container.layoutParams as WindowManager.LayoutParams
        // FLAG_DIM_BEHIND with dimAmount 0.4 darkens the content behind the popup; 0 would not dim
        // and 1 would fully black it out.
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = .4f
        wm?.updateViewLayout(container, p)
    }

    private var openCallObserver: Observer<Event<UserEntity.UserType>?>? = null

    /**
     * Each call registers an observer tied to the activity lifecycle, replacing any earlier one;
     * it removes itself once it fires. Navigation to the call
     * happens when loginSuccessEvent delivers a value; LiveData also hands an already-set value to
     * a new observer. call.id must be non-null or the navigation throws.
     */
    private fun openCall(call: CallEntity) {
        openCallObserver?.let { authViewModel.loginSuccessEvent.removeObserver(it) }
        val loginSuccessObserver = object : Observer<Event<UserEntity.UserType>?> {
            override fun onChanged(t: Event<UserEntity.UserType>?) {
                authViewModel.loginSuccessEvent.removeObserver(this)
                activeCallsPopUpWindow?.dismiss()
                Navigation.findNavController(this@MainActivity, R.id.navigation_fragment)
                    .navigate(
                        MobileNavigationDirections.actionGlobalCallFragment(
                            call.id!!
                        )
                    )
            }
        }
        openCallObserver = loginSuccessObserver
        authViewModel.loginSuccessEvent.observe(this@MainActivity, loginSuccessObserver)
    }

    private fun setActiveCallsList() {
        // A new adapter is built for each popup. Selecting a call goes through openCall, so
        // navigation waits for a loginSuccessEvent value.
        this.activeCallsListAdapter =
            ActiveCallsListAdapter(
                callsManagerViewModel,
                this,
                { call: CallEntity -> openCall(call) }
            )

        popupWindowDataBinding.activeCallList.adapter = activeCallsListAdapter

        // The adapter is filled only when calls exist; later changes arrive through the
        // activeCalls observer in onCreate.
        if (callsManagerViewModel.activeCalls.value != null && callsManagerViewModel.activeCalls.value!!.isNotEmpty()) {
            activeCallsListAdapter.setActiveCalls(callsManagerViewModel.activeCalls.value!!)
        }
    }

    private fun showActiveCallsPopupWindow() {
        // inflate the layout of the popup window
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new binding, adapter and PopupWindow are created on each open. The field keeps only
        // the latest popup, which onCreateOptionsMenu and openCall dismiss.
        popupWindowDataBinding = PopupActiveCallsBinding.inflate(
            inflater,
            findViewById<LinearLayout>(R.id.container),
            false
        )
        popupWindowDataBinding.lifecycleOwner = this
        setActiveCallsList()
        val popupView = popupWindowDataBinding.root

        // The final true makes the popup focusable, so it receives touches and the back key.
        activeCallsPopUpWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Closes the popup window when touch outside of it - when looses focus
        activeCallsPopUpWindow?.apply {
            isOutsideTouchable = true

            // Setting a background also changes how deep dimBehindPopupWindow must walk to reach
            // the window view.
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    android.R.drawable.dialog_holo_light_frame
                )
            )
            animationStyle = android.R.style.Animation_Dialog
            showAsDropDown(findViewById(R.id.toolbar), Gravity.END, 0, 0)
            // Dimming runs after showAsDropDown, when the popup's window exists.
            dimBehindPopupWindow(this)
        }
    }

    // -- Popupwindow initialisation END

    internal val callsManagerViewModel: ActiveCallsManagerViewModel by inject()

    /**
     * The activeCalls observer in onCreate dismisses it and resets callDialogId to -1 when its
     * call id is no longer among the active calls.
     */
    internal var callDialog: AlertDialog? = null
    internal var callDialogId: Int = -1

    //*******************************************************************/
    // Dialogs
    //*******************************************************************/

    private fun showLogoutDialog() {
        val binding: LogoutDialogBinding =
            LogoutDialogBinding.inflate(LayoutInflater.from(this))
        // The dialog layout binds to the auth view model. Logout starts in lifecycleScope, and its
        // outcome arrives through logoutSuccessEvent or logoutErrorEvent.
        binding.authViewmodel = authViewModel
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.logout)
        builder.setView(binding.root)

        builder.setPositiveButton(
            R.string.logout,
            DialogInterface.OnClickListener { _, _ ->
                authViewModel.logout(lifecycleScope)
            }
        )

        builder.setNegativeButton(R.string.cancel, LogoutCancelListener)

        val dialog = builder.create()
        dialog.show()

        // getButton returns the button only after show(), so the color is applied afterwards.
        val mPositiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        mPositiveButton.setTextColor(resources.getColor(R.color.abort_subtle_color))
    }

    //*******************************************************************/
    // QR-Code-Dialog
    //*******************************************************************/

    private var qrCodeHandler: Handler = Handler()
    /**
     * Assigned in showQRCodeDialog before its first run. The dialog's dismiss callback reads it to
     * cancel the pending refresh.
     */
    private lateinit var periodicRefresher: Runnable

    /**
     * Function that shows the QR-code dialog
     */
    private fun showQRCodeDialog() {
        // The dismiss callback removes the pending refresher, which ends the reschedule loop.
        val dialog = QRCodeDialog(this) {
            qrCodeHandler.removeCallbacks(periodicRefresher)
        }

        dialog.show()

        // Refresh qr code periodically
        periodicRefresher = Runnable {
            // 15 * 60 * 1000 = 900000 ms, so the dialog is shown again every 15 minutes while it
            // stays open. Each run schedules the next one before showing.
            val refreshPeriod = 15 * 60 * 1000L
            qrCodeHandler.postDelayed(periodicRefresher, refreshPeriod)
            dialog.show()
        }
        // The first run happens immediately, calling show() right after the one above and starting
        // the 15-minute timer.
        periodicRefresher.run()
    }

    /**
     * Holds the system UI flags saved before entering full screen; it stays -1 until
     * setFullScreenMode saves a value.
     */
    var UI_OPTIONS_COMMON_MODE = -1
    fun setCommonScreenMode() {
        // Restores the flags that setFullScreenMode saved.
        window.decorView.systemUiVisibility = UI_OPTIONS_COMMON_MODE
    }

    fun setFullScreenMode() {
        // The OR differs from the current value only when FULLSCREEN is not set, so flags are
        // saved only on leaving normal mode. Example: current flags 0 give 0 or 4 = 4, which
        // differs from 0, so 0 is saved; a second call while already full screen keeps that saved
        // 0.
        if (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN != window.decorView.systemUiVisibility) {
            UI_OPTIONS_COMMON_MODE = window.decorView.systemUiVisibility
        }
        // Hides the status and navigation bars in sticky immersive mode, so a swipe shows them
        // only temporarily.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Observes if user login succeeded
     */
    private lateinit var loginEventObserver: Observer<Event<UserEntity.UserType>>
}
