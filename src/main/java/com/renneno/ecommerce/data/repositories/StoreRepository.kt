package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.Country
import com.renneno.ecommerce.data.api.models.PaxyDeliveryPoint
import com.renneno.ecommerce.data.api.models.ResolvedDeepLink
import com.renneno.ecommerce.data.api.models.StoreConfig
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.await as awaitComplete
import timber.log.Timber
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi as MobileApiService
import app.cart5.AppPreferences
import app.cart5.RegionsExtractor
import app.cart5.ResponseFieldExtractor

class StoreRepository(
    private val flareonService: EcommerceApiService,
    private val goodylabsService: MobileApiService,
    private val preferencesRepository: AppPreferences,
) {
    /** The two services IsPostalCodeValid picks from by the app language. */
    val regionalService: MobileApiService get() = goodylabsService
    val defaultService: EcommerceApiService get() = flareonService

    /**
     * The !! turns a response without data into a NullPointerException rather than a null result.
     */
    suspend fun getAgreements() = flareonService.getAgreements().await().data!!

    /** Signs [email] up for the newsletter (the newsletter sheet's; written from its view model). */
    fun subscribeNewsletter(email: String) = flareonService.subscribeNewsletter(mapOf("email" to email))

    /** Gives the customer's newsletter (marketing) agreement for [email] (the newsletter sheet's; written from its view model). */
    fun updateCustomerMarketingConsent(email: String) =
        flareonService.createAgreement(mapOf("email" to email, "agreementsData" to listOf(mapOf("scope" to "newsletter", "active" to true))))

    /** Removes the push subscriber registered by AccountRepository.sendDeviceToken. */
    suspend fun deleteFcmToken(token: String) = flareonService.unsubscribePpg(token).awaitComplete()

    /** The service the older InPost screen asks for its lockers. */
    val api: MobileApiService get() = goodylabsService

    /** The cities with InPost lockers that hold [query] (the older InPost screen's). */
    fun getCities(query: String) = goodylabsService.getInpostCities(query)

    /** The cities that have [postcode] in [country]. */
    fun getCitiesByPostcode(postcode: String, country: String) =
        goodylabsService.getCities(postcode, country).map { it.getValue("cities") }

    /**
     * Throws a NullPointerException when the response has no "paxy_point" entry.
     */
    suspend fun getPaxyPointBySap(sapCode: String): PaxyDeliveryPoint =
        goodylabsService.getPaxyPoint(sapCode).await()["paxy_point"]!!

    // Clears the saved point when the backend answers 404 for it
    suspend fun removeSelectedMeestNovaPointIfNotExist() {
        // A missing saved value makes the let skip the request, so this block succeeds and logs
        // "found" even though nothing was checked.
        runCatching {
            preferencesRepository.preferences.getString("saved_meest_nova_delivery_point_sap", null)
                ?.let { goodylabsService.getMeestPoint(it).awaitComplete() }
        }.onFailure { error ->
            if (error is ApiException && error.code == 404) {
                preferencesRepository.setMeestNovaDeliveryPointSap(null)
                Timber.w("Selected meest nova point not found, so it is now removed")
            }
        }.onSuccess {
            Timber.d("Selected meest nova point found")
        }
    }

    suspend fun removeSelectedMeestPickupPointIfNotExist() {
        runCatching {
            preferencesRepository.preferences.getString("saved_meest_delivery_point_sap", null)
                ?.let { goodylabsService.getMeestPoint(it).awaitComplete() }
        }.onFailure { error ->
            if (error is ApiException && error.code == 404) {
                preferencesRepository.setMeestDeliveryPointSap(null)
                Timber.w("Selected meest pickup point not found, so it is now removed")
            }
        }.onSuccess {
            Timber.d("Selected meest pickup point found")
        }
    }

    /**
     * Inpost points are looked up by their saved name, while the other carriers use a SAP code or
     * branch id.
     */
    suspend fun removeSelectedInpostPointIfNotExist() {
        runCatching {
            preferencesRepository.preferences.getString("saved_inpost_delivery_point_name", null)
                ?.let { goodylabsService.getInpostPoint(it).awaitComplete() }
        }.onFailure { error ->
            if (error is ApiException && error.code == 404) {
                preferencesRepository.setInpostDeliveryPointName(null)
                Timber.w("Selected inpost point not found, so it is now removed")
            }
        }.onSuccess {
            Timber.d("Selected inpost point found")
        }
    }

    suspend fun removeSelectedPaxyPointIfNotExist() {
        runCatching {
            // Unlike the other checks this uses await, so the response body is decoded; a decoding
            // failure is not an ApiException and leaves the saved point in place.
            preferencesRepository.preferences.getString("saved_paxy_delivery_point_sap", null)
                ?.let { goodylabsService.getPaxyPoint(it).await() }
        }.onFailure { error ->
            if (error is ApiException && error.code == 404) {
                preferencesRepository.setPaxyDeliveryPointSap(null)
                Timber.w("Selected paxy point not found, so it is now removed")
            }
        }.onSuccess {
            Timber.d("Selected paxy point found")
        }
    }

    suspend fun removeSelectedPacketeryPointIfNotExist() {
        runCatching {
            preferencesRepository.preferences.getString("saved_packetery_delivery_point_branch_id", null)
                ?.let { goodylabsService.getPacketeryPoint(it).awaitComplete() }
        }.onFailure { error ->
            if (error is ApiException && error.code == 404) {
                preferencesRepository.setPacketeryDeliveryPointBranchId(null)
                Timber.w("Selected packetery point not found, so it is now removed")
            }
        }.onSuccess {
            Timber.d("Selected packetery point found")
        }
    }

    suspend fun getNearbyPoints(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        take: Boolean,
    ) = goodylabsService.getNearbyRenneNoStores(
        latitude,
        longitude,
        radius,
        take,
    ).map(ResponseFieldExtractor.STORES_LIST).await() as List<com.renneno.ecommerce.data.api.models.RenneNoStore>

    suspend fun getCountries(): List<Country> = flareonService.getCountries().await().data!!

    /** The shop's countries as (code, name) pairs, those without a name left out (declared nowhere; written from the return address form's call). */
    suspend fun getCheckoutCountries(): List<Pair<String, String>> = getCountries().mapNotNull { country -> country.name?.let { country.id to it } }

    /** A country's regions, name by code (declared nowhere; written from the return address form's call). */
    suspend fun getRegions(countryCode: String): Map<String, String> =
        (getStoresByCountry(countryCode).await() as List<com.renneno.ecommerce.data.api.models.RegionsResponse.Item>).associate { it.code to it.name }

    /**
     * Not suspending: returns the mapped call unawaited, so the caller decides when to run it.
     */
    fun getStoresByCountry(countryCode: String) =
        flareonService.getRegions(countryCode).map(RegionsExtractor)

    /** Every Packeta point (the older Packeta points screen's list). */
    fun getPickupPacketery() = goodylabsService.getPickupPacketery()

    /** The DHL service points of the address's [city] ([postalCode] and [street] name the address). */
    fun getDhlPoints(city: String, postalCode: String, street: String) = goodylabsService.getDhlPoints(city, postalCode, street)

    /** The DHL service points of the delivery [address]'s city. */
    fun getDhlPoints(address: com.renneno.ecommerce.data.api.models.ShippingAddress) = getDhlPoints(address.city!!, address.postcode!!, address.street!![0])

    /** The [points] of the shop's country [countryCode] whose name, place, city or postal code holds [query]. */
    fun findPoints(query: String, points: List<com.renneno.ecommerce.data.api.models.PacketeryPoint>, countryCode: String) =
        io.reactivex.rxjava3.core.Observable.fromCallable {
            points.filter { p -> p.country.equals(countryCode, ignoreCase = true) && listOf(p.name, p.place, p.city, p.postcode).any { it.contains(query.trim(), ignoreCase = true) } }
        }

    /** The stand-in's stores to collect an order from ([type] "CAFE", or all), as the later store choice reads them. */
    fun getCartShowrooms(type: String?) = goodylabsService.getCartShowrooms(type).map { CartShowrooms(CountryMapper.mapShowrooms.apply(it)) }

    /** The store kept as the cart's (its saved id), found among the stand-in's stores; an unknown one fails. */
    fun onCartShowroomSelected() = getCartShowrooms(null).map { stores ->
        val id = preferencesRepository.preferences.getString("saved_renneno_store_delivery_point_wms_id", null)
        stores.data.first { it.id == id }
    }

    suspend fun fetchShowrooms(phrase: String? = null) =
        goodylabsService.getRenneNoStoresByPhrase(
            phrase?.takeIf { it.isNotEmpty() },
            null,
        )
            .map(ResponseFieldExtractor.STORES)
            .await() as List<com.renneno.ecommerce.data.api.models.RenneNoStore>

    /**
     * The request body holds the position id under "id" and the delivery point under "code".
     */
    suspend fun submitDeliveryPoint(positionId: Int, deliveryPoint: String) {
        flareonService.confirmNewsletterSubscription(
            buildMap<String, Any> {
                put("id", positionId)
                put("code", deliveryPoint)
            },
        ).awaitComplete()
    }

    /** The newsletter confirmation as the Rx version's view model calls it (the same request, not yet sent). */
    fun confirmSubscription(id: Int, code: String) =
        flareonService.confirmNewsletterSubscription(mapOf("id" to id, "code" to code))

    /**
     * Returns null when the response has no "data" entry instead of throwing.
     */
    suspend fun resolveDeeplink(url: String): ResolvedDeepLink? {
        return goodylabsService.resolveDeepLink(
            mapOf(
                "url" to url,
            ),
        ).await()["data"]
    }

    /** Sends the app's rating (1 to 5) that the rating dialog picked. */
    fun sendRating(rate: Int) = goodylabsService.addRating(mapOf("rate" to rate))

    /** Checks a bank account number (IBAN) with the server; a rejected one fails with an ApiException (404). */
    suspend fun validateIban(iban: String) = goodylabsService.validateBankAccount(iban).awaitComplete()

    suspend fun getStoreConfig(): StoreConfig {
        return flareonService.getStoreConfig().await().data!!
    }

    suspend fun saveAgreements(agreements: List<Agreement>) {
        flareonService.createAgreement(
            mapOf(
                "agreementsData" to agreements,
            ),
        ).awaitComplete()
    }

    /**
     * Same rule as the delivery point checks: the saved showroom WMS id is cleared only when the
     * store lookup answers 404.
     */
    suspend fun removeSelectedRenneNoStoreIfNotExist() {
        runCatching {
            preferencesRepository.preferences.getString("saved_renneno_store_delivery_point_wms_id", null)
                ?.let { goodylabsService.getRenneNoStore(it).awaitComplete() }
        }.onFailure { error ->
            if (error is ApiException && error.code == 404) {
                preferencesRepository.setRennenoStoreDeliveryPointWmsId(null)
                Timber.w("Selected showroom not found, so it is now removed")
            }
        }.onSuccess {
            Timber.d("Selected showroom found")
        }
    }
}

/** The stores of [getCartShowrooms][StoreRepository.getCartShowrooms]. */
data class CartShowrooms(val data: List<com.renneno.ecommerce.data.api.models.CartShowroom>)
