/*
 * Backs a step screen with two independent tasks: rendering a step's description as HTML into a
 * WebView, and fetching the workflow execution status on the IO dispatcher to publish the widget
 * data saved for a finished step. Loaded results reach observers through loadedChoices, wrapped in
 * Event.
 */
package de.gartania.share.base.viewmodel

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.WidgetDataEntity
import de.gartania.share.base.usecases.GetWorkflowExecutionStatusFromAPIUseCase
import de.gartania.share.base.utility.getHTMLValidText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ChoiceFeedbackViewModel : ViewModel(), KoinComponent {

    val getWorkflowExecutionStatusFromAPIUseCase: GetWorkflowExecutionStatusFromAPIUseCase by inject()

    private val FONT_SIZE: Int = 25
    private val CHARACTER_PER_LINE: Int = 65

    var loadedChoices = MutableLiveData<Event<List<WidgetDataEntity>>>()

    // Textbeschreibung
    fun initRichText(webView: WebView, entity: StepEntity?, callBack: (() -> Unit) = {}) {

        // A null entity or a missing description renders as an empty paragraph.
        var text = entity?.description ?: ""

        val preText = "<p style=\"font-size:" + FONT_SIZE + "px\">"
        text = getHTMLValidText(
            preText + text + "</p>",
            FONT_SIZE
        )

        webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", "")
    }

    // Die abgespeicherte Auswahl von damals laden
    fun loadChoices(workflowid: Int, revisionId: Int, stepid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val workflowExecutionStatusEither =
                getWorkflowExecutionStatusFromAPIUseCase.invoke(workflowid, revisionId)

            // On a non-success result nothing is posted, so observers keep their previous value.
            if (workflowExecutionStatusEither is Either.Success) {
                // Only the first executed step with a matching stepId and status "finished"
                // counts, and a missing step or null executedSteps yields an empty list.
                val foundStep =
                    workflowExecutionStatusEither.data.executedSteps?.firstOrNull { executedStep -> executedStep.stepId == stepid && executedStep.status == "finished" }


                // postValue is used because this block runs on an IO thread, not the main thread.
                loadedChoices.postValue(
                    if (foundStep?.widgetData != null)
                        Event(foundStep.widgetData.asList())
                    else
                        Event(emptyList())
                )
            }
        }

    }
}
