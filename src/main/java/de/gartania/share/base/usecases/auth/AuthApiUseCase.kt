/*
 * Checks a username and password through the injected authentication repository and returns the
 * resulting Login as a success. Any exception thrown during the call is caught and returned as an
 * error, so callers branch on the Either instead of catching.
 */
package de.gartania.share.base.usecases.auth

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Login
import de.gartania.share.base.data.repository.AuthenticationRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class AuthApiUseCase: KoinComponent {
    private val authenticationRepository: AuthenticationRepository by inject()

    suspend operator fun invoke(username: String, password: String): Either<Login> {
        return try {
            val result = authenticationRepository.auth(username, password)
            Either.Success(result)
        } catch (ex: Exception) {
            Either.Error(ex)
        }
    }
}
