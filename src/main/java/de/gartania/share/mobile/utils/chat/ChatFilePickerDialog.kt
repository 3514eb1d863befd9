package de.gartania.share.mobile.utils.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.utility.getDateTimeStampString
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.FilePickerDialog
import de.gartania.share.mobile.utils.IconButton
import java.io.File

/**
 * Class to handle FilePickerDialog in chats
 * It handles the size issues off chat screen.
 * No need to be used outside the chat screens.
 * see parent @ [de.gartania.share.mobile.utils.FilePickerDialog]
 */
class ChatFilePickerDialog(
    private val fragment: Fragment,
    private val chatsViewModel: ChatsViewModel,
    private val parentView: View
) : FilePickerDialog(fragment.requireContext()) {
    private var selectedFile: File? = null
    private var selectedURI: Uri? = null

    private lateinit var chatScreenSizeManger: ChatScreenSizeManger
    private lateinit var takePhotoButton: IconButton
    private lateinit var takeVideoButton: IconButton
    private lateinit var uploadImageButton: IconButton
    private lateinit var uploadVideoButton: IconButton
    private lateinit var uploadDocumentButton: IconButton

    var isAbleToTakePhoto = false
    var isAbleToTakeVideo = false
    var isAbleToUploadImage = false
    var isAbleToUploadVideo = false
    var isAbleToUploadDocument = false

    /**
     * The size manager must be created before show() can run, and the observers are registered
     * last so that all buttons exist when the dialog first opens.
     */
    init {
        setChatScreenSizeManger()
        setTakePhotoButton()
        setTakeVideoButton()
        setUploadImageButton()
        setUploadVideoButton()
        setUploadDocumentButton()
        observeShowFilePickerDialog()
    }

    private fun getFile(name: String, type: String): File {
        // Files go to the app cache, so the system may delete them once they are no longer
        // referenced.
        return File(context.cacheDir, "$name.$type")
    }

    /**
     * The authority must match a FileProvider declared in the manifest whose paths cover the cache
     * directory. Otherwise FileProvider throws IllegalArgumentException.
     */
    private fun getUriForFile(file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider", file
        )
    }

    private fun observeShowFilePickerDialog() {
        // viewLifecycleOwner exists only while the fragment has a view, so this dialog must be
        // created after the fragment's view is created. The observers are removed when that view
        // is destroyed.
        chatsViewModel.showFilePickerDialog.observe(fragment.viewLifecycleOwner, EventObserver {
            show()
        })
        chatsViewModel.hideFilePickerDialog.observe(fragment.viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    private fun recordVideo() {
        val name = "video_${getDateTimeStampString()}"
        val file = getFile(name, "mp4")
        selectedFile = file
        selectedFile?.let {
            selectedURI = getUriForFile(it)
        }

        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedURI)
        // With EXTRA_VIDEO_QUALITY, the value 1 requests high quality and 0 requests low quality.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // If no app can handle the capture, nothing starts, but selectedFile and selectedURI have
        // already been replaced.
        if (takeVideoIntent.resolveActivity(context.packageManager) != null)
            fragment.startActivityForResult(takeVideoIntent, REQUEST_TAKE_VIDEO)
    }

    /**
     * If you not give the same "code" with [onActivityResult] as @param code, that end in no result.
     */
    private fun selectContent(type: String, code: Int) {
        val intent = Intent()
        intent.type = type
        intent.action = Intent.ACTION_GET_CONTENT
        // If no app can handle the request, the click does nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivityForResult(
                Intent.createChooser(intent, context.getText(R.string.select_file)),
                code
            )
        }
    }

    private fun setButtonVisibility(button: IconButton, value: Boolean) {
        button.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun setButtonsVisibility() {
        setButtonVisibility(takePhotoButton, isAbleToTakePhoto)
        setButtonVisibility(takeVideoButton, isAbleToTakeVideo)
        setButtonVisibility(uploadImageButton, isAbleToUploadImage)
        setButtonVisibility(uploadVideoButton, isAbleToUploadVideo)
        setButtonVisibility(uploadDocumentButton, isAbleToUploadDocument)
    }

    private fun setChatScreenSizeManger() {
        // The cast requires the fragment to be attached to an Activity, and it throws
        // ClassCastException otherwise.
        chatScreenSizeManger = ChatScreenSizeManger(context as Activity, parentView)
    }

    private fun setTakePhotoButton() {
        takePhotoButton = setIconButton(
            R.color.share_white,
            R.color.share_black,
            R.drawable.ic_shutter,
            R.string.take_photo
        ) {
            takePhoto()
        }
    }

    private fun setTakeVideoButton() {
        takeVideoButton = setIconButton(
            R.color.share_white,
            R.color.share_black,
            R.drawable.ic_camcorder,
            R.string.record_video
        ) {
            recordVideo()
        }
    }

    private fun setUploadDocumentButton() {
        uploadDocumentButton = setIconButton(
            R.color.share_white,
            R.color.share_black,
            R.drawable.ic_document_default,
            R.string.file
        ) {
            selectContent("*/*", REQUEST_CODE_SELECT_FILE)
        }
    }

    private fun setUploadImageButton() {
        uploadImageButton = setIconButton(
            R.color.share_white,
            R.color.share_black,
            R.drawable.ic_image,
            R.string.photo
        ) {
            selectContent("image/*", REQUEST_CODE_SELECT_IMAGE)
        }
    }

    private fun setUploadVideoButton() {
        uploadVideoButton = setIconButton(
            R.color.share_white,
            R.color.share_black,
            R.drawable.ic_video,
            R.string.video
        ) {
            selectContent("video/*", REQUEST_CODE_SELECT_VIDEO)
        }
    }

    private fun show() {
        // The isAbleTo flags are read on every show, so changing them takes effect the next time
        // the dialog opens.
        setButtonsVisibility()
        // The keyboard state comes from the last layout pass of the parent view, so the dialog
        // takes the keyboard's place only if the keyboard was open at the moment of showing.
        if (chatScreenSizeManger.isKeyboardShowing) {
            showDialogUnderSendLayout()
        } else {
            showDialogOnSendLayout()
        }
    }

    /**
     * clickOutsideToDismiss, this is important because:
     * If I want to show the dialog on message layout, the screen on all 4 sides of build-in dialog blocked.
     * So I can't tap anywhere on the dialog to dismiss the dialog. I have to take some field outside the dialog.
     * For example: I take message layout as a parent and when I click on anywhere on that view i dismiss the dialog.
     */
    private fun showDialogOnSendLayout() {
        setCardViewElevation(2f);

        // Make background transparent.
        setBackGroundColor(R.color.transparent_color);
        // and I dismiss the dialog on message layout click
        enableOutlineClickListener();

        show(
            parent = parentView,
            // left
            x = 0f,
            // position of dialog from top. In that case its the top of the parent (message layout)
            y = 0f,
            // width
            // as wide as parent view.
            width = chatScreenSizeManger.deviceScreenSize.x,
            // height
            height = WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * clickOutsideToDismiss have to be false.
     * Because I want to show the dialog under the keyboard to create the same effect with [showDialogOnSendLayout]
     */
    private fun showDialogUnderSendLayout() {
        setCardViewElevation(0f)

        // and make background as white to create full screen function for the dialog - ignore mini view effect
        setBackGroundColor(R.color.share_white)
        // I don't want to dismiss the dialog
        disableOutlineClickListener()

        show(
            parent = parentView,
            // left
            x = 0f,
            // position of dialog from top.
            y = 0f,
            // width
            // as wide as my screen
            width = chatScreenSizeManger.deviceScreenSize.x,
            // height
            // as high as keyboard size.
            // So dialog fills the place of keyboard.
            height = chatScreenSizeManger.keyboardHeight
        )
    }

    private fun takePhoto() {
        val name = "image_${getDateTimeStampString()}"
        val file = getFile(name, "jpg")
        selectedFile = file
        selectedFile?.let {
            selectedURI = getUriForFile(it)
        }

        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedURI)
        if (takePhotoIntent.resolveActivity(context.packageManager) != null)
            fragment.startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is ignored, and the stored URI is left as it was.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // REQUEST_TAKE_PHOTO and REQUEST_TAKE_VIDEO keep the URI set before the capture started
                when (requestCode) {
                    REQUEST_CODE_SELECT_FILE, REQUEST_CODE_SELECT_IMAGE, REQUEST_CODE_SELECT_VIDEO -> {
                        // For these codes the picked content URI replaces the one stored for a
                        // camera capture.
                        selectedURI = data!!.data
                    }
                }
                chatsViewModel.setChatMessageUri(selectedURI)
            }
        }
    }

    class ChatScreenSizeManger(
        private val activity: Activity,
        private val parentView: View
    ) {
        val deviceScreenSize = Point()
        var statusBarHeight = -1
        var actionBarHeight = -1
        var keyboardHeight = -1
        var isKeyboardShowing = false

        init {
            setDeviceScreenSize()
            setStatusBarSize()
            setToolBarHeight()
            setOnKeyboardChangedListener()
        }

        private fun printLog() {
            val log = "\n" +
                    "deviceScreenSize - W: ${deviceScreenSize.x}\n" +
                    "deviceScreenSize - H: ${deviceScreenSize.y}\n" +
                    "statusBarHeight - H: $statusBarHeight\n" +
                    "toolBarHeight - H: $actionBarHeight\n" +
                    "parentView - H: ${parentView.height}\n" +
                    "isKeyboardShowing: $isKeyboardShowing"
        }

        private fun setDeviceScreenSize() {
            val wm = activity.windowManager
            // This is measured once, at construction, and is not updated when the display rotates.
            wm.defaultDisplay.getSize(this.deviceScreenSize)
        }

        /**
         * Called on every layout change of the parent view to detect whether the keyboard is showing
         * and how high it is.
         */
        private fun setOnKeyboardChangedListener() {
            parentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The keyboard is showing when the parent view is shorter than the usable screen height.
                    isKeyboardShowing =
                        deviceScreenSize.y - statusBarHeight - actionBarHeight > parentView.height
                    if (isKeyboardShowing) {
                        // Worked example: screen height 2000, status bar 60, action bar 140 and
                        // parent height 1100 give a keyboard height of 700. keyboardHeight stays
                        // -1 until the keyboard is first seen, and it keeps its last value after
                        // the keyboard hides.
                        keyboardHeight = deviceScreenSize.y - statusBarHeight - actionBarHeight - parentView.height
                    }
                    printLog()
                }
            })
        }

        private fun setStatusBarSize() {
            val resId =
                activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is missing, in which case the height stays
            // -1.
            if (resId > 0) {
                statusBarHeight = activity.resources.getDimensionPixelSize(resId)
            }
        }

        private fun setToolBarHeight() {
            val tv = TypedValue()
            tv.changingConfigurations = 128
            if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(tv.data, activity.resources.displayMetrics)
            }
        }
    }

    /**
     * These codes must stay distinct, and the host fragment must pass them unchanged to
     * onActivityResult.
     */
    companion object {
        const val REQUEST_TAKE_PHOTO = 0
        const val REQUEST_TAKE_VIDEO = 1
        const val REQUEST_CODE_SELECT_IMAGE = 2
        const val REQUEST_CODE_SELECT_VIDEO = 3
        const val REQUEST_CODE_SELECT_FILE = 4
    }
}
