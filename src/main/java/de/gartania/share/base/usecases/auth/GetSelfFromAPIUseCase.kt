/*
 * Fetches the self record from the injected authentication repository as a SelfEntity. It returns
 * the record as a success, or the caught exception as an error.
 */
package de.gartania.share.base.usecases.auth

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.AuthenticationRepository
import de.gartania.share.base.data.room.entity.SelfEntity
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class GetSelfFromAPIUseCase: KoinComponent {
    val authenticationRepository: AuthenticationRepository by inject()

    suspend operator fun invoke(): Either<SelfEntity> {
        return try {
            val result = authenticationRepository.getSelf()
            Either.Success(result)
        } catch (ex: Exception) {
            // Unlike the other use cases here, this one also logs the exception with its stack
            // trace before wrapping it.
            Timber.e(ex, "--------GetSelfFromAPI: ")
            Either.Error(ex)
        }
    }
}
