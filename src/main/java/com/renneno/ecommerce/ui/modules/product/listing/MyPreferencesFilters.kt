/*
 * Gathers category, color and size user preferences into one map keyed by preference type. The
 * three loads run in parallel inside coroutineScope, so a failure in any one cancels the others
 * and is rethrown to the caller.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.UserPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ProductListingViewModel.getMyPreferencesFilters(): Map<UserPreferencesType, List<UserPreferences>?> {
    return coroutineScope {
        // All three preference lists are requested concurrently
        val categoryAsync = async { loadCategoryPreferences() }
        val colorsAsync = async { loadColorPreferences() }
        val sizeAsync = async { loadSizePreferences() }

        // All three keys are always put, even when a loaded value is null.
        buildMap<UserPreferencesType, List<UserPreferences>?> {
            put(UserPreferencesType.CATEGORY, categoryAsync.await())
            put(UserPreferencesType.COLORS, colorsAsync.await())
            put(UserPreferencesType.SIZE, sizeAsync.await())
        }
    }
}
