/*
 * Retrofit endpoint that fetches the backend's full list of version entities.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.room.entity.VersionEntity

import retrofit2.http.GET

interface VersionService {

    @GET("versions/")
    suspend fun getVersions(): List<VersionEntity>
}
