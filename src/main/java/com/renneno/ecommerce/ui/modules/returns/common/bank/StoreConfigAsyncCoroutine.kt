/*
 * Fetches the store configuration from the repository for loadDataInner.
 */
package com.renneno.ecommerce.ui.modules.returns.common.bank

import com.renneno.ecommerce.data.api.models.StoreConfig

internal suspend fun ReturnsBankViewModel.storeConfigAsync(): StoreConfig =
    shopRepository.getStoreConfig()
