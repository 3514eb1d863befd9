/*
 * Shows a step's text and its execution feedback. initRichText wraps the step description in a
 * paragraph with a fixed font size and loads it as HTML into the given WebView. loadFeedback
 * fetches the execution status of a workflow revision and posts the matching step's contentText
 * into loadedFeedback, which clear() resets to an empty string.
 */
package de.gartania.share.base.viewmodel

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStepFinishEntity
import de.gartania.share.base.usecases.GetWorkflowExecutionStatusFromAPIUseCase
import de.gartania.share.base.utility.getHTMLValidText
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class TextFeedbackViewModel : ViewModel(), KoinComponent {
    val getWorkflowExecutionStatusFromAPIUseCase: GetWorkflowExecutionStatusFromAPIUseCase by inject()

    var loadedFeedback: MutableLiveData<String>
    private val FONT_SIZE = 25
    private val CHARACTER_PER_LINE = 65

    init {
        // This is set synchronously, so observers see "" before any feedback is loaded.
        loadedFeedback = MutableLiveData<String>()
        loadedFeedback.value = ""
    }

    fun clear() {
        loadedFeedback.postValue("")
    }

    fun initRichText(webView: WebView, entity: StepEntity?, callback: () -> Unit = {}) {
        // A null entity or description renders an empty paragraph.
        val textValue = entity?.description ?: ""
        webView.loadDataWithBaseURL(null,
            "<p style=\"font-size:${FONT_SIZE}px\">$textValue</p>".getHTMLValidText(FONT_SIZE),
            "text/html", "UTF-8", "")
    }

    fun loadFeedback(workflowId: Int, revisionId: Int, stepId: Int) {
        // runBlocking holds the calling thread until the use case returns.
        runBlocking {
            when (val result = getWorkflowExecutionStatusFromAPIUseCase(workflowId, revisionId)) {
                is Either.Success -> {
                    val executionFeedbackEntity: WorkflowExecutionStepFinishEntity? =
                        result.data.executedSteps?.find { it.stepId == stepId }
                    executionFeedbackEntity?.let { value ->
                        loadedFeedback.postValue(value.contentText)
                    }
                }
                is Either.Error -> Timber.e(result.exception)
            }
        }
    }
}
