package de.gartania.share.base.viewmodel

import k.d0

import kotlin.jvm.internal.Ref

internal class WebSocketViewModelLogin1(private val websocketUrl: Ref.ObjectRef<*>) :
    () -> d0 {
    /**
     * The URL is read from the shared reference on each call, not at construction.
     */
    override operator fun invoke(): d0 {
        val requestBuilder: d0.a = d0.a()
        requestBuilder.h(websocketUrl.element as String)
        return requestBuilder.a()
    }
}
