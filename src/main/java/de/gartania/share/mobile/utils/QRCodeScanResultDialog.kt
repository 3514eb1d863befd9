/*
 * Shows one QR scan result dialog at a time. Success and fail dialogs close themselves after a
 * fixed delay, while the error dialog stays until OK is pressed. Each call goes through the
 * private show(), which first cancels any pending auto-close and dismisses the previous dialog,
 * then builds a new view and keeps the new dialog. A main-looper handler runs the delayed
 * dismissals, and an observer on the context's lifecycle clears both the handler and the dialog on
 * destroy.
 */
package de.gartania.share.mobile.utils

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.DialogQrCodeScanResultBinding

/**
 * Result of a scan: success and fail close by themselves, an error waits for OK.
 */
class QRCodeScanResultDialog(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val container: LinearLayout
) {
    /**
     * The dialog last shown; replaced on each show and set to null on destroy.
     */
    private var dialog: AlertDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The context must itself be a LifecycleOwner, or this cast throws when the object is built.
     */
    init {
        // the activity's lifecycle, not the scanner view's: a success shown just before the
        // scanner leaves stays over the next screen until it closes itself
        (context as LifecycleOwner).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Drops pending auto-closes so that none runs after the activity is destroyed.
                handler.removeCallbacksAndMessages(null)
                dialog?.dismiss()
                dialog = null
            }
        })
    }

    fun showScanSuccessDialog(message: String = context.getString(R.string.qr_code_scan_success_message)) {
        show(context.getString(R.string.qr_code_scan_success), message, R.drawable.ic_checkmark, R.color.shareColorAccent, AUTO_CLOSE_MILLIS)
    }

    fun showScanFailDialog() {
        show(context.getString(R.string.qr_code_scan_fail), context.getString(R.string.qr_code_scan_fail_message), R.drawable.ic_cancel, R.color.abort_subtle_color, AUTO_CLOSE_MILLIS)
    }

    fun showErrorDialog(message: String, onDismiss: () -> Unit = {}) {
        show(context.getString(R.string.qr_code_scan_error), message, R.drawable.ic_cancel, R.color.abort_subtle_color, 0L, onDismiss)
    }

    private fun show(title: String, message: String, icon: Int, color: Int, autoCloseMillis: Long, onDismiss: () -> Unit = {}) {
        // Removes every pending callback on this handler, which includes the previous dialog's
        // timer; that timer is not needed once the dialog is dismissed on the next line.
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        // The container is passed only to supply layout params. false keeps the view out of the
        // container, because the dialog hosts it.
        val binding = DialogQrCodeScanResultBinding.inflate(LayoutInflater.from(context), container, false)
        binding.lifecycleOwner = lifecycleOwner
        binding.title = title
        binding.message = message
        binding.icon = AppCompatResources.getDrawable(context, icon)
        val colorValue = ContextCompat.getColor(context, color)
        // The background is always white; only the title and the icon take the variant's colour.
        binding.color = ContextCompat.getColor(context, R.color.share_white)
        binding.titleColor = colorValue
        binding.iconColor = colorValue
        val builder = AlertDialog.Builder(context).setView(binding.root).setOnDismissListener { onDismiss() }
        // A zero delay marks the error dialog: it gets an OK button and no timer.
        if (autoCloseMillis == 0L) builder.setPositiveButton(R.string.ok, null)
        val shown = builder.show()
        dialog = shown
        // The timer dismisses the captured dialog, not whatever the field holds at that moment.
        // Dismissing it also runs onDismiss through the listener set above.
        if (autoCloseMillis > 0) handler.postDelayed({ shown.dismiss() }, autoCloseMillis)
    }

    companion object {
        /**
         * Delay in milliseconds before success and fail dialogs close themselves.
         */
        private const val AUTO_CLOSE_MILLIS = 1500L
    }
}
