/*
 * Fetches the account's user preferences of the COLORS type from accountRepository.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.enums.UserPreferencesType

internal suspend fun ProductListingViewModel.loadColorPreferences() =
    accountRepository.getUserPreferences(UserPreferencesType.COLORS)
