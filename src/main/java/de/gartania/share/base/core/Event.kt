package de.gartania.share.base.core

/**
 * Wraps a value that is exposed through LiveData but should be handled only once.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** Returns the content once; later calls return null. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
    }

    /** Returns the content, even if it has already been handled. */
    fun peekContent(): T = content
}
