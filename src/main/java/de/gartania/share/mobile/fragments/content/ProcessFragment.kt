/*
 * Shows the processes of the case held by CasesViewModel as a reorderable list. Each time
 * caseEntity emits, setCaseProcessesList builds a new adapter, loads that case's processes and
 * installs a new drag-and-drop helper. The helper replaces the previous one. onResume shows the
 * menu through the activity-scoped MobileMenuViewModel. onUpdateListViews reloads the process
 * list.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ProcessListAdapter
import de.gartania.share.mobile.adapter.ProcessListConfiguration
import de.gartania.share.mobile.databinding.FragmentProcessBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class ProcessFragment : BaseFragment() {

    /**
     * Scoped to case_navigation_graph, so other fragments in that graph get the same instance and
     * the same caseEntity.
     */
    private val casesViewModel: CasesViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)

    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()

    private val listViewModel: ListViewModel by mainContentViewModelProvider()

    /**
     * Replaced on every caseEntity emission; it is first set inside the observer, so it is only
     * initialised after the first case arrives.
     */
    private lateinit var listAdapter: ProcessListAdapter

    /**
     * Keeps the current helper so the next emission can detach it; null until the first case
     * arrives.
     */
    private var touchHelper: ItemTouchHelper? = null

    private lateinit var viewDataBinding: FragmentProcessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = FragmentProcessBinding.inflate(inflater, container, false)
        viewDataBinding.casesViewModel = casesViewModel

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding expressions using casesViewModel observe with the fragment's lifecycle rather
        // than viewLifecycleOwner.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.setMenuVisible(true, true)
    }

    override fun onInitListViews() {
        super.onInitListViews()
        setCaseProcessesList()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        casesViewModel.caseProcessRecyclerListViewModel.refresh()
    }

    private fun setCaseProcessesList() {
        // Every emission rebuilds the list. If the case emits twice, the second adapter and helper
        // replace the first, and processes are loaded again for the new case.id.
        casesViewModel.caseEntity.observe(viewLifecycleOwner, Observer<CaseEntity> { case ->
            listAdapter = ProcessListAdapter(
                casesViewModel,
                ProcessListConfiguration(childFragmentManager),
                null,
                null
            )

            casesViewModel.initCaseProcesses(case.id)

            viewDataBinding.caseProcessList
                .setLifecycleOwner(viewLifecycleOwner)
                .setListViewModel(listViewModel)
                .setNoListText(getString(R.string.no_processes_yet))
                .setRecyclerListViewModel(
                    casesViewModel.caseProcessRecyclerListViewModel,
                    listAdapter
                )
            // The old helper is detached first. Otherwise two helpers, one bound to a stale
            // adapter, would both handle drag gestures on the same RecyclerView.
            touchHelper?.attachToRecyclerView(null)
            touchHelper = ItemTouchHelper(ProcessListAdapter.DragAndDropHelper(listAdapter)).also {
                // The RecyclerView sits inside the custom list view, so it is looked up by its id.
                it.attachToRecyclerView(viewDataBinding.caseProcessList.findViewById<RecyclerView>(R.id.recycler_view))
            }
        })
    }
}
