/*
 * Builds an OkHttp request for the URL in the shared reference, reading it on each call so later
 * updates take effect; the element must be a String.
 */
package de.gartania.share.base.viewmodel

import okhttp3.Request

import kotlin.jvm.internal.Ref

internal class WebSocketViewModelLogin1(private val websocketUrl: Ref.ObjectRef<*>) :
    () -> Request {
    override operator fun invoke(): Request {
        val requestBuilder: Request.Builder = Request.Builder()
        requestBuilder.url(websocketUrl.element as String)
        return requestBuilder.build()
    }
}
