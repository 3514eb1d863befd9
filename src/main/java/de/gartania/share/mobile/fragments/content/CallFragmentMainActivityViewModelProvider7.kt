/*
 * Resolves the AuthViewModel in the hosting activity's store, so fragments under that activity see
 * one shared instance.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.gartania.share.base.viewmodel.AuthViewModel

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class CallFragmentMainActivityViewModelProvider7(private val fragment: Fragment): () -> ViewModel {
    /**
     * Throws IllegalStateException if invoked while detached.
     */
    override fun invoke() = fragment.getKoin().getViewModel(fragment.requireActivity(), AuthViewModel::class, null, null)
}
