/*
 * Search stream's onError callback, handing any filtering error to the view model's processError,
 * as loading does.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

internal class CartPacketeryPointSearchErrorHandler(private val viewModel: CartPacketeryPointViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.processError(error)
    }
}
