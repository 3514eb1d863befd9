/*
 * Each invoke asks the component's Koin container for a Moshi instance using the stored qualifier
 * and parameters; the result is typed Any?, so callers must cast it.
 */
package de.gartania.share.base.viewmodel

import com.squareup.moshi.Moshi
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Lazily resolves the Moshi instance from Koin
class WebSocketViewModelInject3(private val scope: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> Any? {
    override fun invoke(): Any? =
        scope.getKoin().get(Moshi::class, qualifier, parameters)
}
