/*
 * Looks up a single product by the given code through ProductRepository. The entity is wrapped in
 * Either.Success, or the thrown exception in Either.Error, and the code string is passed on as
 * given.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ProductRepository
import de.gartania.share.base.data.room.entity.ProductEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProductByCodeFromAPIUseCase : KoinComponent {

    val productRepository: ProductRepository by inject()

    suspend operator fun invoke(code: String): Either<ProductEntity> = try {
        Either.Success(productRepository.getProductByCode(code))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
