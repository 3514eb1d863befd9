/*
 * Handles zoom messages: invoke decodes zoom data, publishes the zooming user and, when another
 * user zooms, blocks local zoom and emits an event; listenForIncomingCalls turns activeCallAdded
 * messages into IncomingCallInfo events.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.WSZoomData
import de.gartania.share.base.utility.getFormattedNameForList
import de.gartania.share.base.websocket.WebSocketMessage

internal class AddCallWebSocketListener18(private val viewModel: CallViewModel) : (WebSocketMessage) -> Unit {
    override fun invoke(it: WebSocketMessage) {
        val adapter = viewModel.moshi.adapter(WSZoomData::class.java)
        // fromJsonValue maps the already-parsed zoomData value onto WSZoomData; the cast throws if
        // the result is null.
        val data = adapter.fromJsonValue(it.message!!["zoomData"]) as WSZoomData
        viewModel._zoomingUserId.postValue(data.zoomingUserId)
        // Self's own zoom is only published, never blocked.
        if (data.zoomingUserId != viewModel.self.value!!.id) {
            viewModel.blockZoom(data.zoomingUserId)
            viewModel._onZoom.postValue(Event(data))
        }
    }

    /** Registered once per call: an active call added elsewhere is offered while in this call. */
    fun listenForIncomingCalls() =
        viewModel.webSocketViewModel.handleMessageOfType(
            viewModel.viewModelScope,
            "activeCallAdded",
            -1
        ) {
            val message = it.message!!
            // Numbers in the parsed message map arrive as Double, so 42.0 becomes 42.
            val memberId: Int =
                (message["objectId"] as Double).toInt()
            val formattedName: String? = getFormattedNameForList(
                message["firstName"] as String,
                message["lastName"] as String,
                message["username"] as String
            )
            viewModel._incomingCallEvent.postValue(Event(CallViewModel.IncomingCallInfo(memberId, formattedName)))
        }
}
