package de.gartania.share.base.usecases.auth

import de.gartania.share.base.core.AuthInterceptor
import de.gartania.share.base.core.Either
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Every later request carries the token; without one the session cannot continue.
 */
class AddAuthTokenHeaderUseCase : KoinComponent {

    private val authInterceptor: AuthInterceptor by inject()

    operator fun invoke(authToken: String?): Either<Unit> = try {
        if (authToken.isNullOrBlank()) throw IllegalArgumentException("no auth token")
        authInterceptor.setAuthToken(authToken)
        Either.Success(Unit)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
