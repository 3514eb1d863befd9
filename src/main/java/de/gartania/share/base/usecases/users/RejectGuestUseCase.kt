package de.gartania.share.base.usecases.users

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Use case to reject a guest
 */
class RejectGuestUseCase : KoinComponent {

    /**
     * Injected repository
     */
    val callRepository : CallRepository by inject()

    /**
     * Rejects the guest user in the given call
     */
    suspend operator fun invoke(callId : Int, guestUserId : Int) : Either<Unit> = try {
        callRepository.rejectGuest(callId, guestUserId)
        // Reached only if rejectGuest returned without throwing. Success carries no data.
        Either.Success(Unit)
    } catch (e: Exception) {
        // Repository failures are wrapped here instead of propagating to the caller.
        Either.Error(e)
    }

}
