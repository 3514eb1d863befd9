/*
 * Shows the products of the case held by a CasesViewModel as a list of inflated item views, with a
 * search field that filters them. The view model is scoped to the case navigation graph, so other
 * screens in that graph share its case data. onCreateView inflates the binding, then setupObserver
 * attaches a LiveData observer and a text listener. Both paths end in setupProductList, which
 * rebuilds the whole list from the array it is given.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.CaseProductListItemBinding
import de.gartania.share.mobile.databinding.FragmentLinkedProductsBinding
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class LinkedProductsFragment : Fragment() {
    lateinit var viewBinding: FragmentLinkedProductsBinding
    private val caseViewModel: CasesViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)

    private fun setupObserver() {
        // Each new case value rebuilds the list from all of its products, and a null products
        // array gives an empty list. Any search text already typed is not applied again.
        caseViewModel.caseEntity.observe(viewLifecycleOwner) {
            setupProductList(it.products ?: emptyArray())
        }
        viewBinding.apply {
            ivClearText.setOnClickListener {
                // Setting empty text fires onTextChanged with a length of 0, which resets the icon
                // and rebuilds the list.
                viewBinding.etSearchbar.setText("")
            }
            etSearchbar.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(search: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (search?.length == 0) {
                        viewBinding.ivClearText.setImageResource(R.drawable.ic_search)
                    } else {
                        viewBinding.ivClearText.setImageResource(R.drawable.ic_cancel)
                    }
                    // Matching is a case-insensitive substring test on description. A product with
                    // a null description never matches, even for an empty search, because the
                    // elvis operator yields false.
                    val filteredList = caseViewModel.caseEntity.value?.products?.filter {
                        it.description?.toLowerCase()?.contains(search.toString().toLowerCase()) ?: false
                    }
                    setupProductList(filteredList?.toTypedArray() ?: emptyArray())
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = FragmentLinkedProductsBinding.inflate(inflater, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // setupObserver runs only after the binding is inflated, because it reads viewBinding and
        // viewLifecycleOwner.
        setupObserver()
        return viewBinding.root
    }

    fun setupProductList(products: Array<ProductEntity>) {
        viewBinding.apply {
            // Old item views are removed first, so repeated calls replace the list instead of
            // appending to it.
            llAddProduct.removeAllViews()

            val productIDs = products
            viewBinding.emptyList = productIDs.size == 0

            for (product: ProductEntity in productIDs) {
                val item = CaseProductListItemBinding.inflate(layoutInflater)

                item.productEntity = product

                item.root.setOnClickListener {
                    // Only an isAccessible of true navigates. A tap on a product whose flag is
                    // false or null does nothing.
                    if (product.isAccessible == true) {
                        requireActivity().findNavController(R.id.navigation_fragment)
                            .navigate(
                                CaseDetailFragmentDirections.actionLinkedProductsToProductNavigationGraph(
                                    product.id
                                )
                            )
                    }
                }

                llAddProduct.addView(item.root)
            }
        }
    }
}
