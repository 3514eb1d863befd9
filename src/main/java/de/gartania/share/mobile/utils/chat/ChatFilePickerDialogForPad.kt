/*
 * A tablet file picker for the chat, opened and closed by ChatsViewModel events. It offers five
 * actions: take a photo, take a video, or pick an image, a video or any file. Camera actions
 * create a new cache file and store its content URI before the camera starts, while picker actions
 * get their URI from the result intent. The hosting fragment must forward its onActivityResult
 * calls here, and the chosen URI is then handed to the view model.
 */
package de.gartania.share.mobile.utils.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.utility.getDateTimeStampString
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.FilePickerDialogForPad
import de.gartania.share.mobile.utils.chat.ChatFilePickerDialog.Companion.REQUEST_CODE_SELECT_FILE
import de.gartania.share.mobile.utils.chat.ChatFilePickerDialog.Companion.REQUEST_CODE_SELECT_IMAGE
import de.gartania.share.mobile.utils.chat.ChatFilePickerDialog.Companion.REQUEST_CODE_SELECT_VIDEO
import de.gartania.share.mobile.utils.chat.ChatFilePickerDialog.Companion.REQUEST_TAKE_PHOTO
import de.gartania.share.mobile.utils.chat.ChatFilePickerDialog.Companion.REQUEST_TAKE_VIDEO
import java.io.File

/**
 * The chat's file picker on tablets (cards of dialog_file_picker_pad), shown over the chat's bottom bar.
 */
class ChatFilePickerDialogForPad(
    private val fragment: Fragment,
    private val chatsViewModel: ChatsViewModel,
    private val parentView: View
) : FilePickerDialogForPad(fragment.requireContext()) {
    /**
     * URI of the last capture target or picked item. It is kept across the activity round trip so
     * onActivityResult can report it.
     */
    private var selectedURI: Uri? = null
    /**
     * Each base-class setter receives the click action and returns the button view, which is kept
     * so setAble can switch its visibility later.
     */
    private val takePhotoButton = setTakePhotoButton { capture(MediaStore.ACTION_IMAGE_CAPTURE, "image", "jpg", REQUEST_TAKE_PHOTO) }
    private val takeVideoButton = setTakeVideoButton { capture(MediaStore.ACTION_VIDEO_CAPTURE, "video", "mp4", REQUEST_TAKE_VIDEO) }
    private val uploadImageButton = setUploadImageButton { selectContent("image/*", REQUEST_CODE_SELECT_IMAGE) }
    private val uploadVideoButton = setUploadVideoButton { selectContent("video/*", REQUEST_CODE_SELECT_VIDEO) }
    private val uploadDocumentButton = setUploadDocumentButton { selectContent("*/*", REQUEST_CODE_SELECT_FILE) }

    init {
        // Reads the fragment's view lifecycle owner, so this object must be created while the
        // fragment's view exists.
        chatsViewModel.showFilePickerDialog.observe(fragment.viewLifecycleOwner, EventObserver { show() })
        chatsViewModel.hideFilePickerDialog.observe(fragment.viewLifecycleOwner, EventObserver { dismiss() })
    }

    fun setAbleToTakePhoto(able: Boolean) = setAble(takePhotoButton, able)
    fun setAbleToTakeVideo(able: Boolean) = setAble(takeVideoButton, able)
    fun setAbleToUploadImage(able: Boolean) = setAble(uploadImageButton, able)
    fun setAbleToUploadVideo(able: Boolean) = setAble(uploadVideoButton, able)
    fun setAbleToUploadDocument(able: Boolean) = setAble(uploadDocumentButton, able)

    private fun setAble(button: View, able: Boolean) {
        button.visibility = if (able) View.VISIBLE else View.GONE
    }

    /**
     * Sets a transparent background and enables outline clicks. It then passes the parent view,
     * zero offsets, the parent's current width and a wrap-content height to the base class's show.
     */
    private fun show() {
        enableOutlineClickListener()
        setBackGroundColor(R.color.transparent_color)
        show(parentView, 0f, 0f, parentView.width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun capture(action: String, name: String, extension: String, requestCode: Int) {
        // The file name is the media kind plus a date-time stamp, for example image_<stamp>.jpg,
        // so each capture gets its own file in the cache directory.
        val file = File(context.cacheDir, "${name}_${getDateTimeStampString()}.$extension")
        // The authority is the package name plus .provider, which must match a FileProvider
        // declared for the app. The camera app writes through this content URI.
        selectedURI = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(action).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(MediaStore.EXTRA_OUTPUT, selectedURI)
        // If no app can handle the intent, nothing starts, but selectedURI has already been set to
        // the new file.
        if (intent.resolveActivity(context.packageManager) != null) fragment.startActivityForResult(intent, requestCode)
    }

    private fun selectContent(type: String, requestCode: Int) {
        // Wrapped in a chooser titled with the select_file string, so the user picks the app each
        // time.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(type)
        if (intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, context.getText(R.string.select_file)), requestCode)
        }
    }

    /**
     * Results that are not RESULT_OK are ignored. For the three picker codes, the URI comes from
     * the returned intent, or null if it has none. For any other code, the URI stored by capture()
     * stays. Either way, the current URI is then forwarded to the view model.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SELECT_FILE, REQUEST_CODE_SELECT_IMAGE, REQUEST_CODE_SELECT_VIDEO -> selectedURI = data?.data
        }
        chatsViewModel.setChatMessageUri(selectedURI)
    }
}
