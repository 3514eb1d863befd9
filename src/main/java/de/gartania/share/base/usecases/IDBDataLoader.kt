package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either

interface IDBDataLoader<T> {
    operator fun invoke(): Either<T>
}
