/*
 * Resolves the MenuViewModelRight scoped to the hosting activity, so it outlives this fragment and
 * is shared with sibling fragments.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.gartania.share.base.viewmodel.MenuViewModelRight

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class CallFragmentMainActivityViewModelProvider3(private val fragment: Fragment): () -> ViewModel {
    /**
     * Throws IllegalStateException if invoked while detached.
     */
    override fun invoke() = fragment.getKoin().getViewModel(fragment.requireActivity(), MenuViewModelRight::class, null, null)
}
