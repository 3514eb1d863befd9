/*
 * Sends heartBeatMessage through sendForHeartbeat; success posts the current time and resets
 * missed heartbeats to zero, while failure adds one to them.
 */
package de.gartania.share.base.viewmodel

import timber.log.Timber

import java.util.Date

/**
 * Sends the configured heartbeat message.
 */
 internal fun WebSocketViewModel.sendHeartbeatBody() {
    // Throws if heartBeatMessage is null.
    sendForHeartbeat(heartBeatMessage!!,{
        Timber.e("Heartbeat success")
        lastSuccesfullHeartBeat.postValue(Date().time)
        missedHeartBeats.postValue(0)
    },{
        missedHeartBeats.postValue(missedHeartBeats.value!!+1)
        Timber.e("Heartbeat failed:${missedHeartBeats.value!!}")
    } )
}
