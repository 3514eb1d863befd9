/*
 * Shows a searchable product list for the simplified mode, keeps it in step with server push
 * messages and opens a product's detail graph on tap. onCreateView inflates the binding, starts
 * the product list in ProductsViewModel, sends each search field edit to it, and registers the
 * icon observer and the WebSocket handlers against the view lifecycle. onResume shows the menu and
 * the QR scan item and rebuilds the list adapter; onPause hides the scan item again. Product data
 * and the search word live in view models from the activity and main content providers, so they
 * outlive this fragment's views.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.base.viewmodel.WebSocketViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.ProductListConfiguration
import de.gartania.share.mobile.databinding.FragmentEasymodeProductsBinding
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider

class EasyModeProductFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: FragmentEasymodeProductsBinding
    /**
     * Assigned only in setProductList, so it exists only after the first onResume.
     */
    private lateinit var listAdapter: GenericAdapter<ProductEntity>

    private val menuViewModel by mainActivityViewModelProvider<MobileMenuViewModel>()
    private val productViewModel by mainContentViewModelProvider<ProductsViewModel>()
    private val webSocketViewModel by mainActivityViewModelProvider<WebSocketViewModel>()
    private val listViewModel by mainContentViewModelProvider<ListViewModel>()

    /**
     * Navigates through the activity's host so the product detail graph replaces this screen. The
     * second tap of a quick double tap finds the product already open and is ignored.
     */
    private fun navigateToProductDetail(clickedItemId: Int) =
        requireActivity().findNavController(R.id.navigation_fragment).run {
            if (currentDestination?.id == R.id.easyModeProductsFragment) navigate(
                EasyModeProductFragmentDirections.actionEasyModeproductsFragmentToProductNavigationGraph(clickedItemId)
            )
        }

    /**
     * Builds an adapter over productViewModel whose item click opens the tapped product, then
     * binds the productList view to the shared list view models and the empty-list text.
     */
    private fun setProductList() {
        listAdapter =
            GenericAdapter(
                listOf(productViewModel),
                ProductListConfiguration(),
                null, { productEntity -> navigateToProductDetail(productEntity.id) },
                null, {}
            )
        viewDataBinding.productList
            .setLifecycleOwner(viewLifecycleOwner)
            .setListViewModel(listViewModel)
            .setNoListText(requireContext().getString(R.string.no_products))
            .setRecyclerListViewModel(productViewModel.productsListViewModel, listAdapter)
    }

    /**
     * Both handlers are bound to the view's lifecycleScope, so they stop when the view is
     * destroyed and are registered again with each new view.
     */
    private fun setupMessageHandlers() {
        // The product id arrives as a numeric "objectId" field of the message
        webSocketViewModel.handleMessageFiltered(viewLifecycleOwner.lifecycleScope, arrayOf("productAdded", "productUpdated")) {
            // The update runs in the fragment's lifecycleScope; toInt truncates, so an objectId of
            // 42.0 becomes product 42.
            productViewModel.updateProductEntity(lifecycleScope, it.getDoubleValue(key = "objectId").toInt())
        }

        webSocketViewModel.handleMessageFiltered(viewLifecycleOwner.lifecycleScope, arrayOf("productDeleted")) {
            // Removes the product row by id straight from the local database through the DAO.
            productViewModel.shareDataBase.productDao().deleteById(it.getDoubleValue(key = "objectId").toInt())
        }
    }

    private fun setupObservers() {

        productViewModel.productsSearchWord.observe(viewLifecycleOwner, Observer {
            // A null or empty search word shows the search icon; any text shows the cancel icon
            // that clears the field.
            if (it.isNullOrEmpty()) {
                viewDataBinding.ivClearText.setImageResource(R.drawable.ic_search)
            } else {
                viewDataBinding.ivClearText.setImageResource(R.drawable.ic_cancel)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding =
            FragmentEasymodeProductsBinding.inflate(inflater, container, false)
        // Layout bindings observe LiveData with the fragment's own lifecycle.
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.productViewModel = productViewModel
        productViewModel.initProductList()
        // Both onTextChanged and afterTextChanged send the query, so each edit passes the same
        // string to the view model twice.
        viewDataBinding.etSearchProducts.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                productViewModel.updateSearchQueryForProducts(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                productViewModel.updateSearchQueryForProducts(s.toString())
            }
        })
        viewDataBinding.ivClearText.setOnClickListener {
            // Setting empty text fires the watcher, which resets the query to "" and so switches
            // the icon back to search.
            viewDataBinding.etSearchProducts.setText("")
        }
        viewDataBinding.etSearchProducts.onFocusChangeListener=TextFieldFocusChangeListener()
        setupObservers()
        setupMessageHandlers()
        return viewDataBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hides the QR scan menu item while this screen is not in the foreground; onResume shows it
     * again.
     */
    override fun onPause() {
        super.onPause()
        menuViewModel.apply {
           setEasyModeQrScanItemVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.apply {
            setMenuVisible(visible = true, fadeOut = false)
            setEasyModeQrScanItemVisible(true)
        }
        // Runs on every resume, so the adapter is rebuilt each time the fragment returns to the
        // foreground.
        setProductList()
    }
}
