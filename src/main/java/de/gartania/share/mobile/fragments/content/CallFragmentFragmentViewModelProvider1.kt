/*
 * Supplies the CallViewModel from Koin each time it is invoked, with the fragment itself as the
 * ViewModel store owner.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.gartania.share.base.viewmodel.CallViewModel

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class CallFragmentFragmentViewModelProvider1(private val fragment: Fragment): () -> ViewModel {
    /**
     * Null qualifier and parameters select the default definition.
     */
    override fun invoke() = fragment.getKoin().getViewModel(fragment, CallViewModel::class, null, null)
}
