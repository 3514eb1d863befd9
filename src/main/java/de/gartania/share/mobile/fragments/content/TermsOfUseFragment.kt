package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import de.gartania.share.base.core.Event
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.SettingsViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentTermsOfUseBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider

class TermsOfUseFragment : Fragment() {

    private lateinit var viewDataBinding : FragmentTermsOfUseBinding

    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val settingsViewModel: SettingsViewModel by mainActivityViewModelProvider()

    private fun setupObservers() {

        // page up / page down requests from the settings view model
        settingsViewModel.scrollViewControl.observe(viewLifecycleOwner, object: Observer<Event<Int>>{
            override fun onChanged(event: Event<Int>) {
                // Only FOCUS_UP and FOCUS_DOWN reach pageScroll, so any other value in the event
                // is ignored. Each request is taken once, so a later view does not scroll by it.
                val direction = event.getContentIfNotHandled() ?: return
                if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN){
                    viewDataBinding.scTermsOfUse.pageScroll(direction)
                }
            }
        })
    }

    // Recomputed on every scroll, so page up is disabled only at the top and page down only at
    // the bottom. Both listeners sit on the window's tree observer, so they are added on resume
    // and removed on pause.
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

    // Layout sets the initial flags before any scroll happens. Text shorter than the viewport
    // leaves both flags false, since neither direction can scroll.
    private val globalLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            settingsViewModel.setEnablePageUp(!isTopReached())
            settingsViewModel.setEnablePageDown(!isBottomReached())
        }
    }

    /**
     * private functions
     */

    private fun isBottomReached(): Boolean{
        // A positive direction checks downward. False means no further content below.
        return !viewDataBinding.scTermsOfUse.canScrollVertically(1)
    }

    private fun isTopReached(): Boolean{
        return !viewDataBinding.scTermsOfUse.canScrollVertically(-1)
    }

    /**
     * inherited functions
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewDataBinding = FragmentTermsOfUseBinding.inflate(inflater, container, false)
        // Needed so binding expressions on settingsViewModel observe LiveData and update with this
        // lifecycle.
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.settingsViewModel = settingsViewModel

        (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.terms_of_use)

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

        menuViewModel.setMenuVisible(true, true)
        viewDataBinding.scTermsOfUse.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        viewDataBinding.llTermsOfUse.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        viewDataBinding.scTermsOfUse.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        viewDataBinding.llTermsOfUse.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }
}
