/*
 * Resolves the PushNotificationViewModel through Koin when invoked, scoped to the fragment's own
 * store, so it lives and is cleared with that fragment.
 */
package de.gartania.share.mobile.fragments.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import de.gartania.share.base.viewmodel.PushNotificationViewModel

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class CallFragmentFragmentViewModelProvider2(private val fragment: Fragment): () -> ViewModel {
    /**
     * No qualifier or creation parameters are passed.
     */
    override fun invoke() = fragment.getKoin().getViewModel(fragment, PushNotificationViewModel::class, null, null)
}
