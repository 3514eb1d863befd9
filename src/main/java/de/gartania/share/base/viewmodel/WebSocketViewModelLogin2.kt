package de.gartania.share.base.viewmodel

import g.f.b.y.a

/**
 * Takes no input and returns the same a.c on every call.
 */
internal object WebSocketViewModelLogin2 : () -> a {
    override operator fun invoke(): a {
        return a.c
    }
}
