/*
 * Requests the mini banner under the fixed "product" key, and sends an empty category list when
 * the product's categories are null.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product

internal suspend inline fun ProductCardViewModel.miniBannerAsync(product: Product): PageContainer? =
    screenRepository.getMiniBanner("product", product.categories.orEmpty())
