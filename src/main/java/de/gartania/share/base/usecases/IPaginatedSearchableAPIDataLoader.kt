package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page

interface IPaginatedSearchableAPIDataLoader<T> {
    suspend operator fun invoke(page: Int, searchTerm: String, excludeObjectId: Int?): Either<Page<T>>
}
