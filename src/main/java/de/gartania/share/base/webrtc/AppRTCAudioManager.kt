/*
 * On start, saves the phone's mode, speakerphone and microphone-mute settings and switches to
 * communication mode under transient voice-call focus. It then routes audio to one device; stop
 * puts the saved settings back and gives up focus. The device set is recomputed only in start and
 * setDefaultAudioDevice. It comes from the wired-headset flag and whether the phone reports
 * telephony, and never holds BLUETOOTH or NONE.
 */
package de.gartania.share.base.webrtc

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager

/**
 * Audio routing during a call: communication mode, speaker phone, wired headset or earpiece.
 */
class AppRTCAudioManager private constructor(context: Context) {

    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    interface AudioManagerEvents {
        fun onAudioDeviceChanged(selectedAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>?)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * A device counts as having an earpiece when it reports the telephony feature.
     */
    private val hasEarpiece = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    private var events: AudioManagerEvents? = null
    private var savedMode = AudioManager.MODE_INVALID
    private var savedSpeakerphone = false
    private var savedMicrophoneMute = false
    private var defaultAudioDevice = AudioDevice.SPEAKER_PHONE
    private var selectedAudioDevice = AudioDevice.NONE
    /**
     * Empty until start, so selectAudioDevice called earlier returns without effect.
     */
    private var audioDevices: Set<AudioDevice> = emptySet()

    @Suppress("DEPRECATION")
    fun start(audioManagerEvents: AudioManagerEvents) {
        events = audioManagerEvents
        savedMode = audioManager.mode
        savedSpeakerphone = audioManager.isSpeakerphoneOn
        savedMicrophoneMute = audioManager.isMicrophoneMute
        // No focus listener is passed, so a later loss of focus is not reacted to.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isMicrophoneMute = false
        updateAudioDeviceState()
    }

    @Suppress("DEPRECATION")
    fun stop() {
        events = null
        // Puts back the speakerphone, mute and mode values saved in start; calling stop before
        // start writes the initial field values.
        audioManager.isSpeakerphoneOn = savedSpeakerphone
        audioManager.isMicrophoneMute = savedMicrophoneMute
        audioManager.mode = savedMode
        audioManager.abandonAudioFocus(null)
    }

    fun setDefaultAudioDevice(device: AudioDevice) {
        defaultAudioDevice = device
        updateAudioDeviceState()
    }

    fun selectAudioDevice(device: AudioDevice) {
        if (device !in audioDevices) return
        selectedAudioDevice = device
        audioManager.isSpeakerphoneOn = device == AudioDevice.SPEAKER_PHONE
        // Fires even when the device was already selected.
        events?.onAudioDeviceChanged(selectedAudioDevice, audioDevices)
    }

    fun getAudioDevices(): Set<AudioDevice> = audioDevices

    fun getSelectedAudioDevice(): AudioDevice = selectedAudioDevice

    @Suppress("DEPRECATION")
    private fun updateAudioDeviceState() {
        val wired = audioManager.isWiredHeadsetOn
        audioDevices = setOfNotNull(
            AudioDevice.SPEAKER_PHONE,
            if (wired) AudioDevice.WIRED_HEADSET else null,
            if (!wired && hasEarpiece) AudioDevice.EARPIECE else null
        )
        // A wired headset wins; otherwise the default device is used if it is in the set, else the
        // speaker. For example, with default EARPIECE and no telephony the set is {SPEAKER_PHONE},
        // so SPEAKER_PHONE is chosen.
        selectAudioDevice(if (wired) AudioDevice.WIRED_HEADSET else if (defaultAudioDevice in audioDevices) defaultAudioDevice else AudioDevice.SPEAKER_PHONE)
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        fun create(context: Context): AppRTCAudioManager = AppRTCAudioManager(context)
    }
}
