/*
 * Rebuilds the invoice address form's navigation arguments from a SavedStateHandle. A missing
 * address key gives a null address, and a missing or null toolbar flag gives false.
 */
package com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.CartAddress
import java.io.Serializable

/** The invoice address form's arguments (main_nav_graph's cart_invoice_address_fragment): the cart's billing address, if any. */
data class CartInvoiceAddressFragmentArgs(val cartAddress: CartAddress? = null, val showToolbar: Boolean = false) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartInvoiceAddressFragmentArgs {
            val cartAddress = if (savedStateHandle.contains("cartAddress")) {
                // CartAddress must be Parcelable or Serializable; otherwise every call with the
                // key present throws UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(CartAddress::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CartAddress::class.java)
                ) {
                    throw UnsupportedOperationException("${CartAddress::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null also yields a null address.
                savedStateHandle.get<CartAddress>("cartAddress")
            } else {
                null
            }
            val showToolbar = savedStateHandle.get<Boolean>("showToolbar") ?: false
            return CartInvoiceAddressFragmentArgs(cartAddress, showToolbar)
        }
    }
}
