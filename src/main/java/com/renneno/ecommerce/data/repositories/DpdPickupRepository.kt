package com.renneno.ecommerce.data.repositories

import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.models.PaxyPoint
import com.renneno.ecommerce.data.api.models.ShippingAddress
import kotlinx.coroutines.rx3.await

/** The Paxy pick-up points: those of the delivery address's city, those found by a phrase, those near a spot ([api]). */
class DpdPickupRepository(val api: RenneNoApi, val mapBaseUrl: String) {

    suspend fun getPaxyPoints(shippingAddress: ShippingAddress): List<PaxyPoint> =
        api.getPaxyPoints(shippingAddress.city.orEmpty()).await().points

    suspend fun searchPaxyPoints(query: String): List<PaxyPoint> = api.getPaxyPoints(query).await().points
}
