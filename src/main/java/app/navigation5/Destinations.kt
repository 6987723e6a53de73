/*
 * Factory helpers that build global navigation actions for delivery-point search and web pages.
 */
package app.navigation5

import app.navigation7.ActionGlobalToDeliveryPoints
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs

object Destinations {
    fun createDeliveryPointsDestination(
        navArgs: DeliveryPointsNavArgs
    ): ActionGlobalToDeliveryPoints {
        return ActionGlobalToDeliveryPoints(navArgs)
    }

    fun createWebDestination(url: String): ActionGlobalToWebview {
        // The URL is the second argument; the first is always empty and both flags are true.
        return ActionGlobalToWebview("", url, true, true)
    }
}
