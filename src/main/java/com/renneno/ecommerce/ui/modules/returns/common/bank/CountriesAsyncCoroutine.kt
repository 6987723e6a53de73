/*
 * Fetches the shop's country list from the repository for loadDataInner.
 */
package com.renneno.ecommerce.ui.modules.returns.common.bank

import com.renneno.ecommerce.data.api.models.Country

internal suspend fun ReturnsBankViewModel.countriesAsync(): List<Country> =
    shopRepository.getCountries()
