/*
 * Describes the navigation from the order list to order payment, carrying the payment source and
 * an optional payment request. Each read of arguments builds a new Bundle: showToolbar is false,
 * email is null, the request and source are stored after a runtime type check, and a null PayPal
 * data entry is added. Only paymentSource and paymentRequest take part in equals and hashCode; the
 * remaining arguments are constants.
 */
package order.navigation

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionOrderListToOrderPayment(
    paymentSource: OrderPaymentSource,
    paymentRequest: PaymentRequest?,
) : NavDirections {
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("showToolbar", false)
        __result.putString("email", null)
        // The request is cast to a nullable type, so a null request is stored as a null entry. If
        // PaymentRequest is neither Parcelable nor Serializable, no branch runs and the key is
        // left out instead of failing.
        if (Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
            __result.putParcelable(
                "paymentRequest",
                this@ActionOrderListToOrderPayment.paymentRequest as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
            __result.putSerializable(
                "paymentRequest",
                this@ActionOrderListToOrderPayment.paymentRequest as Serializable?
            )
        }
        // payPalPaymentData is always null here. Its key is written only if the type passes one of
        // the two checks.
        if (Parcelable::class.java.isAssignableFrom(PayPalPaymentData::class.java)) {
            __result.putParcelable("payPalPaymentData", null)
        } else if (Serializable::class.java.isAssignableFrom(PayPalPaymentData::class.java)) {
            __result.putSerializable("payPalPaymentData", null)
        }
        // Unlike the request, the source is required, so an unsupported type throws on every read
        // of arguments. An enum source passes the Serializable check, because Java enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
            __result.putParcelable(
                "paymentSource",
                this@ActionOrderListToOrderPayment.paymentSource as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
            __result.putSerializable(
                "paymentSource",
                this@ActionOrderListToOrderPayment.paymentSource as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                OrderPaymentSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return __result
    }

    override val actionId: Int get() = R.id.action_order_list_to_order_payment

    val paymentSource: OrderPaymentSource
    val paymentRequest: PaymentRequest?

    init {
        this.paymentSource = paymentSource
        this.paymentRequest = paymentRequest
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is ActionOrderListToOrderPayment) {
            if (paymentSource != other.paymentSource) {
                return false
            } else {
                return paymentRequest == other.paymentRequest
            }
        } else {
            return false
        }
    }

    /**
     * Terms follow the order showToolbar, email, paymentRequest, payPalPaymentData. A null
     * paymentRequest adds 0, which leaves that step as result * 31.
     */
    override fun hashCode(): Int {
        var result = paymentSource.hashCode()
        // showToolbar is always false
        result = result * 31 + false.hashCode()
        // email is always null
        result = result * 31
        result = result * 31 + (paymentRequest?.hashCode() ?: 0)
        // payPalPaymentData is always null
        return result * 31
    }

    override fun toString(): String {
        return "ActionOrderListToOrderPayment(paymentSource=" + paymentSource + ", showToolbar=false, email=null, paymentRequest=" + paymentRequest + ", payPalPaymentData=null)"
    }
}
