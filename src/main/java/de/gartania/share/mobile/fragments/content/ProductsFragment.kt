/*
 * Runs the product list screen. It binds a search field to the products view model, fills a
 * generic list adapter whose clicks open the product detail, and keeps the list in step with
 * websocket messages for added, updated and deleted products. onCreateView inflates the binding,
 * starts the product list and registers the observers. setProductList, reached through
 * onInitListViews, uses viewDataBinding, so it needs onCreateView to have run first. onResume and
 * onPause show and hide the scanner menu item, and its click event navigates to the scanner graph.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.base.viewmodel.WebSocketViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.ProductListConfiguration
import de.gartania.share.mobile.databinding.FragmentProductsBinding
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.mainNavController

class ProductsFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; any access before that throws because the property is
     * lateinit.
     */
    private lateinit var viewDataBinding: FragmentProductsBinding

    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val productViewModel: ProductsViewModel by mainContentViewModelProvider()
    private val webSocketViewModel: WebSocketViewModel by mainActivityViewModelProvider()
    private val listViewModel: ListViewModel by mainContentViewModelProvider()

    /**
     * Nullable until setProductList builds it, and then handed to the list view with a non-null
     * assertion.
     */
    private var listAdapter: GenericAdapter<ProductEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentProductsBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, binding expressions that read LiveData from productViewModel
        // refresh automatically.
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.productViewModel = productViewModel
        // The same icon shows search or cancel depending on the observer below, but a click always
        // empties the field.
        viewDataBinding.ivClearText.setOnClickListener {
            viewDataBinding.etSearchProducts.setText("")
        }

        // Called before the observers are registered, so they start from the prepared list.
        productViewModel.initProductList()
        observeLiveData()

        viewDataBinding.etSearchProducts.onFocusChangeListener = TextFieldFocusChangeListener()

        (requireActivity() as MainActivity).supportActionBar?.title =
            getString(R.string.products)

        return viewDataBinding.root
    }

    private fun navigateToProductDetail(productId: Int) {
        mainNavController().navigate(
            ProductsFragmentDirections
                .actionProductsFragmentToProductNavigationGraph(productId)
        )
    }

    private fun observeLiveData() {
        (requireActivity() as MainActivity).supportActionBar?.title =
            getString(R.string.products)

        // Navigation is tied to viewLifecycleOwner, so scanner clicks are handled only while this
        // view exists.
        menuViewModel.onClickScannerMenuItemEvent.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(
                ProductsFragmentDirections
                    .actionProductsFragmentToProductScannerFragmentNavigationGraph()
            )
        })

        // Each new search word updates the query. An empty word shows the search icon, and any
        // other text shows the cancel icon.
        productViewModel.productsSearchWord.observe(viewLifecycleOwner, Observer {
            productViewModel.updateSearchQueryForProducts(it)
            viewDataBinding.ivClearText.setImageResource(
                if (it.isEmpty()) R.drawable.ic_search else R.drawable.ic_cancel
            )
        })
    }

    override fun onInitListViews() {
        super.onInitListViews()
        setProductList()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Reloads the existing list model instead of building a new adapter.
        productViewModel.productsListViewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the scanner item is visible only while this screen is resumed.
        menuViewModel.setScannerMenuItemVisible(false)
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.setMenuVisible(true, true)
        menuViewModel.setScannerMenuItemVisible(true)
    }

    private fun setProductList() {
        // Only the second callback is used, opening the detail for the clicked product's id; the
        // other callbacks are null or empty.
        listAdapter = GenericAdapter(
            listOf(productViewModel),
            ProductListConfiguration(),
            null, { product -> navigateToProductDetail(product.id) },
            null, {}
        )

        viewDataBinding.productList
            .setLifecycleOwner(viewLifecycleOwner)
            .setListViewModel(listViewModel)
            .setNoListText(requireContext().getString(R.string.no_products))
            .setRecyclerListViewModel(productViewModel.productsListViewModel, listAdapter!!)

        // objectId arrives as a double and is truncated, so 42.0 becomes 42. Added and updated
        // products both reload that single entity.
        webSocketViewModel.handleMessageFiltered(
            lifecycleScope,
            arrayOf("productAdded", "productUpdated")
        ) { message ->
            productViewModel.updateProductEntity(lifecycleScope, message.getDoubleValue(key = "objectId").toInt())
        }

        // Deletions skip the view model and remove the row straight through the DAO.
        webSocketViewModel.handleMessageFiltered(
            lifecycleScope,
            arrayOf("productDeleted")
        ) { message ->
            productViewModel.shareDataBase.productDao()
                .deleteById(message.getDoubleValue(key = "objectId").toInt())
        }
    }
}
