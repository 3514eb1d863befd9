/*
 * Shows the legal notice text in a scroll view and keeps the page-up and page-down enable flags in
 * SettingsViewModel in step with that view's scroll position. onCreateView binds the layout to
 * SettingsViewModel and sets the toolbar title. onResume shows the menu and attaches the scroll
 * and layout listeners that write the flags, and onPause detaches them. Page requests arriving
 * through scrollViewControl are applied to the same scroll view, so its position and the flags
 * move together.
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
import de.gartania.share.mobile.databinding.FragmentLegalNoticeBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class LegalNoticeFragment : Fragment() {

    /**
     * Both view models come from mainActivityViewModelProvider, and settingsViewModel is the same
     * instance handed to the layout binding, so flags written here reach the bound layout.
     */
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val settingsViewModel: SettingsViewModel by mainActivityViewModelProvider()
    /**
     * Assigned in onCreateView, and read by the listeners, the observer and both getters, so none
     * of them may run before the view is created.
     */
    private lateinit var viewDataBinding: FragmentLegalNoticeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = FragmentLegalNoticeBinding.inflate(inflater, container, false).apply {
            // Giving the binding a lifecycle owner lets LiveData used in the layout expressions
            // refresh the views while this fragment is active.
            this.lifecycleOwner = this@LegalNoticeFragment
            this.settingsViewModel = this@LegalNoticeFragment.settingsViewModel;
        }

        // Sets the Toolbar title
        (requireActivity() as MainActivity).supportActionBar?.setTitle(getString(R.string.legal_notice))
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.setMenuVisible(true, true)
        // The same listener instances added here are the ones onPause removes, so the add and
        // remove calls stay paired across each resume and pause.
        viewDataBinding.scLegalNotice.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        viewDataBinding.llLegalNotice.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        viewDataBinding.scLegalNotice.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        viewDataBinding.llLegalNotice.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    private fun setupObservers() {

        settingsViewModel.scrollViewControl.observe(viewLifecycleOwner, EventObserver {
            // Only FOCUS_UP and FOCUS_DOWN are valid page directions; any other value is ignored.
            // EventObserver takes each request once, so a later view does not scroll by it.
            if (it == View.FOCUS_UP || it == View.FOCUS_DOWN) {
                viewDataBinding.scLegalNotice.pageScroll(it)
            }
        })
    }

    // The page flags follow the scroll position while the screen is shown. Both listeners sit on
    // the window's tree observer, so they are added on resume and removed on pause.
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // At the top, canScrollVertically(-1) is false, so isTopReached is true and page up is
        // disabled. Anywhere lower, page up is enabled.
        if (isTopReached) settingsViewModel.setEnablePageUp(false)
        else settingsViewModel.setEnablePageUp(true)
        if (isBottomReached) settingsViewModel.setEnablePageDown(false)
        else settingsViewModel.setEnablePageDown(true)
    }

    /**
     * A layout pass can change the content height without any scroll event. For example, text
     * shorter than the viewport cannot scroll either way, so both flags become false.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        settingsViewModel.setEnablePageUp(!isTopReached)
        settingsViewModel.setEnablePageDown(!isBottomReached)
    }

    /**
     * canScrollVertically(1) tests for room to scroll down, so false here means the end of the
     * content is showing.
     */
    private val isBottomReached: Boolean
        get() {
            return !viewDataBinding.scLegalNotice.canScrollVertically(1)
        }

    private val isTopReached: Boolean
        get() {
            return !viewDataBinding.scLegalNotice.canScrollVertically(-1)
        }
}
