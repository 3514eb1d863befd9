package de.gartania.share.base.viewmodel

import k.a0
import m.c.c.c

// Lazily resolves the a0 instance from Koin
class WebSocketViewModelInject1(private val scope: c, private val qualifier: m.c.c.k.a?, private val parameters: (() -> m.c.c.j.a)?) : () -> Any? {
    /**
     * Each invoke repeats the lookup; nothing is cached in this class.
     */
    override fun invoke(): Any? =
        scope.getKoin().h().j().g(a0::class, qualifier, parameters)
}
