/*
 * Passes each call operation straight to a CallService that Koin injects, adding only a fixed page
 * size and one merging query. The four general call-list methods always send PAGE_SIZE, while
 * getCallGuests forwards the caller's own size. getCaseCalls awaits its four case queries one
 * after another in the listed order and treats a null results list as empty. It then joins them,
 * so two active calls and one past call come back as ACTIVE, ACTIVE, PAST.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.data.room.entity.CallPlannedState
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.service.CallService
import de.gartania.share.base.utility.CaseToAssign

import org.koin.core.KoinComponent
import org.koin.core.inject

class CallRepository : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so Koin must be started before any method here runs;
     * exceptions from the service reach the caller unchanged.
     */
    val callService: CallService by inject()

    suspend fun addParticipantToCall(callId: Int, participant: CallParticipantEntity): Any =
        callService.addParticipantToCall(callId, participant)

    suspend fun admitGuest(callId: Int, guestUserId: Int) = callService.admitGuest(callId, guestUserId)

    suspend fun rejectGuest(callId: Int, guestUserId: Int) = callService.rejectGuest(callId, guestUserId)

    suspend fun assignCallToCase(callId: Int, caseToAssign: CaseToAssign): Any =
        callService.assignCallToCase(callId, caseToAssign)

    suspend fun createCall(call: CallEntity): CallEntity = callService.createCall(call)

    suspend fun updateCall(callId: Int, call: CallEntity): CallEntity = callService.updateCall(callId, call)

    /**
     * The only single-call lookup typed nullable, so callers must handle a missing call.
     */
    suspend fun getCall(callId: Int): CallEntity? = callService.getCall(callId)

    suspend fun getGuestUserInfo(callId: Int, guestUserId: Int): UserEntity = callService.getGuestUserInfo(callId, guestUserId)

    suspend fun getActiveCalls(page: Int): Page<CallEntity> = callService.getSingleActiveCall(page, PAGE_SIZE)

    suspend fun getFutureCalls(page: Int): Page<CallEntity> = callService.getFutureCalls(page, PAGE_SIZE)

    suspend fun getUpcomingCalls(page: Int): Page<CallEntity> = callService.getUpcomingCalls(page, PAGE_SIZE)

    suspend fun getPastCalls(page: Int): Page<CallEntity> = callService.getPastCalls(page, PAGE_SIZE)

    suspend fun getCallGuests(callId: Int, page: Int, pageSize: Int): Page<GuestEntity> =
        callService.getCallGuests(callId, page, pageSize)

    suspend fun joinInvitationCall(invitationToken: String) = callService.joinInvitationCall(invitationToken)

    /** The first page of each of the case's call lists, each call tagged with the list it came from. */
    suspend fun getCaseCalls(caseId: Int): List<CallEntity> =
        listOf(
            CallPlannedState.ACTIVE to callService.getCaseActiveCalls(caseId, 1),
            CallPlannedState.UPCOMING to callService.getCaseUpcomingCalls(caseId, 1),
            CallPlannedState.FUTURE to callService.getCaseFutureCalls(caseId, 1),
            CallPlannedState.PAST to callService.getCasePastCalls(caseId, 1)
        ).flatMap { (state, page) -> page.results.orEmpty().onEach { it.status = state } }

    companion object {
        /**
         * Page size for getActiveCalls, getFutureCalls, getUpcomingCalls and getPastCalls;
         * changing it changes every one of those requests at once.
         */
        const val PAGE_SIZE = 60
    }
}
