package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.DpdPickupPoint
import com.renneno.ecommerce.data.api.models.ShippingAddress
import databinding.CartDpdPickupBinding

// Written from the DPD pick-up screen's calls (declared nowhere in this version).

/** The screen's arguments: the delivery address and the points known already. */
data class CartDpdPickupArgs(val shippingAddress: ShippingAddress, val points: List<DpdPickupPoint>) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): CartDpdPickupArgs {
            bundle.classLoader = CartDpdPickupArgs::class.java.classLoader
            return CartDpdPickupArgs(
                bundle.getSerializable("shippingAddress") as ShippingAddress,
                (bundle.getSerializable("points") as? ArrayList<DpdPickupPoint>).orEmpty(),
            )
        }
    }
}

/** The screen's binding, under the name the fragment calls it by. */
val CartDpdPickupFragment.dataBinding: CartDpdPickupBinding get() = binding

/** A refused request: its message on the screen. */
fun CartDpdPickupFragment.handleErrorScreenEffect(error: Throwable) = showMessage(error.message.orEmpty())

/** The map page is granted the location as the Paxy map is. */
typealias DpdPickupWebChromeClient = com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.PaxyWebChromeClient
