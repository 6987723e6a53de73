/*
 * Stop callback that marks a stop as requested on the holder's state, then calls that state's
 * onStop.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

internal class ProductGalleryStopAction(private val holder: ProductGalleryHolder) : () -> Unit {

    override fun invoke() {
        holder.state.run {
            // Set before onStop, so the flag is already true while onStop runs.
            stopRequested = true
            onStop()
        }
    }
}
