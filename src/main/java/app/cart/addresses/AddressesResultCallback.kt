/*
 * Fragment-result listener for the cart addresses screen: whatever key or bundle arrives, it
 * reloads the view model's data, then posts an empty result under "cart_address_refresh" to the
 * parent fragment manager.
 */
package app.cart.addresses

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesFragment
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesViewModel

public final class AddressesResultCallback(
    val fragment: CartOverviewAddressesFragment)
: Function2<String, Bundle, Unit> {

    override fun invoke(p1: String, p2: Bundle) {
        fragment.viewModel.loadData()
		val navigate = Bundle.EMPTY
		fragment.parentFragmentManager.setFragmentResult("cart_address_refresh", navigate)
    }
}
