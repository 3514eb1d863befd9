package de.gartania.share.base.core

/**
 * A wrapper around a response that might have failed.
 *
 * Somewhat like @see Result, but simpler
 */
sealed class Either<R> {
    data class Success<T>(val data: T) : Either<T>()
    data class Error(val exception: Exception) : Either<Nothing>()

    /**
     * The class is sealed, so this when covers both subclasses without an else branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
