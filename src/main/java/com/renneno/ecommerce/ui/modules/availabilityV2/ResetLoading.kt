package com.renneno.ecommerce.ui.modules.availabilityV2

import androidx.compose.runtime.MutableState as p0_2

/**
 * Sets the loading flag to false.
 */
suspend fun resetLoading(isLoading: p0_2<Boolean>) {
    isLoading.value = false
}
