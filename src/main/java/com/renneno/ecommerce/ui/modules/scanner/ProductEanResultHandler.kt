/*
 * Turns an EAN lookup result into a view model event: an empty item list fires notFoundEvent,
 * otherwise the first item's sku is wrapped in a gallery item whose class depends on
 * ProductGalleryHolder.config.type.
 */
package com.renneno.ecommerce.ui.modules.scanner

import com.renneno.ecommerce.data.api.models.ProductResult
import common.ProductGalleryItem
import gallery.ProductGalleryBasic
import gallery.ProductGalleryHolder

/**
 * Opens the first product found for the scanned EAN code, or signals that none was found.
 */
private class ProductEanResultHandler(
    val viewModel: ScannerViewModel,
) : Function1<ProductResult, Unit> {
    override fun invoke(productResult: ProductResult) {
        if (productResult.items.isEmpty()) {
            viewModel.notFoundEvent.value = Unit
        } else {
            viewModel.productEvent.value =
                if (ProductGalleryHolder.config.type == 1) {
                    ProductGalleryItem(0, productResult.items.first().sku, null, false)
                } else {
                    ProductGalleryBasic(0, productResult.items.first().sku, null, false)
                }
        }
    }
}
