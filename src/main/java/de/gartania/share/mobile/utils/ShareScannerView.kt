/*
 * Hosts a camera barcode scanner that sends every decoded result to a ShareScannerViewModel. In
 * the other direction, the view model's scan events pause or resume the scanner, and its
 * flashlight state turns the torch on or off. set() rebinds the layout on every call but wires the
 * decoder and observers only when a different view model instance is passed.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.ShareScannerViewModel
import de.gartania.share.mobile.databinding.ShareScannerViewBinding

/**
 * Camera QR scanner: every decoded result goes to the ShareScannerViewModel, which pauses/resumes it and switches the torch.
 */
class ShareScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ShareScannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The view model whose decoder callback and observers are already registered.
     */
    private var viewModel: ShareScannerViewModel? = null

    fun set(lifecycleOwner: LifecycleOwner, shareScannerViewModel: ShareScannerViewModel, authViewModel: AuthViewModel) {
        binding.lifecycleOwner = lifecycleOwner
        binding.shareScannerViewModel = shareScannerViewModel
        binding.authViewModel = authViewModel
        // Repeated calls with the same instance only rebind the layout; without this check, each
        // call would register another pair of observers.
        if (viewModel === shareScannerViewModel) return
        viewModel = shareScannerViewModel
        // Decodes continuously: every result reaches the view model, which decides when to pause
        // the scanner.
        binding.scanner.decodeContinuous { shareScannerViewModel.setBarcodeResult(it) }
        shareScannerViewModel.scanEvent.observe(lifecycleOwner, Observer {
            // Any other event, or null, leaves the scanner as it is.
            when (it) {
                ShareScannerViewModel.ScanEvent.PAUSE -> binding.scanner.pause()
                ShareScannerViewModel.ScanEvent.RESUME -> binding.scanner.resume()
                else -> Unit
            }
        })
        shareScannerViewModel.flashlightState.observe(lifecycleOwner, Observer {
            when (it) {
                ShareScannerViewModel.FlashlightState.ENABLED -> binding.scanner.setTorchOn()
                ShareScannerViewModel.FlashlightState.DISABLED -> binding.scanner.setTorchOff()
                else -> Unit
            }
        })
    }
}
