/*
 * Returns the store's personalization product SKU, or null if there is none.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

internal suspend fun OrderListViewModel.loadPersonalizationSku(): String? {
    return storeRepository.getStoreConfig().personalizationProduct?.sku
}
