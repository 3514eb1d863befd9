/*
 * Loads the participants of one chat group page by page for IPaginatedAPIDataLoader: setParam
 * stores the group id once, then each invoke requests the given page at a fixed size and turns any
 * exception into Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ChatRepository
import de.gartania.share.base.data.room.entity.ParticipantEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetChatGroupParticipantsFromAPIUseCase: IPaginatedAPIDataLoader<ParticipantEntity>,
    KoinComponent {

    companion object {
        /**
         * Sent with every request; callers choose only the page number.
         */
        private const val API_PAGE_SIZE = 60
    }

    val chatRepository: ChatRepository by inject()
    /**
     * Defaults to 1, so invoke before setParam reads group 1.
     */
    private var chatGroupId = 1

    override suspend operator fun invoke(page: Int): Either<Page<ParticipantEntity>> {
        return try {
            Either.Success(chatRepository.getParticipants(
                chatGroupId,
                page,
                API_PAGE_SIZE
            ))
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

    fun setParam(chatGroupId: Int) {
        this.chatGroupId = chatGroupId
    }
}
