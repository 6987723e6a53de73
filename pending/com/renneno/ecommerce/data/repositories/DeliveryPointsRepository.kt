package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.MeestPointType
import app.core.AppConfig
import network.awaitListener
import app.cart5.AppPreferences
import app.network.api.RenneNoApi

/**
 * Each method forwards one search to the shared API and returns only the carrier's point list from
 * the response, so callers never see other fields.
 */
class DeliveryPointsRepository(
    private val goodylabsService: RenneNoApi,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppConfig,
) {

    // Upper-cased country code of the country matching the selected store, or null if none matches
    fun getCountryCode(): String? {
        // Null when no country has the current store code; Packetery and Paxy calls then send a
        // null country code.
        return appInfo.countries.find { it.storeCode == preferencesRepository.appStoreCode }?.countryCode?.uppercase()
    }

    /**
     * Location searches take a radius with a centre point; query searches take free text only and
     * send no coordinates.
     */
    suspend fun getDpdPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.getDpdPoints(
        latitude = latitude,
        longitude = longitude,
        radius = radius,
    ).awaitListener().dpd_points

    suspend fun getDpdPointsByQuery(
        query: String,
    ) = goodylabsService.getDpdPoints(
        query = query,
    ).awaitListener().dpd_points

    suspend fun getRenneNoStoresByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.getRenneNoStores(
        latitude = latitude,
        longitude = longitude,
        radius = radius,
    ).awaitListener().renneno_stores

    suspend fun getRenneNoStoresByQuery(
        query: String,
    ) = goodylabsService.getRenneNoStores(
        query = query,
    ).awaitListener().renneno_stores

    suspend fun getInpostPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.getInpostPoints(
        latitude = latitude,
        longitude = longitude,
        radius = radius,
    ).awaitListener().inpost_delivery_points

    suspend fun getInpostPointsByQuery(
        query: String,
    ) = goodylabsService.getInpostPoints(
        query = query,
    ).awaitListener().inpost_delivery_points

    /**
     * Meest is the only carrier whose searches also need a point type, passed on unchanged for
     * both location and query.
     */
    suspend fun getMeestPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
        type: MeestPointType,
    ) = goodylabsService.getMeestPoints(
        latitude = latitude,
        longitude = longitude,
        radius = radius,
        type = type,
    ).awaitListener().meest_delivery_points

    suspend fun getMeestPointsByQuery(
        query: String,
        type: MeestPointType,
    ) = goodylabsService.getMeestPoints(
        query = query,
        type = type,
    ).awaitListener().meest_delivery_points

    /**
     * Packetery and Paxy searches are scoped by the store's country, read again on every call so a
     * store change applies at once.
     */
    suspend fun getPacketeryPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.getPacketeryPoints(
        latitude = latitude,
        longitude = longitude,
        radius = radius,
        countryCode = getCountryCode(),
    ).awaitListener().packetery_points

    suspend fun getPacketeryPointsByQuery(
        query: String,
    ) = goodylabsService.getPacketeryPoints(
        query = query,
        countryCode = getCountryCode(),
    ).awaitListener().packetery_points

    suspend fun getPaxyPointsByLocation(
        latitude: Double,
        longitude: Double,
        radius: Float,
    ) = goodylabsService.getPaxyPoints(
        latitude = latitude,
        longitude = longitude,
        radius = radius,
        countryCode = getCountryCode(),
    ).awaitListener().paxy_delivery_points

    suspend fun getPaxyPointsByQuery(
        query: String,
    ) = goodylabsService.getPaxyPoints(
        query = query,
        countryCode = getCountryCode(),
    ).awaitListener().paxy_delivery_points
}
