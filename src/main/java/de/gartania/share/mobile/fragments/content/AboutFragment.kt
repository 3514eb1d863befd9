/*
 * Shows the about screen. It inflates the data binding, puts a fixed version string into the
 * version text view, and wires four text views so that each navigates to the legal notice, terms
 * of use, data protection or license screen through the nav controller of the activity's
 * navigation_fragment host. It also sets the action bar title, which needs the host activity to be
 * a MainActivity. On each resume it sets menu visibility from the showToolbar navigation argument.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentAboutBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import org.koin.android.ext.android.inject

class AboutFragment : BaseFragment() {

    /**
     * This is assigned in onCreateView before setupOnClickListeners runs; reading it earlier
     * throws.
     */
    private lateinit var viewDataBinding: FragmentAboutBinding
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    val authViewModel: AuthViewModel by inject()
    /**
     * The value is read from the fragment's arguments, and showToolbar is true when the argument
     * is absent.
     */
    val args: AboutFragmentArgs by navArgs()

    private fun setupOnClickListeners() {
        viewDataBinding.tvVersionNumber.text = "7.0.0"
        viewDataBinding.tvLegalNotice.setOnClickListener {
            // Each listener looks up the controller only when it is clicked, through the activity
            // and the id of the navigation host view.
            val gds =
                Navigation.findNavController(requireActivity(), R.id.navigation_fragment)
            val direction =
                AboutFragmentDirections.actionAboutFragmentToLegalNoticeFragment()
            gds.navigate(direction)
        }
        viewDataBinding.tvTermsOfUse.setOnClickListener {
            val gds =
                Navigation.findNavController(requireActivity(), R.id.navigation_fragment)
            val direction =
                AboutFragmentDirections.actionAboutFragmentToTermsOfUseFragment()
            gds.navigate(direction)
        }
        viewDataBinding.tvDataProtection.setOnClickListener {
            val gds =
                Navigation.findNavController(requireActivity(), R.id.navigation_fragment)
            val direction =
                AboutFragmentDirections.actionAboutFragmentToDataProtectionFragment()
            gds.navigate(direction)
        }
        viewDataBinding.tvLicenses.setOnClickListener {
            val gds =
                Navigation.findNavController(requireActivity(), R.id.navigation_fragment)
            val direction =
                AboutFragmentDirections.actionAboutFragmentToLicenseFragment()
            gds.navigate(direction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentAboutBinding.inflate(inflater, container, false)
        viewDataBinding.lifecycleOwner = this
        // This must follow the inflation above because it reads viewDataBinding.
        setupOnClickListeners()

        (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.about)


        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The same flag is passed for both parameters; running it on resume applies it again
        // whenever the user returns from one of the linked screens.
        menuViewModel.setMenuVisible(args.showToolbar, args.showToolbar)
    }
}
