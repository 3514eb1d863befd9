package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.ConfigEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class InsertConfigToDBUseCase : KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    operator fun invoke(entity: ConfigEntity): Either<ConfigEntity> = try {
        shareDatabase.configDao().insert(entity)
        Either.Success(entity)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
