package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.CommentEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendCommentUseCase : KoinComponent {

    val caseRepository: CaseRepository by inject()

    suspend operator fun invoke(caseId: Int, comment: String): Either<CommentEntity> = try {
        Either.Success(caseRepository.sendComment(caseId, comment))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
