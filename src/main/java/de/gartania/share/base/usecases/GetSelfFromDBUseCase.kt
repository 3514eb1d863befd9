/*
 * Reads the stored self record from Room in a plain, non-suspending call on the caller's thread.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.SelfEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetSelfFromDBUseCase : KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    /**
     * Error when no self is stored, i.e. nobody is logged in.
     */
    operator fun invoke(): Either<SelfEntity> = try {
        // The throw lands in the catch below, so a missing record reaches the caller as
        // Either.Error, never as a null Success.
        Either.Success(shareDatabase.selfDao().get() ?: throw NoSuchElementException("no self stored"))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
