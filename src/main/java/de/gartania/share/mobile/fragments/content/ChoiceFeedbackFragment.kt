/*
 * Shows a workflow step's choice widget as a scrolling list of check boxes (multiple choice) or
 * radio buttons (exclusive choice), and posts the state of every option when Send is tapped.
 * onCreateView builds only the empty list and the button. The currentStep observer then fills the
 * list from the step's widget content and wires Send, and loadedChoices later copies an earlier
 * answer onto the views already built. optionViews finds the option views again by position, so
 * the nesting built in createLayoutFromWidgetContent and the nesting optionViews reads must stay
 * the same. Options are matched to saved data and to each other by their displayed text.
 */
package de.gartania.share.mobile.fragments.content

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.core.extensions.getViewModelFactory
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.WidgetContentEntity
import de.gartania.share.base.data.room.entity.WidgetContentEntity.OptionType
import de.gartania.share.base.data.room.entity.WidgetDataEntity
import de.gartania.share.base.data.room.entity.WidgetEntity.WidgetType
import de.gartania.share.base.utility.getISODateTime
import de.gartania.share.base.viewmodel.ChoiceFeedbackViewModel
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.TextViewModel
import de.gartania.share.base.viewmodel.WorkflowViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class ChoiceFeedbackFragment : Fragment() {
    /**
     * Time of the last multiple-choice click. Every check box in the list shares it, so a fast
     * second tap on any box is undone, not only a tap on the same box.
     */
    private var lastClickTime: Long = 0
    lateinit var startedAt: String
    /**
     * Marker strings put in front of content descriptions as "marker|text". Which marker a view
     * gets differs between option kinds, as set in createLayoutFromWidgetContent.
     */
    val realWearCDPersist: String = "hf_persists"
    val realWearCDHide: String = "hf_no_overlay"

    /**
     * Two multiple-choice clicks closer together than this count as one: the toggle made by the
     * second click is reversed.
     */
    private val clickThreshold: Long = 200 // milliseconds

    private val workflowViewModel: WorkflowViewModel by viewModels { getViewModelFactory() }
    // held by this fragment and made by the default factory (ViewModelFactory hands out one shared
    // instance): each step's fragment gets its own instance, so its loads end with it
    private val choiceFeedbackViewModel: ChoiceFeedbackViewModel by viewModels()


    // ------------------ MENU ---------------------
    private val menuViewModelLeft: MenuViewModelLeft by mainActivityViewModelProvider<MenuViewModelLeft>()
    private val menuViewModelRight: MenuViewModelRight by mainActivityViewModelProvider<MenuViewModelRight>()

    // ------------------ TEXT FRAGMENT ---------------------
    private val textViewModel: TextViewModel by viewModels { getViewModelFactory() }

    /**
     * Text sizes are in sp, because TextView.textSize takes sp. CHOICE_SPACING and MARGINE are
     * pixel margins passed to setMargins.
     */
    private val CHOICE_TEXT_SIZE: Float = 18f
    private val CHOICE_TEXT_FEEDBACK_HEIGHT: Int = 120
    private val CHOICE_SPACING: Int = 10
    private val MARGINE: Int = 35

    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_pressed)
    )

    val colors = intArrayOf(
        Color.BLACK,
        Color.BLACK,
        Color.BLACK,
        Color.BLACK
    )

    /**
     * Every state maps to black. The first two entries already match enabled and disabled views
     * alike, so the later entries are never reached, and the box or radio is tinted black in all
     * states.
     */
    val tintList: ColorStateList = ColorStateList(states, colors)

    // the options, one view each as createLayoutFromWidgetContent makes it
    private var choices: LinearLayout? = null
    private var sendButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept in fields so the observers can fill the list and set the Send listener once the
        // view exists.
        choices = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        sendButton = Button(requireContext()).apply { id = R.id.choice_feedback_send; setText(R.string.workflow_send_feedback) }
        // A ScrollView takes only one child, so the list and the button sit in one vertical
        // wrapper. The button stays below the last option and scrolls with it.
        return ScrollView(requireContext()).apply {
            addView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(choices)
                addView(sendButton)
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again if the view is rebuilt.
        setupObservers()
        // the answer given earlier in this execution, if any
        workflowViewModel.currentStep.value?.let {
            // The load is keyed by workflow, revision and step id. With no current step nothing is
            // requested, and the list shows no earlier answer.
            choiceFeedbackViewModel.loadChoices(workflowViewModel.currentWorkflowId, workflowViewModel.currentWorkflowRevisionId, it.id)
        }
    }

    override fun onResume() {
        super.onResume()
        startedAt = getISODateTime()
    }
    override fun onPause() {
        super.onPause()
        getSelection()

    }

    private fun setupObservers() {
        // Each emission rebuilds the list from scratch, so checks and text set by loadChoices or
        // by the user are lost if the step is emitted again. Widget types other than the two
        // choice types leave the list as it was.
        workflowViewModel.currentStep.observe(viewLifecycleOwner) { step ->
            when (step.widget?.widgetType) {
                WidgetType.MULTIBLECHOICE -> initMultiChoices(step)
                WidgetType.EXCLUSIVECHOICE -> initSingleChoices(step)
                else -> {}
            }

            // Menu
            setButtonListener()
        }

        // Applied only when non-empty. Matching is by option text, so it only takes effect on
        // views the currentStep observer has already built.
        choiceFeedbackViewModel.loadedChoices.observe(viewLifecycleOwner, EventObserver { previousSelection ->
            if (previousSelection.isNotEmpty()) {
                loadChoices(previousSelection)
            }
        })
    }

    private fun initSingleChoices(step: StepEntity) {
        // A step without a widget or without content gives an empty array: the old options are
        // still removed and none are added.
        val options = step.widget?.content ?: emptyArray()

        // Cleared first so that a repeated emission does not append a second copy of every option.
        choices?.removeAllViews()
        for (option in options) {
            choices?.addView(createLayoutFromWidgetContent(option, WidgetType.EXCLUSIVECHOICE))
        }
    }

    /**
     * Same as initSingleChoices, but the options become check boxes.
     */
    private fun initMultiChoices(step: StepEntity) {
        val options = step.widget?.content ?: emptyArray()
        choices?.removeAllViews()
        for (option in options) {
            choices?.addView(createLayoutFromWidgetContent(option, WidgetType.MULTIBLECHOICE))
        }
    }

    // Each option's check box or radio button, and its feedback field if it has one.
    private fun optionViews(): List<Pair<CompoundButton, EditText?>> = (0 until (choices?.childCount ?: 0)).map { i ->
        when (val option = choices!!.getChildAt(i)) {
            is CompoundButton -> option to null
            else -> (option as ViewGroup).getChildAt(0) as CompoundButton to ((option.getChildAt(1) as ViewGroup).getChildAt(1) as EditText)
        }
    }

    /**
     * For each view, the first saved entry with the same name sets the check (a null checked
     * counts as false) and, for options that have a field, the feedback text. Options with no
     * saved entry stay as they are. Two options with equal names both take the first matching
     * entry.
     */
    private fun loadChoices(previousSelection: List<WidgetDataEntity>) {
        optionViews().forEach { (button, feedback) ->
            previousSelection.firstOrNull { it.name == button.text.toString() }?.let {
                button.isChecked = it.checked == true
                feedback?.setText(it.text)
            }
        }
    }

    /**
     * TEXT options become a vertical box holding the button (child 0) and a row with a label
     * (child 0) and a feedback field (child 1), which are the positions optionViews reads.
     * FINALTEXT options are the bare button. Any other option type makes the when yield null and
     * ends in the throw below.
     */
    private fun createLayoutFromWidgetContent(content: WidgetContentEntity, type: WidgetType): View {
        return when (content.optionType) {
            OptionType.TEXT -> {

                when (type) {
                    WidgetType.MULTIBLECHOICE -> {
                        val layoutV = LinearLayout(requireContext())
                        layoutV.setBackgroundResource(R.drawable.round_rectangle_gray)
                        layoutV.orientation = LinearLayout.VERTICAL
                        layoutV.contentDescription = realWearCDPersist

                        val lpV = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        lpV.setMargins(MARGINE, 0, MARGINE, CHOICE_SPACING)
                        layoutV.layoutParams = lpV

                        val rButton = CheckBox(requireContext())
                        rButton.textSize = CHOICE_TEXT_SIZE
                        rButton.contentDescription = "$realWearCDHide|${content.name?.toLowerCase()}"
                        rButton.text = content.name
                        rButton.buttonTintList = tintList

                        // The check box has already toggled when this runs. Example: an unchecked
                        // box tapped at 1000 ms becomes checked. Tapped again at 1150 ms it
                        // becomes unchecked, then 150 < 200 flips it back to checked, so the
                        // second tap has no net effect. lastClickTime is updated in both cases, so
                        // a run of fast taps keeps being cancelled.
                        rButton.setOnClickListener {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime < clickThreshold) {
                                rButton.isChecked = !rButton.isChecked
                            }
                            lastClickTime = currentTime
                        }


                        val layoutH = LinearLayout(requireContext())
                        layoutH.orientation = LinearLayout.HORIZONTAL
                        layoutH.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        val tvFeedback = TextView(requireContext())
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        tvFeedback.setPadding(5, 0, 0, 15)
                        tvFeedback.layoutParams = layoutParams
                        tvFeedback.setTextColor(ContextCompat.getColor(tvFeedback.context, R.color.shareColorAccent))
                        tvFeedback.text = "${getString(R.string.textfeedback_hint)}:"
                        tvFeedback.textSize = CHOICE_TEXT_SIZE
                        layoutH.addView(tvFeedback)

                        val editTextFeedback = EditText(requireContext())
                        val layoutParams2 = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        editTextFeedback.setPadding(5, 0, 0, 0)
                        editTextFeedback.layoutParams = layoutParams2
                        editTextFeedback.contentDescription =
                            "$realWearCDPersist|${getString(R.string.textfeedback_hint)}"
                        editTextFeedback.textSize = CHOICE_TEXT_SIZE
                        // Moving focus into the feedback field ticks the option it belongs to.
                        editTextFeedback.setOnFocusChangeListener { _, hasFocus ->
                            val rb = rButton
                            if (rb != null && hasFocus) {
                                rb.isChecked = true
                            }
                        }

                        layoutH.addView(editTextFeedback)
                        layoutV.addView(rButton)
                        layoutV.addView(layoutH)

                        layoutV
                    }

                    WidgetType.EXCLUSIVECHOICE -> {
                        val layoutV = LinearLayout(requireContext())
                        layoutV.setBackgroundResource(R.drawable.round_rectangle_gray)
                        layoutV.orientation = LinearLayout.VERTICAL
                        layoutV.contentDescription = realWearCDHide

                        val lpV = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        lpV.setMargins(MARGINE, 0, MARGINE, CHOICE_SPACING)
                        layoutV.layoutParams = lpV

                        val rButton = RadioButton(requireContext())
                            rButton.textSize = CHOICE_TEXT_SIZE
                            rButton.contentDescription = "$realWearCDPersist|${content.name?.toLowerCase()}"
                            rButton.text = content.name
                            rButton.buttonTintList = tintList

                            // The radio buttons sit in separate LinearLayouts, not in a
                            // RadioGroup, so exclusivity is handled here. Every other option is
                            // unchecked, and this one keeps the check the click gave it.
                            rButton.setOnClickListener {
                                deselectAllChoices(content.name)
                            }


                        val layoutH = LinearLayout(requireContext())
                        layoutH.orientation = LinearLayout.HORIZONTAL
                        layoutH.contentDescription = realWearCDHide

                        layoutH.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        val tvFeedback = TextView(requireContext())
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        tvFeedback.setPadding(5, 0, 0, 15)
                        tvFeedback.layoutParams = layoutParams
                        tvFeedback.setTextColor(ContextCompat.getColor(tvFeedback.context, R.color.shareColorAccent))
                        tvFeedback.text = "${getString(R.string.textfeedback_hint)}:"
                            tvFeedback.textSize = CHOICE_TEXT_SIZE
                        layoutH.addView(tvFeedback)

                        val editTextFeedback = EditText(requireContext())
                        val layoutParams2 = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        editTextFeedback.setPadding(5, 0, 0, 0)
                        editTextFeedback.layoutParams = layoutParams2
                            editTextFeedback.contentDescription =
                                "$realWearCDHide|${getString(R.string.textfeedback_hint)}"
                        editTextFeedback.textSize = CHOICE_TEXT_SIZE
                            // Moving focus into the feedback field checks this radio button.
                            editTextFeedback.setOnFocusChangeListener { _, hasFocus ->
                                if (hasFocus) {
                                    rButton.isChecked = true
                                }
                            }

                        layoutH.addView(editTextFeedback)
                        layoutV.addView(rButton)
                        layoutV.addView(layoutH)

                        layoutV
                    }
                }
            }
            OptionType.FINALTEXT -> {
                when (type) {
                    WidgetType.MULTIBLECHOICE -> {
                        // A bare button added straight to the list. optionViews recognises it as a
                        // CompoundButton and pairs it with no field. RadioGroup.LayoutParams
                        // extends LinearLayout.LayoutParams, so they suit the LinearLayout parent.
                        val rButton = CheckBox(requireContext())

                        val lp = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                        lp.setMargins(MARGINE, 0, MARGINE, CHOICE_SPACING)

                        rButton.layoutParams = lp
                        rButton.setBackgroundResource(R.drawable.round_rectangle_gray)
                        rButton.textSize = CHOICE_TEXT_SIZE
                        rButton.text = content.name
                        rButton.contentDescription = "$realWearCDPersist|${content.name?.toLowerCase()}"
                        rButton.buttonTintList = tintList
                        // Same reversal of a fast second tap as for TEXT check boxes, using the
                        // same shared lastClickTime.
                        rButton.setOnClickListener {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime < clickThreshold) {
                                rButton.isChecked = !rButton.isChecked
                            }
                            lastClickTime = currentTime
                        }

                        rButton
                    }

                    WidgetType.EXCLUSIVECHOICE -> {
                        val rButton = RadioButton(requireContext())

                        val lp = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                        lp.setMargins(MARGINE, 0, MARGINE, CHOICE_SPACING)

                        rButton.layoutParams = lp
                        rButton.setBackgroundResource(R.drawable.round_rectangle_gray)
                        rButton.textSize = CHOICE_TEXT_SIZE
                        rButton.text = content.name
                        rButton.contentDescription = "$realWearCDPersist|${content.name?.toLowerCase()}"
                        rButton.buttonTintList = tintList
                        rButton.setOnClickListener {
                            deselectAllChoices(content.name)
                        }

                        rButton
                    }
                }
            }
            else -> {
                null
            }
        } ?: throw UninitializedPropertyAccessException("lateinit property ret has not been initialized")
    }

    /**
     * Compares by displayed text, so the option whose text equals the argument keeps its state and
     * all others are unchecked. Example: with options A, B and C and B clicked, A and C are
     * unchecked. With the default null no text matches, so every option is unchecked.
     */
    private fun deselectAllChoices(contentDescription: String? = null) {
        optionViews().forEach { (button, _) -> if (button.text.toString() != contentDescription) button.isChecked = false }
    }


    /**
     * Returns one entry per option in list order, checked or not: the name, the checked state and
     * the feedback text. The text is null for FINALTEXT options and an empty string for an empty
     * field. Example: "Yes" (TEXT, checked, feedback "ok") and "No" (FINALTEXT, unchecked) give
     * [(Yes, true, ok), (No, false, null)].
     */
    private fun getSelection(): Array<WidgetDataEntity> {
        val selection = arrayListOf<WidgetDataEntity> ()
        optionViews().forEach { (button, feedback) ->
            selection.add(WidgetDataEntity(button.text.toString(), button.isChecked, feedback?.text?.toString()))
        }
        return selection.toTypedArray()
    }

    // Send posts the options as the step's widget data; once the server has them, the next step opens.
    private fun setButtonListener() {
        // Set again on each currentStep emission. Replacing the listener leaves a single handler,
        // and it reads the step at click time, not the step current when the listener was set.
        sendButton?.setOnClickListener {
            // Without a current step the tap does nothing.
            val step = workflowViewModel.currentStep.value ?: return@setOnClickListener
            if (workflowViewModel.finishWorkflowExecutionStep(workflowViewModel.currentWorkflowId, workflowViewModel.currentWorkflowRevisionId,
                    step.id, widgetData = getSelection())) workflowViewModel.navigateToNextStep()
        }
    }


}
