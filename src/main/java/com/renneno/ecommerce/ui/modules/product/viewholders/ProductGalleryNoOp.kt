/*
 * Does nothing when invoked, so it can fill any () -> Unit callback slot.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

internal object ProductGalleryNoOp : () -> Unit {
    override fun invoke() = Unit
}
