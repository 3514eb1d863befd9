/*
 * Base screen for QR scanning that inflates the scanner layout, binds the shared scanner and auth
 * view models into it, and lets subclasses plug in through setScannerViewModel,
 * setupChildFragment, the back handler and the menu type hooks. Camera permission is tracked in
 * the scanner view model: the current grant is stored when the view is built, and later grants
 * arrive through onRequestPermissionsResult. onPause and onResume send PAUSE and RESUME scan
 * events. Leaving through back or navigate calls onFinish on the view model before moving.
 */
package de.gartania.share.mobile.fragments.content

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.Navigation.findNavController

import com.journeyapps.barcodescanner.DecoratedBarcodeView

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.MenuTypeLeft
import de.gartania.share.base.viewmodel.MenuTypeRight
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.ShareScannerViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentScannerBinding
import de.gartania.share.mobile.utils.QRCodeScanResultDialog
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.mainNavController

import org.koin.android.ext.android.inject

abstract class ScannerFragment : BaseFragment() {

  /**
   * Lets code inside the binding's also block name the fragment's own members explicitly.
   */
  private val scannerFragment = this

  // ViewModels
  val shareScannerViewModel: ShareScannerViewModel by mainContentViewModelProvider()

  /**
   * Activity-scoped, so these menu models are shared with other fragments; onResume registers this
   * screen's menu types in them.
   */
  val menuViewModelLeft: MenuViewModelLeft by mainActivityViewModelProvider()
  val menuViewModelRight: MenuViewModelRight by mainActivityViewModelProvider()

  val authViewModel: AuthViewModel by inject()

  lateinit var resultDialog: QRCodeScanResultDialog
  lateinit var viewDataBinding: FragmentScannerBinding

  /**
   * Registers the callback that requests permission to use the camera
   */
  private fun setRequestCameraPermission() = shareScannerViewModel.setRequestCameraPermission {
    // The view model runs this callback to show the system prompt; the result comes back through
    // onRequestPermissionsResult.
    requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
  }

  /**
   * Creates a listener for when the user clicks the back button while in this fragment
   */
  private fun addBackButtonListener() {
    // The callback is tied to this fragment's lifecycle; onFinish runs before the
    // subclass-overridable back action.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      shareScannerViewModel.onFinish()
      setOnBackPressedCallback()
    }
  }

  private fun setQRCodeScanResultDialog() {
    // The dialog is attached to the activity's container view, so the host must be MainActivity or
    // the cast throws. Being lateinit, resultDialog is only usable after onCreateView.
    resultDialog = QRCodeScanResultDialog(
      requireContext(),
      viewLifecycleOwner,
      (requireActivity() as MainActivity).findViewById<LinearLayout>(R.id.container)
    )
  }

  // abstract
  abstract fun setScannerViewModel(viewModel: ShareScannerViewModel)

  // open
  open fun setupChildFragment() = Unit

  open fun setOnBackPressedCallback() {
    // Default back action navigates up in the activity's navigation host.
    findNavController(requireActivity(), R.id.navigation_fragment).navigateUp()
  }

  open fun leftMenuType(): MenuTypeLeft = MenuTypeLeft.ShareScanner

  open fun rightMenuType(): MenuTypeRight = MenuTypeRight.ShareScanner

  // navigate
  fun navigate(directions: NavDirections) {
    // Finishes the scanner session first, matching the back button path.
    shareScannerViewModel.onFinish()
    mainNavController().navigate(directions)


  }

  fun disableScanning() {
    // Toggles scanning only through the view model.
    shareScannerViewModel.enableScanning(false)
  }

  fun enableScanning() {
    shareScannerViewModel.enableScanning(true)
  }

  // Lifecycle
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Sets the same lifecycle owner as onCreateView so bound LiveData follows the view's
    // lifecycle.
    viewDataBinding.lifecycleOwner = viewLifecycleOwner
  }

  @SuppressLint("MissingPermission")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Order matters: the permission callback and grant state are set up before the subclass hooks
    // run, so setScannerViewModel and setupChildFragment already see them.
    viewDataBinding = FragmentScannerBinding.inflate(inflater, container, false).also {
      it.lifecycleOwner = scannerFragment.viewLifecycleOwner
      it.shareScannerViewModel = scannerFragment.shareScannerViewModel
      it.authViewModel = scannerFragment.authViewModel

      setRequestCameraPermission()
      // Stores whether the camera is already granted, so no prompt is needed in that case.
      shareScannerViewModel.setCameraPermission(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
      setScannerViewModel(scannerFragment.shareScannerViewModel)
      setupChildFragment()
      addBackButtonListener()
      setQRCodeScanResultDialog()
    }

    setHasOptionsMenu(true)

    return viewDataBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()

    shareScannerViewModel.setScanEvent(ShareScannerViewModel.ScanEvent.PAUSE)

    // Stops the camera preview of the inner barcode view while the fragment is not visible.
    viewDataBinding.scannerView
      .findViewById<DecoratedBarcodeView>(R.id.scanner)
      .pause()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Any granted entry marks the camera as permitted; a denial never sets it back to false.
    for (index in permissions.indices) {
      if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
        shareScannerViewModel.setCameraPermission(true)
      }
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    // Registered on every resume so returning to this screen restores its menus after another
    // fragment replaced them.
    menuViewModelLeft.registerMenu(leftMenuType())
    menuViewModelRight.registerMenu(rightMenuType())
    shareScannerViewModel.setScanEvent(ShareScannerViewModel.ScanEvent.RESUME)
  }
}
