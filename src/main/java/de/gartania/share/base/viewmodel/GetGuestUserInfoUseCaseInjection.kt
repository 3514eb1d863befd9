package de.gartania.share.base.viewmodel

import de.gartania.share.base.usecases.GetGuestUserInfoUseCase

/**
 * Wraps a lookup of GetGuestUserInfoUseCase by the given qualifier and parameters, which may be
 * null, behind a no-argument function.
 */
private class GetGuestUserInfoUseCaseInjection(
  private val thisInject: m.c.c.c,
  private val qualifier: m.c.c.k.a?,
  private val parameters: (() -> Any)?
) : () -> Any {
  /**
   * Resolves the instance on each call.
   */
  override fun invoke(): Any = thisInject.koin.h().j().g(GetGuestUserInfoUseCase::class, qualifier,
      parameters)
}
