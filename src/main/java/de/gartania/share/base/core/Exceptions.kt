/*
 * Exception types that only carry a message; InvalidBaseUrlException's message may be null.
 */
package de.gartania.share.base.core

class BackendNotSupportedException(override val message: String) : Exception(message)

class CallAlreadyFinishedException(override val message: String) : Exception(message)

class InvalidBaseUrlException(message: String? = null) : Exception(message)
