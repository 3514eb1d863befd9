/*
 * Shows the cases linked to a product as a list, drawing on the ProductsViewModel that the whole
 * product navigation graph shares. onCreateView first inflates the binding, then registers the
 * observers, and then builds the adapter and configures the list view. Updates to the case list go
 * to the adapter. A click event on an accessible case opens that case's detail screen. LiveData
 * only delivers to the observers once the view lifecycle starts, and by then the adapter has
 * already been assigned.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.product.ProductLinkedCaseListAdapter
import de.gartania.share.mobile.databinding.FragmentProductLinkedCasesBinding
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.navGraphViewModelProvider
import de.gartania.share.mobile.utils.viewModelProvider

class ProductLinkedCasesFragment : BaseFragment() {


   // Shared with the other fragments of the product navigation graph
   private val productsViewModel by navGraphViewModelProvider<ProductsViewModel>(R.id.product_navigation_graph)

   /**
    * Unlike productsViewModel, this one is scoped to this fragment only. It is handed to both the
    * adapter and the list view.
    */
   private val listViewModel by viewModelProvider<ListViewModel>()

   private lateinit var viewDataBinding: FragmentProductLinkedCasesBinding

   /**
    * Stays null until setProductLinkedCaseList runs during onCreateView.
    */
   private var adapter: ProductLinkedCaseListAdapter? = null
   private fun observeLiveData() {
      productsViewModel.productLinkedCaseList.observe(
         viewLifecycleOwner,
         Observer { caseList ->
            caseList?.let {
               // A copy is submitted because ListAdapter skips a list that is the same instance it
               // already holds. Without the copy, changes to a list the view model reuses would
               // never be diffed.
               adapter?.submitList(it.toList())
            }
         })
      productsViewModel.onClickLinkedCaseEvent.observe(viewLifecycleOwner, EventObserver {
         // A case whose isAccessible is false or null is ignored. Navigation goes through the main
         // nav controller, not this graph's controller.
         if (it.isAccessible == true) mainNavController()
            .navigate(
               CasesFragmentDirections.actionGlobalCaseDetail(
                  it.id
               )
            )
      })
   }

   private fun setProductLinkedCaseList() {
      adapter = ProductLinkedCaseListAdapter(
         viewLifecycleOwner,
         productsViewModel,
         listViewModel
      )
      // The chained setters turn off pull-to-refresh and set the empty-list text. They also pass
      // the adapter cast to the generic ListAdapter type that the list view expects.
      viewDataBinding.rvProductLinkedCases.setLifecycleOwner(viewLifecycleOwner)
         .enableSwipeRefreshLayout(false)
         .setListViewModel(listViewModel)
         .setNoListText(getString(R.string.no_linked_cases))
         .setAdapter(adapter as ListAdapter<CaseEntity, RecyclerView.ViewHolder>)
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      // Lets data binding expressions in the layout observe LiveData against the view's lifecycle.
      viewDataBinding.lifecycleOwner = viewLifecycleOwner
   }

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      viewDataBinding = FragmentProductLinkedCasesBinding.inflate(inflater, container, false)
      viewDataBinding.productsViewModel = productsViewModel
      observeLiveData()
      setProductLinkedCaseList()
      return viewDataBinding.root
   }


   override fun onDestroyView() {
      super.onDestroyView()
   }
}
