package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.StepEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Load ordered steps for the set workflow id and revision id.
 */
class GetOrderedStepsFromApiUsecase : IPaginatedAPIDataLoader<StepEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    /**
     * Resolved from Koin lazily on first access.
     */
    val workflowRepository: WorkflowRepository by inject()

    /**
     * Both ids default to 1; set them before invoking, since each call reads their current values.
     */
    var workflowId: Int = 1
    var revisionId: Int = 1

    // The page argument is ignored; the repository returns all ordered steps of the revision.
    override suspend operator fun invoke(page: Int): Either<Page<StepEntity>> =
        try {
            Either.Success(
                workflowRepository.getOrderedSteps(
                    workflowId, revisionId
                )
            )
        } catch (e: Exception) {
            // Any exception from the repository is returned as Either.Error rather than thrown.
            Either.Error(e)
        }
}
