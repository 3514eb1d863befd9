/*
 * Unregisters a Firebase token through the authentication repository, returning its Boolean as
 * Either.Success or any thrown exception as Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.AuthenticationRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class UnRegisterDeviceUseCase : KoinComponent {

    val authenticationRepository: AuthenticationRepository by inject()

    /**
     * A false result still arrives as Success, and only exceptions produce Error.
     */
    suspend operator fun invoke(firebaseToken: String): Either<Boolean> {
        return try {
            Either.Success(authenticationRepository.unregisterFirebase(firebaseToken))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}
