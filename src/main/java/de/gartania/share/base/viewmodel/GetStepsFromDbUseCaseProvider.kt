/*
 * Defers lookup of GetStepsFromDBUseCase until invoked, then hands the stored qualifier and
 * parameter factory to the component's Koin container.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.usecases.GetStepsFromDBUseCase

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters

@Suppress("NOTHING_TO_INLINE")
internal class GetStepsFromDbUseCaseProvider(private val thisInject: KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<Any?> {

    /**
     * The result is typed Any?, so callers must cast it.
     */
    override operator fun invoke(): Any? =
        thisInject.getKoin().get(GetStepsFromDBUseCase::class, qualifier, parameters)
}
