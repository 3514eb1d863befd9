/*
 * Reads the configuration and the safety warning text.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.room.entity.ConfigEntity

import retrofit2.http.GET
import retrofit2.http.Header

interface ConfigService {

    @GET("config")
    suspend fun getConfig(): ConfigEntity

    /**
     * The caller sets Accept-Language on each call.
     */
    @GET("safetywarning/")
    suspend fun getSafetyWarning(@Header("Accept-Language") acceptLanguage: String): String

}
