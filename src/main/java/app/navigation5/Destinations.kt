package app.navigation5

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToDeliveryPoints
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs

/** The screens a product info screen opens (written from its caller, the shipping info's event handler). */
object Destinations {
    /** The delivery points' search, of the kind [navArgs] names. */
    fun createDeliveryPointsDestination(navArgs: DeliveryPointsNavArgs): NavDirections = ActionGlobalToDeliveryPoints(navArgs)

    /** The address in the app's web view. */
    fun createWebDestination(url: String): NavDirections = ActionGlobalToWebview("", url, true, false)
}
