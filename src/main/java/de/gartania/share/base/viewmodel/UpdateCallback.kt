/*
 * A shared no-argument callback whose invocation does nothing.
 */
package de.gartania.share.base.viewmodel

internal object UpdateCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
