/*
 * Posts a product-screen command keyed by SKU; a null product is ignored.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.Product
import productnav.newEventModel

fun BasketballTeamViewModel.navigateToProduct(product: Product?) {
    product ?: return
    postCommand(newEventModel(sku = product.sku))
}
