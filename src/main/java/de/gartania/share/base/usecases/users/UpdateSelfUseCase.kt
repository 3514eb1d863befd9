/*
 * Wraps two profile updates of the injected AuthenticationRepository so callers get an Either
 * instead of an exception. The returned SelfEntity becomes Success and any thrown Exception
 * becomes Error.
 */
package de.gartania.share.base.usecases.users

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.AuthenticationRepository
import de.gartania.share.base.data.room.entity.SelfEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateSelfUseCase : KoinComponent {
    /**
     * Koin resolves this lazily on first access, and that first access happens inside the try
     * blocks below.
     */
    private val authenticationRepository by inject<AuthenticationRepository>()

    /**
     * Updates the self company
     *
     * @param company The self company
     */
    suspend fun updateSelfCompany(company: String): Either<SelfEntity> {
        return try {
            Either.Success(authenticationRepository.updateSelfCompany(company))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    /**
     * Updates the self lastName
     *
     * @param lastName The self lastName
     */
    suspend fun updateSelfLastName(lastName: String): Either<SelfEntity> {
        return try {
            Either.Success(authenticationRepository.updateSelfLastName(lastName))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}
