/*
 * Turns the remote point-search API into suspend calls, with a location search and a phrase search
 * for each kind of point. Each function calls the service, suspends on the returned reactive
 * result through the aliased Rx3 await, and hands back one list field of the response. Location
 * searches send latitude, longitude and radius, while phrase searches send only the text.
 * Packetery and Paxy searches also send a country code, which getCountryCode rebuilds on every
 * call from the stored store code and the app's country list.
 */
package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.MeestPointType
import core.AppInfo as AppConfig
import kotlinx.coroutines.rx3.await as awaitListener
import app.cart5.AppPreferences
import app.network.api.RenneNoApi

class DeliveryPointsRepository(
    private val goodylabsService: RenneNoApi,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppConfig,
) {

    // Upper-cased country code of the country matching the selected store, or null if none matches
    fun getCountryCode(): String? {
        // The store code is read from preferences on each call, and find takes the first matching
        // country, so a country code of "pl" comes back as "PL".
        return appInfo.countries.find { it.storeCode == preferencesRepository.getAppStoreCode() }?.code?.uppercase()
    }

    /**
     * Only the coordinates and radius are named here, so any other parameter of searchDpdPoints
     * keeps its default value. A failed request reaches the caller as an exception thrown from
     * await.
     */
    suspend fun getDpdPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.searchDpdPoints(
        lat = latitude,
        lng = longitude,
        radius = radius,
    ).awaitListener().dpdPoints

    suspend fun getDpdPointsByQuery(
        query: String,
    ) = goodylabsService.searchDpdPoints(
        phrase = query,
    ).awaitListener().dpdPoints

    suspend fun getRenneNoStoresByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.searchRenneNoStores(
        lat = latitude,
        lng = longitude,
        radius = radius,
    ).awaitListener().renneNoStores

    suspend fun getRenneNoStoresByQuery(
        query: String,
    ) = goodylabsService.searchRenneNoStores(
        phrase = query,
    ).awaitListener().renneNoStores

    suspend fun getInpostPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.searchInpostPoints(
        lat = latitude,
        lng = longitude,
        radius = radius,
    ).awaitListener().inpostDeliveryPoints

    suspend fun getInpostPointsByQuery(
        query: String,
    ) = goodylabsService.searchInpostPoints(
        phrase = query,
    ).awaitListener().inpostDeliveryPoints

    /**
     * Both Meest searches pass the point type to the service as kind.
     */
    suspend fun getMeestPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
        type: MeestPointType,
    ) = goodylabsService.searchMeestPoints(
        lat = latitude,
        lng = longitude,
        radius = radius,
        kind = type,
    ).awaitListener().meestDeliveryPoints

    suspend fun getMeestPointsByQuery(
        query: String,
        type: MeestPointType,
    ) = goodylabsService.searchMeestPoints(
        phrase = query,
        kind = type,
    ).awaitListener().meestDeliveryPoints

    /**
     * The country may be null when no configured country matches the selected store.
     */
    suspend fun getPacketeryPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.searchPacketeryPoints(
        lat = latitude,
        lng = longitude,
        radius = radius,
        country = getCountryCode(),
    ).awaitListener().packeteryPoints

    /**
     * Unlike the location search, this sends only the phrase and the country.
     */
    suspend fun getPacketeryPointsByQuery(
        query: String,
    ) = goodylabsService.searchPacketeryPoints(
        phrase = query,
        country = getCountryCode(),
    ).awaitListener().packeteryPoints

    suspend fun getPaxyPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.searchPaxyPoints(
        lat = latitude,
        lng = longitude,
        radius = radius,
        country = getCountryCode(),
    ).awaitListener().paxyDeliveryPoints

    suspend fun getPaxyPointsByQuery(
        query: String,
    ) = goodylabsService.searchPaxyPoints(
        phrase = query,
        country = getCountryCode(),
    ).awaitListener().paxyDeliveryPoints
}
