/*
 * Shows the FilePicker actions as an AlertDialog with take-photo, record-video and pick-file rows
 * plus a cancel button, and each row closes the dialog before starting its action. Construction
 * needs the fragment attached and its view created, because it reads requireContext and
 * viewLifecycleOwner.
 */
package de.gartania.share.mobile.utils

import android.app.AlertDialog
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.gartania.share.mobile.databinding.FilePickerDialogBinding

class FilePickerAlertDialog(fragment: Fragment, onSelectedFileListener: (uri: Uri) -> Unit) :
    FilePicker(fragment, onSelectedFileListener) {

    private val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(fragment.requireContext())
        val dialogView = FilePickerDialogBinding.inflate(
            LayoutInflater.from(fragment.requireContext()),
            null, false
        ).apply {
            lifecycleOwner = fragment.viewLifecycleOwner
            image.root.setOnClickListener {
                dismiss()
                takePhoto()
            }
            video.root.setOnClickListener {
                dismiss()
                recordVideo()
            }
            file.root.setOnClickListener {
                dismiss()
                selectFile()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }

        builder.setView(dialogView.root)
        dialog = builder.create()
    }


    fun dismiss() {
        dialog.dismiss()
    }


    fun show() {
        dialog.show()
        // setLayout takes pixels, so the width is 800 raw pixels on every screen density while the
        // height follows the content.
        dialog.window?.setLayout(800, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
