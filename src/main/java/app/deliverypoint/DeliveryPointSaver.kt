/*
 * Stores the id of a chosen delivery point in app preferences, in a slot picked by the point's
 * kind. Most kinds go through a dedicated setter. DPD kinds are written directly under a raw key.
 */
package app.deliverypoint

import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import app.cart5.AppPreferences

class DeliveryPointSaver(private val preferencesRepository: AppPreferences) {

    fun saveDeliveryPoint(deliveryPoint: DeliveryPointUiModel, kind: DeliveryPointKind) {
        when (kind) {
            // Each branch keeps only one id per slot, so saving again for the same kind replaces
            // the previous id.
            DeliveryPointKind.INPOST -> {
                preferencesRepository.setInpostDeliveryPointName(deliveryPoint.id)
            }
            // DPD_PL and DPD share this raw key, which has to match whatever code later reads it
            // back.
            DeliveryPointKind.DPD_PL, DeliveryPointKind.DPD -> {
                ContainerUtils.saveString(
                    preferencesRepository.preferences,
                    "saved_dpd_delivery_point_sap",
                    deliveryPoint.id,
                )
            }
            // These three kinds share one stored id, so saving a shop point also replaces a saved
            // store point.
            DeliveryPointKind.RENNENO_STORE, DeliveryPointKind.STORE, DeliveryPointKind.SHOP -> {
                preferencesRepository.setRennenoStoreDeliveryPointWmsId(deliveryPoint.id)
            }
            DeliveryPointKind.PACKETERY -> {
                preferencesRepository.setPacketeryDeliveryPointBranchId(deliveryPoint.id)
            }
            DeliveryPointKind.MEEST, DeliveryPointKind.MEEST_PICKUP -> {
                preferencesRepository.setMeestDeliveryPointSap(deliveryPoint.id)
            }
            DeliveryPointKind.MEEST_NOVA, DeliveryPointKind.MEEST_NOVA_PICKUP -> {
                preferencesRepository.setMeestNovaDeliveryPointSap(deliveryPoint.id)
            }
            DeliveryPointKind.PAXY -> {
                preferencesRepository.setPaxyDeliveryPointSap(deliveryPoint.id)
            }
        }
    }
}
