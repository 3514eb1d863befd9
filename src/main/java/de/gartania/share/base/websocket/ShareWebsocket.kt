/*
 * Turns the service's websocket message channel into Kotlin Flows that pass only the messages
 * matching a type, an id, a type list or a caller's predicate. Each listener calls
 * observeWebsocketMessages() and wraps the result with consumeAsFlow, which allows a single
 * collection. The online-state listener also updates the matching stored user's status in the Room
 * database while it filters.
 */
package de.gartania.share.base.websocket

import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.WebSocketViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import timber.log.Timber
import org.koin.core.KoinComponent
import org.koin.core.inject

class ShareWebsocket(var service: WebSocketViewModel.ShareWebsocketService) : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so only the online-state listener touches it.
     */
    val shareDataBase: ShareDatabase by inject()
    /**
     * Being var, changing these strings changes what later online-state filtering matches.
     */
    var USER_ONLINE_MESSAGE: String = "userOnline"
    var USER_OFFLINE_MESSAGE: String = "userOffline"



    fun listenFor(type: String): Flow<WebSocketMessage> {
        return service.observeWebsocketMessages().consumeAsFlow().filter {
            it?.type != null && it.type.equals(type)
        }
    }

    fun listenForAllStates(): Flow<WebSocketMessage> {
        return service.observeWebsocketMessages().consumeAsFlow().filter {
            // Every message passes; the filter exists only to log each type.
            Timber.d(it.type)
            true
        }
    }

    fun listenForFiltered(filter: (WebSocketMessage) -> Boolean): Flow<WebSocketMessage> {
        return service.observeWebsocketMessages().consumeAsFlow().filter {
            filter(it)
        }
    }

    fun listenForId(id: Long): Flow<WebSocketMessage> {
        return service.observeWebsocketMessages().consumeAsFlow().filter {
            // Messages without an id are dropped before comparing.
            it?.id != null && it.id!!.equals(id)
        }
    }

    fun listenForType(type: String): Flow<WebSocketMessage> {
        return service.observeWebsocketMessages().consumeAsFlow().filter {
            it?.type != null && it.type.equals(type)
        }
    }

    fun listenForTypes(types: List<String>): Flow<WebSocketMessage> {
        return service.observeWebsocketMessages().consumeAsFlow().filter {
            // Needs exact membership, so an empty list passes nothing.
            it.type != null && types.contains(it.type)
        }
    }

    // Passes online/offline messages and keeps the stored user's status in sync with them
    fun listenForUserOnlineState(): Flow<WebSocketMessage> {
        return service.observeWebsocketMessages().consumeAsFlow().filter {

            // Online needs an exact match but offline only a substring, so userOfflineNow passes
            // yet never changes the stored status.
            val state = (it?.type != null && (it.type.equals(USER_ONLINE_MESSAGE) || it.type!!.contains(USER_OFFLINE_MESSAGE)))
            if (state) {

                // Without a userId there is no lookup, but the message still passes because state
                // alone decides.
                val user: UserEntity? = if (it.userId() != null) this.shareDataBase.userDao().getById(it.userId()!!.toInt()) else null
                if (user != null) {
                    // Writes only on a real transition, so repeated online messages cause no
                    // updates.
                    if (it.type.equals(USER_ONLINE_MESSAGE) && user.status === UserEntity.OnlineState.USEROFFLINE) {
                        user.status = UserEntity.OnlineState.USERONLINE
                        this.shareDataBase.userDao().update(user)
                    } else if (it.type.equals(USER_OFFLINE_MESSAGE) && user.status === UserEntity.OnlineState.USERONLINE) {
                        user.status = UserEntity.OnlineState.USEROFFLINE
                        this.shareDataBase.userDao().update(user)
                    }
                }

            }

            state
        }
    }

}
