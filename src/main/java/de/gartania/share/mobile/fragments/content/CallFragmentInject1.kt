/*
 * Fetches an ActiveCallsManagerViewModel with Koin's plain get rather than a ViewModel store, so
 * its lifetime follows its Koin definition.
 */
package de.gartania.share.mobile.fragments.content

import android.content.ComponentCallbacks

import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CallFragmentInject1(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): () -> Any {
    /**
     * The qualifier and parameters captured at construction go to every call; the result is typed
     * Any, so callers must cast it.
     */
    override fun invoke(): Any = callbacks.getKoin().get<ActiveCallsManagerViewModel>(qualifier, parameters)
}
