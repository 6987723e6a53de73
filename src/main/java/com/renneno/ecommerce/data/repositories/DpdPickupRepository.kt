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

    /** The DPD pick-up points of the delivery address's city (the street narrows nothing at the stand-in). */
    suspend fun getPoints(city: String, street: List<String>): List<com.renneno.ecommerce.data.api.models.DpdPickupPoint> =
        api.getDpdPickupPoints(city, null, null, null).await().points

    /** The DPD pick-up points holding [query] in their name, city, street or postal code. */
    suspend fun searchPoints(query: String): List<com.renneno.ecommerce.data.api.models.DpdPickupPoint> =
        api.getDpdPickupPoints(query, null, null, null).await().points

    /** The DPD pick-up points the map shows around a spot at [zoom] (the radius halves with each step). */
    suspend fun getPointsByLocation(lat: Double, lng: Double, zoom: Int): List<com.renneno.ecommerce.data.api.models.DpdPickupPoint> =
        api.getDpdPickupPoints(null, lat, lng, 20000.0 / (1 shl zoom.coerceIn(0, 20))).await().points
}
