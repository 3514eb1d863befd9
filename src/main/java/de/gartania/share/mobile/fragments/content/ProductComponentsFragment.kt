/*
 * Shows a product's components at three levels (components, one component's overview, one
 * subcomponent's overview) in lists bound through a data-binding layout, with all data and
 * navigation state coming from a ProductsViewModel obtained through navGraphViewModelProvider for
 * the product navigation graph. onCreateView inflates the binding, builds the three adapters,
 * subscribes to the view model's LiveData and then installs a back-press callback. Item clicks
 * only ask the view model to navigate. The fragment reacts to the emitted navigation direction by
 * asking the view model to load the chosen component or subcomponent. Back presses are handed to
 * the view model, which also decides whether the callback is enabled.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.ComponentEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel.ComponentViewType
import de.gartania.share.base.viewmodel.ProductsViewModel.ProductComponentNavDirection
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.product.ProductComponentListAdapter
import de.gartania.share.mobile.adapter.product.ProductComponentOverviewListAdapter
import de.gartania.share.mobile.adapter.product.ProductSubComponentOverviewListAdapter
import de.gartania.share.mobile.databinding.FragmentProductComponentsBinding
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class ProductComponentsFragment : BaseFragment() {
    /**
     * Nullable because the adapters are built in onCreateView; the observers reach them through
     * safe calls.
     */
    private var componentListAdapter: ProductComponentListAdapter? = null
    private var componentOverviewListAdapter: ProductComponentOverviewListAdapter? = null
    private var subComponentOverviewListAdapter: ProductSubComponentOverviewListAdapter? = null

    /**
     * Kept so the isBackPressedButtonEnabled observer can toggle it. It is null until
     * setBackPressedCallback runs.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    private val fileViewModel: FileViewModel by navGraphViewModelProvider(
            R.id.product_navigation_graph
    )

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: FragmentProductComponentsBinding
    private val productsViewModel: ProductsViewModel by navGraphViewModelProvider(R.id.product_navigation_graph)

    private fun setBackPressedCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; while enabled it
        // replaces the default back handling with the view model's navigation.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            productsViewModel.navigateBackFromProductComponent()
        }
    }

    private fun setComponentList() {
        // A click on a component passes only its id, which the view model turns into a
        // COMPONENT_OVERVIEW direction handled in setProductViewModel.
        componentListAdapter = ProductComponentListAdapter(
                viewLifecycleOwner, productsViewModel
        ) { componentEntity ->
            productsViewModel.navigateToProductComponentOverviewList(componentEntity.id)
        }

        viewDataBinding.viewComponents.list.adapter = componentListAdapter
    }

    private fun setComponentOverviewList() {
        // The first lambda handles a subcomponent item by its id; the second opens a document
        // entity in the media screen.
        componentOverviewListAdapter = ProductComponentOverviewListAdapter(
                viewLifecycleOwner, productsViewModel, fileViewModel, { sub ->
            productsViewModel.navigateToProductSubComponentOverviewList(sub.id)
        }, { documentEntity ->
            productsViewModel.setNavigateToMediaFragment(
                    document = documentEntity
            )
        }
        )

        viewDataBinding.viewComponentOverview.list.adapter = componentOverviewListAdapter
    }

    private fun setProductViewModel() {
        // Each non-null product triggers loading of its components by product id; a null product
        // leaves the current list untouched.
        productsViewModel.productEntity.observe(
                viewLifecycleOwner,
                object : Observer<ProductEntity?> {
                    override fun onChanged(it: ProductEntity?) {
                        if (it != null) {
                            productsViewModel.setProductComponents(it.id)
                        }
                    }
                }
        )

        productsViewModel.productComponents.observe(
                viewLifecycleOwner,
                object : Observer<Array<ComponentEntity>?> {
                    override fun onChanged(it: Array<ComponentEntity>?) {
                        // The array is copied into a List for the adapter, and a null array is
                        // passed on as null; notifyDataSetChanged then forces a full rebind on
                        // every emission.
                        componentListAdapter?.submitList(it?.toList())
                        componentListAdapter?.notifyDataSetChanged()
                    }
                }
        )

        productsViewModel.componentOverviewList.observe(viewLifecycleOwner,
                object : Observer<ArrayList<Any>?> {
                    override fun onChanged(it: ArrayList<Any>?) {
                        componentOverviewListAdapter?.submitList(it)
                        componentOverviewListAdapter?.notifyDataSetChanged()
                    }
                }
        )

        productsViewModel.subcomponentOverviewList.observe(viewLifecycleOwner,
                object : Observer<ArrayList<Any>?> {
                    override fun onChanged(it: ArrayList<Any>?) {
                        subComponentOverviewListAdapter?.submitList(it)
                        subComponentOverviewListAdapter?.notifyDataSetChanged()
                    }
                }
        )

        productsViewModel.isBackPressedButtonEnabled.observe(viewLifecycleOwner,
                object : Observer<Boolean?> {
                    override fun onChanged(it: Boolean?) {
                        // Expects a non-null value; a null emission would throw here. Observers
                        // only fire once the view lifecycle is started, after onCreateView has
                        // created the callback.
                        onBackPressedCallback?.isEnabled = it!!
                    }
                }
        )

        productsViewModel.currentProductComponentNavDirection.observe(
                viewLifecycleOwner, object : Observer<ProductComponentNavDirection?> {
                    override fun onChanged(it: ProductComponentNavDirection?) {
                        if (it != null) {
                            // For example, a direction of COMPONENT_OVERVIEW with id 5 makes the
                            // view model load component 5; other view types need no entity and are
                            // ignored.
                            when (it.componentViewType) {
                                ComponentViewType.COMPONENT_OVERVIEW -> {
                                    productsViewModel.setComponentEntity(it.id)
                                }

                                ComponentViewType.SUBCOMPONENT_OVERVIEW -> {
                                    productsViewModel.setSubComponentEntity(it.id)
                                }

                                else -> {}
                            }
                        }
                    }
                })
    }

    private fun setSubComponentOverviewList() {
        subComponentOverviewListAdapter = ProductSubComponentOverviewListAdapter(
                viewLifecycleOwner, productsViewModel, fileViewModel
        ) { documentEntity ->
            productsViewModel.setNavigateToMediaFragment(
                    document = documentEntity
            )
        }

        viewDataBinding.viewSubcomponentOverview.list.adapter = subComponentOverviewListAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets binding expressions in the layout observe LiveData for as long as the view lives.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = FragmentProductComponentsBinding.inflate(inflater, container, false)
        viewDataBinding.productsViewModel = productsViewModel

        // Adapters are created before the observers so that the first delivered values find them
        // in place.
        setComponentList()
        setComponentOverviewList()
        setSubComponentOverviewList()
        setProductViewModel()
        setBackPressedCallback()

        return viewDataBinding.root
    }

    /**
     * Only delegates to super; no fields are cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
