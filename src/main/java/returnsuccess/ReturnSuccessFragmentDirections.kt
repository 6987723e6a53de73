package returnsuccess

import app.returns3.ActionReturnSuccessToDeliveryPoints
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs

/**
 * The return success's ways on (declared nowhere; written from the view model's calls): the pick-up points' search, by
 * the graph's action.
 */
object ReturnSuccessFragmentDirections {

    fun actionReturnSuccessToDeliveryPoints(navArgs: DeliveryPointsNavArgs) = ActionReturnSuccessToDeliveryPoints(navArgs)
}
