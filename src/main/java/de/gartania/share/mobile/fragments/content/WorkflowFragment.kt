/*
 * Runs the screen for one workflow execution. Its layout is built in code: the step description, a
 * hidden info text, a scrollable step list, a container for the step's content page and a row of
 * five buttons. LiveData from WorkflowViewModel drives all of it. When currentStep changes and the
 * list is closed, navigateToStep updates the right menu and showStep swaps in a child fragment
 * chosen by content and step type. Opening the list hides the step and adds a back callback, and
 * closing it redraws the current step. Finishing checks mandatory steps first, and any error shows
 * a toast and leaves the screen.
 */
package de.gartania.share.mobile.fragments.content

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.Either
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

    /**
     * Stays null until the step list is first opened. It is removed when the list closes or when
     * back is pressed.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    //region ViewModels
    private val workflowViewModel: WorkflowViewModel by viewModels { viewModelFactory }

    /**
     * These two come from mainActivityViewModelProvider rather than viewModels, so this fragment
     * writes into instances held beyond its own scope.
     */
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
        // Dropping the previous callback first keeps repeated OPEN events from stacking several
        // callbacks on the dispatcher.
        backPressedCallback?.remove()
        // The callback is tied to this fragment's lifecycle. On a back press it removes itself
        // before toggling the list, so the next back press is handled normally again.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            remove()
            workflowViewModel.toggleOpenAndCloseStepList()
        }
    }

    /**
     * Runs when the list opens: the description and info disappear, and the list takes their
     * place.
     */
    private fun hideStepTitleAndInfo() {
        stepDescription?.isVisible = false
        stepInfo?.isVisible = false
        showStepList()
    }

    // One row per step: its number, description and mandatory/finished state; a tap opens that step.
    private fun showStepList() {
        val list = stepList ?: return
        list.removeAllViews()
        workflowViewModel.workflowSteps.value?.forEachIndexed { index, step ->
            list.addView(TextView(requireContext()).apply {
                setPadding(48, 24, 48, 24)
                // Example: index 2, description "<b>Check</b>", mandatory badge shown and step
                // finished gives "3. Check  <mandatory text>  ✓". listOfNotNull drops the badge or
                // the tick whenever its takeIf yields null.
                text = listOfNotNull("${index + 1}. " + HtmlCompat.fromHtml(step.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trim(),
                    getString(R.string.step_mandatory).takeIf { workflowViewModel.showMandatoryBadge(step) },
                    "✓".takeIf { workflowViewModel.stepIsFinished(step) }).joinToString("  ")
                setOnClickListener {
                    // The toggle comes right after, so the list closes on the chosen step.
                    workflowViewModel.navigateToStep(index)
                    workflowViewModel.toggleOpenAndCloseStepList()
                }
            })
        }
        // The container stays empty while the list is shown. showStep fills it again when a step
        // is drawn.
        childFragmentManager.findFragmentById(R.id.container)?.let { childFragmentManager.beginTransaction().remove(it).commit() }
    }

    private fun showStepTitle(step: StepEntity) {
        // This checks the current step's content type, not the passed step's. For WIDGET and TEXT
        // nothing changes. Otherwise the info is hidden, and the left menu's info toggle is
        // enabled only when the description is non-empty.
        if (!StepsWithoutStepInfo.contains(workflowViewModel.currentStep.value?.contentType)) {
            workflowViewModel.stepInfoVisibal.value = false
            menuViewModelLeft.stepInfoEnabled.value = !step.description.isNullOrEmpty()
        }
    }

    private fun workflowExecutionFinishRoutine() {
        // Resetting to false first means a later re-delivery of this LiveData's value cannot start
        // the routine again.
        workflowViewModel.finishWorkflowExecutionEvent.value = false
        workflowViewModel.endStepRoutine()
        //alle mandatory steps checken
        val stepList = workflowViewModel.workflowSteps.value ?: emptyArray()
        // mandatory is a nullable Boolean, so only an explicit true can block finishing; null and
        // false never do.
        val notDone: MutableList<StepEntity> = mutableListOf()
        stepList.forEach { step ->
            if (step.mandatory == true) {
                if (!step.stepFinished) notDone.add(step)
            }
        }
        if (!notDone.isEmpty()) {
            // Step numbers are one-based. If the steps at indices 0 and 3 are mandatory and
            // unfinished, the toast lists "1, 4".
            val numbers = notDone.map { stepList.indexOf(it) + 1 }.joinToString(", ")
            Toast.makeText(activity, getString(R.string.workflow_mandatory_steps_missing, numbers), Toast.LENGTH_LONG).show()
        } else if (workflowViewModel.finishWorkflowExecution() is Either.Success) {
            requireActivity().findNavController(R.id.navigation_fragment).navigateUp()
        }
    }
    //endregion

    fun navigateToStep(
            stepId: Int,
            stepType: StepType,
            contentType: ContentType,
            stepMandatory: Boolean?) {

        val groups = workflowViewModel.workflowSteps.value
        // A null or empty step array skips the menu update and the page swap. The stepId check
        // below still runs.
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

        // Only a step id of 0 touches previousStepEnabled here; any other id leaves it as it was.
        if (stepId == 0) {
            menuViewModelRight.previousStepEnabled.value = false
        }
    }

    // The step's description and info above the page of its content type (or the step list); the controls below.
    private var stepDescription: TextView? = null
    /**
     * Its text comes from stepInfoText and its visibility from stepInfoVisibal. It starts hidden.
     */
    private var stepInfo: TextView? = null
    /**
     * It holds rows only while the list is open; showStep empties it.
     */
    private var stepList: LinearLayout? = null

    private fun showStep(stepType: StepType, contentType: ContentType) {
        stepList?.removeAllViews()
        stepDescription?.isVisible = true
        stepDescription?.text = HtmlCompat.fromHtml(workflowViewModel.currentStep.value?.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        // The order of these branches matters. PDF, VIDEO, QR_CODE and WIDGET win whatever the
        // step type. FEED_BACK then splits into image and everything else. Example: FEED_BACK with
        // IMAGE gets PhotoFeedbackFragment, while INSTRUCTION with IMAGE gets ImageFragment.
        // Anything left, such as a TEXT instruction, gets an empty Fragment, so only the
        // description shows.
        childFragmentManager.beginTransaction().replace(R.id.container, when {
            contentType == ContentType.PDF -> PDFFragment()
            contentType == ContentType.VIDEO -> VideoPlayerFragment()
            contentType == ContentType.QR_CODE -> QRCodeFeedbackFragment()
            contentType == WIDGET -> ChoiceFeedbackFragment()
            stepType == StepType.FEED_BACK && contentType == ContentType.IMAGE -> PhotoFeedbackFragment()
            stepType == StepType.FEED_BACK -> TextFeedbackFragment()
            contentType == ContentType.IMAGE -> ImageFragment()
            else -> Fragment()
        }).commit()
    }

    /**
     * The icon is drawn above the label and tinted with colour. The resource id lets each button
     * be looked up by id.
     */
    private fun stepButton(id: Int, icon: Int, label: Int, colour: Int, onClick: () -> Unit) = Button(requireContext()).apply {
        this.id = id
        setText(label)
        setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        compoundDrawableTintList = ColorStateList.valueOf(colour)
        setOnClickListener { onClick() }
    }

    //region LifeCycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The views are rebuilt on each onCreateView and kept in nullable fields. Every use goes
        // through a safe call, so it does nothing while a field is null.
        stepDescription = TextView(requireContext()).apply { setPadding(48, 24, 48, 24) }
        stepInfo = TextView(requireContext()).apply { setPadding(48, 0, 48, 24); isVisible = false }
        stepList = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val buttons = LinearLayout(requireContext())
        // Each button is given width 0 and weight 1, so the five share the row equally. The finish
        // button only raises finishWorkflowExecutionEvent; its observer runs the finish routine.
        listOf(stepButton(R.id.workflow_previous_step, R.drawable.ic_arrow_backward_white, R.string.workflow_previous, Color.DKGRAY) { workflowViewModel.navigateToPreviousStep() },
            stepButton(R.id.workflow_step_list, R.drawable.ic_checklist_white, R.string.workflow_step_list, Color.BLUE) { workflowViewModel.toggleOpenAndCloseStepList() },
            stepButton(R.id.workflow_discard, R.drawable.ic_trashcan_black, R.string.workflow_discard, Color.RED) {
                // a refused discard is shown by the errorText observer, which leaves too
                if (workflowViewModel.discardWorkflowExecution(workflowViewModel.currentWorkflowId, workflowViewModel.currentWorkflowRevisionId))
                    requireActivity().findNavController(R.id.navigation_fragment).navigateUp()
            },
            stepButton(R.id.workflow_finish, R.drawable.ic_checkmark, R.string.workflow_finish, Color.rgb(67, 160, 71)) { workflowViewModel.finishWorkflowExecutionEvent.value = true },
            stepButton(R.id.workflow_next_step, R.drawable.ic_arrow_forward_white, R.string.next, Color.DKGRAY) { workflowViewModel.navigateToNextStep() })
            .forEach { buttons.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(stepDescription)
            addView(stepInfo)
            addView(ScrollView(requireContext()).apply { addView(stepList) })
            // The container's height is 0 with weight 1, so it takes whatever height is left above
            // the buttons. showStep and showStepList find it through this id.
            addView(FrameLayout(requireContext()).apply { id = R.id.container },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped with the view and registered
     * again for a new one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // While the step list is open, step changes are ignored here; the CLOSE branch draws the
        // current step instead.
        workflowViewModel.currentStep.observe(viewLifecycleOwner) { step ->
            if (!workflowViewModel.isStepListOpened) {
                navigateToStep(step.id, step.stepType, step.contentType, step.mandatory)
                if (!StepsWithoutStepInfo.contains(step.contentType)) {
                    workflowViewModel.stepInfoVisibal.value = false
                    menuViewModelLeft.stepInfoEnabled.value = !step.description.isNullOrEmpty()
                }
            }
        }

        workflowViewModel.stepInfoText.observe(viewLifecycleOwner) {
            stepInfo?.text = it
        }

        workflowViewModel.errorText.observe(viewLifecycleOwner) {
            // The error is taken when shown, so a workflow opened later does not see it again.
            it ?: return@observe
            workflowViewModel.errorText.value = null
            val toast = Toast.makeText(
                    activity,
                    it,
                    Toast.LENGTH_LONG
            )
            toast.setPosition(requireContext())
            toast.show()
            // Every error that is shown also leaves the screen.
            requireActivity().findNavController(R.id.navigation_fragment).navigateUp()
        }

        workflowViewModel.stepInfoVisibal.observe(viewLifecycleOwner) {
            stepInfo?.isVisible = it
        }

        // A null event does nothing. On CLOSE with no current step, nothing happens either, and
        // the back callback stays registered.
        workflowViewModel.openStepListEvent.observe(viewLifecycleOwner) { openStepListEventNew ->
            openStepListEventNew?.let {
                when (it) {
                    OpenStepListEvent.OPEN -> {
                        hideStepTitleAndInfo()
                        addBackButtonListener()
                    }
                    OpenStepListEvent.CLOSE -> {
                        val currentStep = workflowViewModel.currentStep.value
                        // The current step is redrawn and its title state restored before the back
                        // callback is removed.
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

        // Only true starts the routine, which first sets the event back to false.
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
