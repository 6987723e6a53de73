package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import com.renneno.ecommerce.ui.base.BaseViewModel
import common.AppInfo
import common.SchedulerProvider
import common.SingleLiveEvent
import extensions.applyIoScheduler
import inpost.BuildFlavor
import inpost.FlavorDeliveryDirection
import inpost.InpostAction
import inpost.InpostCallable
import inpost.InpostConsumer
import io.reactivex.rxjava3.internal.operators.completable.ActionCompletable
import io.reactivex.rxjava3.internal.operators.completable.SchedulerCompletable
import io.reactivex.rxjava3.internal.operators.single.ActionSingle
import io.reactivex.rxjava3.internal.operators.single.CallableSingle
import io.reactivex.rxjava3.kotlin.subscribeBy
import json.JsonParser
import navigation.DeliveryDirection
import operators.ConsumerSingle
import repositories.InpostResponseMappers
import repositories.PreferencesRepository
import repositories.StoreRepository
import rxutil.SingleMapping
import text.TextChecks
import threads.MainThread

/**
 * View model for choosing an InPost pickup point; it starts loading cities and points as soon as
 * it is constructed.
 */
class CartInpostViewModel(
    val preferencesRepository: PreferencesRepository,
    val storeRepository: StoreRepository,
    val appInfo: AppInfo,
    val schedulers: SchedulerProvider,
    val moshi: JsonParser,
) : BaseViewModel() {

    /**
     * Sent with every map URL; the build version is fixed when the view model is created.
     */
    val headers = mapOf(
        "FL-PLATFORM" to "android",
        "FL-BUILD-VERSION" to appInfo.versionCode.toString()
    )

    val pendingHints = MutableLiveData<List<MapInpostPoint>>()
    val pendingPoints = MutableLiveData<List<MapInpostPoint>>()
    val localizedCities = MutableLiveData<List<MapInpostPoint>>()
    val selectedPoint = MutableLiveData<InpostPoint?>()

    val urlWithHeaders = MutableLiveData<Pair<String, Map<String, String>>>()

    val _events = SingleLiveEvent<Any>()
    val _navigationEvents = SingleLiveEvent<Any>()

    /**
     * Only the first non-null filter is used, in the order city, point, then coordinates; lat and
     * lng count only as a pair, else the bare inpost URL is used.
     */
    fun buildUrl(
        city: String? = null,
        point: String? = null,
        lat: Double? = null,
        lng: Double? = null,
    ): Pair<String, Map<String, String>> = Pair(
        when {
            // The city value goes into the query without encoding, so spaces or ampersands reach
            // the URL as they are.
            city != null -> "${appInfo.webBaseUrl}inpost?city=$city"
            point != null -> "${appInfo.webBaseUrl}inpost?point=$point"
            lat != null && lng != null -> "${appInfo.webBaseUrl}inpost?lat=$lat&lng=$lng"
            else -> "${appInfo.webBaseUrl}inpost"
        },
        headers
    )

    fun navigateToCartDelivery() {
        // Work runs on the io scheduler and is then moved to the main thread, so the navigation
        // event is posted on the main thread.
        ConsumerSingle(CallableSingle(InpostCallable(this), 2), InpostConsumer(this, 3), 2)
            .ignoreElement()
            .let { SchedulerCompletable(it, SchedulerProvider.io(), 1) }
            .let { SchedulerCompletable(it, MainThread.scheduler(), 0) }
            .withConsumer(InpostConsumer(this, 4))
            .let { ActionCompletable(it, InpostAction(this, 2), 1) }
            .subscribeBy(
                onError = ::processError,
                onComplete = {
                    navigationEvents.j(
                        // flavor 16 has its own delivery destination
                        when (BuildFlavor.current.id) {
                            // Both destinations are opened with fromTimeline set to true; only the
                            // flavor id picks which one.
                            16 -> FlavorDeliveryDirection(
                                fromTimeline = true
                            )
                            else -> DeliveryDirection(
                                fromTimeline = true
                            )
                        }
                    )
                }
            )
            .also {
                // Kept in disposables so the subscription is cleared with the view model.
                disposables.add(it)
            }
    }

    /* ----------- fetch data --------------------- */

    val cities = MutableLiveData<List<MapInpostPoint>>()
    val citiesLoaded = SingleLiveEvent<Unit>()
    /**
     * Nothing shown here sets or reads this flag.
     */
    var initialized = false

    val events: SingleLiveEvent<Any> = _events

    /**
     * Runs when the view model is constructed, so the first requests start before any observer
     * attaches.
     */
    init {
        loadCities()
        loadData()
    }

    val searchQuery = MutableLiveData("")


    /**
     * Repeats the same two loads as init; results replace what the LiveData held before.
     */
    override fun reload() {
        loadCities()
        loadData()
    }

    /**
     * Results replace localizedCities, the same LiveData that loadData and a city selection fill.
     */
    fun loadByLocalization(lat: Double, long: Double, radius: Double) {
        val points = storeRepository.api.getPointsByLocation(lat, long, radius, true)
        applyIoScheduler(
            schedulers,
            SingleMapping.map(points, points, InpostResponseMappers.locationPoints, 2)
        )
            .observeOn(MainThread.scheduler())
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    localizedCities.j(it)
                }
            )
            .also {
                disposables.add(it)
            }
    }

    fun loadCities() {
        val api = storeRepository.api
        // The query is always empty, so this always calls getCities and never searchCities.
        val request = if (TextChecks.isBlank(""))
            api.getCities()
        else
            api.searchCities("")
        request
            .subscribeOn(SchedulerProvider.io())
            .observeOn(MainThread.scheduler())
            .let { ConsumerSingle(it, InpostConsumer(this, 1), 1) }
            .let { ActionSingle(it, 1, InpostAction(this, 1)) }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    cities.j(it.items ?: listOf())
                }
            ).also {
                disposables.add(it)
            }
    }

    /**
     * On success the map URL is reset to the unfiltered one before the points are posted, and
     * citiesLoaded fires last.
     */
    fun loadData() {
        val points = storeRepository.api.getPoints("")
        applyIoScheduler(
            schedulers,
            SingleMapping.map(points, points, InpostResponseMappers.allPoints, 2)
        )
            .observeOn(MainThread.scheduler())
            .let { ConsumerSingle(it, InpostConsumer(this, 2), 1) }
            .let { ActionSingle(it, 1, InpostAction(this, 0)) }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    urlWithHeaders.j(buildUrl())
                    localizedCities.j(it)
                    citiesLoaded.j(Unit)
                }
            )
            .also {
                disposables.add(it)
            }
    }

    companion object {
        /**
         * Latitude and longitude become strings, e.g. 52.1 becomes "52.1"; address fields stay
         * null when the address is null.
         */
        @JvmStatic
        fun toInpostPoint(it: MapInpostPoint) = InpostPoint(
            address1 = it.name,
            route = it.address?.route,
            plotNumber = it.address?.plotNumber,
            province = it.address?.province,
            postalcode = it.address?.postalCode,
            administrative_area_level_1 = it.address?.administrativeAreaLevel1,
            administrative_area_level_2 = it.address?.administrativeAreaLevel2,
            latitude = it.location.latitude.toString(),
            longitude = it.location.longitude.toString(),
            description = null
        )
    }
}
