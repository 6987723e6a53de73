package com.renneno.ecommerce.ui.modules.cartinvoiceaddress

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.CartAddress

/** The older invoice address form's arguments (declared nowhere; written from its call): the address to edit, if any. */
data class CartInvoiceAddressFragmentArgs(val address: CartAddress?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("address", address) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartInvoiceAddressFragmentArgs {
            bundle.classLoader = CartInvoiceAddressFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CartInvoiceAddressFragmentArgs(bundle.getSerializable("address") as CartAddress?)
        }
    }
}
