/*
 * Event carrying the delivery point the user clicked, as a DeliveryPointsEvent.
 */
package app.deliverypoints2

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

data class DeliveryPointClicked(val point: DeliveryPointUiModel) : DeliveryPointsEvent
