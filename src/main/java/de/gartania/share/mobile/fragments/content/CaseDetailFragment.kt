/*
 * Shows one case's details as eight swipeable tabs backed by a shared case view model.
 * onCreateView binds the case view model to the layout, asks it to load the case named by the
 * caseId navigation argument, and fills the pager with eight page fragments. onViewCreated then
 * links the tab strip to that pager, labelling each tab from tabItems by position. onResume starts
 * listening for case updates and copies each case's name into the host activity's action bar
 * title. The tab labels and the pages only line up because tabItems and the addFragment calls list
 * the same sections in the same order.
 */
package de.gartania.share.mobile.fragments.content

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.PermissionsViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.CaseDetailsPagerAdapter
import de.gartania.share.mobile.databinding.FragmentCaseDetailsBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.navGraphViewModelProvider
import timber.log.Timber

class CaseDetailFragment : Fragment() {

  /**
   * Obtained through the helper keyed on the case navigation graph id, unlike the two view models
   * below, which come from the main activity helper.
   */
  private val caseViewModel: CasesViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)
  private val permissionsViewModel: PermissionsViewModel by mainActivityViewModelProvider()
  private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()

  val args by navArgs<CaseDetailFragmentArgs>()

  private lateinit var viewDataBinding: FragmentCaseDetailsBinding
  private lateinit var caseDetailsPagerAdapter: CaseDetailsPagerAdapter

  /**
   * Holds each tab's label string and icon drawable, which the tab mediator in onViewCreated reads
   * by pager position.
   */
  enum class CaseDetailInfoType(val textRes: Int, val iconRes: Int) {
    OVERVIEW(R.string.case_navigation_overview, R.drawable.ic_case_details_white),
    COMMENTS(R.string.case_navigation_comments, R.drawable.ic_comment_white),
    DOCUMENTS(R.string.case_navigation_documents, R.drawable.ic_document_default_white),
    PARTICIPANTS(R.string.case_navigation_participants, R.drawable.ic_group_white),
    PRODUCTS(R.string.case_navigation_products, R.drawable.ic_product_white),
    VIDEO_CALLS(R.string.case_navigation_videocalls, R.drawable.ic_call_start_white),
    PROCESSES(R.string.case_navigation_processes, R.drawable.ic_checklist_white),
    HISTORY(R.string.case_navigation_history, R.drawable.ic_history_white)
  }

  /**
   * Entry i labels pager page i, so this order must match the addFragment calls in onCreateView.
   * The list needs an entry for every page: with fewer than eight, the mediator would throw
   * IndexOutOfBoundsException on the missing position.
   */
  private val tabItems = arrayListOf(
      CaseDetailInfoType.OVERVIEW,
      CaseDetailInfoType.COMMENTS,
      CaseDetailInfoType.DOCUMENTS,
      CaseDetailInfoType.PARTICIPANTS,
      CaseDetailInfoType.PRODUCTS,
      CaseDetailInfoType.VIDEO_CALLS,
      CaseDetailInfoType.PROCESSES,
      CaseDetailInfoType.HISTORY
  )

  // Converts dp to px using the system display density
  private val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    viewDataBinding = FragmentCaseDetailsBinding.inflate(inflater, container, false).also {
      it.caseViewModel = caseViewModel
    }
    // The args delegate reads the fragment's argument bundle and throws IllegalArgumentException
    // if caseId is missing.
    caseViewModel.getCaseDetails(args.caseId)
    // Pages are added in tabItems order: OVERVIEW first and HISTORY last.
    caseDetailsPagerAdapter = CaseDetailsPagerAdapter(this).apply {
      addFragment(CaseOverviewFragment()) // Main case detail
      addFragment(CaseCommentsFragment())
      addFragment(CaseDocumentsFragment())
      addFragment(CaseParticipantsFragment())
      addFragment(LinkedProductsFragment())
      addFragment(CaseCallsFragment())
      addFragment(ProcessFragment())
      addFragment(CaseHistoryFragment())
    }


    viewDataBinding.vpCasedetails.adapter = caseDetailsPagerAdapter
    // The callback only logs the index of the selected page.
    viewDataBinding.vpCasedetails.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Timber.d(position.toString())
      }
    })


    return viewDataBinding.root
  }


  override fun onResume() {
    super.onResume()

    // Runs only after onCreateView, so viewLifecycleOwner exists when the observer is registered.
    setupObservers()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val tlCaseDetails = viewDataBinding.caseDetailsTabLayout
    val vpCaseDetails = viewDataBinding.vpCasedetails
    // Relies on the adapter set in onCreateView. The mediator builds one tab per page and fills in
    // its text and icon from tabItems[position].
    TabLayoutMediator(tlCaseDetails, vpCaseDetails) { tab, position ->
      tab.text = getString((tabItems[position].textRes))
      tab.icon = ContextCompat.getDrawable(requireActivity(), (tabItems[position].iconRes))
    }.attach()
  }


  fun setupObservers() {
    caseViewModel.listenForCaseUpdated(lifecycleScope)
    // Each emitted CaseEntity sets the action bar title to its name. The cast requires this
    // fragment to be hosted by MainActivity.
    caseViewModel.caseEntity.observe(viewLifecycleOwner, Observer<CaseEntity> {
      (requireActivity() as MainActivity).supportActionBar?.title = it.name
    })
  }
}
