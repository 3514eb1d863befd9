/*
 * Admits a guest user to a call via the injected CallRepository, reporting a thrown Exception as
 * Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class AdmitGuestUseCase : KoinComponent {
    val callRepository: CallRepository by inject()

    suspend operator fun invoke(
        callId: Int,
        guestUserId: Int
    ): Either<Unit> {
        try {
            // Success carries Unit, so only the absence of an exception signals the admit worked.
            return Either.Success(callRepository.admitGuest(callId, guestUserId))
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}
