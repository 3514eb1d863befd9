/*
 * Serves product data by forwarding each call to the injected ProductService and passing ids,
 * codes, queries and paging values through unchanged. Paged lookups return the service's Page
 * wrappers as they are. Only linked cases are shaped here, from a full product fetch.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.service.ProductService
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProductRepository : KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so a missing ProductService definition fails at the
     * first call rather than at construction.
     */
    val productService: ProductService by inject()

    suspend fun getProducts(page: Int, size: Int): Page<ProductEntity> =
        productService.getProducts(page = page, size = size)

    suspend fun getFilteredProducts(page: Int, size: Int, query: String): Page<ProductEntity> =
        productService.getFilteredProducts(page = page, size = size, query = query)

    suspend fun getProductByID(productId: Int): ProductEntity =
        productService.getProductByID(productId = productId)

    suspend fun getProductTeams(productId: Int, page: Int, size: Int): Page<TeamsEntity> =
        productService.getProductTeams(productId = productId, page = page, size = size)

    suspend fun getProductExperts(productId: Int, page: Int, size: Int): Page<UserEntity> =
        productService.getProductExperts(productId = productId, page = page, size = size)

    suspend fun getProductDocuments(productId: Int, page: Int, size: Int): Page<DocumentEntity> =
        productService.getProductDocuments(productId = productId, page = page, size = size)

    suspend fun getProductByCode(code: String): ProductEntity =
        productService.getProductByCode(code = code)

    /**
     * Linked cases are not paged. The full list comes from one product fetch and is wrapped as a
     * single page. A product whose cases are null yields null results, not an empty list.
     */
    suspend fun getProductLinkedCases(productId: Int): Page<CaseEntity> {
        // Loads the whole product only to read its cases; its other fields are discarded.
        val product = productService.getProductByID(productId = productId)
        // count is fixed at 1 for the single page, not the number of cases, so a product with five
        // cases still reports count 1.
        return Page<CaseEntity>(results = product.cases?.toList(), count = 1, nextPage = "")
    }

}
