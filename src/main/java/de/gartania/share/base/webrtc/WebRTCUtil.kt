/*
 * Static helpers for WebRTC code: whether the session's device type is the smart-glass type, and
 * whether Camera2 is supported on this device.
 */
package de.gartania.share.base.webrtc

import android.content.Context
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.viewmodel.DeviceType
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.webrtc.Camera2Enumerator

class WebRTCUtil {
    companion object : KoinComponent {
        /**
         * Injected lazily on the first isSmartGlass call.
         */
        private val sessionManager: SessionManager by inject()

        fun isSmartGlass(): Boolean = sessionManager.deviceType == DeviceType.ANDROID_SMARTGLASS

        fun isCamera2Supported(context: Context): Boolean = Camera2Enumerator.isSupported(context)
    }
}
