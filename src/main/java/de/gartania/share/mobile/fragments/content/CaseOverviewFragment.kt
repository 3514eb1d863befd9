/*
 * Shows one case's details from CasesViewModel and lets the user edit them when allowed.
 * onCreateView inflates the binding, then registers the status picker and an observer on
 * caseEntity. Each emission of caseEntity refills the fields and decides whether the title,
 * description and assignee can be edited. Edits go back through the view model. Status changes go
 * through updateCaseStatus with the case id. Title, description and assignee changes modify the
 * current entity in place and pass it to updateCase.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentCaseOverviewBinding
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class CaseOverviewFragment : Fragment() {

    private lateinit var viewDataBinding: FragmentCaseOverviewBinding

    /**
     * Obtained through navGraphViewModelProvider with the case_navigation_graph id rather than
     * created for this fragment alone.
     */
    internal val caseViewModel: CasesViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false because the fragment manager attaches the returned root view itself.
        viewDataBinding = FragmentCaseOverviewBinding.inflate(inflater, container, false)
        viewDataBinding.apply {
            // Lets data-bound LiveData expressions in the layout follow the view lifecycle instead
            // of the fragment's.
            lifecycleOwner = viewLifecycleOwner
            casesViewmodel = caseViewModel
            stvOverviewTitle.viewBinding.etText.maxLines = 3

            // Runs after the binding is assigned, since the observer and listeners write into
            // viewDataBinding.
            setupObservers()
            setupCaseStatusClickListener()
        }

        return viewDataBinding.root
    }

    private fun setupCaseStatusClickListener() {
        viewDataBinding.tvCaseStatus.setOnClickListener {
            ListDialog(
                getString(R.string.choose_case_status),
                listOf(
                    getString(R.string.open),
                    getString(R.string.in_progress),
                    getString(R.string.closed)
                ),
                viewDataBinding.tvCaseStatus.text.toString()
            ) { s ->
                when (s) {
                    // Matches the picked label against each status's getName(). Any label that
                    // matches neither CLOSED nor INPROGRESS becomes OPEN. If caseEntity holds no
                    // value yet, no update is sent.
                    CaseEntity.CaseStatus.CLOSED.getName() -> CaseEntity.CaseStatus.CLOSED
                    CaseEntity.CaseStatus.INPROGRESS.getName() -> CaseEntity.CaseStatus.INPROGRESS
                    else -> CaseEntity.CaseStatus.OPEN
                }.let { newStatus ->
                    caseViewModel.caseEntity.value?.let { case ->
                        caseViewModel.updateCaseStatus(case.id, newStatus)
                    }
                }
            }.show(childFragmentManager, "CaseStatus")
        }
    }

    /**
     * The observer runs again on every emission, so permission changes or a case becoming CLOSED
     * switch the screen between edit and read-only mode.
     */
    fun setupObservers() {
        caseViewModel.caseEntity.observe(
            viewLifecycleOwner,
            Observer { case ->
                viewDataBinding.apply {
                    tvAssignee.text = case.assignee?.usernameForList
                    stvOverviewTitle.setText(case.name ?: "")
                    tvCreatedOn.text = case.createdOnForList
                    tvLastModified.text = case.lastModifiedForList
                    tvReferenceNumber.text = case.referenceNumber
                    tvCaseType.text = case.caseTypeName
                    tvCaseStatus.text = case.status?.getName()
                    stvCaseDescription.setText(case.description ?: "")
                }

                // A null permission set counts as no permission. A CLOSED case stays read-only
                // even with CHANGE_DETAILS.
                if (case.myPermissions?.contains(CaseEntity.CasePermission.CHANGE_DETAILS) == true && case.status != CaseEntity.CaseStatus.CLOSED) {
                    // The placeholder text is shown only when nobody is assigned, and only in edit
                    // mode.
                    if (case.assignee == null) viewDataBinding.tvAssignee.text = getString(R.string.add_assignee)
                    viewDataBinding.stvOverviewTitle.setEditable(true)
                    viewDataBinding.stvCaseDescription.setEditable(true)
                    viewDataBinding.vEditDescription.visibility = View.VISIBLE

                    // add event listeners
                    setupClickListeners()
                } else {
                    viewDataBinding.stvOverviewTitle.setHint("")
                    viewDataBinding.stvCaseDescription.setHint("")
                    viewDataBinding.stvOverviewTitle.setEditable(false)
                    viewDataBinding.stvCaseDescription.setEditable(false)
                    viewDataBinding.vEditDescription.visibility = View.INVISIBLE
                    // Removes the assignee listener that an earlier editable emission may have
                    // installed.
                    viewDataBinding.tvAssignee.setOnClickListener(null)
                }
            }
        )
    }

    /**
     * Called on each editable emission. setOnClickListener replaces any earlier listener instead
     * of adding another one.
     */
    private fun setupClickListeners() {
        viewDataBinding.tvAssignee.setOnClickListener {
            caseViewModel.caseEntity.value?.let { case ->
                SelectFromCaseParticipantsDialog(
                    case,
                    caseViewModel.caseEntity.value?.assignee
                ) { users ->
                    viewDataBinding.tvAssignee.text =
                        users.firstOrNull()?.usernameForList ?: getString(R.string.add_assignee)
                    // Writes the first selected user into the entity held by the LiveData and then
                    // saves it. If the selection is empty, the assignee and assigneeId become
                    // null, but assigneeType is still set to USER.
                    caseViewModel.caseEntity.value?.let { caseEntity ->
                        caseEntity.assignee = users.firstOrNull()
                        caseEntity.assigneeId = users.firstOrNull()?.id
                        caseEntity.assigneeType = CaseEntity.AssigneeType.USER
                        caseViewModel.updateCase(caseEntity)
                    }
                }.show(childFragmentManager, "dialog")
            }
        }

        // Switches the description view's mode through its toggelMode method.
        viewDataBinding.vEditDescription.setOnClickListener { viewDataBinding.stvCaseDescription.toggelMode() }

        // Each callback stores the new text on the current entity and saves it. Nothing happens
        // while caseEntity is null.
        viewDataBinding.stvOverviewTitle.setCallback { s ->
            caseViewModel.caseEntity.value?.apply {
                name = s
            }?.let { caseEntity ->
                caseViewModel.updateCase(caseEntity)
            }
        }
        viewDataBinding.stvCaseDescription.setCallback { s ->
            caseViewModel.caseEntity.value?.apply {
                description = s
            }?.let { caseEntity ->
                caseViewModel.updateCase(caseEntity)
            }
        }
    }

}
