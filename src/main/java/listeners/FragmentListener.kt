package listeners

import android.location.Location
import com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostFragment

/** The newer InPost screen's location answer (R8's; declared nowhere, written from its call): the map and the lockers around the device. */
class FragmentListener(private val kind: Int, private val fragment: CartInpostFragment) : (Location?, Boolean) -> Unit {
    override fun invoke(location: Location?, permissionDenied: Boolean) {
        if (location == null || permissionDenied) return
        with(fragment.viewModel) {
            urlWithHeaders.value = buildUrl(lat = location.latitude, lng = location.longitude)
            loadByLocalization(location.latitude, location.longitude, 1.0)
        }
    }
}
