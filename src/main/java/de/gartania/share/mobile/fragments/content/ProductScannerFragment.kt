/*
 * Runs the product QR scanner and turns each product barcode into a product-details request and a
 * navigation. The flow is: scanner result, then getProductDetails, then the
 * productQRCodeScanResult observer, then the product screen. A product code turns scanning off
 * before the request starts. A loaded product pauses the scanner, clears the result, shows a
 * success dialog and navigates by product id. An error shows a dialog whose callback turns
 * scanning back on. ProductsViewModel is shared with MainActivity, so its loading flag, result and
 * errors outlive this fragment.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.utility.ShareBarcodeResult
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.base.viewmodel.ShareScannerViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class ProductScannerFragment : ScannerFragment() {

    // Shared with the hosting MainActivity
    private val productsViewModel: ProductsViewModel by mainActivityViewModelProvider()

    private fun getProductDetails(productCode: String) {
        // Skips the scan while a request is already loading, so repeated reads of a code during
        // the wait do not start a second request.
        if (!productsViewModel.isLoading.value!!) {
            // Scanning is turned off first, so no new barcode arrives until the error dialog's
            // callback turns it back on.
            super.disableScanning()
            productsViewModel.getProductDetails(viewLifecycleOwner, productCode)
        }
    }

    private fun navigateToProductDetails(productId: Int) {
        super.navigate(
            ProductScannerFragmentDirections.actionProductScannerFragmentToProductNavigationGraph(
                productId
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity).supportActionBar?.title =
            getString(R.string.product_qr_code_scanner)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupChildFragment() {
        productsViewModel.productQRCodeScanResult.observe(viewLifecycleOwner) { product ->
            product?.let {
                shareScannerViewModel.setScanEvent(ShareScannerViewModel.ScanEvent.PAUSE)
                // Resets the stored result before navigating. LiveData gives its latest value to
                // each new observer, so a remembered product could trigger navigation again when
                // the view is recreated.
                productsViewModel.resetProductQRCodeScanResult()
                resultDialog.showScanSuccessDialog()
                navigateToProductDetails(product.id)
            }
        }

        // Observe error events
        productsViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            val message = error.userReadableMessage()
            // Scanning is turned back on only through this dialog callback, which undoes the
            // disableScanning call made before the request.
            resultDialog.showErrorDialog(message) {
                super.enableScanning()
            }
        })
    }

    override fun setScannerViewModel(shareScannerViewModel: ShareScannerViewModel) {
        shareScannerViewModel.apply {
            setScanInstruction(getString(R.string.scan_product_qr_description))
            setScannerType(ShareScannerViewModel.ScannerType.PRODUCT)

            // Observed with the fragment itself as owner rather than viewLifecycleOwner, so the
            // subscription follows the fragment's lifecycle, not its view's.
            shareBarcodeResult.observe(this@ProductScannerFragment) { shareBarcodeResult ->
                shareBarcodeResult?.let {
                    when (shareBarcodeResult.shareBarcodeType) {
                        ShareBarcodeResult.ShareBarcodeType.PRODUCT -> {
                            // For the PRODUCT type the code requires productCode to be non-null.
                            // Any other type shows the fail dialog and never reaches the view
                            // model.
                            getProductDetails(shareBarcodeResult.productCode!!)
                        }
                        else -> resultDialog.showScanFailDialog()
                    }
                }
            }
        }
    }
}
