/*
 * Looks up one unread chat message by id in Room, in a non-suspending call on the caller's thread.
 * The result type allows null, so a Success may carry no message.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetUnreadChatMessageFromDBUseCase : KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    operator fun invoke(id: Int): Either<UnreadChatMessageEntity?> = try {
        Either.Success(shareDatabase.unreadChatMessageDao().get(id))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
