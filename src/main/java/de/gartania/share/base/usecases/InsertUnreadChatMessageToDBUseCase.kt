package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class InsertUnreadChatMessageToDBUseCase : KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    operator fun invoke(unreadChatMessageEntity: UnreadChatMessageEntity): Either<Unit> = try {
        Either.Success(shareDatabase.unreadChatMessageDao().insert(unreadChatMessageEntity))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
