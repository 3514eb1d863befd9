package de.gartania.share.base.viewmodel

import g.e.a.v
import m.c.c.c

// Lazily resolves the v instance from Koin
class WebSocketViewModelInject3(private val scope: c, private val qualifier: m.c.c.k.a?, private val parameters: (() -> m.c.c.j.a)?) : () -> Any? {
    /**
     * Every call resolves again, with the given qualifier and parameters passed as they are.
     */
    override fun invoke(): Any? =
        scope.getKoin().h().j().g(v::class, qualifier, parameters)
}
