/*
 * Switches the delivery method through a use case that also applies any saved point, then
 * refreshes the delivery estimate and UI state. It also saves the method as JSON in shared
 * preferences. A null cart keeps the method selected but clears, hides and disables the delivery
 * point and marks the method field as an error.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.data.api.models.ShippingMethodJsonAdapter
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewField.DELIVERY_METHOD
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewField.DELIVERY_POINT
import extensions.await
import kotlinx.coroutines.flow.update
import app.ui.pagecontainer.ContainerUtils

internal suspend fun CartOverviewViewModel.onSetDeliveryMethod(method: ShippingMethod) {
    _uiState.update { it.copy(isLoading = true) }
    runCatching {
        val newCart = setShippingMethodWithSavedPointUseCase(method)
        // When no cart comes back, the estimate request is skipped, so onSuccess receives a pair
        // of two nulls.
        val newDeliveryEstimate = if (newCart != null) cartRepository.getEstimatedDeliveryTime().await() else null
        newCart to newDeliveryEstimate
    }.onFailure {
        handleError(it)
    }.onSuccess { (newCart, newEstimate) ->
        updateCart(cart = newCart, deliveryEstimate = newEstimate)
        if (newCart == null) {
            _uiState.update {
                it.copy(
                    selectedDeliveryMethod = method,
                    deliveryPoint = null,
                    visibleFields = it.visibleFields.minus(DELIVERY_POINT),
                    enabledFields = it.enabledFields.minus(DELIVERY_POINT),
                    errorFields = it.errorFields + DELIVERY_METHOD,
                )
            }
        }
        // This runs on every success, including the null-cart case, so the chosen method is saved
        // even when the cart was not updated.
        val jsonString = ShippingMethodJsonAdapter(moshi).toJson(method)
        ContainerUtils.saveString(
            sharedPreferences = appPreferences.preferences,
            key = "saved_shipping_method",
            value = jsonString,
        )
    }
    _uiState.update { it.copy(isLoading = false) }
}
