package favshowroommenu

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The later favourite showroom menu's arguments (declared nowhere; written from FavShowroomMenuFragment's navArgs):
 * whether to go straight on to the nearby showroom dialog or to the showroom search.
 */
data class OrdersStationaryViewModel(
    val openNearbyBottomDialog: Boolean = false,
    val openSearchSubmitEvent: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OrdersStationaryViewModel(
            bundle.getBoolean("openNearbyBottomDialog", false),
            bundle.getBoolean("openSearchSubmitEvent", false),
        )
    }
}
