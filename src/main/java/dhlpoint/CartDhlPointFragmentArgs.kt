package dhlpoint

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.ShippingAddress

/** The older DHL points screen's argument (declared nowhere; written from its fragment): the delivery address whose city's points it lists. */
data class CartDhlPointFragmentArgs(val address: ShippingAddress) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CartDhlPointFragmentArgs =
            CartDhlPointFragmentArgs(requireNotNull(bundle.getSerializable("address") as ShippingAddress?) { "address is required" })
    }
}
