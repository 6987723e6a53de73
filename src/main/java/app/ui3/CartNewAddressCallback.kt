/*
 * Handles new-address screen events by kind: kind 0 sends an empty "cart_delivery_address_refresh"
 * result through FragmentResultBus, and any other kind hides the keyboard.
 */
package app.ui3

import android.os.Bundle
import app.util.FragmentResultBus
import app.util2.hideKeyboard
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressFragment

class CartNewAddressCallback(val fragment: CartNewAddressFragment, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                t as Unit
                FragmentResultBus.run { fragment.sendFragmentResult("cart_delivery_address_refresh", Bundle.EMPTY) }
            }
            else -> {
                t as Boolean
                val appContext = fragment.activity
                // activity is null while the fragment is detached, and then nothing happens.
                if (appContext != null) appContext.hideKeyboard()
            }
        }
    }
}
