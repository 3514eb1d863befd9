/*
 * Fetches one page of a product's teams at 60 per page and wraps the page or the exception in
 * Either. It follows the setParam-then-invoke order of the other product loaders, but is called as
 * a plain operator rather than through a loader interface.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.ProductRepository
import de.gartania.share.base.data.room.entity.TeamsEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetProductTeamsFromAPIUseCase : KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 60
    }

    val productRepository: ProductRepository by inject()

    private var productId: Int = -1

    fun setParam(productId: Int) {
        this.productId = productId
    }

    suspend operator fun invoke(page: Int): Either<Page<TeamsEntity>> = try {
        Either.Success(productRepository.getProductTeams(productId, page, API_PAGE_SIZE))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
