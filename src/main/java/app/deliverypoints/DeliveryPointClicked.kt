/*
 * Wraps one DeliveryPointUiModel as a PermissionResult value.
 */
package app.deliverypoints

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

data class DeliveryPointClicked(val point: DeliveryPointUiModel) : PermissionResult
