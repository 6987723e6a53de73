/*
 * Holds the navigation arguments of the bank payment screen and rebuilds them from either a Bundle
 * or a SavedStateHandle. The selected payment method and the invoice flag are required, and a
 * missing key throws IllegalArgumentException. The toolbar shadow flag is optional and becomes
 * true when it is absent. Both builders apply the same defaults, so the two sources give equal
 * results for the same stored values.
 */
package app.cart4

import android.os.Bundle
import android.os.Parcelable
import app.ui.MiscHelpers
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.PaymentMethod
import java.io.Serializable

data class CartBankFragmentArgs(
    val selectedPaymentMethod: PaymentMethod,

    val isInvoiceEnabled: Boolean,

    val elevatedShadowToolbar: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartBankFragmentArgs {
            val __selectedPaymentMethod : PaymentMethod?
            if (MiscHelpers.hasBundleKey(bundle, "bundle", CartBankFragmentArgs::class.java, "selectedPaymentMethod")) {
                // The check looks at the PaymentMethod class, not the stored value, so its result
                // does not change from call to call.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) || Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    __selectedPaymentMethod = bundle.get("selectedPaymentMethod") as PaymentMethod?
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedPaymentMethod\" is missing and does not have an android:defaultValue")
            }
            if (__selectedPaymentMethod == null) {
                throw IllegalArgumentException("Argument \"selectedPaymentMethod\" is marked as non-null but was passed a null value.")
            }
            val __isInvoiceEnabled : Boolean
            // containsKey is checked first because getBoolean would silently return false for a
            // missing key.
            if (bundle.containsKey("isInvoiceEnabled")) {
                __isInvoiceEnabled = bundle.getBoolean("isInvoiceEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"isInvoiceEnabled\" is missing and does not have an android:defaultValue")
            }
            val __elevatedShadowToolbar : Boolean
            // An absent key gives true, while a stored false is kept.
            __elevatedShadowToolbar = if (bundle.containsKey("elevatedShadowToolbar")) {
                bundle.getBoolean("elevatedShadowToolbar")
            } else {
                 true
            }
            return CartBankFragmentArgs(
                    selectedPaymentMethod = __selectedPaymentMethod,
                    isInvoiceEnabled = __isInvoiceEnabled,
                    elevatedShadowToolbar = __elevatedShadowToolbar
                )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartBankFragmentArgs {
            // The message depends on whether the key exists: present but null reports a null
            // value, absent reports a missing argument.
            val __selectedPaymentMethod = savedStateHandle.get<PaymentMethod>("selectedPaymentMethod") ?: throw IllegalArgumentException(
                if (savedStateHandle.contains("selectedPaymentMethod")) "Argument \"selectedPaymentMethod\" is marked as non-null but was passed a null value."
                else "Required argument \"selectedPaymentMethod\" is missing and does not have an android:defaultValue")
            // Here a stored null and a missing key both give the same missing-argument message.
            val __isInvoiceEnabled = savedStateHandle.get<Boolean>("isInvoiceEnabled")
                ?: throw IllegalArgumentException("Required argument \"isInvoiceEnabled\" is missing and does not have an android:defaultValue")
            // A null or absent toolbar flag becomes true.
            return CartBankFragmentArgs(__selectedPaymentMethod, __isInvoiceEnabled, savedStateHandle.get<Boolean>("elevatedShadowToolbar") ?: true)
        }
    }
}
