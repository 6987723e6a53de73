/*
 * Drives the cart's InPost locker picker: it loads the city list and all lockers on creation and
 * again on reload, fetches lockers for a chosen city or a location, and publishes them through
 * LiveData for the view. Each locker list comes with a map URL from buildUrl, paired with the
 * shared headers, so the web map and the list change together. Every subscription delivers on
 * MainThread.scheduler(), reports failures to processError and is added to disposables. A
 * debounced search stream, started by initializeSearchStream, refreshes cities as the user types,
 * and navigateToCartDelivery emits a delivery direction once its callable completes.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toPublisher
import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import viewmodels.BaseViewModel
import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent
import extensions.applyIoScheduler
import inpost.BuildFlavor
import inpost.FlavorDeliveryDirection
import inpost.InpostAction
import inpost.InpostCallable
import inpost.InpostConsumer
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally as ActionCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally as ActionSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableSingle
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.squareup.moshi.Moshi as JsonParser
import navigation.DeliveryDirection
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import repositories.InpostResponseMappers
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import rxutil.SingleMapping
import threads.MainThread

class CartInpostViewModel(
    val preferencesRepository: PreferencesRepository,
    val storeRepository: StoreRepository,
    val appInfo: AppInfo,
    val schedulers: SchedulerProvider,
    val moshi: JsonParser,
) : BaseViewModel() {

    /**
     * Built once at construction, so the version code is fixed for the view model's life, and
     * every pair from buildUrl carries this same map.
     */
    val headers = mapOf(
        "FL-PLATFORM" to "android",
        "FL-BUILD-VERSION" to appInfo.versionCode.toString()
    )

    val pendingHints = MutableLiveData<List<MapInpostPoint>>()
    val pendingPoints = MutableLiveData<List<MapInpostPoint>>()
    val localizedCities = MutableLiveData<List<MapInpostPoint>>()
    /**
     * In this class it is set only by onPointSelect, which stores the tapped locker converted by
     * toInpostPoint.
     */
    val selectedPoint = MutableLiveData<InpostPoint?>()

    val urlWithHeaders = MutableLiveData<Pair<String, Map<String, String>>>()

    val _events = SingleLiveEvent<Any>()
    val _navigationEvents = SingleLiveEvent<Any>()

    /**
     * Picks the first query that applies, in the order city, point, then lat with lng. For
     * example, buildUrl(city = "Gdansk", point = "X1") yields "<webBaseUrl>inpost?city=Gdansk",
     * while lat = 52.2 without lng falls through to the bare "<webBaseUrl>inpost".
     */
    fun buildUrl(
        city: String? = null,
        point: String? = null,
        lat: Double? = null,
        lng: Double? = null,
    ): Pair<String, Map<String, String>> = Pair(
        when {
            city != null -> "${appInfo.webBaseUrl}inpost?city=$city"
            point != null -> "${appInfo.webBaseUrl}inpost?point=$point"
            lat != null && lng != null -> "${appInfo.webBaseUrl}inpost?lat=$lat&lng=$lng"
            else -> "${appInfo.webBaseUrl}inpost"
        },
        headers
    )

    /**
     * Runs InpostCallable on the io scheduler, passes its result to InpostConsumer and then
     * discards the value. On completion on the main thread it posts a direction to
     * navigationEvents, and any error goes to processError instead of navigating.
     */
    fun navigateToCartDelivery() {
        SingleDoOnSuccess(CallableSingle(InpostCallable(this)), InpostConsumer(this, 3))
            .ignoreElement()
            .let { CompletableSubscribeOn(it, schedulers.io()) }
            .let { CompletableObserveOn(it, MainThread.scheduler()) }
            .doOnSubscribe(InpostConsumer(this, 4))
            .let { ActionCompletable(it, InpostAction(this, 2)) }
            .subscribeBy(
                onError = ::processError,
                onComplete = {
                    navigationEvents.setValue(
                        // flavor 16 has its own delivery destination
                        when (BuildFlavor.current.id) {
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
                disposables.add(it)
            }
    }

    /* ----------- fetch data --------------------- */

    val cities = MutableLiveData<List<String>>()
    /**
     * Fires only after loadData has set urlWithHeaders and localizedCities, so an observer of it
     * can already read both.
     */
    val citiesLoaded = SingleLiveEvent<Unit>()
    var initialized = false

    /**
     * Refers to the same SingleLiveEvent instance as _events.
     */
    val events: SingleLiveEvent<Any> = _events

    /**
     * Initializers and init blocks run in textual order, so anything loadCities or loadData touch
     * synchronously must be declared above this block.
     */
    init {
        loadCities()
        loadData()
    }

    val searchQuery = MutableLiveData("")


    /**
     * Repeats the two loads that init runs, in the same order.
     */
    override fun reload() {
        loadCities()
        loadData()
    }

    /**
     * Replaces localizedCities, which points exposes, with the lockers around lat/long within
     * radius, mapped by InpostResponseMappers.locationPoints. urlWithHeaders is left unchanged.
     */
    fun loadByLocalization(lat: Double, long: Double, radius: Double) {
        val points = storeRepository.api.getPointsByLocalization(lat, long, radius, true)
        applyIoScheduler(
            schedulers,
            SingleMapping.map(points, points, InpostResponseMappers.locationPoints, 2)
        )
            .observeOn(MainThread.scheduler())
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    localizedCities.setValue(it)
                }
            )
            .also {
                disposables.add(it)
            }
    }

    /**
     * Fetches the city list, and a response whose cities is null is published as an empty list.
     */
    fun loadCities() {
        val api = storeRepository.api
        val request = if ("".isBlank())
            api.getInpostCities("")
        else
            api.getInpostCities("")
        request
            .subscribeOn(schedulers.io())
            .observeOn(MainThread.scheduler())
            .let { SingleDoOnSubscribe(it, InpostConsumer(this, 1)) }
            .let { ActionSingle(it, InpostAction(this, 1)) }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    cities.setValue(it.cities ?: listOf())
                }
            ).also {
                disposables.add(it)
            }
    }

    /**
     * Loads lockers with no city filter. On success it resets the map to the bare URL, publishes
     * the lockers and then fires citiesLoaded, in that order on the main thread.
     */
    override fun loadData() {
        val points = storeRepository.api.getPoints("")
        applyIoScheduler(
            schedulers,
            SingleMapping.map(points, points, InpostResponseMappers.allPoints, 2)
        )
            .observeOn(MainThread.scheduler())
            .let { SingleDoOnSubscribe(it, InpostConsumer(this, 2)) }
            .let { ActionSingle(it, InpostAction(this, 0)) }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    urlWithHeaders.setValue(buildUrl())
                    localizedCities.setValue(it)
                    citiesLoaded.setValue(Unit)
                }
            )
            .also {
                disposables.add(it)
            }
    }

    // Written from the fragment's and the lambdas' calls (declared nowhere in this version).
    /** Where the view sends what it was told (the base's navigation, which follows a direction). */
    val navigationEvents: androidx.lifecycle.MutableLiveData<Any?> get() = navigation
    /** The lockers shown: those of the chosen city, of the device's surroundings, or all. */
    val points: androidx.lifecycle.LiveData<List<MapInpostPoint>> get() = localizedCities
    /** The map page to show, with its headers. */
    val mapData: androidx.lifecycle.LiveData<Pair<String, Map<String, String>>> get() = urlWithHeaders
    /** Whether the city search is open. */
    val searchVisible = MutableLiveData(false)
    /** A locker tapped, a city chosen, a search sent: one-off events for the view. */
    val pointAction = SingleLiveEvent<MapInpostPoint>()
    val cityAction = SingleLiveEvent<String>()
    val searchAction = SingleLiveEvent<Unit>()
    /** The loading state, as the view shows it. */
    val screenState: androidx.lifecycle.LiveData<Boolean> get() = isLoading

    /** The cities holding the typed phrase, half a second after the typing stops. */
    private var searchDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * Disposes any earlier search stream first, so repeated calls leave only one active. Typing is
     * debounced for 500 ms: "Kra" then "Krak" within that window triggers a single lookup, for
     * "Krak". switchMapMaybe drops a lookup still running when a newer query arrives. A failing
     * lookup is reported and then completed empty, so the stream keeps running.
     */
    fun initializeSearchStream(owner: androidx.lifecycle.LifecycleOwner) {
        searchDisposable?.dispose()
        io.reactivex.rxjava3.core.Flowable.fromPublisher(searchQuery.toPublisher(owner))
            .debounce(500L, java.util.concurrent.TimeUnit.MILLISECONDS, schedulers.io())
            .switchMapMaybe { storeRepository.getCities(it).toMaybe().observeOn(MainThread.scheduler())
                .doOnError { e -> processError(e) }.onErrorComplete() }
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = InitializeSearchStream2(this), onNext = InitializeSearchStream3(this))
            .also { searchDisposable = it; disposables.add(it) }
    }

    /** A locker tapped is the chosen one; the map shows it. */
    fun onPointSelect(point: MapInpostPoint) {
        // Order matters to observers: selectedPoint and the map URL are already updated when
        // pointAction fires.
        selectedPoint.value = toInpostPoint(point)
        urlWithHeaders.value = buildUrl(point = point.name)
        pointAction.value = point
    }

    /** A city chosen from the search: the search closes, the map and the list show its lockers. */
    fun onCitySelect(city: String) {
        // The search closes and cityAction fires at once. The lockers and map URL change only when
        // the request succeeds, through OnCitySelect4, and on failure they stay as they were.
        searchVisible.value = false
        cityAction.value = city
        val points = storeRepository.api.getPoints(city)
        applyIoScheduler(schedulers, SingleMapping.map(points, points, InpostResponseMappers.allPoints, 2))
            .observeOn(MainThread.scheduler())
            .subscribeBy(onError = OnCitySelect3(this), onSuccess = OnCitySelect4(this, city))
            .also { disposables.add(it) }
    }

    companion object {
        @JvmStatic
        fun toInpostPoint(it: MapInpostPoint) = InpostPoint(
            name = it.name,
            street = it.addressDetails?.street,
            buildingNumber = it.addressDetails?.buildingNumber,
            province = it.addressDetails?.province,
            postCode = it.addressDetails?.postCode,
            city = it.addressDetails?.city,
            flatNumber = it.addressDetails?.flatNumber,
            lat = it.location.latitude.toString(),
            lng = it.location.longitude.toString(),
            description = null
        )
    }
}
