package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.ShipmentResponse
import io.reactivex.rxjava3.core.Single

/** The shop's shipment terms as the older returns how-to screen asks for them (declared nowhere): the API's `getShipments`. */
class ShipmentRepository(private val storeRepository: StoreRepository) {
    val api = Api()

    inner class Api {
        fun getShipment(): Single<ShipmentResponse> = storeRepository.regionalService.getShipments()
    }
}
