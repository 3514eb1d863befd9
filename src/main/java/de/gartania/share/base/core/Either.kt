package de.gartania.share.base.core

/**
 * A wrapper around a response that might have failed.
 *
 * Somewhat like @see Result, but simpler
 */
sealed class Either<out R> {
    data class Success<out T>(val data: T) : Either<T>()
    data class Error(val exception: Exception) : Either<Nothing>()

    val result: R? get() = (this as? Success)?.data
    val error: Exception? get() = (this as? Error)?.exception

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
