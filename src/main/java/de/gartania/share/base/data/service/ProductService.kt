/*
 * Holds the Retrofit endpoints for products: paged and searched lists ordered by serialNum, single
 * products by code or by id, and a product's experts, teams and documents.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {

    @GET("products/?ordering=serialNum")
    suspend fun getFilteredProducts(@Query("search") query: String, @Query("page") page: Int, @Query("pagesize") size: Int): Page<ProductEntity>

    @GET("products/?ordering=serialNum")
    suspend fun getProducts(@Query("page") page: Int, @Query("pagesize") size: Int): Page<ProductEntity>

    /**
     * Lookup by code and lookup by id both sit under products/, but only the id path has a
     * trailing slash. For example, they give products/ABC and products/12/.
     */
    @GET("products/{productCode}")
    suspend fun getProductByCode(@Path("productCode") code: String): ProductEntity

    @GET("products/{productId}/")
    suspend fun getProductByID(@Path("productId") productId: Int): ProductEntity

    @GET("products/{productId}/experts")
    suspend fun getProductExperts(
            @Path("productId") productId: Int, @Query("page") page: Int, @Query("pagesize") size: Int
    ): Page<UserEntity>

    @GET("products/{productId}/teams")
    suspend fun getProductTeams(
        @Path("productId") productId: Int, @Query("page") page: Int, @Query("pagesize") size: Int
    ): Page<TeamsEntity>

    /**
     * Documents are ordered by -created_on, and page and pagesize are appended after that fixed
     * query.
     */
    @GET("products/{productId}/documents/?ordering=-created_on")
    suspend fun getProductDocuments(
            @Path("productId") productId: Int, @Query("page") page: Int, @Query("pagesize") size: Int
    ): Page<DocumentEntity>

}
