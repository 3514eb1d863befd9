/*
 * Runs a scanner screen that checks scanned codes against the current workflow step. When a result
 * is cleared, scanning resumes and the step's description is restored. When a workflow code is
 * scanned, the camera pauses and the code is submitted as the step's answer to WorkflowViewModel.
 * If the answer is accepted, the result is reset and the workflow moves to the next step;
 * otherwise a failure hint is shown. Each newly observed current step calls onFinish on the
 * scanner view model.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.journeyapps.barcodescanner.BarcodeResult
import de.gartania.share.base.core.extensions.getViewModelFactory
import de.gartania.share.base.utility.ShareBarcodeResult
import de.gartania.share.base.utility.getISODateTime
import de.gartania.share.base.viewmodel.ShareScannerViewModel
import de.gartania.share.base.viewmodel.WorkflowViewModel
import de.gartania.share.mobile.R

class QRCodeFeedbackFragment : ScannerFragment() {

    /**
     * Set to the current ISO date-time on every resume. Because it is lateinit, reading it before
     * the first resume throws.
     */
    lateinit var startedAt: String

    private val workflowViewModel: WorkflowViewModel by viewModels { getViewModelFactory() }

    override fun onResume() {
        super.onResume()
        startedAt = getISODateTime()
        setBarcodeResult()
    }

    override fun onPause() {
        super.onPause()
    }

     override fun setScannerViewModel(shareScannerViewModel: ShareScannerViewModel) {
        // Workflow mode is set before the observers below are attached.
        shareScannerViewModel.setScannerType(ShareScannerViewModel.ScannerType.WORKFLOW)
        shareScannerViewModel.shareBarcodeResult.observe(viewLifecycleOwner) {
            // A null result means nothing is pending, so scanning resumes. The step description is
            // stored but hidden, because showComplete is false.
            if (it == null) {
                shareScannerViewModel.setScanEvent(ShareScannerViewModel.ScanEvent.RESUME)
                shareScannerViewModel.hideBarcodeResultBitmap()
                setStepInfo(workflowViewModel.currentStep.value?.description, false)
            } else {
                if (it.shareBarcodeType == ShareBarcodeResult.ShareBarcodeType.WORKFLOW) {
                    shareScannerViewModel.setScanEvent(ShareScannerViewModel.ScanEvent.PAUSE)
                    shareScannerViewModel.showBarcodeResultBitmap()
                    // The code is the step's answer; once the server takes it, the next step opens.
                    val step = workflowViewModel.currentStep.value
                    // If there is no current step, the submission is skipped and the error hint
                    // below is shown.
                    if (step != null && workflowViewModel.finishWorkflowExecutionStep(workflowViewModel.currentWorkflowId,
                            workflowViewModel.currentWorkflowRevisionId, step.id, contentText = it.workflowCode!!)) {
                        shareScannerViewModel.resetBarcodeResult()
                        workflowViewModel.navigateToNextStep()
                        // Returning here skips the error hint.
                        return@observe
                    }
                }
                // Any other code, or one the server refuses, does not match this step.
                showErrorDialog()
            }
        }

        // Raw barcode results are ignored here.
        shareScannerViewModel.barcodeResult.observe(viewLifecycleOwner, Observer<BarcodeResult?> { })
    }

    override fun setupChildFragment() {
        // Fires for each emitted step, including the current one if a value is already set when
        // observing starts.
        workflowViewModel.currentStep.observe(viewLifecycleOwner) {
            shareScannerViewModel.onFinish()
        }
    }

    // Intentionally empty.
    private fun setBarcodeResult() {
    }

    /**
     * The info box is visible only when the text is non-empty and showComplete is true. For
     * example, setStepInfo("Scan", false) stores the text but hides it, and setStepInfo(null)
     * hides it as well.
     */
    private fun setStepInfo(text: String?, showComplete: Boolean = true) {
        workflowViewModel.stepInfoText.value = text
        workflowViewModel.stepInfoVisibal.value =
            !workflowViewModel.stepInfoText.value.isNullOrEmpty() && showComplete
    }

    private fun showErrorDialog() {
        // showComplete keeps its default of true, so the failure text is shown whenever the string
        // is non-empty.
        setStepInfo(getString(R.string.qr_code_feed_back_fail_step_info))
    }
}
