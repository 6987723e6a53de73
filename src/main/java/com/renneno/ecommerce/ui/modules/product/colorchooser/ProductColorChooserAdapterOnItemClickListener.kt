/*
 * A private no-op handler for products: invoking it does nothing.
 */
package com.renneno.ecommerce.ui.modules.product.colorchooser

import com.renneno.ecommerce.data.api.models.Product

private object ProductColorChooserAdapterOnItemClickListener : (Product) -> Unit {
    override fun invoke(product: Product) {
    }
}
