/*
 * Wraps a single CaseRepository request for possible products in Either, and turns any thrown
 * exception into Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CaseRepository
import de.gartania.share.base.data.room.entity.ProductEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * All products a case can be linked to, in one page.
 */
class GetPossibleProductsAPIUseCase : KoinComponent {

    companion object {
        private const val API_PAGE_SIZE = 1000
    }

    val caseRepository: CaseRepository by inject()

    suspend operator fun invoke(): Either<Page<ProductEntity>> = try {
        // Page 1 is always requested with size 1000; the response's nextPage is returned untouched
        // and is not followed.
        Either.Success(caseRepository.getPossibleProducts(1, API_PAGE_SIZE))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
