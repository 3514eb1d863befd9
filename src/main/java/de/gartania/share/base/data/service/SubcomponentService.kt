/*
 * Reads a single subcomponent by its numeric id.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.room.entity.SubcomponentEntity

import retrofit2.http.GET
import retrofit2.http.Path

interface SubcomponentService {

    @GET("subcomponents/{subcomponentId}/")
    suspend fun getSubcomponentByID(@Path("subcomponentId") subcomponentId: Int): SubcomponentEntity

}
