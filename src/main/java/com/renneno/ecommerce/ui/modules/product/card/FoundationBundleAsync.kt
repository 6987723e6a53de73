/*
 * Delegates the foundation bundle lookup to productRepository, keyed by the product's SKU, and
 * passes bundleItems through unchanged even when it is null.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.FilterOption

suspend inline fun ProductCardViewModel.foundationBundleAsync(product: Product, bundleItems: List<FilterOption>?): ProductResult? =
    productRepository.getFoundationBundle(product.sku, bundleItems)
