/*
 * Receives audio device change events from the audio manager and ignores them, leaving the
 * selected and available devices unused.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.webrtc.AppRTCAudioManager

object CallViewModelInitAudioListener : AppRTCAudioManager.AudioManagerEvents {
    override fun onAudioDeviceChanged(
        selectedAudioDevice: AppRTCAudioManager.AudioDevice?,
        availableAudioDevices: Set<AppRTCAudioManager.AudioDevice>?
    ) {
        val noOp = CallViewModelInitAudioNoOp
    }
}
