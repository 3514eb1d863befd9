/*
 * Logs in a guest with an invitation token and an optional name and company through the
 * authentication repository, and wraps the response in Either. Failures become error values. An
 * HTTP 400 whose error body contains "callFinished" is mapped to a CallAlreadyFinishedException
 * that carries a localized message.
 */
package de.gartania.share.base.usecases.auth

import de.gartania.share.base.R
import de.gartania.share.base.core.CallAlreadyFinishedException
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.GuestAuthResponse
import de.gartania.share.base.data.repository.AuthenticationRepository
import de.gartania.share.base.utility.getString
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.HttpException
import java.net.HttpURLConnection

class AuthGuestUseCase: KoinComponent {
    private val authenticationRepository: AuthenticationRepository by inject()

    suspend operator fun invoke(invitationToken: String, name: String?, company: String?): Either<GuestAuthResponse> {
        try {
            return Either.Success(authenticationRepository.guestLogin(invitationToken, name, company))
        } catch (e: Exception) {
            if(e is HttpException) {
                if (e.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    // A bad request whose error body mentions "callFinished" means the call is already over
                    val body = e.response()?.errorBody()!!.string()
                    if(body.contains("callFinished")) {
                        return Either.Error(CallAlreadyFinishedException(getString(R.string.call_already_finished)))
                    }
                    // A 400 response that does not mention a finished call is passed on as the
                    // original HttpException.
                    return Either.Error(e)
                }
            }
            // Exceptions that are not HTTP errors, and HTTP errors with any code other than 400,
            // end up here unchanged.
            return Either.Error(e)
        }
    }
}
