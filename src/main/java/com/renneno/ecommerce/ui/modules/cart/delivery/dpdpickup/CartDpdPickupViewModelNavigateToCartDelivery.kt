/*
 * Saves the selected pickup point as JSON in shared preferences, then signals navigateNext and
 * goes back; any failure, including having no selected point, goes to handleError instead.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

import com.renneno.ecommerce.data.api.models.DpdPickupPointJsonAdapter

internal fun CartDpdPickupViewModel.navigateToCartDelivery() {
    isLoading.value = true
    runCatching {
        val savedPoint = selectedPoint.value!!
        preferences.sharedPreferences.edit().run {
            putString("selected_dpd_pickup_point",
                DpdPickupPointJsonAdapter(preferences.moshi).toJson(
                    savedPoint))
            apply()
        }
    }.onFailure {
        handleError(it)
    }.onSuccess {
        navigateNext.value = Unit
        goBack()
    }
    isLoading.value = false
}
