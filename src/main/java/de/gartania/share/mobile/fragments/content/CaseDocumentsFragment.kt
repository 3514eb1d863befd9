/*
 * Shows the documents of one case as a list and lets the user enter folders, open files and upload
 * new ones. Three view models come from the case navigation graph. The cases view model holds the
 * current folder direction and sends events. The file view model runs uploads. The list view model
 * is handed to the list view. When the case entity arrives, a stored folder direction is shown
 * again; otherwise the root is requested and a document listener is added. Each later direction
 * change rebuilds the list, and upload status changes drive one reused toast, a refresh and a
 * reset.
 */
package de.gartania.share.mobile.fragments.content

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.utility.isOfficeFile
import de.gartania.share.base.utility.observe
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.CaseDocumentListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentCaseDocumentsBinding
import de.gartania.share.mobile.utils.FilePickerAlertDialog
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.navGraphViewModelProvider
import de.gartania.share.base.utility.verifyFileMimeType

class CaseDocumentsFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentCaseDocumentsBinding
    /**
     * All three view models use navGraphViewModelProvider with the same graph id. The cases and
     * file view models are internal, so other code in the module can reach them.
     */
    internal val casesViewModel: CasesViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)
    internal val fileViewModel: FileViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)
    private val listViewModel: ListViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)
    /**
     * Built in onCreateView. The fragment's onActivityResult is forwarded to it.
     */
    private var filePickerAlertDialog: FilePickerAlertDialog? = null
    /**
     * Kept so the rootOfCaseDocument observer can switch it on or off.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * One Toast is reused so that each update replaces its text instead of queueing new toasts.
     */
    private var uploadToast: Toast? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding gets the cases view model first. Then the picker dialog, back callback and
        // observers are set up, all tied to viewLifecycleOwner.
        viewDataBinding = FragmentCaseDocumentsBinding.inflate(inflater, container, false)
            .apply { this.casesViewModel = this@CaseDocumentsFragment.casesViewModel }
        setFilePickerPopupDialog()
        setBackPressedCallback()
        observeLiveData()
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets LiveData expressions in the layout update while the view lifecycle is active.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onInitListViews() {
        super.onInitListViews()
        // If currentCaseDocumentNavDirection already holds a value, that folder is listed again.
        // Otherwise the view model is asked for the case root and a document listener is attached
        // for the case id.
        observe(casesViewModel.caseEntity, viewLifecycleOwner) { caseEntity ->
            val currentCaseDocumentNavDirection = casesViewModel
                .currentCaseDocumentNavDirection.value
            if (currentCaseDocumentNavDirection != null) {
                setCaseDocumentList(currentCaseDocumentNavDirection)
            } else {
                casesViewModel.navigateToCaseDocumentRoot(caseEntity!!.id)
                casesViewModel.addCaseDocumentListener(lifecycleScope, caseEntity.id)
            }
        }
        observe(casesViewModel.currentCaseDocumentNavDirection, viewLifecycleOwner) { caseDocumentNavDirection ->
            caseDocumentNavDirection?.let { setCaseDocumentList(it) }
        }
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // The refresh is skipped while caseDocumentsRecyclerListViewModel is null.
        casesViewModel.caseDocumentsRecyclerListViewModel?.refresh()
    }

    /**
     * setCaseDocuments runs before the list reads caseDocumentsRecyclerListViewModel. A fresh
     * adapter is built on every call. A DIRECTORY item descends into that folder, and any other
     * content type goes to the media screen through the view model. The last two callbacks return
     * false and do nothing.
     */
    private fun setCaseDocumentList(caseDocumentNavDirection: CasesViewModel.CaseDocumentNavDirection) {
        casesViewModel.setCaseDocuments(caseDocumentNavDirection.caseId, caseDocumentNavDirection.parentId, caseDocumentNavDirection.path)
        val adapter = GenericAdapter(
            listOf(casesViewModel, fileViewModel),
            CaseDocumentListConfiguration(),
            viewLifecycleOwner,
            { caseDocumentEntity ->
                if(caseDocumentEntity.contentType == ContentType.DIRECTORY)
                    casesViewModel.navigateToCaseDocumentFolder(caseDocumentEntity)
                else
                    casesViewModel.navigateToMediaFragment(lifecycleScope, caseDocumentEntity)
            },
            { false }, {}
        )
        viewDataBinding.caseDocumentList
            .setLifecycleOwner(viewLifecycleOwner)
            .setListViewModel(listViewModel)
            .setNoListText(getString(R.string.no_documents))
            .setRecyclerListViewModel(casesViewModel.caseDocumentsRecyclerListViewModel, adapter)
    }

    @SuppressLint("ShowToast")
    private fun showToast(text: String) {
        // The toast is created lazily with empty text, and only its text changes after that.
        // Progress values 10, 20 and 30 therefore appear as one toast whose text changes.
        if (uploadToast == null) {
            uploadToast = Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT)
                .also { it?.setPosition(requireContext(), true)  }
        }
        uploadToast?.setText(text)
        uploadToast?.show()
    }

    internal fun showUploadingFileToast(progress: Int) {
        // The integer fills the resource format string, so 42 becomes part of the progress text.
        val toastText = String.format(getString(R.string.uploading_file_progress), progress)
        showToast(toastText)
    }

    private fun navigateToMediaFragment(caseDocumentEntity: FileEntity) {
        // If the entity has no id, no navigation happens.
        caseDocumentEntity.id?.toInt()?.let {
            mainNavController().navigate(MobileNavigationDirections.actionGlobalMediaFragment(it))
        }
    }

    private fun setBackPressedCallback() {
        // Each back press steps out of the current folder. The callback is removed together with
        // the view lifecycle.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                casesViewModel.navigateBackFromCaseDocumentFolder()
            }
            .also { onBackPressedCallback = it }
    }

    private fun setFilePickerPopupDialog() {
        // A picked URI must pass the MIME type check. An accepted file is uploaded to the current
        // folder's case id and path. If no folder direction is set, nothing is uploaded. A
        // rejected file goes to showUnSupportedFileErrorDialog on the view model.
        filePickerAlertDialog = FilePickerAlertDialog(this) { uri ->
            if (uri.verifyFileMimeType()) casesViewModel.currentCaseDocumentNavDirection.value?.let {
                fileViewModel.uploadCaseDocumentFile(requireContext(), it.caseId, it.path, uri)
            } else casesViewModel.showUnSupportedFileErrorDialog()
        }
    }

    private fun observeLiveData() {
        // At the root the callback is disabled, so back presses go to the dispatcher's other
        // handlers.
        observe(casesViewModel.rootOfCaseDocument, viewLifecycleOwner) { isRoot ->
            onBackPressedCallback?.isEnabled = !isRoot!!
        }
        casesViewModel.navigateToMediaFragment.observe(viewLifecycleOwner, EventObserver { mediaId ->
            navigateToMediaFragment(mediaId)
        })
        // The picker, media and error events arrive wrapped in EventObserver.
        casesViewModel.showFilePickerAlertDialogEvent.observe(viewLifecycleOwner, EventObserver {
            filePickerAlertDialog?.show()
        })
        casesViewModel.showUnSupportedFileErrorDialogEvent.observe(viewLifecycleOwner, EventObserver {
            showUnSupportedFileErrorDialog()
        })
        // UPLOADED shows success, refreshes the list and resets the upload UUID, and it also
        // deletes the entity when it is an office file. NOT_UPLOADED shows failure and resets. A
        // null entity or any other status is ignored.
        observe(fileViewModel.uploadFileEntity, viewLifecycleOwner) { uploadFileEntity ->
            when (uploadFileEntity?.status) {
                FileEntity.Status.UPLOADING -> showUploadingFileToast(uploadFileEntity.progress)
                FileEntity.Status.UPLOADED -> {
                    showToast(getString(R.string.uploading_file_successfully))
                    casesViewModel.caseDocumentsRecyclerListViewModel?.refresh()
                    fileViewModel.resetUploadFileUUID()
                    if (uploadFileEntity.isOfficeFile()) fileViewModel.deleteFile(uploadFileEntity)
                }
                FileEntity.Status.NOT_UPLOADED -> {
                    showToast(getString(R.string.uploading_file_failed))
                    fileViewModel.resetUploadFileUUID()
                }
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker dialog was built with this fragment, so activity results are passed on to it.
        filePickerAlertDialog?.onActivityResult(requestCode, resultCode, data)
    }

    private fun showUnSupportedFileErrorDialog() {
        // The OK handler is empty because an AlertDialog button click already dismisses the
        // dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.unsupported_file_type_title))
            .setMessage(getString(R.string.unsupported_file_type_message))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            }
            .show()
    }
}
