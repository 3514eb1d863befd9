/*
 * Reads static settings and the terms of use, data protection and legal notice texts through
 * endpoints that take no arguments. The last three are each read as ContentEntity.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.room.entity.ContentEntity
import de.gartania.share.base.data.room.entity.StaticSettingsEntity

import retrofit2.http.GET

interface SettingsService {

    @GET("staticsettings/")
    suspend fun getStaticSettings(): StaticSettingsEntity

    @GET("termsofuse/")
    suspend fun getTermsOfUse(): ContentEntity

    @GET("dataprotection/")
    suspend fun getDataProtection(): ContentEntity

    @GET("legalnotice/")
    suspend fun getLegalNotice(): ContentEntity

}
