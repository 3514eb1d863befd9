package de.gartania.share.base.core

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends requests made against the start-up base URL to the currently selected platform, so a platform
 * change applies to the Retrofit services built with the start-up URL. Other hosts are left alone.
 */
class HostSelectionInterceptor(private val startUrl: HttpUrl) : Interceptor {
    @Volatile
    private var selectedUrl: HttpUrl = startUrl

    val baseUrl: HttpUrl
        get() = selectedUrl

    fun setBaseUrl(url: HttpUrl) {
        selectedUrl = url
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val selected = selectedUrl
        val url = request.url
        if (selected == startUrl || url.host != startUrl.host || url.port != startUrl.port) {
            return chain.proceed(request)
        }
        val path = url.encodedPath
        val newPath = if (path.startsWith(startUrl.encodedPath)) {
            selected.encodedPath + path.removePrefix(startUrl.encodedPath)
        } else path
        val newUrl = url.newBuilder()
            .scheme(selected.scheme)
            .host(selected.host)
            .port(selected.port)
            .encodedPath(newPath)
            .build()
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}
