/*
 * Shows the comments of the case held by the shared CasesViewModel in a paged RecyclerView.
 * onCreateView binds the view model to the layout and subscribes to comment-added events. Each
 * time the case entity emits, the view model's comment list is pointed at that case id before the
 * adapter and recycler are built. That list has to exist first, because setCaseCommentList
 * dereferences it with !!. Paging load states are fed back into the view model as loading and
 * empty flags.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.CommentEntity
import de.gartania.share.base.pagination.ShareRecyclerViewBuilder
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.CaseCommentListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentCaseCommentsBinding
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class CaseCommentsFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentCaseCommentsBinding
    /**
     * Stays null until the first case entity arrives, so refresh calls made before then do
     * nothing.
     */
    private var caseCommentAdapter: GenericAdapter<CommentEntity>? = null

    // Shared with the other fragments of the case navigation graph
    private val casesViewModel by navGraphViewModelProvider<CasesViewModel>(R.id.case_navigation_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentCaseCommentsBinding.inflate(inflater, container, false)
        viewDataBinding.casesViewModel = casesViewModel
        observeLiveData()
        return viewDataBinding.root
    }

    override fun onInitListViews() {
        super.onInitListViews()
        casesViewModel.caseEntity.observe(viewLifecycleOwner, Observer { caseEntity ->
            casesViewModel.setCaseCommentListViewModel(caseEntity.id)
            casesViewModel.addCommentListener(lifecycleScope)
            setCaseCommentList()
        })
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Returns null until a case has been received, so the refresh is skipped in that case.
        casesViewModel.getCaseCommentListViewModel()?.refresh()
    }

    private fun observeLiveData() {
        casesViewModel.caseCommentAddedEvent.observe(viewLifecycleOwner,
            EventObserver {
                caseCommentAdapter?.refresh()
            }
        )
    }

    private fun setCaseCommentList() {
        caseCommentAdapter =
            GenericAdapter(listOf(casesViewModel),
                CaseCommentListConfiguration(), viewLifecycleOwner, null, null, {})

        viewDataBinding.recyclerViewCaseComment.adapter = caseCommentAdapter
        // Called only for its setup of the recycler; the result is not kept.
        ShareRecyclerViewBuilder(
            viewLifecycleOwner,
            viewDataBinding.recyclerViewCaseComment,
            casesViewModel.getCaseCommentListViewModel()!!,
            caseCommentAdapter!!,
            null,
            true
        )
        caseCommentAdapter?.addLoadStateListener { loadStates ->
            casesViewModel.setIsCaseCommentLoading(loadStates.refresh is LoadState.Loading)
            // Empty only when appending has reached the end with no rows. An end reached with 3
            // rows gives false, and a null adapter also gives false.
            casesViewModel.setIsCaseCommentEmpty(
                loadStates.append.endOfPaginationReached &&
                        caseCommentAdapter?.let { it.itemCount < 1 } ?: false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding expressions in the layout follow LiveData only once a lifecycle owner is set.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
