/*
 * Searches products by text through ProductRepository one page at a time, at 60 per page. Note the
 * argument order: this repository takes page and page size before the search term, while the case
 * searches lead with the term.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ProductRepository
import de.gartania.share.base.data.room.entity.ProductEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetFilteredProductsFromAPIUseCase : IPaginatedSearchableAPIDataLoader<ProductEntity>, KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val productRepository: ProductRepository by inject()

    override suspend fun invoke(page: Int, searchTerm: String, excludeObjectId: Int?): Either<Page<ProductEntity>> = try {
        Either.Success(productRepository.getFilteredProducts(page, API_PAGE_SIZE, searchTerm))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
