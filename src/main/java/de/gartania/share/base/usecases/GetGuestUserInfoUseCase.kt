/*
 * Fetches one guest user's details for a given call through the injected call repository, turning
 * any thrown Exception into Either.Error instead of propagating it.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetGuestUserInfoUseCase : KoinComponent {

	val callRepository: CallRepository by inject()

	suspend operator fun invoke(callId: Int, guestUserId: Int): Either<UserEntity> {
		return try {
			val guestUser = callRepository.getGuestUserInfo(callId, guestUserId)
			Either.Success(guestUser)
		} catch (throwable: Exception) {
			Either.Error(throwable)
		}
	}
}
