/*
 * Reads a single component by its numeric id and returns it as a ComponentEntity.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.room.entity.ComponentEntity

import retrofit2.http.GET
import retrofit2.http.Path

interface ComponentService {

    @GET("components/{componentId}/")
    suspend fun getComponentByID(@Path("componentId") componentId: Int): ComponentEntity

}
