/*
 * Pages through WorkflowRepository at a fixed size of 60 and gathers every step into one list,
 * returned in a single Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.StepEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * All steps of the set workflow revision, every page loaded.
 */
class GetStepsFromAPIUseCase : KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val workflowRepository: WorkflowRepository by inject()

    /**
     * Callers assign workflowId and revisionId directly before invoke; both default to 1.
     */
    var workflowId: Int = 1
    var revisionId: Int = 1

    suspend operator fun invoke(): Either<List<StepEntity>> = try {
        val steps = mutableListOf<StepEntity>()
        var page = 1
        // The loop stops once a page has a null or empty nextPage; for example, if pages 1 and 2
        // carry one and page 3 does not, three requests are made. A failing request discards the
        // steps collected so far and returns Error.
        do {
            val stepPage = workflowRepository.getSteps(workflowId, revisionId, page++, API_PAGE_SIZE)
            steps.addAll(stepPage.results.orEmpty())
        } while (!stepPage.nextPage.isNullOrEmpty())
        Either.Success(steps)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
