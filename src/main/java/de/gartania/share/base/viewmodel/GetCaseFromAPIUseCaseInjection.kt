/*
 * Wraps a Koin lookup of GetCaseFromAPIUseCase in a function object, so it can be fetched later
 * from the KoinComponent's container.
 */
package de.gartania.share.base.viewmodel

import de.gartania.share.base.usecases.GetCaseFromAPIUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Returns Any, so callers cast the result; a null qualifier asks for the unqualified definition.
 */
internal class GetCaseFromAPIUseCaseInjection(
  private val thisInject: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () -> Any {
  /**
   * Resolves the instance on each call.
   */
  override fun invoke(): Any = thisInject.getKoin().get(GetCaseFromAPIUseCase::class, qualifier,
      parameters)
}
