/*
 * Creates a call through the Koin-supplied CallRepository and wraps the entity it returns, or any
 * thrown exception, in Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import org.koin.core.KoinComponent

class CreateCallUseCase() : KoinComponent {
    /**
     * Koin resolves this on first use, without synchronization.
     */
    val callRepository: CallRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(CallRepository::class, null, null)
    }
    suspend operator fun invoke(callEntity:CallEntity): Either<CallEntity> {
        try {
            // Callers get the entity the repository returns, not the argument.
            val casEntity = callRepository.createCall(callEntity)
            return Either.Success(casEntity)
        }catch (e:Exception){
            return Either.Error(e)
        }
       }
}
