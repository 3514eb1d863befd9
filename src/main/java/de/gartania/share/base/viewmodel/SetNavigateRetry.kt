/*
 * Repeats the navigation request using the wrapped handler's scope, product id and document.
 */
package de.gartania.share.base.viewmodel

class SetNavigateRetry(private val handler: FileEntityHandler) : Function0<Unit>{

    override fun invoke() {
        handler.viewModel.setNavigateToMediaFragment(handler.scope, handler.productId, handler.document)
    }

}
