/*
 * Asks the injected AuthenticationRepository for the status of the call behind an invitation token
 * and wraps the response, or any thrown exception, in an Either. setParam has to store the token
 * before the first invoke.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.base.data.repository.AuthenticationRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetInvitationCallStatusUseCase :
    IAPIDataLoader<InvitationCallStatusResponse>,
    KoinComponent {

    private val authRepository by inject<AuthenticationRepository>()

    private lateinit var invitationToken: String

    override suspend fun invoke(): Either<InvitationCallStatusResponse> {
        return try {
            Either.Success(
                authRepository.getInvitationCallStatus(
                    invitationToken
                )
            )
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    /**
     * The stored token is reused by every later invoke until it is replaced.
     */
    fun setParam(invitationToken: String) {
        this.invitationToken = invitationToken
    }
}
