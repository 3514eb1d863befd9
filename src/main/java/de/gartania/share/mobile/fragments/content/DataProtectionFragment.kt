/*
 * Shows a scrollable data-protection page and keeps the page-up and page-down flags in a settings
 * view model shared with the main activity in step with the scroll position. A layout listener
 * sets both flags after each layout pass, and a scroll listener updates them as the view moves.
 * Both listeners are attached in onResume and removed in onPause. Page-scroll requests arrive the
 * other way, as events from the same view model, and are applied to the scroll view. The binding
 * is created in onCreateView, which runs before the observer is set up or either listener is
 * attached.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.SettingsViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentDataProtectionBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class DataProtectionFragment : Fragment() {

    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val settingsViewModel: SettingsViewModel by mainActivityViewModelProvider()

    private lateinit var viewDataBinding: FragmentDataProtectionBinding

    /**
     * A positive direction asks whether more content lies below, so false means the bottom is
     * reached; a page shorter than its viewport counts as both top and bottom reached.
     */
    private fun isBottomReached(): Boolean {
        return !viewDataBinding.scDataProtection.canScrollVertically(1)
    }

    /**
     * At scroll offset zero nothing lies above, so the check returns false and the top counts as
     * reached.
     */
    private fun isTopReached(): Boolean {
        return !viewDataBinding.scDataProtection.canScrollVertically(-1)
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and is registered again
        // each time onViewCreated runs for a new view.
        settingsViewModel.scrollViewControl.observe(viewLifecycleOwner, EventObserver {
            // Only FOCUS_UP and FOCUS_DOWN are passed to pageScroll, and any other value is
            // ignored. EventObserver takes each request once, so a later view does not scroll
            // by it.
            if (it == View.FOCUS_UP || it == View.FOCUS_DOWN) {
                viewDataBinding.scDataProtection.pageScroll(it)
            }
        })
    }

    // The page flags follow the scroll position while the screen is shown. Both listeners sit on
    // the window's tree observer, so they are added on resume and removed on pause.
    private val scrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            if (isTopReached()) {
                settingsViewModel.setEnablePageUp(false)
            } else {
                settingsViewModel.setEnablePageUp(true)
            }
            if (isBottomReached()) {
                settingsViewModel.setEnablePageDown(false)
            } else {
                settingsViewModel.setEnablePageDown(true)
            }
        }
    }

    /**
     * Runs after each layout pass, so the flags are set before any scroll happens and follow later
     * size changes; a short page turns both flags off.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            settingsViewModel.setEnablePageUp(!isTopReached())
            settingsViewModel.setEnablePageDown(!isBottomReached())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        viewDataBinding =
            FragmentDataProtectionBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = this@DataProtectionFragment
                settingsViewModel = this@DataProtectionFragment.settingsViewModel
            }

        (requireActivity() as MainActivity).supportActionBar?.setTitle(getString(R.string.data_protection))

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume, so the menu is set visible whenever this screen comes back to the
        // front.
        menuViewModel.setMenuVisible(true, true)
        viewDataBinding.scDataProtection.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        viewDataBinding.llDataProtection.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        // Removal needs the same listener instances that onResume added; a new object would not
        // match, and the old listener would keep updating the flags.
        viewDataBinding.scDataProtection.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        viewDataBinding.llDataProtection.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }
}
