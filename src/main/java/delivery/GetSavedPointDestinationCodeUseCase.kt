/*
 * Reads the pick-up point saved for a shipping method's carrier, choosing the preferences key from
 * the method's type.
 */
package delivery

import app.cart5.AppPreferences
import app.cart5.PREFERENCE_INPOST_DELIVERY_POINT_NAME
import app.cart5.PREFERENCE_MEEST_DELIVERY_POINT_SAP
import app.cart5.PREFERENCE_MEEST_NOVA_DELIVERY_POINT_SAP
import app.cart5.PREFERENCE_PACKETERY_DELIVERY_POINT_BRANCH_ID
import app.cart5.PREFERENCE_PAXY_DELIVERY_POINT_SAP
import app.cart5.PREFERENCE_RENNENO_STORE_DELIVERY_POINT_WMS_ID
import com.renneno.ecommerce.data.api.enums.ShippingMethodType
import com.renneno.ecommerce.data.api.models.ShippingMethod

/** The pick-up point last chosen for the method's carrier (as DeliveryPointSaver keeps it); null for a courier or none chosen. */
class GetSavedPointDestinationCodeUseCase(private val preferencesRepository: AppPreferences) {
    operator fun invoke(shippingMethod: ShippingMethod): String? {
        // An unknown method code returns null before any preference is read; the when has no else,
        // so a new type fails to compile until it gets a branch.
        val key = when (ShippingMethodType.fromCode(shippingMethod.methodCode) ?: return null) {
            // Both locker types share one key, so a point saved for either is returned for both.
            ShippingMethodType.InpostParcelLocker, ShippingMethodType.AllegroLockbox -> PREFERENCE_INPOST_DELIVERY_POINT_NAME
            ShippingMethodType.RenneNoPickup -> PREFERENCE_RENNENO_STORE_DELIVERY_POINT_WMS_ID
            ShippingMethodType.PacketeryZpoint -> PREFERENCE_PACKETERY_DELIVERY_POINT_BRANCH_ID
            ShippingMethodType.Dpd -> "saved_dpd_delivery_point_sap"
            ShippingMethodType.PaxyLocker -> PREFERENCE_PAXY_DELIVERY_POINT_SAP
            ShippingMethodType.MeestShopKurier -> PREFERENCE_MEEST_DELIVERY_POINT_SAP
            ShippingMethodType.MeestNovaBranch -> PREFERENCE_MEEST_NOVA_DELIVERY_POINT_SAP
        }
        // The null default gives null when nothing was saved under the key.
        return preferencesRepository.preferences.getString(key, null)
    }
}
