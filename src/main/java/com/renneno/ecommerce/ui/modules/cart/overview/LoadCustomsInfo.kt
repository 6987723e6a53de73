/*
 * Fetches the cart screen's customs_info config buttons and returns their "app_config" entry, or
 * null on any failure.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import coroutines.await

private suspend fun CartOverviewViewModel.loadCustomsInfo() = runCatching {
    appConfigService.getAppConfigButtons(
        screenName = "cart", placeholderName = "customs_info"
    ).await()["app_config"]
}.getOrElse { null }
