package de.gartania.share.base.viewmodel

import com.tinder.scarlet.ShutdownReason

/**
 * Takes no input and returns the same ShutdownReason.GRACEFUL on every call.
 */
internal object WebSocketViewModelLogin2 : () -> ShutdownReason {
    override operator fun invoke(): ShutdownReason {
        return ShutdownReason.GRACEFUL
    }
}
