package de.gartania.share.base.core

import okhttp3.Interceptor
import okhttp3.Response

/** Adds "Authorization: Token <token>" to each request while a token is set. */
class AuthInterceptor : Interceptor {
    @Volatile
    private var authToken: String? = null

    fun setAuthToken(token: String?) {
        authToken = token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Token $token").build())
    }
}
