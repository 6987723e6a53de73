package com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.ShippingAddress

/** The Meest points screen's arguments (declared nowhere; written from its calls): the delivery address and the chosen method. */
data class CartMeestPointFragmentArgs(val address: ShippingAddress, val currentMethodId: String?) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CartMeestPointFragmentArgs {
            bundle.classLoader = CartMeestPointFragmentArgs::class.java.classLoader
            return CartMeestPointFragmentArgs(bundle.getSerializable("address") as ShippingAddress, bundle.getString("currentMethodId"))
        }
    }
}
