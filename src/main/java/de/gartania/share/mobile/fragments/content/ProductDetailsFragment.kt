/*
 * Shows a product's details as a ViewPager2 with tabs, fed by a ProductsViewModel obtained for the
 * product navigation graph. The view is wired first, then the observers, and only then is the
 * product requested and its listener started, so the first result finds every observer in place.
 * Each product update sets the adapter's permitted pages and the toolbar title. View-model events
 * open a media file, open the expert list or show an unsupported-file dialog.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.product.ProductDetailsPagerAdapter
import de.gartania.share.mobile.databinding.FragmentProductDetailsBinding
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.navGraphViewModelProvider

/**
 * Start of the product graph: one tab per page the product's permissions allow.
 */
class ProductDetailsFragment : BaseFragment() {
    private val productsViewModel: ProductsViewModel by navGraphViewModelProvider(R.id.product_navigation_graph)
    private val args: ProductDetailsFragmentArgs by navArgs()
    private lateinit var binding: FragmentProductDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.productsViewModel = productsViewModel
        val adapter = ProductDetailsPagerAdapter(this)
        val pager = binding.root.findViewById<ViewPager2>(R.id.vp_product_details)
        pager.adapter = adapter
        // The mediator asks the adapter to label each tab by its position, so tab titles follow
        // the adapter's page list.
        TabLayoutMediator(binding.productDetailsTabLayout, pager) { tab, position -> adapter.setTabLayout(tab, position) }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position is checked against itemCount before getItem, since the page list
                // changes when permissions arrive.
                if (position < adapter.itemCount) productsViewModel.setCurrentProductDetailPageType(adapter.getItem(position).pageType)
            }
        })
        productsViewModel.productEntity.observe(viewLifecycleOwner, Observer { product ->
            if (product != null) adapter.setProductPermission(product.myPermissions)
            if (product != null) (requireActivity() as MainActivity).supportActionBar?.title = product.description
        })
        productsViewModel.navigateToMediaFragment.observe(viewLifecycleOwner, EventObserver { file ->
            file.id?.let { mainNavController().navigate(MobileNavigationDirections.actionGlobalMediaFragment(it)) }
        })
        productsViewModel.navigateToExpertList.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(R.id.action_productDetailsFragment_to_productCallExpertFragment)
        })
        productsViewModel.showUnSupportedFileErrorDialogEvent.observe(viewLifecycleOwner, EventObserver {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.unsupported_file_type_title)
                .setMessage(R.string.unsupported_file_type_message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        })
        // Started only after every observer is registered, so events from loading the product
        // reach this view.
        productsViewModel.getProductDetails(args.productId)
        // Runs in the fragment's lifecycleScope rather than the view's, so it survives a view
        // recreation but stops when the fragment is destroyed.
        productsViewModel.addProductDetailsListener(lifecycleScope)
        return binding.root
    }
}
