package com.renneno.ecommerce.ui.modules.availabilityV2

import r5.p0_2

/**
 * Sets the loading flag to false.
 */
suspend fun resetLoading(isLoading: p0_2<Boolean>) {
    isLoading.value = false
}
