/*
 * Logs out in order: the authentication repository, then the websocket view model, then clearing
 * every table of the local Room database, then dropping the interceptor's token. Exceptions are
 * returned as Either.Error rather than thrown.
 */
package de.gartania.share.base.usecases.auth

import de.gartania.share.base.core.AuthInterceptor
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.AuthenticationRepository
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.viewmodel.WebSocketViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class LogoutUseCase : KoinComponent {
    private val authRepository: AuthenticationRepository by inject()
    val shareDatabase: ShareDatabase by inject()
    val webSocketViewModel: WebSocketViewModel by inject()
    private val authInterceptor: AuthInterceptor by inject()

    suspend operator fun invoke(): Either<Unit> {
        return try {
            authRepository.logout()
            webSocketViewModel.logout()
            // This runs only after both logout calls have succeeded. If either one throws, the
            // local data and the token stay in place.
            shareDatabase.clearAllTables()
            authInterceptor.setAuthToken(null)
            Either.Success(Unit)
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}
