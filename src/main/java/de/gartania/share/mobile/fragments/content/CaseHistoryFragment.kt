/*
 * Shows the change history of the case held by the case navigation graph's view model as a list.
 * The binding is inflated in onCreateView and gets its lifecycle owner in onActivityCreated. The
 * list is wired in onInitListViews and refreshed in onUpdateListViews. Each new case emitted by
 * the case LiveData creates a fresh adapter, sets up the history list view model for that case's
 * id and attaches both to the list view.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.CaseHistoryEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.WebSocketViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.CaseHistoryListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentCaseHistoryBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class CaseHistoryFragment: BaseFragment() {

    private lateinit var viewDataBinding: FragmentCaseHistoryBinding
    private lateinit var listAdapter: GenericAdapter<CaseHistoryEntity>

    private val caseViewModel by navGraphViewModelProvider<CasesViewModel>(R.id.case_navigation_graph)

    private val menuViewModel by mainActivityViewModelProvider<MobileMenuViewModel>()
    private val listViewModel by mainContentViewModelProvider<ListViewModel>()
    private val webSocketViewModel by mainActivityViewModelProvider<WebSocketViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = FragmentCaseHistoryBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions read the case view model.
        viewDataBinding.casesViewModel = caseViewModel
        return viewDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.setMenuVisible(true, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitListViews() {
        super.onInitListViews()
        setCaseList()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        caseViewModel.caseHistoryRecyclerListViewModel.refresh()
    }

    // Rebuilds the history list whenever the observed case changes
    private fun setCaseList() {
        // Tied to the view lifecycle so the observer is removed when the view is destroyed. It
        // must run after onCreateView, because the view lifecycle owner is unavailable before a
        // view exists.
        caseViewModel.caseEntity.observe(this.viewLifecycleOwner, Observer<CaseEntity> {
            // A new adapter is built on every emission and replaces the previous one.
            listAdapter = GenericAdapter(listOf(caseViewModel), CaseHistoryListConfiguration(), null, null, null, {})
            // Runs before the list view is configured below, so the history list view model handed
            // over there belongs to this case.
            caseViewModel.initCaseHistoryListViewModel(it.id)
            viewDataBinding.caseList
                .setLifecycleOwner(this.viewLifecycleOwner)
                .setListViewModel(listViewModel)
                .setNoListText(requireContext().getString(R.string.no_history))
                .setRecyclerListViewModel(caseViewModel.caseHistoryRecyclerListViewModel, listAdapter)
        })
    }

}
