/*
 * Fetches the store configuration for the cart overview from storeRepository.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import com.renneno.ecommerce.data.api.models.StoreConfig

private suspend fun CartOverviewViewModel.getStoreConfig(): StoreConfig {
    return storeRepository.getStoreConfig()
}
