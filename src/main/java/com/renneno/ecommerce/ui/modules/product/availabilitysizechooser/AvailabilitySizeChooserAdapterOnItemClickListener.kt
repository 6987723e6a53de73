/*
 * A private no-op handler for product variants: invoking it with any variant does nothing.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitysizechooser

import com.renneno.ecommerce.data.api.models.ProductVariant

private object AvailabilitySizeChooserAdapterOnItemClickListener : (ProductVariant) -> Unit {

    override fun invoke(productVariant: ProductVariant) {
    }
}
