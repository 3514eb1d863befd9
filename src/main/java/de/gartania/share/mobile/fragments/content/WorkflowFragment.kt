package de.gartania.share.mobile.fragments.content

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.extensions.viewModelFactory
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.StepEntity.ContentType
import de.gartania.share.base.data.room.entity.StepEntity.ContentType.TEXT
import de.gartania.share.base.data.room.entity.StepEntity.ContentType.WIDGET
import de.gartania.share.base.data.room.entity.StepEntity.StepType
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.OpenStepListEvent
import de.gartania.share.base.viewmodel.WorkflowDescriptionViewModel
import de.gartania.share.base.viewmodel.WorkflowViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class WorkflowFragment : BaseFragment() {

    private var backPressedCallback: OnBackPressedCallback? = null

    //region ViewModels
    private val workflowViewModel: WorkflowViewModel by viewModels { viewModelFactory }

    private val menuViewModelLeft: MenuViewModelLeft by mainActivityViewModelProvider()
    private val menuViewModelRight: MenuViewModelRight by mainActivityViewModelProvider()

    private val workflowDescriptionViewModel: WorkflowDescriptionViewModel by viewModels { viewModelFactory }
    //endregion

    //region Animation
    private val animationDuration = 500L
    private val animationDelay = 5000L
    //endregion

    //region Utilities
    private fun removeBackButtonListener() {
        backPressedCallback?.remove()
    }

    private fun addBackButtonListener() {
        // Drops any earlier callback so repeated OPEN events never stack two handlers.
        backPressedCallback?.remove()
        // Bound to this fragment's lifecycle, so it stops intercepting once the fragment is
        // destroyed. It removes itself first, so one back press closes the step list and the next
        // goes to the default back handling.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            remove()
            workflowViewModel.toggleOpenAndCloseStepList()
        }
    }

    private fun hideStepTitleAndInfo() {
    }

    private fun showStepTitle(step: StepEntity) {
        // Checks the current step's content type, not the passed step's. With no current step,
        // contains(null) is false, so the info state is still reset.
        if (!StepsWithoutStepInfo.contains(workflowViewModel.currentStep.value?.contentType)) {
            workflowViewModel.stepInfoVisibal.value = false
            menuViewModelLeft.stepInfoEnabled.value = !step.description.isNullOrEmpty()
        }
    }

    private fun workflowExecutionFinishRoutine() {
        // Resets the event so the observer doesn't run this again. The resulting false emission
        // fails the isTrue check, so there is no loop.
        workflowViewModel.finishWorkflowExecutionEvent.value = false
        //alle mandatory steps checken
        val stepList = workflowViewModel.workflowSteps.value ?: emptyArray()
        val notDone: MutableList<StepEntity> = mutableListOf()
        stepList.forEach { step ->
            if (step.mandatory == true) {
                if (!step.stepFinished) notDone.add(step)
            }
        }
        notDone.isEmpty()
    }
    //endregion

    fun navigateToStep(
            stepId: Int,
            stepType: StepType,
            contentType: ContentType,
            stepMandatory: Boolean?) {

        val groups = workflowViewModel.workflowSteps.value
        if (groups?.isEmpty() == false) {
            menuViewModelRight.currentStepMandatory.value = stepMandatory
            when (stepType) {
                StepType.INSTRUCTION -> Unit
                StepType.FEED_BACK -> Unit
                else -> Unit
            }
            //enable/disable next button
            menuViewModelRight.currentStepMandatory.value = stepMandatory ?: false
            showStep(stepType, contentType)
        }

        // The step with id 0 has no predecessor, so the previous button is disabled.
        if (stepId == 0) {
            menuViewModelRight.previousStepEnabled.value = false
        }
    }

    // The step's description above the page of its content type; previous/next below.
    private var stepDescription: TextView? = null

    private fun showStep(stepType: StepType, contentType: ContentType) {
        stepDescription?.text = workflowViewModel.currentStep.value?.description
        childFragmentManager.beginTransaction().replace(R.id.container, when {
            contentType == ContentType.PDF -> PDFFragment()
            contentType == ContentType.VIDEO -> VideoPlayerFragment()
            contentType == ContentType.QR_CODE -> QRCodeFeedbackFragment()
            contentType == WIDGET -> ChoiceFeedbackFragment()
            stepType == StepType.FEED_BACK && contentType == ContentType.IMAGE -> PhotoFeedbackFragment()
            stepType == StepType.FEED_BACK -> TextFeedbackFragment()
            else -> Fragment()
        }).commit()
    }

    private fun stepButton(icon: Int, onClick: () -> Unit) = ImageButton(requireContext()).apply {
        setImageResource(icon)
        setColorFilter(Color.BLACK)
        setOnClickListener { onClick() }
    }

    //region LifeCycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        stepDescription = TextView(requireContext()).apply { setPadding(48, 24, 48, 24) }
        val buttons = LinearLayout(requireContext())
        buttons.addView(stepButton(R.drawable.ic_arrow_backward_white) { workflowViewModel.navigateToPreviousStep() },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(stepButton(R.drawable.ic_arrow_forward_white) { workflowViewModel.navigateToNextStep() },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(stepDescription)
            addView(FrameLayout(requireContext()).apply { id = R.id.container },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        workflowViewModel.currentStep.observe(viewLifecycleOwner) { step ->
            if (!workflowViewModel.isStepListOpened) {
                navigateToStep(step.id, step.stepType, step.contentType, step.mandatory)
                // WIDGET and TEXT steps leave the step info state as it was.
                if (!StepsWithoutStepInfo.contains(step.contentType)) {
                    workflowViewModel.stepInfoVisibal.value = false
                    menuViewModelLeft.stepInfoEnabled.value = !step.description.isNullOrEmpty()
                }
            }
        }

        workflowViewModel.stepInfoText.observe(viewLifecycleOwner) {
        }

        workflowViewModel.errorText.observe(viewLifecycleOwner) {
            val toast = Toast.makeText(
                    activity,
                    workflowViewModel.errorText.value,
                    Toast.LENGTH_LONG
            )
            toast.setPosition(requireContext())
            toast.show()
            // The toast is created with the activity, so it stays visible after leaving this
            // screen.
            requireActivity().findNavController(R.id.navigation_fragment).navigateUp()
        }

        workflowViewModel.stepInfoVisibal.observe(viewLifecycleOwner) {
        }

        workflowViewModel.openStepListEvent.observe(viewLifecycleOwner) { openStepListEventNew ->
            openStepListEventNew?.let {
                when (it) {
                    OpenStepListEvent.OPEN -> {
                        hideStepTitleAndInfo()
                        addBackButtonListener()
                    }
                    OpenStepListEvent.CLOSE -> {
                        val currentStep = workflowViewModel.currentStep.value
                        currentStep?.let { step ->
                            navigateToStep(step.id, step.stepType, step.contentType, step.mandatory)
                            showStepTitle(step)
                            removeBackButtonListener()
                        }
                    }
                    else -> {}
                }
            }
        }

        workflowViewModel.finishWorkflowExecutionEvent.observe(viewLifecycleOwner) { isTrue ->
            if (isTrue) {
                workflowExecutionFinishRoutine()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }
    //endregion

    //region Step Content Types defining rules

    val StepsWithoutStepInfo = listOf(WIDGET, TEXT)
    //endregion
}
