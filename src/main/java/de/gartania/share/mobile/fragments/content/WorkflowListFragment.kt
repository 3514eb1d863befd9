/*
 * Shows the workflows in a ShareRecyclerView. A tap starts or resumes a workflow execution, then
 * opens the workflow screen. The fragment-scoped WorkflowViewModel feeds the list and holds the
 * current workflow, revision and steps. The menu, notification, web-socket and status-bar view
 * models come from the activity-level provider, and the list view model from the main content
 * provider. onActivityCreated builds the adapter and observers for each new view, while onResume
 * registers the menus and refreshes notifications and the list every time. A tap runs
 * workflowExecutionRoutine, which picks the latest revision and the execution status, and
 * enterWorkflow then picks the step to open.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.extensions.viewModelFactory
import de.gartania.share.base.data.room.entity.WorkflowEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStatusEntity
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MenuTypeLeft
import de.gartania.share.base.viewmodel.MenuTypeRight
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.NotificationViewModel
import de.gartania.share.base.viewmodel.TopStatusBarViewModel
import de.gartania.share.base.viewmodel.WebSocketViewModel
import de.gartania.share.base.viewmodel.WorkflowViewModel
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.WorkflowListConfiguration
import de.gartania.share.mobile.listviews.ShareRecyclerView
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider

class WorkflowListFragment : BaseFragment() {

    /**
     * Scoped to this fragment through the factory, unlike the other view models, which come from
     * the activity or main content providers.
     */
    private val workflowViewModel: WorkflowViewModel by viewModels { viewModelFactory }

    private val menuViewModelLeft: MenuViewModelLeft by mainActivityViewModelProvider()
    private val menuViewModelRight: MenuViewModelRight by mainActivityViewModelProvider()
    private val listViewModel: ListViewModel by mainContentViewModelProvider()
    private val webSocketViewModel: WebSocketViewModel by mainActivityViewModelProvider()
    private val notificationViewModel: NotificationViewModel by mainActivityViewModelProvider()
    private val topStatusBarViewModel: TopStatusBarViewModel by mainActivityViewModelProvider()

    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Created in setWorkflowList; the notification observer reaches it through a safe call.
     */
    private var listAdapter: GenericAdapter<WorkflowEntity>? = null

    /**
     * The root view is built in code, with no layout; setWorkflowList casts requireView() to
     * ShareRecyclerView, so changing the type here breaks that cast.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ShareRecyclerView(requireContext())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Assigned before the list and observers are set up, so the view model already holds it
        // for the calls they trigger.
        workflowViewModel.notificationViewModel = notificationViewModel
        setWorkflowList()
        addObservers()
        topStatusBarViewModel.setVisible(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        removeBackButtonListener()
    }

    override fun onResume() {
        super.onResume()

        menuViewModelLeft.registerMenu(MenuTypeLeft.Main)
        menuViewModelRight.registerMenu(MenuTypeRight.List)

        // the badges' notifications, then the list
        notificationViewModel.getWorkflowNotifications()
        workflowViewModel.workflowsListViewModel.refresh()
        menuViewModelLeft.setSelectedItemIndex(4)
    }

    private fun addObservers() {
        // Only these two message types trigger a notification refresh. Collection is tied to this
        // fragment's view lifecycle scope.
        webSocketViewModel.handleMessageFiltered(
            viewLifecycleOwner.lifecycleScope,
            arrayOf("addedToWorkflow", "workflowRevisionReleased")
        ) {
            workflowViewModel.refreshNotifications()
        }
    }

    private fun enterWorkflow(
        workflow: WorkflowEntity,
        executionStatus: WorkflowExecutionStatusEntity?,
        overrideExecutedSteps: Boolean = false,
    ) {
        // The result is compared with 0 below: a positive value opens a step, and any other value
        // discards the execution for this workflow and revision.
        val lastStep = workflowViewModel.getSteps(workflow.workflowId, workflow.id)
        workflowViewModel.currentWorkflowId = workflow.workflowId
        workflowViewModel.currentWorkflowRevisionId = workflow.id

        if (lastStep > 0) {
            var stepNumber = 0
            // Keeps the ids of executed steps whose status is exactly finished; a null list
            // becomes empty, so no step counts as finished.
            val finishedStepIds = executionStatus!!.executedSteps?.filter { it.status == "finished" }?.map { it.stepId } ?: emptyList()
            // resume at the first step in order that is not finished; a new execution, or one with
            // every step finished, starts at step 0
            if (!overrideExecutedSteps) {
                workflowViewModel.workflowSteps.value!!.forEach { it.stepFinished = it.id in finishedStepIds }
                // Example: steps a, b, c with a and b finished give the flags true, true, false
                // and index 2.
                stepNumber = workflowViewModel.workflowSteps.value!!.indexOfFirst { !it.stepFinished }.coerceAtLeast(0)
            }
            workflowViewModel.navigateToStep(stepNumber)
        } else {
            workflowViewModel.discardWorkflowExecution(workflow.workflowId, workflow.id)
        }
    }

    private fun removeBackButtonListener() {
        backPressedCallback?.remove()
    }

    private fun setWorkflowList() {
        // A tap starts (or resumes) the execution, then the workflow screen runs it step by step.
        listAdapter = GenericAdapter(listOf(workflowViewModel), WorkflowListConfiguration(), viewLifecycleOwner, { workflow: WorkflowEntity ->
            // an error left from an earlier workflow is not this one's
            workflowViewModel.errorText.value = null
            // the step list's state of an earlier workflow would show this one's first step twice
            workflowViewModel.resetOpenStepListEvent()
            workflowExecutionRoutine(workflow)
            // Runs after the routine, so its updates to workflowViewModel are in place before the
            // workflow screen opens.
            mainNavController().navigate(R.id.action_workflowListFragment_to_workflowFragment)
        }, null, {})
        // rows show their badge from the notifications, so a new list of them binds the rows again
        notificationViewModel.notifications.observe(viewLifecycleOwner) { listAdapter?.notifyDataSetChanged() }
        (requireView() as ShareRecyclerView).setLifecycleOwner(viewLifecycleOwner).setListViewModel(listViewModel)
            .setRecyclerListViewModel(workflowViewModel.workflowsListViewModel, listAdapter)
    }

    private fun workflowExecutionRoutine(workflow: WorkflowEntity) {
        // Takes the first revision in the list the view model returns for this workflow; with
        // none, the tapped row's own revision id is kept.
        val latestRevision = workflowViewModel.getWorkflowRevision(workflow.workflowId)
            ?.workflowRevisions?.firstOrNull()

        val workflowRevision = latestRevision?.id ?: workflow.id

        // Overwrites the entity's id, so enterWorkflow and the view model's current revision use
        // the chosen revision. Example: a tapped id of 7 with latest revision 9 becomes 9.
        workflow.id = workflowRevision

        var workflowExecutionStatus: WorkflowExecutionStatusEntity? = null

        workflowExecutionStatus =
            workflowViewModel.getWorkflowExecutionStatus(workflow.workflowId, workflowRevision)

        // start a new execution when there is no status or the last one is finished
        if (workflowExecutionStatus != null) {
            // A null status or any status text containing finished starts a new execution and
            // clears the workflow's notification. It then enters at step 0, because
            // overrideExecutedSteps is true; the status passed along is the one read before the
            // start.
            if (workflowExecutionStatus.status == null || workflowExecutionStatus.status!!.contains("finished")) {
                workflowViewModel.startWorkflowExecution(
                    workflow.workflowId,
                    workflowRevision,
                )

                notificationViewModel.removeNotificationForWorkflow(
                    workflow.workflowId
                )

                enterWorkflow(workflow, executionStatus = workflowExecutionStatus, true)
            }
            // Runs only for a non-null status without finished, and resumes from its executed
            // steps. When the status object itself is null, neither branch runs, and the tap
            // handler still navigates.
            if (workflowExecutionStatus.status?.contains("finished") == false) enterWorkflow(workflow, workflowExecutionStatus)
        }
    }
}
