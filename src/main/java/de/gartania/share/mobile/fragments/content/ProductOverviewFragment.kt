/*
 * Shows a product's overview list and lets the user upload a document to that product through a
 * file picker dialog. onCreateView inflates the binding, then builds the adapter, the dialog and
 * the observers in that order, so the adapter and the dialog exist before any observer can use
 * them. A picked file is uploaded only once the web socket reports ready. Upload status comes back
 * through fileViewModel.uploadFileEntity, which drives one reused toast and a reload of the
 * product details.
 */
package de.gartania.share.mobile.fragments.content

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.utility.isOfficeFile
import de.gartania.share.base.utility.observe
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.utility.verifyFileMimeType
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.product.ProductOverviewListAdapter
import de.gartania.share.mobile.databinding.FragmentProductOverviewBinding
import de.gartania.share.mobile.utils.FilePickerAlertDialog
import de.gartania.share.mobile.utils.navGraphViewModelProvider

/**
 * ProductOverviewFragment Class
 * This Fragment is responsible for displaying the overview of a product
 *
 * @reference ProductsViewModel
 * @reference FileViewModel
 */
class ProductOverviewFragment : BaseFragment() {

    /**
     * Both view models are obtained with the same navigation graph id and are handed to the
     * adapter, so the list and the upload flow work on the same instances.
     */
    private val productsViewModel: ProductsViewModel by navGraphViewModelProvider<ProductsViewModel>(R.id.product_navigation_graph)
    private val fileViewModel: FileViewModel by navGraphViewModelProvider<FileViewModel>(R.id.product_navigation_graph)

    private lateinit var viewDataBinding: FragmentProductOverviewBinding

    /**
     * Nullable because it is only created in onCreateView; the observers reach it through safe
     * calls.
     */
    private var productOverviewListAdapter: ProductOverviewListAdapter? = null

    private var filePickerAlertDialog: FilePickerAlertDialog? = null

    /**
     * Created on the first showToast call and reused afterwards, so each progress update replaces
     * the previous text instead of queuing a new toast.
     */
    private var uploadToast: Toast? = null

    /**
     * Sets the required information for displaying data in a list
     */
    private fun setProductOverviewList() {
        // The adapter takes viewLifecycleOwner, so it can only be built once the view exists;
        // onCreateView guarantees that.
        productOverviewListAdapter = ProductOverviewListAdapter(
            viewLifecycleOwner,
            productsViewModel,
            fileViewModel
        )
        viewDataBinding.recyclerView.adapter = productOverviewListAdapter
    }

    /**
     * Creates the file picker dialog and uploads the picked file
     */
    private fun setFilePickerPopupDialog() {
        // The callback receives the picked file; files that fail verifyFileMimeType never reach
        // the upload and open the unsupported-file dialog instead.
        filePickerAlertDialog =
            FilePickerAlertDialog(this@ProductOverviewFragment) { productUploadFileURL ->
                if (productUploadFileURL.verifyFileMimeType()) {
                    // waits until the web socket is ready before uploading
                    productsViewModel.webSocketViewModel.webSocketReady.observe(viewLifecycleOwner) {
                        // Removing the observers on the first true value makes each pick upload
                        // exactly once; otherwise a later ready signal would start the same upload
                        // again.
                        if (it == true) {
                            productsViewModel.webSocketViewModel.webSocketReady.removeObservers(
                                viewLifecycleOwner
                            )
                            // The `!!` throws if productEntity has no value or no id, so a product
                            // must already be loaded before a file can be picked.
                            fileViewModel.uploadProductDocumentFile(
                                requireContext(),
                                productsViewModel.productEntity.value?.id!!,
                                productUploadFileURL
                            )
                            // Shows 0 percent right away, before the first UPLOADING status
                            // arrives.
                            showToast(
                                String.format(
                                    getString(R.string.uploading_file_progress),
                                    0
                                )
                            )
                        }
                    }
                } else {
                    productsViewModel.showUnSupportedFileErrorDialog()
                }
            }

    }

    /**
     * Observes the view model events and lists and updates the UI accordingly
     */
    private fun setProductsViewModel() {
        productsViewModel.apply {
            // reload data if file document changed
            productDocumentRefreshEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    refreshProductDetails()
                }
            )

            // fills the overview list
            productOverviewList.observe(viewLifecycleOwner) {
                // A safe call, so list updates are dropped while the adapter is null.
                productOverviewListAdapter?.submitList(it)
            }

            showFilePickerAlertDialogEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    filePickerAlertDialog?.show()
                }
            )

            // listens for product document changes
            addProductDocumentListener(
                this@ProductOverviewFragment.lifecycleScope
            )
        }

        // Null or unknown statuses fall through to the empty else branch. On both end states the
        // upload UUID is reset, so the next upload starts from a clean state.
        fileViewModel.uploadFileEntity.observe(viewLifecycleOwner) {
            when (it?.status) {
                FileEntity.Status.UPLOADING -> {
                    showToast(String.format(getString(R.string.uploading_file_progress), it.progress))
                }
                FileEntity.Status.UPLOADED -> {
                    // Office files are removed after a successful upload because of the
                    // isOfficeFile check, while other file types are kept.
                    showToast(getString(R.string.uploading_file_successfully))
                    productsViewModel.refreshProductDetails()
                    fileViewModel.resetUploadFileUUID()
                    // delete the file if it is office document
                    if(it.isOfficeFile()) {
                        fileViewModel.deleteFile(it)
                    }
                }
                FileEntity.Status.NOT_UPLOADED -> {
                    showToast(getString(R.string.uploading_file_failed))
                    fileViewModel.resetUploadFileUUID()
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the given message in a single reused toast
     *
     * @param message which need to be shown
     */
    private fun showToast(message: String) {
        // The toast is built with empty text and positioned once. Later calls only change the
        // text, so "uploading 0" followed by "uploading 40" shows as a single toast.
        if (uploadToast == null) {
            uploadToast = Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).also {
                it.setPosition(requireContext())
            }
        }
        uploadToast?.apply {
            setText(message)
            show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes picker results on to the dialog, which then calls the upload callback set up in
        // setFilePickerPopupDialog.
        filePickerAlertDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentProductOverviewBinding.inflate(inflater, container, false).apply {
        // The layout variable is set first, and viewDataBinding is assigned before the setup
        // methods run, because each of them reads it.
        productsViewModel = this@ProductOverviewFragment.productsViewModel
        viewDataBinding = this
        setProductOverviewList()
        setFilePickerPopupDialog()
        setProductsViewModel()
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
