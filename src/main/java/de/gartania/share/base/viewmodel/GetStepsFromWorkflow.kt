/*
 * Adds a suspending loader to WorkflowViewModel that fetches a workflow revision, numbers its
 * steps, publishes them to workflowSteps, refreshes step states and saves the steps in the
 * background. On error it shows cached steps or a readable message, and both paths then refresh
 * the step list.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.WorkflowEntity
import de.gartania.share.base.usecases.GetWorkflowFromAPIUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads the workflow's steps from the API, falling back to the local database on error.
// Returns the number of steps loaded from the API, or 0.
suspend fun WorkflowViewModel.getStepsFromWorkflow(workflowId: Int, revisionId: Int): Int {
    // These are stored before the fetch, so later calls see the current ids even when the fetch
    // fails.
    currentWorkflowId = workflowId
    currentWorkflowRevisionId = revisionId

    val getWorkflowFromAPIUseCase: GetWorkflowFromAPIUseCase = getWorkflowFromAPIUseCase
    val result: Either<WorkflowEntity> = getWorkflowFromAPIUseCase(workflowId, revisionId)

    var stepsCount = 0
    when (result) {
        is Either.Success -> {
            this.workflowSteps.value = result.data.orderedSteps!!

            // Number the steps in place
            val steps: List<StepEntity>? = result.data.orderedSteps?.map {
                // A step that getStepIndex cannot place gets number 0.
                it.stepNumber = getStepIndex(it.id) ?: 0
                it
            }

            result.data.orderedSteps = steps?.toTypedArray()
            this.workflowSteps.value = steps?.toTypedArray()

            updateStepStates()

            // The saves run on the IO dispatcher and are not awaited, so the count may be returned
            // before they finish.
            viewModelScope.launch(Dispatchers.IO) {
                workflowSteps.value?.forEach {
                    shareDataBase.stepDao().update(it)
                }
            }

            stepsCount = result.data.orderedSteps?.size ?: 0
        }
        is Either.Error -> {
            // Falls back to the cached workflow, whose steps are published while stepsCount stays
            // 0.
            val workflowEntity = shareDatabase.workflowDao().getWorkflowById(workflowId)

            if (workflowEntity != null) {
                workflowSteps.postValue(workflowEntity.orderedSteps!!)
            } else {
                errorText.postValue(result.exception.userReadableMessage(ShareApp.context))
            }
        }
    }

    // Runs after either branch, whatever the outcome of the fetch.
    this.getStepsForStepList(workflowId, revisionId)

    return stepsCount
}
