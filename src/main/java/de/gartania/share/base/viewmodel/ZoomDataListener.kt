/*
 * Each zoom update is first sent over the web socket and then posted to observers as a one-shot
 * Event.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.WSZoomData

class ZoomDataListener(private val viewModel: CallViewModel) : (WSZoomData) -> Unit {
    override fun invoke(it: WSZoomData) {
        viewModel.sendZoomWebSocketMessage(it)
        viewModel._onZoom.value = Event(it)
    }
}
