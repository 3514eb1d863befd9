/*
 * Shows a one-field text answer form for the current workflow step and submits it. The constructor
 * only sets up lazy view model lookups. onCreateView builds an edit box above a send button in
 * code. onActivityCreated then wires the click handler and observers to those views. Both handlers
 * read the current step from the workflow view model: the observers load an earlier answer into
 * the box, and a click hands the box text to the workflow view model and moves on only when that
 * call returns true. Each onResume stamps startedAt with the current ISO date-time.
 */
package de.gartania.share.mobile.fragments.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.data.room.entity.StepEntity;
import de.gartania.share.base.viewmodel.TextFeedbackViewModel;
import de.gartania.share.base.viewmodel.WorkflowViewModel;
import de.gartania.share.mobile.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextFeedbackFragment extends Fragment {
    private final Lazy workflowViewModel$delegate;
    @NotNull
    public String startedAt;
    private final Lazy menuViewModelLeft$delegate;
    private final Lazy menuViewModelRight$delegate;
    private final Lazy textViewModel$delegate;

    private EditText feedbackText;
    private Button sendButton;

    private final TextFeedbackViewModel getTextViewModel() {
        return (TextFeedbackViewModel)this.textViewModel$delegate.getValue();
    }

    @NotNull
    public final String getStartedAt() {
        String startedAt = this.startedAt;
        // startedAt is set only by onResume or the setter, so reading it before the first resume
        // throws Kotlin's uninitialized property exception instead of returning null.
        if (startedAt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startedAt");
        }

        return startedAt;
    }

    public final void setStartedAt(@NotNull String startedAt) {
        Intrinsics.checkNotNullParameter(startedAt, "<set-?>");
        this.startedAt = startedAt;
    }

    private final WorkflowViewModel getWorkflowViewModel() {
        return (WorkflowViewModel)this.workflowViewModel$delegate.getValue();
    }

    private final MenuViewModelLeft getMenuViewModelLeft() {
        return (MenuViewModelLeft)this.menuViewModelLeft$delegate.getValue();
    }

    private final MenuViewModelRight getMenuViewModelRight() {
        return (MenuViewModelRight)this.menuViewModelRight$delegate.getValue();
    }

    /**
     * Send posts the text as the step's answer; once the server has it, the next step opens.
     */
    private final void setupButtons() {
        this.sendButton.setOnClickListener(v -> {
            StepEntity step = getWorkflowViewModel().getCurrentStep().getValue();
            // With no current step, a click does nothing. Otherwise the box text goes in as the
            // fifth argument, between two nulls. Navigation happens only when
            // finishWorkflowExecutionStep returns true, so a false result leaves the user on this
            // step with the typed text still in the box.
            if (step != null && getWorkflowViewModel().finishWorkflowExecutionStep(getWorkflowViewModel().getCurrentWorkflowId(),
                    getWorkflowViewModel().getCurrentWorkflowRevisionId(), step.getId(), null, this.feedbackText.getText().toString(), null)) {
                getWorkflowViewModel().navigateToNextStep();
            }
        });
    }

    /**
     * Shows the answer given earlier in this execution, as the view model loads it.
     */
    private final void setupObservers() {
        getTextViewModel().getLoadedFeedback().observe(getViewLifecycleOwner(), text -> this.feedbackText.setText(text));
        // The step is read once, at this moment. If it is still null, no load starts, and a later
        // change of step does not trigger one here.
        StepEntity step = getWorkflowViewModel().getCurrentStep().getValue();
        if (step != null) {
            getTextViewModel().clear();
            getTextViewModel().loadFeedback(getWorkflowViewModel().getCurrentWorkflowId(), getWorkflowViewModel().getCurrentWorkflowRevisionId(), step.getId());
        }
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        this.feedbackText = new EditText(requireContext());
        this.feedbackText.setId(R.id.text_feedback_input);
        this.feedbackText.setHint(R.string.textfeedback_hint);
        this.sendButton = new Button(requireContext());
        this.sendButton.setText(R.string.workflow_send_feedback);
        layout.addView(this.feedbackText);
        layout.addView(this.sendButton);
        return layout;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both setups use feedbackText and sendButton, which exist only after onCreateView, so
        // these calls must stay after it in the lifecycle.
        setupButtons();
        setupObservers();
    }

    public void onResume() {
        super.onResume();
        this.startedAt = UtilityKt.getISODateTime();
    }

    public void onPause() {
        super.onPause();
    }

    public TextFeedbackFragment() {
        // Every delegate is lazy, so nothing is created until its getter is first read. The
        // workflow and text view models both use this fragment as their store owner, so they last
        // as long as this fragment, not its activity. The menu view models, by contrast, come from
        // the activity through Koin.
        WorkflowViewModelFactoryProvider workflowFactoryProducer = WorkflowViewModelFactoryProvider.INSTANCE;
        Fragment fragment = (Fragment)this;
        WorkflowOwnerProducer workflowOwnerProducer = new WorkflowOwnerProducer(fragment);
        this.workflowViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(WorkflowViewModel.class), new WorkflowStoreProducer(workflowOwnerProducer), workflowFactoryProducer);
        this.menuViewModelLeft$delegate = LazyKt.lazy(new LeftMenuViewModelProvider((Fragment)this));
        this.menuViewModelRight$delegate = LazyKt.lazy(new RightMenuViewModelProvider((Fragment)this));
        TextViewModelFactoryProvider textFactoryProducer = TextViewModelFactoryProvider.INSTANCE;
        fragment = (Fragment)this;
        TextOwnerProducer textOwnerProducer = new TextOwnerProducer(fragment);
        this.textViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(TextFeedbackViewModel.class), new TextStoreProducer(textOwnerProducer), textFactoryProducer);
    }
}
