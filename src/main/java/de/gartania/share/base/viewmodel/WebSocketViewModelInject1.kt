/*
 * Each invoke asks the component's Koin container for an OkHttpClient using the stored qualifier
 * and parameters; the result is typed Any?, so callers must cast it.
 */
package de.gartania.share.base.viewmodel

import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Lazily resolves the OkHttpClient instance from Koin
class WebSocketViewModelInject1(private val scope: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> Any? {
    override fun invoke(): Any? =
        scope.getKoin().get(OkHttpClient::class, qualifier, parameters)
}
