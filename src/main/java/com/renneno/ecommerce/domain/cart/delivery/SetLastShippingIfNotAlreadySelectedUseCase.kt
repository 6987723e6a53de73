/*
 * Restores the user's last chosen shipping method, stored as JSON in preferences, onto a cart that
 * has a shipping address but no method yet. Each guard logs its reason and returns the cart
 * unchanged: no address info, no convertible address, a method already set, no saved method, or a
 * saved code the address no longer offers. Only when every check passes does it delegate to
 * SetShippingMethodWithSavedPointUseCase, falling back to the input cart if that yields null.
 */
package com.renneno.ecommerce.domain.cart.delivery

import shippingaddress.GetSelectedShippingAddressUseCase
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.ShippingMethodJsonAdapter
import com.renneno.ecommerce.data.repositories.CartRepository
import com.squareup.moshi.Moshi
import timber.log.Timber
import app.ui5.toCartAddress
import app.cart5.AppPreferences as SharedPreferencesRepository

class SetLastShippingIfNotAlreadySelectedUseCase(
    private val cartRepository: CartRepository,
    private val moshi: Moshi,
    private val preferencesRepository: SharedPreferencesRepository,
    private val getSelectedShippingAddressUseCase: GetSelectedShippingAddressUseCase,
    private val setShippingMethodWithSavedPointUseCase: SetShippingMethodWithSavedPointUseCase,
) {

    /**
     * Set last selected shipping method if delivery address is selected
     */
    suspend operator fun invoke(cart: Cart): Cart {
        val deliveryAddressInfo = getSelectedShippingAddressUseCase(cart) ?: return cart

        // Address info can exist while its conversion to a cart address gives null; that case is
        // treated as having no address.
        if (deliveryAddressInfo.toCartAddress() == null) {
            Timber.d("Shipping address is not selected")
            return cart
        }

        if (deliveryAddressInfo.selectedShippingMethod?.methodCode != null) {
            Timber.d("Cart shipping method is already selected")
            return cart
        }

        val savedShippingMethodJson = preferencesRepository.preferences.getString("saved_shipping_method", null)
        val savedShippingMethod = if (savedShippingMethodJson != null) {
            // The parsed method can be null, and the next step treats that the same as a missing
            // preference.
            ShippingMethodJsonAdapter(moshi).fromJson(savedShippingMethodJson)
        } else {
            null
        }
        val lastSelected = savedShippingMethod?.methodCode
        if (lastSelected == null) {
            Timber.d("There is no previously selected shipping method")
            return cart
        }

        // Matching is by method code only. The object used is the one from the current available
        // list, not the stored copy, so current method data is applied.
        val lastSelectedShippingMethod = deliveryAddressInfo.availableShippingMethods?.find { it.methodCode == lastSelected }
        if (lastSelectedShippingMethod == null) {
            Timber.d("Last selected shipping method not exist anymore")
            return cart
        }

        // A null result, for example a point-requiring method with no saved point, leaves the cart
        // as it was.
        return setShippingMethodWithSavedPointUseCase(lastSelectedShippingMethod) ?: cart
    }
}
