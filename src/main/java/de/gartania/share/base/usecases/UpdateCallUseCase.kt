/*
 * Updates one call through the injected CallRepository and returns the outcome as Either, so
 * callers branch on Success or Error instead of catching exceptions.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateCallUseCase : KoinComponent {

    private val callRepository : CallRepository by inject()

    suspend operator fun invoke(callId : Int, callEntity: CallEntity) : Either<CallEntity> {

        return try {
            // The entity in Success is the one the repository returns, not the callEntity passed
            // in.
            val call = callRepository.updateCall(callId, callEntity)
            Either.Success(call)
        } catch (e : Exception) {
            Either.Error(e)
        }
    }
}
