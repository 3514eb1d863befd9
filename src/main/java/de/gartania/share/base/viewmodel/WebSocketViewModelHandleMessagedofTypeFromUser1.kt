/*
 * Streams websocket messages of one type to the callback, keeping only those whose sender matches
 * `from`; with no shareWebsocket it returns at once.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.flow.filter

internal class WebSocketViewModelHandleMessagedofTypeFromUser1(
    private val viewModel: WebSocketViewModel,
    private val type: String,
    private val from: Int,
    private val callback: (WebSocketMessage) -> Unit
) {
    suspend operator fun invoke() {
        // The "from" value arrives as a double and is truncated, so 42.0 and 42.9 both match 42;
        // collection lasts until the flow ends.
        viewModel.shareWebsocket?.listenForType(type)
            ?.filter { websocketMessage ->
                websocketMessage.getDoubleValue(key = "from").toInt() == from
            }?.collect { websocketMessage ->
                callback.invoke(websocketMessage)
            }
    }
}
