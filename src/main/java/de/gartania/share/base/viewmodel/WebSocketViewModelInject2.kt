package de.gartania.share.base.viewmodel

import k.w
import m.c.c.c

// Lazily resolves the w instance from Koin
class WebSocketViewModelInject2(private val scope: c, private val qualifier: m.c.c.k.a?, private val parameters: (() -> m.c.c.j.a)?) : () -> Any? {
    /**
     * The lookup runs on every invoke; the qualifier and parameters pass through unchanged.
     */
    override fun invoke(): Any? =
        scope.getKoin().h().j().g(w::class, qualifier, parameters)
}
