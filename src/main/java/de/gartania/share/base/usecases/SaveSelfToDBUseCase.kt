package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.SelfEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class SaveSelfToDBUseCase : KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    operator fun invoke(self: SelfEntity): Either<Unit> = try {
        Either.Success(shareDatabase.selfDao().insert(self))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
