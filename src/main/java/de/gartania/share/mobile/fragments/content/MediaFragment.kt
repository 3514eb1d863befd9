/*
 * Shows one shared file by its navigation id and downloads it first if needed. onCreateView hands
 * the id to FileViewModel and observes that view model's download flags. A not-downloaded signal
 * starts the download, and a downloaded signal calls setMediaFile. setMediaFile picks the video,
 * image or PDF view by content type, or opens the system document picker for office files. The
 * picked document is passed to a viewer app in onActivityResult, and the fragment then navigates
 * up.
 */
package de.gartania.share.mobile.fragments.content

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.navigation.fragment.navArgs

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.utility.isOfficeFile
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.ShareImageViewModel
import de.gartania.share.base.viewmodel.SharePDFViewModel
import de.gartania.share.base.viewmodel.ShareVideoViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentMediaBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.mainNavController

import java.io.File

class MediaFragment : BaseFragment() {

    companion object {
        /**
         * The code sent with the picker intent and checked in onActivityResult, so only the
         * picker's result opens a viewer.
         */
        const val REQUEST_FILE_EXPLORER = 50
    }

    private lateinit var viewDataBinding: de.gartania.share.mobile.databinding.FragmentMediaBinding

    private val mobileMenuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val fileViewModel: FileViewModel by mainContentViewModelProvider()
    private val shareVideoViewModel: ShareVideoViewModel by mainContentViewModelProvider()
    private val shareImageViewModel: ShareImageViewModel by mainContentViewModelProvider()
    private val sharePDFViewModel: SharePDFViewModel by mainContentViewModelProvider()

    val args: MediaFragmentArgs by navArgs()

    private fun addObserver() {

        // setMediaFile runs first and shows something only if a file already exists at the
        // entity's path, then the download starts. Removing the observer keeps a later true value
        // from starting a second download while this view lives.
        fileViewModel.isFileNotDownloaded.observe(viewLifecycleOwner, {
            printLog("isFileNotDownloaded: $it")
            if (it) {
                setMediaFile()
                fileViewModel.downloadFile()
                fileViewModel.isFileNotDownloaded.removeObservers(viewLifecycleOwner)
            }
        })

        // The progress bar follows the flag, visible only while it is true.
        fileViewModel.isFileDownloading.observe(viewLifecycleOwner, {
            printLog("isFileDownloading: $it")
            viewDataBinding.pbLoading.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Every true value calls setMediaFile again, so the chosen view's set may run more than
        // once for the same file.
        fileViewModel.isFileDownloaded.observe(viewLifecycleOwner, {
            printLog("isFileDownloaded: $it")
            if (it) setMediaFile()
        })

        fileViewModel.isFileDownloadFailed.observe(viewLifecycleOwner, {
            printLog("isFileDownloadFailed: $it")
            // Expects fileEntity to hold a value whenever a failure is reported; the toast text is
            // the exception message, which may be null.
            if (it) showToast(fileViewModel.fileEntity.value!!.exception?.message)
        })

    }

    private fun openExternalDownloadFolder(mimeType: String?) {

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The argument passed in is the entity's file extension, mapped here to a MIME type;
            // an extension the map does not know leaves the type null.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType)
            putExtra(Intent.EXTRA_STREAM, Environment.DIRECTORY_DOWNLOADS)
        }
        // The picked document comes back through onActivityResult with this request code.
        startActivityForResult(intent, REQUEST_FILE_EXPLORER)
    }

    private fun printLog(message: String) {
    }

    private fun setMediaFile() {
        // Nothing is shown when the entity, its path or the file on disk is missing; each check
        // returns silently.
        fileViewModel.fileEntity.value?.let { fileEntity ->
            fileEntity.filePath?.let { filePath ->
                File(filePath).let { file ->
                    if (file.exists()) {
                        when (fileEntity.contentType) {
                            ContentType.VIDEO -> setShareVideoView(file)
                            ContentType.IMAGE -> setShareImageView(file)
                            ContentType.PDF -> setSharePDFView(file)
                            else -> {
                                // Office files are handed to an external app, the local copy is removed
                                if (fileEntity.isOfficeFile()) {
                                    openExternalDownloadFolder(fileEntity.extension)
                                    // The deletion runs right after the picker is launched and
                                    // does not wait for its result.
                                    fileViewModel.deleteFile(fileEntity)
                                } else showUnSupportedFileErrorDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setShareImageView(file: File) {
        viewDataBinding.shareImageView.set(shareImageViewModel, viewLifecycleOwner, file)
        viewDataBinding.shareImageView.visibility = View.VISIBLE
    }

    private fun setSharePDFView(file: File) {
        viewDataBinding.sharePdfView.set(sharePDFViewModel, viewLifecycleOwner,  file)
        viewDataBinding.sharePdfView.visibility = View.VISIBLE
    }

    private fun setShareVideoView(file: File) {
        viewDataBinding.shareVideoView.set(shareVideoViewModel, viewLifecycleOwner, file)
        viewDataBinding.shareVideoView.visibility = View.VISIBLE
    }

    private fun showToast(message: String?) {
        val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast.setPosition(requireContext())
        toast.show()
    }

    private fun showUnSupportedFileErrorDialog() {
        // Not cancelable, so the user can only leave through OK, which also leaves this screen.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.unsupported_file_type_title))
            .setMessage(getString(R.string.unsupported_file_type_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                mainNavController().navigateUp()
                dialog.dismiss()
            }
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets data-bound expressions in the layout observe LiveData within the view's lifecycle.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or any other request code skips straight to navigating up.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILE_EXPLORER) {
            try {
                // Only ActivityNotFoundException is caught here, and the picked URI keeps the type
                // the picker reported.
                val uri = data!!.data!!
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Grants the viewer app read access to the picked URI, which it could not open
                    // otherwise.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(uri, data.type)
                }
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.no_app_found))
                    .setMessage(getString(R.string.no_suitable_app_installed))
                    .setCancelable(false)
                    .setPositiveButton(
                        getString(R.string.ok),
                        { dialog, _ -> dialog.dismiss() }
                    )
                    .show()
            }
        }
        // Runs for every result, so the fragment closes once the viewer is launched or the picker
        // is dismissed.
        mainNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = de.gartania.share.mobile.databinding.FragmentMediaBinding.inflate(inflater, container, false)

        // The id from the navigation arguments selects the entity whose download state the
        // observers below react to.
        fileViewModel.setFileId(args.fileId)
        addObserver()

        setHasOptionsMenu(true)

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Hides the mobile menu each time the fragment comes to the foreground.
        mobileMenuViewModel.setMenuVisible(false, false)
    }
}
