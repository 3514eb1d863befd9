/*
 * Resolves the MobileMenuViewModel in the hosting activity's store, so fragments of that activity
 * share one instance.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.gartania.share.base.viewmodel.MobileMenuViewModel

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class CallFragmentMainActivityViewModelProvider1(private val fragment: Fragment): () -> ViewModel {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when invoked.
     */
    override fun invoke() = fragment.getKoin().getViewModel(fragment.requireActivity(), MobileMenuViewModel::class, null, null)
}
