/*
 * Subscribes to user online-state messages from the shared websocket and hands each complete one
 * to a caller-supplied callback. The websocket comes from the injected WebSocketViewModel, whose
 * shareWebsocket must already be set when invoke runs.
 */
package de.gartania.share.base.usecases

import android.util.Log
import de.gartania.share.base.viewmodel.WebSocketViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ListenForUserOnlineStateUseCase: KoinComponent {

    val webSocketViewModel: WebSocketViewModel by inject()

    private var listenJob: Job? = null

    operator fun invoke(function: (id: Int, account:String, state: String) -> Unit) {
        // Returns at once; collection runs in GlobalScope, so it outlives the caller until the
        // next call or an exception ends it.
        listenJob?.cancel()
        listenJob = GlobalScope.launch {
            try {
                webSocketViewModel.shareWebsocket!!.listenForUserOnlineState()
                    .collect { message ->
                        message.run {
                            // A message is dropped silently if it lacks a username entry, a user
                            // id or a type; only complete messages reach the callback.
                            if (message.getMessage()?.get("username") != null && message.userId() != null && message.getType() != null) {
                                function(message.userId()!!, message.username(), message.getType()!!)
                            }
                        }
                    }
            } catch (e: Exception) {
                // A null shareWebsocket or a failing flow ends collection here; the error is only
                // logged, and listening starts again only when invoke is called again.
                Log.e("ListenForUser", e.toString())
            }
        }
    }

}
