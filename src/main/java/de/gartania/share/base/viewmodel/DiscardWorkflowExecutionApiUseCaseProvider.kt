/*
 * Defers lookup of DiscardWorkflowExecutionAPIUseCase until invoked, then hands the stored
 * qualifier and parameter factory to the component's Koin container.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.usecases.DiscardWorkflowExecutionAPIUseCase

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters

@Suppress("NOTHING_TO_INLINE")
internal class DiscardWorkflowExecutionApiUseCaseProvider(private val thisInject: KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<Any?> {

    /**
     * Each call repeats the Koin lookup, and the Koin definition decides whether an instance is
     * reused.
     */
    override operator fun invoke(): Any? =
        thisInject.getKoin().get(DiscardWorkflowExecutionAPIUseCase::class, qualifier, parameters)
}
