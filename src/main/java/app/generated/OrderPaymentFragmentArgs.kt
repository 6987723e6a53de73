/*
 * Holds the arguments read by the order payment screen: the payment source, the toolbar flag, and
 * optional email, payment request and payment data. Both factories end in app.util.fromBundle,
 * imported under an alias so it does not clash with the companion's own fromBundle.
 */
package app.generated

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.fromBundle as orderPaymentArgsFromBundle
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData

public data class OrderPaymentFragmentArgs(
    public val paymentSource: OrderPaymentSource,
    public val showToolbar: Boolean,
    public val email: String?,
    public val paymentRequest: PaymentRequest?,
    public val payPalPaymentData: PayPalPaymentData?,
) : NavArgs {
    public companion object {
        @JvmStatic
        @JvmName("fromBundle")
        public fun fromBundle(bundle: Bundle): OrderPaymentFragmentArgs =
                orderPaymentArgsFromBundle(bundle)

        /**
         * Copies every key of the saved state into a new Bundle through bundleOf, so the same
         * parsing applies whether arguments come from a Bundle or from saved state; bundleOf
         * throws for a value of a type a Bundle cannot hold.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): OrderPaymentFragmentArgs =
                fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}
