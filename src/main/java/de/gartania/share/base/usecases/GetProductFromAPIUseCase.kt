/*
 * Fetches a single product by id from ProductRepository through the non-paginated loader
 * interface. invoke takes no arguments, so the id must be set with setParam beforehand; otherwise
 * -1 is requested.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ProductRepository
import de.gartania.share.base.data.room.entity.ProductEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProductFromAPIUseCase : IAPIDataLoader<ProductEntity>, KoinComponent {

    val productRepository: ProductRepository by inject()

    private var productId: Int = -1

    fun setParam(productId: Int) {
        this.productId = productId
    }

    override suspend fun invoke(): Either<ProductEntity> = try {
        Either.Success(productRepository.getProductByID(productId))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
