package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either

interface IAPIDataLoader<T> {
    suspend operator fun invoke(): Either<T>
}
