/*
 * Fetches category-type user preferences from the account repository, suspending until the
 * repository call returns them.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.UserPreferences

internal suspend fun ProductListingViewModel.loadCategoryPreferences(): List<UserPreferences> =
    accountRepository.getUserPreferences(UserPreferencesType.CATEGORY)
