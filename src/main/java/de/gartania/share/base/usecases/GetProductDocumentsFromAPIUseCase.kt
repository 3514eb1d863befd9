/*
 * Fetches one page of a product's documents at 60 per page. setParam must supply the product id
 * first, since it stays -1 otherwise.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ProductRepository
import de.gartania.share.base.data.room.entity.DocumentEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProductDocumentsFromAPIUseCase : IPaginatedAPIDataLoader<DocumentEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val productRepository: ProductRepository by inject()

    private var productId: Int = -1

    fun setParam(productId: Int) {
        this.productId = productId
    }

    override suspend fun invoke(page: Int): Either<Page<DocumentEntity>> = try {
        // Each returned document gets productId set, the id GetProductDocumentsFromDBUseCase
        // queries by; a null results list is left as it is.
        Either.Success(productRepository.getProductDocuments(productId, page, API_PAGE_SIZE).also { documents -> documents.results?.forEach { it.productId = productId } })
    } catch (e: Exception) {
        Either.Error(e)
    }
}
