/*
 * Fetches the account's user preferences of the SIZE type from accountRepository.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.enums.UserPreferencesType

internal suspend fun ProductListingViewModel.loadSizePreferences() =
    accountRepository.getUserPreferences(UserPreferencesType.SIZE)
