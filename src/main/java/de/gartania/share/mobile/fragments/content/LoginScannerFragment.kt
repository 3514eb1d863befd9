/*
 * Runs the login QR scanner screen and routes each scanned barcode by its type: login codes go to
 * the auth view model, Wi-Fi codes add and join a network, and any other code shows a failure
 * dialog. setScannerViewModel sets the login title and instructions and observes scan results.
 * setupChildFragment observes the auth view model's error, success and manual-login events. A
 * successful login pauses the scanner, then opens the contacts screen for internal users or the
 * easy-mode menu for everyone else. Pressing back finishes the whole activity.
 */
package de.gartania.share.mobile.fragments.content

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.zxing.client.result.WifiParsedResult

import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.utility.ShareBarcodeResult
import de.gartania.share.base.viewmodel.MenuTypeLeft
import de.gartania.share.base.viewmodel.MenuTypeRight
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.PermissionsViewModel
import de.gartania.share.base.viewmodel.ShareScannerViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.QRCodeScanResultDialog
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class LoginScannerFragment: ScannerFragment() {
    //region Dependencies
    private val permissionsViewModel: PermissionsViewModel by mainActivityViewModelProvider()

    private val mobileMenuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    //endregion Dependencies

    //region Lifecycle
    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion Lifecycle

    //region Private Methods
    private fun connectToWifi(wifiResult: WifiParsedResult){
        try {
            // connect to wifi Network
            val wifiConfig = WifiConfiguration().apply {
                // WifiConfiguration expects a text SSID and passphrase wrapped in double quotes,
                // so a scanned SSID Home is stored as "Home" with the quotes included.
                SSID = String.format("\"%s\"", wifiResult.ssid)
                preSharedKey = String.format("\"%s\"", wifiResult.password)
            }

            val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            val netId = wifiManager.addNetwork(wifiConfig)
            // addNetwork returns -1 when the network cannot be added; check then throws, and the
            // catch below shows the error dialog.
            check(netId != -1)
            wifiManager.disconnect()
            // The true argument asks the system to connect to this network in place of the current
            // one, after the disconnect above.
            wifiManager.enableNetwork(netId, true)
            wifiManager.reconnect()

            resultDialog.showScanSuccessDialog(
                getString(R.string.now_connected_to_internet)
            )

            // The login title and instructions are restored whether joining the network succeeds
            // or fails, so the user can go on to scan a login code.
            setLoginView()
        } catch (e: Exception) {
            resultDialog.showErrorDialog(
                getString(R.string.error_connecting_to_internet)
            )

            setLoginView()
        }
    }

    private fun login(loginInfo: ShareBarcodeResult.LoginInfo) {
        // A scan that arrives while a login is still loading is ignored, so one request runs at a
        // time.
        if(!authViewModel.isLoading.value!!) {
            // Scanning stays off until the error dialog callback in setupChildFragment turns it
            // back on; after a successful login it stays off.
            super.disableScanning()
            authViewModel.loginWithQRCode(lifecycleScope, loginInfo)
        }
    }

    private fun navigateToInitialFragment(isSelfInternal: Boolean) {
        // The flag comes from the session user type, so internal users land on contacts and all
        // others on the easy-mode menu.
        if(isSelfInternal)
            super.navigate(LoginScannerFragmentDirections.actionLoginScannerFragmentToContactsFragment())
        else
            super.navigate(LoginScannerFragmentDirections.actionLoginScannerFragmentToEasyModeMenuFragment())
    }

    private fun navigateToLoginManuallyFragment() {
        super.navigate(LoginScannerFragmentDirections.actionLoginScannerFragmentToFragmentLoginManually())
    }

    private fun setLoginView() {
        shareScannerViewModel.setScannerType(ShareScannerViewModel.ScannerType.LOGIN)
        shareScannerViewModel.setScannerTitle(getString(R.string.qr_code_login))
        shareScannerViewModel.setScanInstruction(getString(R.string.login_qr_code_instructions))
    }

    //region Required Override Methods from ScannerFragment
    override fun leftMenuType(): MenuTypeLeft {
        return MenuTypeLeft.None
    }

    override fun rightMenuType(): MenuTypeRight {
        return MenuTypeRight.None
    }

    override fun setOnBackPressedCallback() {
        // Back closes the activity because the login scanner has no earlier screen in this flow.
        requireActivity().finish()
    }

    override fun setScannerViewModel(shareScannerViewModel: ShareScannerViewModel) {
        setLoginView()

        shareScannerViewModel.shareBarcodeResult.observe(this@LoginScannerFragment, object : Observer<ShareBarcodeResult?> {
            override fun onChanged(result: ShareBarcodeResult?) {
                if(result != null) {
                    when(result.shareBarcodeType) {
                        ShareBarcodeResult.ShareBarcodeType.LOGIN -> {
                            // The non-null assertion relies on a LOGIN result always carrying
                            // loginInfo; likewise a WIFI result must carry wifiParsedResult.
                            login(result.loginInfo!!)
                        }
                        ShareBarcodeResult.ShareBarcodeType.WIFI -> {
                            connectToWifi(result.wifiParsedResult!!)
                        }
                        else -> {
                            // Any other barcode type shows the scan-fail dialog and leaves
                            // scanning running.
                            resultDialog.showScanFailDialog()
                        }
                    }
                }
            }
        })
    }
    
    override fun setupChildFragment() {
        authViewModel.loginErrorEvent.observe(
            viewLifecycleOwner,
            EventObserver { errorString: String? ->
                if (!errorString.isNullOrEmpty())
                    // The callback passed with the dialog turns scanning back on and clears the
                    // error event, so the same error is not shown again.
                    resultDialog.showErrorDialog(errorString) {
                        super.enableScanning()
                        authViewModel.resetLoginErrorEvent()
                    }
            })

        authViewModel.loginSuccessEvent.observe(
            viewLifecycleOwner,
            EventObserver { userType: UserEntity.UserType? ->
                shareScannerViewModel.setScanEvent(ShareScannerViewModel.ScanEvent.PAUSE)
                // The scanner is paused and the scanned barcode image shown before navigation
                // begins.
                shareScannerViewModel.showBarcodeResultBitmap()

                // Reads the user type from the session, which is cast to SelfEntity, rather than
                // from the event value.
                navigateToInitialFragment((authViewModel.userSession.value as SelfEntity)
                    .userType == UserEntity.UserType.INTERNAL)
            })

        authViewModel.navigateToLoginManually.observe(
            viewLifecycleOwner,
            EventObserver {
                // Opens the manual login screen when the auth view model emits this event.
                navigateToLoginManuallyFragment()
            }
        )
    }
    //endregion Required Override Methods from ScannerFragment
    //endregion Private Methods
}
