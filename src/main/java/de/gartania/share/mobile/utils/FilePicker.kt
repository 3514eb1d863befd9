/*
 * Launches camera capture or a system content chooser from a fragment, then reports the resulting
 * content URI to onSelectedFileListener. Before launching, the camera paths create a file in the
 * app cache, turn it into a FileProvider URI and store both. The chooser paths instead read the
 * URI from the returned intent. The owning fragment must forward its onActivityResult calls here,
 * because every launch goes through fragment.startActivityForResult. Only a RESULT_OK result
 * reaches the listener.
 */
package de.gartania.share.mobile.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import de.gartania.share.base.utility.getDateTimeStampString
import de.gartania.share.mobile.R
import java.io.File

open class FilePicker(val fragment: Fragment, val onSelectedFileListener: (uri: Uri) -> Unit) {

    companion object {
        /**
         * The request codes are distinct, so onActivityResult can tell capture results from
         * chooser results.
         */
        const val REQUEST_TAKE_PHOTO = 0
        const val REQUEST_TAKE_VIDEO = 1
        const val REQUEST_CODE_SELECT_IMAGE = 2
        const val REQUEST_CODE_SELECT_VIDEO = 3
        const val REQUEST_CODE_SELECT_FILE = 4
    }

    /**
     * takePhoto and recordVideo overwrite both fields before launching, so only the most recent
     * capture target is remembered.
     */
    private var selectedFile: File? = null
    private var selectedURI: Uri? = null

    private fun getFile(name: String, extension: String): File {
        return File(fragment.requireContext().cacheDir, "$name.$extension")
    }

    /**
     * The authority is the package name plus ".provider", e.g. com.example.app.provider. It must
     * match a FileProvider that the app declares for its cache directory.
     */
    private fun getUriForFile(file: File): Uri {
        return FileProvider.getUriForFile(
            fragment.requireContext(),
            "${fragment.requireContext().packageName}.provider",
            file
        )
    }

    private fun selectContent(mimeType: String, requestCode: Int) {
        val intent = Intent().apply {
            type = mimeType
            action = Intent.ACTION_GET_CONTENT
        }
        // If no app can handle the intent, nothing is launched and the listener is not called for
        // this request.
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivityForResult(
                Intent.createChooser(intent, fragment.requireContext().getText(R.string.select_file)),
                requestCode
            )
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Chooser results carry the picked URI in the intent data. Capture results use the
                // URI stored before launch, since the camera writes its output there.
                REQUEST_CODE_SELECT_IMAGE, REQUEST_CODE_SELECT_VIDEO, REQUEST_CODE_SELECT_FILE -> {
                    selectedURI = intent!!.data
                }
            }
            selectedURI?.let { onSelectedFileListener(it) }
        }
    }

    fun recordVideo(fileName: String = "video_${getDateTimeStampString()}", extension: String = "mp4") {
        selectedFile = getFile(fileName, extension)
        selectedFile?.let { selectedURI = getUriForFile(it) }
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, selectedURI)
            putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        }
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivityForResult(intent, REQUEST_TAKE_VIDEO)
        }
    }

    fun selectFile() {
        selectContent("*/*", REQUEST_CODE_SELECT_FILE)
    }

    fun selectImageFile() {
        selectContent("image/*", REQUEST_CODE_SELECT_IMAGE)
    }

    fun selectVideoFile() {
        selectContent("video/*", REQUEST_CODE_SELECT_VIDEO)
    }

    fun takePhoto(fileName: String = "image_${getDateTimeStampString()}", extension: String = "jpg") {
        selectedFile = getFile(fileName, extension)
        selectedFile?.let { selectedURI = getUriForFile(it) }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, selectedURI)
        }
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
        }
    }
}
