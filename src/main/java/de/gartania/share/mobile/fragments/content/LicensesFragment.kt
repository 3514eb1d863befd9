/*
 * Shows a list of license entries and opens a dialog with a license's details when an entry is
 * tapped. The license and list view models are looked up through Koin, scoped to the primary
 * fragment of the main navigation host, while the menu view model is scoped to the activity.
 * onCreateView inflates the binding and attaches the license view model. onActivityCreated then
 * builds the adapter, so it depends on that binding already existing. onResume updates the shared
 * menu state.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.gartania.share.base.data.room.entity.LicenseEntity
import de.gartania.share.base.viewmodel.LicensesViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.LicenseListConfiguration
import de.gartania.share.mobile.databinding.FragmentLicensesBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class LicensesFragment : Fragment() {

    private lateinit var viewDataBinding: FragmentLicensesBinding
    /**
     * Assigned only in setupListAdapter, so reading it before onActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter : GenericAdapter<LicenseEntity>

    // Shared with the fragment currently shown in the main navigation host
    private val licensesViewModel by lazy {
        // Both non-null assertions throw if the navigation host is missing or has no primary
        // navigation fragment, so first access must happen while that host is in place.
        getKoin().getViewModel<LicensesViewModel>(
            requireActivity().supportFragmentManager.findFragmentById(
                R.id.navigation_fragment
            )!!.childFragmentManager.primaryNavigationFragment!!
        )
    }
    private val listViewModel by lazy {
        getKoin().getViewModel<ListViewModel>(
            requireActivity().supportFragmentManager.findFragmentById(
                R.id.navigation_fragment
            )!!.childFragmentManager.primaryNavigationFragment!!
        )
    }
    /**
     * Scoped to the activity, so every fragment asking for it the same way gets the same instance.
     */
    private val menuViewModel by lazy {
        getKoin().getViewModel<MobileMenuViewModel>(requireActivity())
    }

    private fun setupListAdapter() {
        // Taps on an item pass that entry to showLicenseInDialog; the other callback slots get
        // null or an empty lambda.
        listAdapter = GenericAdapter(listOf(licensesViewModel),LicenseListConfiguration(),null, {
            showLicenseInDialog(it)
        }, null, {})
        // Hooks the list view to this fragment's view lifecycle and to both view models, with
        // licensesListViewModel supplying the items that listAdapter shows.
        viewDataBinding.licenceList
            .setLifecycleOwner(viewLifecycleOwner)
            .setListViewModel(listViewModel)
            .setRecyclerListViewModel(licensesViewModel.licensesListViewModel,listAdapter)
    }

    private fun showLicenseInDialog(it: LicenseEntity) {
        // The dialog's title is the entry's belongsTo and its message is licenseDetail.
        val alert = AlertDialog.Builder(context)
            .setTitle(it.belongsTo)
            .setCancelable(true)
            .setMessage(it.licenseDetail).create()
        // Lets a tap outside the dialog close it, in addition to the back key.
        alert.setCanceledOnTouchOutside(true)
        alert.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come after onCreateView, because viewDataBinding is only assigned there.
        viewDataBinding.lifecycleOwner = this
        setupListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentLicensesBinding.inflate(inflater, container, false)
        viewDataBinding.licensesViewModel = licensesViewModel
        setHasOptionsMenu(true)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val activity = requireActivity() as MainActivity
        activity.supportActionBar?.title = getString(R.string.licenses)
        return viewDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the menu state is set again when the user returns to this
        // screen.
        menuViewModel.setMenuVisible(true, false)
    }

}
