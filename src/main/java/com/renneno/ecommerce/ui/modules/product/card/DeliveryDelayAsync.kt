/*
 * Fetches the delivery delay for a product's first variant SKU and maps the response through
 * ResponseMapper.deliveryDelay. Out-of-stock products skip the request and return null.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.Product
import app.cart5.ResponseMapper2 as ResponseMapper
import app.rx.awaitListener

suspend inline fun ProductCardViewModel.deliveryDelayAsync(product: Product): DeliveryDelay? =
    if (product.stockStatus != StockStatus.OUT_OF_STOCK) {
        // This is null when variants are null or empty, or when the first variant has no product
        // or SKU; a blank SKU also yields null.
        val sku = product.variants?.firstOrNull()?.product?.sku
        if (!sku.isNullOrBlank()) {
            productRepository.flareonService
                .getDeliveryDelay(sku, 1)
                .map(ResponseMapper.deliveryDelay)
                .awaitListener()
        } else {
            null
        }
    } else {
        null
    }
