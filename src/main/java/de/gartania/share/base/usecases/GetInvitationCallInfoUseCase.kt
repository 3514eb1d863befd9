/*
 * Fetches the call details for an invitation token through the injected AuthenticationRepository
 * and wraps them, or any thrown exception, in an Either. The token has to be stored with setParams
 * before invoke runs.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.AuthenticationRepository
import de.gartania.share.base.data.room.entity.CallEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetInvitationCallInfoUseCase :
    IAPIDataLoader<CallEntity>,
    KoinComponent {

    private val authRepository by inject<AuthenticationRepository>()

    private lateinit var invitationToken: String

    /**
     * Calling this before setParams reads the unset lateinit token; the exception this raises is
     * thrown inside the try, so it comes back as an Either.Error.
     */
    override suspend fun invoke(): Either<CallEntity> {
        return try {
            Either.Success(
                authRepository.getInvitationCallInfo(
                    invitationToken
                )
            )
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    fun setParams(invitationToken: String) {
        this.invitationToken = invitationToken
    }
}
