/*
 * Applies a given shipping method to the cart through the cart repository. It attaches a saved
 * destination code and, for the method coded "paxy", a point fetched using a saved sap value.
 * Methods whose code ShippingMethodType recognises must have a saved destination code; without one
 * the call returns null and writes nothing. Other methods go ahead with an empty destination code.
 */
package com.renneno.ecommerce.domain.cart.delivery

import com.renneno.ecommerce.data.api.enums.ShippingMethodType
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import delivery.GetSavedPointDestinationCodeUseCase
import timber.log.Timber
import app.cart5.AppPreferences as SharedPreferencesRepository

/**
 * Updates Cart with saved shipping method data
 */

class SetShippingMethodWithSavedPointUseCase(
    private val cartRepository: CartRepository,
    private val preferencesRepository: SharedPreferencesRepository,
    private val getSavedPointDestinationCodeUseCase: GetSavedPointDestinationCodeUseCase,
    private val storeRepository: StoreRepository,
) {

    /**
     * Set chosen shipping method with last point (if needed)
     */

    suspend operator fun invoke(shippingMethod: ShippingMethod): Cart? {
        val shippingDestinationCode = getSavedPointDestinationCodeUseCase(shippingMethod)
        // Only shipping method types known to the app require a saved point
        val isPointRequired = ShippingMethodType.fromCode(shippingMethod.methodCode) != null
        // For example, a recognised type with no saved code returns null, while an unrecognised
        // code with no saved code continues and sends "".
        if (shippingDestinationCode == null && isPointRequired) {
            Timber.d("There is no previously selected shipping point of $shippingMethod")
            return null
        }
        // This is null unless the code is "paxy" and a sap value is saved, so only then is the
        // repository queried.
        val paxyPoint = getShippingMethodPaxyPaymentSap(shippingMethod.methodCode)
            ?.let { sap -> storeRepository.getPaxyPointBySap(sap) }
        Timber.d("Set shipping method ${shippingMethod.methodCode}")
        return cartRepository.setShippingMethodInCart(shippingMethod, shippingDestinationCode.orEmpty(), paxyPoint)
    }

    /**
     * The preference is read only for the "paxy" code; any other code, including null, gives null.
     */
    private fun getShippingMethodPaxyPaymentSap(methodCode: String?): String? {
        val isPaxyPayment = methodCode == "paxy"
        if (isPaxyPayment) return preferencesRepository.preferences.getString("saved_paxy_delivery_point_sap", null)
        else return null
    }
}
