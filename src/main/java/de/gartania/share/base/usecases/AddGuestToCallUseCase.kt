/*
 * Appends a guest to a call's invitee array and saves the call via the injected UpdateCallUseCase,
 * passing its result back as an Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.GuestEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class AddGuestToCallUseCase : KoinComponent {
    private val updateCallUseCase: UpdateCallUseCase by inject()

    suspend operator fun invoke(
        callId: Int,
        guest: GuestEntity,
        call: CallEntity
    ): Either<CallEntity> {
        try {
            val guests = mutableListOf<GuestEntity>().apply {
                // A null guestInvitee throws here; the catch turns it into Either.Error and no
                // update is made.
                addAll(call.guestInvitee!!)
                add(guest)
            }

            // Mutates the caller's call in place, so the guest stays added even if the update
            // fails.
            call.guestInvitee = guests.toTypedArray()

            val result = updateCallUseCase(callId, call)

            return when (result) {
                is Either.Success -> {
                    Either.Success(result.data)
                }
                is Either.Error -> {
                    Either.Error(result.exception)
                }
            }
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}
