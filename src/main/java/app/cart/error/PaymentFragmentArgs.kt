/*
 * Rebuilds the payment error dialog's arguments from a Bundle or from a SavedStateHandle. The
 * handle's entries are copied into a Bundle and read through fromBundle, so both routes share the
 * same keys and defaults.
 */
package app.cart.error

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.PaymentRequest

/** The payment error dialog's arguments (cart_error_fragment, as ActionToCartError gives them): the failed payment's request. */
data class PaymentFragmentArgs(val paymentRequest: PaymentRequest? = null, val showToolbar: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // The class loader is set before reading the serializable request. A missing key gives
            // a null request, and showToolbar falls back to false.
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
            return PaymentFragmentArgs(bundle.getSerializable("paymentRequest") as PaymentRequest?, bundle.getBoolean("showToolbar", false))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFragmentArgs =
            fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}
