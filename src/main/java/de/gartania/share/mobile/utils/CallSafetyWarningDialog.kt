/*
 * Shows a non-cancelable safety notice built from a binding, with the description rendered from
 * HTML. A tap on confirm calls onConfirm and then the base class's positive listener.
 */
package de.gartania.share.mobile.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import de.gartania.share.base.utility.CustomDialog
import de.gartania.share.mobile.databinding.CallSafetyWarningDialogBinding

/**
 * Safety notice before a call. OK reports whether "don't show again" was ticked (offered when hideWarning) and starts the call.
 */
class CallSafetyWarningDialog(
    private val context: Context,
    private val hideWarning: Boolean,
    private val onConfirm: (Boolean) -> Unit
) : CustomDialog() {

    override fun show() {
        val binding = CallSafetyWarningDialogBinding.inflate(LayoutInflater.from(context))
        binding.enableDontShowAgainButton = hideWarning
        // Without a description, the layout's own text stays.
        description?.let { binding.tvMessage.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).trim() }
        binding.executePendingBindings()
        // Not cancelable, so the dialog closes only through one of its two buttons.
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()
        // Cancel only closes the dialog; neither onConfirm nor posListener runs.
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            // The checkbox counts only when it was offered: with hideWarning false, onConfirm gets
            // false whatever the checkbox state.
            onConfirm(hideWarning && binding.cbDontShowAgain.isChecked)
            posListener?.invoke()
        }
        dialog.show()
    }
}
