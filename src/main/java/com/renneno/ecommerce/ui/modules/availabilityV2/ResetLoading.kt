/*
 * Sets the given Compose state flag to false without suspending.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import androidx.compose.runtime.MutableState

suspend fun resetLoading(isLoading: MutableState<Boolean>) {
    isLoading.value = false
}
