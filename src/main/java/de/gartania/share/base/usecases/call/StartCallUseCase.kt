/*
 * Resolves the call entity for a deep link and returns it wrapped in Either, passing along
 * unchanged any error from a step. Invitation links first fetch invitation info by token, then
 * join with the token and load the call by id. Other link types load the call by id directly.
 * invoke stores its arguments in fields before branching, because getCallInfo reads callId from
 * the field.
 */
package de.gartania.share.base.usecases.call

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.usecases.GetCallFromAPIUseCase
import de.gartania.share.base.usecases.GetInvitationCallInfoUseCase
import de.gartania.share.base.usecases.JoinInvitationCallUseCase
import de.gartania.share.base.viewmodel.AuthViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject

class StartCallUseCase  : KoinComponent {

    private val getCallFromApiUseCase: GetCallFromAPIUseCase by inject()
    private val getInvitationCallUseCase: GetInvitationCallInfoUseCase by inject()
    private val joinInvitationCallUseCase: JoinInvitationCallUseCase by inject()
    private val sessionManager: SessionManager by inject()
    /**
     * getCallInfo forces this with !!, so a null callId throws there.
     */
    private var callId: Int?= -1
    private var invitationToken: String? = null
    private var deepLinkType: AuthViewModel.DeepLinkType? = null

    suspend operator fun invoke(
        callId: Int? = -1,
        invitationToken: String?,
        deepLinkType: AuthViewModel.DeepLinkType
    ): Either<CallEntity> {

        this.callId = callId
        this.invitationToken = invitationToken
        this.deepLinkType = deepLinkType;
        if (deepLinkType == AuthViewModel.DeepLinkType.INVITATION_LINK_LOGIN) {
            // A null token throws here on invitation links.
            getInvitationCallUseCase.setParams(invitationToken!!)
            val callResult = getInvitationCallUseCase()
            // Only an error from the invitation lookup matters; its success value is not used.
            if (callResult is Either.Error) return callResult
            return joinInvitationCall(invitationToken)
        } else {
            return getCallInfo()
        }
    }

    private suspend fun getCallInfo() : Either<CallEntity> {
        getCallFromApiUseCase.setParam(callId!!)
        val callResult = getCallFromApiUseCase()
        return when (callResult) {
            is Either.Error -> callResult
            is Either.Success -> Either.Success(callResult.data)
        }
    }


    private suspend fun joinInvitationCall(invitationToken: String?): Either<CallEntity> {
        // The session is switched to normal login before joining, so it stays switched even if the
        // join fails.
        sessionManager.setDeepLinkType(AuthViewModel.DeepLinkType.NORMAL_LOGIN)
        val result = joinInvitationCallUseCase(invitationToken)
        return when (result) {
            is Either.Error -> result
            is Either.Success -> getCallInfo()
        }
    }
}
