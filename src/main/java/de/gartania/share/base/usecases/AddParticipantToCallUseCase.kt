/*
 * Adds a participant to a call through the injected CallRepository, wrapping the repository's
 * return in Either.Success and any thrown Exception in Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class AddParticipantToCallUseCase : KoinComponent {
    val callRepository: CallRepository by inject()

    suspend operator fun invoke(
        callId: Int,
        participant: CallParticipantEntity
    ): Either<Any> {
        try {
            // The result is typed Any, so callers get no specific payload type.
            return Either.Success(callRepository.addParticipantToCall(callId, participant))
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}
