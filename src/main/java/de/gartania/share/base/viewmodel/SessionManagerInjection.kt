package de.gartania.share.base.viewmodel

import de.gartania.share.base.core.SessionManager

/**
 * Wraps a lookup of SessionManager by the given qualifier and parameters, which may be null,
 * behind a no-argument function.
 */
private class SessionManagerInjection(
  private val thisInject: m.c.c.c,
  private val qualifier: m.c.c.k.a?,
  private val parameters: (() -> Any)?
) : () -> Any {
  /**
   * Resolves the instance on each call.
   */
  override fun invoke(): Any =
    thisInject.koin.h().j().g(SessionManager::class, qualifier, parameters)
}
