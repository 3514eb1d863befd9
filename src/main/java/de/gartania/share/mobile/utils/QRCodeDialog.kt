/*
 * Shows a dialog with a QR code that encodes, as JSON, the logged-in user's name, a newly fetched
 * token and the platform. The dialog and its binding are built once per instance. Each show() call
 * starts a coroutine that fetches a new token and encodes the bitmap off the main thread, then
 * hides the spinner and shows the result. The callback passed in runs whenever the dialog is
 * dismissed.
 */
package de.gartania.share.mobile.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.QrCodeDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * The user's login QR code (user name, QR token as password, platform); show() again fetches a new token.
 */
class QRCodeDialog(private val context: Context, private val onDismiss: () -> Unit) : KoinComponent {
    private val authViewModel: AuthViewModel by inject()
    private val userRepository: UserRepository by inject()
    private val binding = QrCodeDialogBinding.inflate(LayoutInflater.from(context))
    private val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { onDismiss() }
        .create()

    fun show() {
        val owner = context as? LifecycleOwner
        binding.authViewModel = authViewModel
        binding.lifecycleOwner = owner
        binding.pbQrCodeLoginProgress.visibility = View.VISIBLE
        // Calling show() while the dialog is open only refreshes the code; the dialog itself is
        // opened once.
        if (!dialog.isShowing) dialog.show()
        (owner?.lifecycleScope ?: GlobalScope).launch {
            val bitmap = try {
                withContext(Dispatchers.IO) {
                    val token = userRepository.getQRToken()
                    // If there is no session, username and platform are null, and JSONObject.put
                    // with a null value removes the key, so those fields are left out of the JSON.
                    val self = authViewModel.userSession.value
                    val content = JSONObject()
                        .put("username", self?.username)
                        .put("password", token.token)
                        .put("platform", self?.platform)
                        .toString()
                    BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            binding.pbQrCodeLoginProgress.visibility = View.GONE
            binding.ivQrCodeLogin.setImageBitmap(bitmap)
        }
    }

    companion object {
        /**
         * Width and height in pixels of the square bitmap.
         */
        private const val QR_CODE_SIZE = 600
    }
}
