/*
 * Turns a delivery-point search, either around a coordinate or by text, into UI models for one
 * carrier kind. Each method maps the kind to one repository fetch and converts every returned item
 * with toDeliveryPointUiModel. The six imported converters all share that alias, and Kotlin picks
 * one by the type each repository call returns. Items the converter turns into null are dropped by
 * mapNotNull, so the list can be shorter than what the repository returned.
 */
package com.renneno.ecommerce.domain.deliverypoint

import com.renneno.ecommerce.data.api.models.MeestPointType
import com.renneno.ecommerce.data.repositories.DeliveryPointsRepository
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import app.util.FragmentResultBus.toInpostUiModel as toDeliveryPointUiModel
import app.util.FragmentResultBus.toDpdUiModel as toDeliveryPointUiModel
import app.util.FragmentResultBus.toMeestUiModel as toDeliveryPointUiModel
import app.util.FragmentResultBus.toPacketeryUiModel as toDeliveryPointUiModel
import app.util.FragmentResultBus.toPaxyUiModel as toDeliveryPointUiModel
import app.util.FragmentResultBus.toRenneNoStoreUiModel as toDeliveryPointUiModel

class GetDeliveryPointsUseCase(
    private val deliveryPointsRepository: DeliveryPointsRepository,
) {

    /**
     * lat, lng and radius go unchanged to the chosen repository call; no range or sign check
     * happens here.
     */
    suspend fun getNearbyDeliveryPoints(
        lat: Double,
        lng: Double,
        radius: Float,
        kind: DeliveryPointKind,
    ): List<DeliveryPointUiModel> {
        // This when is an expression over the enum, so it must cover every DeliveryPointKind.
        // Adding a kind fails compilation until it is mapped here and in getDeliveryPointsByQuery.
        return when (kind) {
            DeliveryPointKind.INPOST -> deliveryPointsRepository.getInpostPointsByLocation(
                lat,
                lng,
                radius
            ).mapNotNull { it.toDeliveryPointUiModel() }

            // DPD_PL shares the plain DPD lookup, and the kind itself is not passed on, so both
            // kinds give identical results for the same arguments.
            DeliveryPointKind.DPD, DeliveryPointKind.DPD_PL -> deliveryPointsRepository.getDpdPointsByLocation(lat, lng, radius)
                .mapNotNull { it.toDeliveryPointUiModel() }

            // SHOP, STORE and RENNENO_STORE all reach the same store lookup.
            DeliveryPointKind.SHOP, DeliveryPointKind.STORE, DeliveryPointKind.RENNENO_STORE -> deliveryPointsRepository.getRenneNoStoresByLocation(lat, lng, radius)
                .mapNotNull { it.toDeliveryPointUiModel() }
            DeliveryPointKind.PACKETERY ->deliveryPointsRepository.getPacketeryPointsByLocation(lat, lng, radius)
                    .mapNotNull { it.toDeliveryPointUiModel() }
            // Both Meest lookups use one repository method, split by the MeestPointType passed in.
            // MEEST and MEEST_PICKUP ask for MEEST_PICKUP points, while the two NOVA kinds below
            // ask for MEEST_NOVA_PICKUP.
            DeliveryPointKind.MEEST_PICKUP, DeliveryPointKind.MEEST -> deliveryPointsRepository.getMeestPointsByLocation(lat, lng, radius, MeestPointType.MEEST_PICKUP)
                .mapNotNull { it.toDeliveryPointUiModel() }
            DeliveryPointKind.MEEST_NOVA_PICKUP, DeliveryPointKind.MEEST_NOVA -> deliveryPointsRepository.getMeestPointsByLocation(lat, lng, radius, MeestPointType.MEEST_NOVA_PICKUP)
                .mapNotNull { it.toDeliveryPointUiModel() }
            DeliveryPointKind.PAXY -> deliveryPointsRepository.getPaxyPointsByLocation(lat, lng, radius)
                .mapNotNull { it.toDeliveryPointUiModel() }
        }
    }

    /**
     * query goes to the repository as given, with no trimming or empty check here. The
     * kind-to-source mapping matches getNearbyDeliveryPoints case for case, including the shared
     * DPD, store and Meest lookups.
     */
    suspend fun getDeliveryPointsByQuery(
        query: String,
        kind: DeliveryPointKind
    ): List<DeliveryPointUiModel> {
        return when (kind) {
            DeliveryPointKind.INPOST -> deliveryPointsRepository.getInpostPointsByQuery(query)
                .mapNotNull { it.toDeliveryPointUiModel() }

            DeliveryPointKind.DPD, DeliveryPointKind.DPD_PL -> deliveryPointsRepository.getDpdPointsByQuery(query).mapNotNull { it.toDeliveryPointUiModel() }

            DeliveryPointKind.SHOP, DeliveryPointKind.STORE, DeliveryPointKind.RENNENO_STORE -> deliveryPointsRepository.getRenneNoStoresByQuery(query).mapNotNull { it.toDeliveryPointUiModel() }

            DeliveryPointKind.PACKETERY -> deliveryPointsRepository.getPacketeryPointsByQuery(query).mapNotNull { it.toDeliveryPointUiModel() }

            // As in the nearby search, the plain MEEST kind is treated as MEEST_PICKUP.
            DeliveryPointKind.MEEST_PICKUP, DeliveryPointKind.MEEST -> deliveryPointsRepository.getMeestPointsByQuery(query, MeestPointType.MEEST_PICKUP).mapNotNull { it.toDeliveryPointUiModel() }
            DeliveryPointKind.MEEST_NOVA_PICKUP, DeliveryPointKind.MEEST_NOVA -> deliveryPointsRepository.getMeestPointsByQuery(query, MeestPointType.MEEST_NOVA_PICKUP).mapNotNull { it.toDeliveryPointUiModel() }
            DeliveryPointKind.PAXY -> deliveryPointsRepository.getPaxyPointsByQuery(query).mapNotNull { it.toDeliveryPointUiModel() }
        }
    }
}
