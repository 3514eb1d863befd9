/*
 * Resolves the CasesViewModel in the store of the current primary destination inside the
 * activity's navigation_fragment host, tying its lifetime to that destination.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.mobile.R

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class CallFragmentMainContentViewModelProvider1(private val fragment: Fragment): () -> ViewModel {
    /**
     * Both !! throw NullPointerException if the host fragment is absent or no primary navigation
     * fragment is set yet.
     */
    override fun invoke() = fragment.getKoin().getViewModel(fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!, CasesViewModel::class, null, null)
}
