/*
 * Builds a two-person call between the signed-in user and another user and passes it to
 * CreateCallUseCase. The SelfEntity is first copied into a UserEntity so that both people can be
 * wrapped the same way. Each becomes a CallParticipantEntity with Role.USER, its user id and its
 * user, with the other slots left null. CreateCallUseCase's Either is returned unchanged, and any
 * exception thrown while building or creating the call becomes Either.Error.
 */
package de.gartania.share.base.usecases.call

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.data.room.entity.Role
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.usecases.CreateCallUseCase
import de.gartania.share.base.usecases.GetSelfFromDBUseCase
import org.koin.core.KoinComponent
import org.koin.core.inject

class CallUserUseCase : KoinComponent {
    val callRepository: CallRepository by inject()
    val getSelfFromDBUseCase: GetSelfFromDBUseCase by inject()
    val createCallUseCase: CreateCallUseCase by inject()

    suspend operator fun invoke(selfEntity: SelfEntity, userEntity: UserEntity): Either<CallEntity> {
        return try {
            val callParticipantLocalEntity = CallParticipantEntity(
                null,
                Role.USER,
                userEntity.id,
                null,
                null,
                userEntity
            )

            // Field-by-field copy, because CallParticipantEntity takes a UserEntity, not a
            // SelfEntity, as its last argument.
            val selfUserEntity = UserEntity(
                id = selfEntity.id,
                username = selfEntity.username,
                firstName = selfEntity.firstName,
                lastName = selfEntity.lastName,
                email = selfEntity.email,
                phone = selfEntity.phone,
                department = selfEntity.department,
                company = selfEntity.company,
                status = selfEntity.status,
                profileImgUrl = selfEntity.profileImgUrl,
                userType = selfEntity.userType
            )
            // This self participant goes first in the participants array, ahead of the other
            // user's participant.
            val callParticipantRemoteEntity = CallParticipantEntity(
                null,
                Role.USER,
                selfUserEntity.id,
                null,
                null,
                selfUserEntity
            )

            // Remaining constructor parameters keep their defaults
            val callEntity = CallEntity(
                null,
                "Video Call",
                arrayOf(
                    callParticipantRemoteEntity,
                    callParticipantLocalEntity
                ),
                null,
                null,
                null,
                null
            )

            // The result comes straight from the try block. An exception thrown inside
            // createCallUseCase is still caught below.
            return createCallUseCase(callEntity)

        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}
