/*
 * Reads the stored config from Room in a plain, non-suspending call on the caller's thread.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.ConfigEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetConfigFromDBUseCase : KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    /**
     * The value may be null, so a Success alone does not mean a config is stored; exceptions
     * become Error.
     */
    operator fun invoke(): Either<ConfigEntity?> = try {
        Either.Success(shareDatabase.configDao().get())
    } catch (e: Exception) {
        Either.Error(e)
    }
}
