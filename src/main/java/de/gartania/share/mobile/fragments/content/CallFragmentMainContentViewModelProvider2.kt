/*
 * Resolves the ChatsViewModel with the primary navigation fragment of the navigation_fragment host
 * as store owner, shared by fragments resolving that destination.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.R

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class CallFragmentMainContentViewModelProvider2(private val fragment: Fragment): () -> ViewModel {
    /**
     * Fails with NullPointerException if the host or primary destination is missing, so invoke
     * only after navigation is set up.
     */
    override fun invoke() = fragment.getKoin().getViewModel(fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!, ChatsViewModel::class, null, null)
}
