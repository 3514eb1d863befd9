/*
 * Chooses one call for the waiting screen by asking three API use cases in turn, each with the
 * argument 1, and reading only the first result of each. An empty result list passes control to
 * the next source: active, then upcoming, then future. An Either.Error from any source is returned
 * at once and ends the chain without trying later sources. Success with null is returned only when
 * all three sources come back empty.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.CallEntity

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Beschafft alle notwendigen Sessiondaten für den Wartebildschirm.
 * 1) Prüft, ob eine aktuelle Session existiert die gerade läuft
 * 2) Prüft, ob eine aktuelle Session existiert die gleich anfängt
 * 3) Sonst nehme die als nächstes zukünftige.
 */
class GetCallForWaitingRoomUseCase : KoinComponent {

    private val futureCallsFromAPIUseCase: GetFutureCallsFromAPIUseCase by inject()
    private val upcomingCallFromAPIUseCase: GetUpcomingCallFromAPIUseCase by inject()
    private val activeCallFromAPIUseCase: GetActiveCallsFromAPIUseCase by inject()

    suspend operator fun invoke() : Either<CallEntity?> {
        return loadActiveCalls()
    }

    /**
     * Liefert das nächstgelegene Event oder null
     */
    private suspend fun loadActiveCalls() : Either<CallEntity?> {
        // The argument 1 is passed the same way to all three sources.
        val activeCalls = activeCallFromAPIUseCase(1)
        return when (activeCalls) {
            is Either.Success -> {
                // If results is null rather than empty, the !! throws instead of falling through
                // to the next source, and nothing here catches it.
                if (activeCalls.data.results?.isNotEmpty()!!) {
                    // Only a call taken from the active source gets isActive set, and it is set on
                    // the entity itself before it is returned.
                    activeCalls.data.results[0].isActive = true
                    Either.Success(activeCalls.data.results[0])
                } else
                    loadUpcomingCalls()
            }
            is Either.Error -> activeCalls
        }
    }

    private suspend fun loadFutureCalls() : Either<CallEntity?> {
        val futureDates = futureCallsFromAPIUseCase(1)
        return when (futureDates) {
            is Either.Success -> {
                if (futureDates.data.results?.isNotEmpty()!!) {
                    Either.Success(futureDates.data.results[0])
                } else {
                    // Success(null) means there is no call at all, which callers can tell apart
                    // from a failed request, since that arrives as Either.Error.
                    Either.Success(null)
                }
            }
            is Either.Error -> futureDates
        }
    }

    private suspend fun loadUpcomingCalls() : Either<CallEntity?> {
        val upcomingCalls = upcomingCallFromAPIUseCase(1)
        return when (upcomingCalls) {
            is Either.Success -> {
                if (upcomingCalls.data.results?.isNotEmpty()!!) {
                    Either.Success(upcomingCalls.data.results[0])
                } else {
                    loadFutureCalls()
                }
            }
            is Either.Error -> upcomingCalls
        }
    }
}
