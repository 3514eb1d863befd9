/*
 * Loads one call by id from CallRepository and wraps the outcome in Either; setParam must come
 * before invoke, or the lookup uses -1.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity

import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCallFromAPIUseCase :
    KoinComponent, IAPIDataLoader<CallEntity> {

    private val callRepository: CallRepository by inject()

    override suspend operator fun invoke(): Either<CallEntity> {
        return try {
            // A null from getCall makes the !! throw, so that case also ends up as Either.Error,
            // like any other exception.
            Either.Success(callRepository.getCall(callId)!!)
        } catch (ex: Exception) {
            Either.Error(ex)
        }
    }

    private var callId: Int = -1
    fun setParam(callId: Int) {
        this.callId = callId
    }
}
