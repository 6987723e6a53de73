package returns

import app.returns.ActionToReturnAddress
import app.returns.ActionToReturnSuccess
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType

/**
 * The return shipment details' ways on (declared nowhere; written from the view model's calls): the address form and
 * the return's success, by the graph's actions.
 */
object ReturnShipmentDetailsFragmentDirections {

    fun actionToReturnAddress(cartAddress: CartAddress) = ActionToReturnAddress(cartAddress)

    fun actionToReturnSuccess(
        isGuest: Boolean,
        rmaShippingMethodType: RmaShippingMethodType,
        cartAddress: CartAddress?,
        protocolBase64: String?,
        labelBase64: String?,
    ) = ActionToReturnSuccess(isGuest, rmaShippingMethodType, cartAddress, protocolBase64, labelBase64)
}
