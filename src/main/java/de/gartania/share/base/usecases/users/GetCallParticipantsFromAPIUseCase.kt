package de.gartania.share.base.usecases.users

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.usecases.IAPIDataLoader
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Use case to get call participants from API
 */
class GetCallParticipantsFromAPIUseCase : IAPIDataLoader<Array<CallParticipantEntity>>, KoinComponent {

    /**
     * Stays -1 until setParam is called, and invoke passes whatever value is held here straight to
     * getCall.
     */
    private var callId = -1

    /**
     * Reference for the call repository
     */
    val callRepository : CallRepository by inject()

    /**
     * Invoke to call to api to fetch the call participants
     */
    override suspend fun invoke(): Either<Array<CallParticipantEntity>> = try {

        // Trigger api call and receive result
        val result = callRepository.getCall(callId)

        // Return call participants as result
        Either.Success(result!!.participants)

    } catch (e : Exception) {
        // Also catches the NullPointerException from `!!` when getCall returns null, so a missing
        // call becomes Either.Error rather than a crash.
        Either.Error(e)
    }

    /**
     * Wraps setting the callId param, needed for native bridging
     */
    fun setParam(callId: Int) { this.callId = callId }
}
