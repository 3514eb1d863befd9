/*
 * Joins a call by invitation token through the injected CallRepository, turning any thrown
 * exception into Either.Error instead of letting it propagate.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class JoinInvitationCallUseCase : KoinComponent {

    private val callRepository: CallRepository by inject()

    suspend operator fun invoke(invitationToken: String?): Either<Unit> = try {
        // A null token throws here and is caught below, so the caller receives Either.Error rather
        // than a crash.
        callRepository.joinInvitationCall(invitationToken!!)
        Either.Success(Unit)
    } catch (e: Exception) {
        Either.Error(e)
    }

}
