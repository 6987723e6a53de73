/*
 * Backs a parcel-locker picker. On construction it loads the city list and all points, and exposes
 * them, a loading flag and one-shot events through LiveData for the view to observe. Typed search
 * text is debounced into city lookups. Picking a city or a point fetches or selects data, and then
 * publishes a map-page request: a URL paired with fixed platform and build headers. Network work
 * is subscribed on the io scheduler and results are delivered on the ui scheduler, with every
 * subscription added to the inherited disposables.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodels.BaseViewModel
import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import com.squareup.moshi.Moshi
import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import databinding.NavigationHelper
import pl.com.renneno.ecommerce.R
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository

class CartInpostViewModel(
    private val schedulers: SchedulerProvider,
    private val storeRepository: StoreRepository,
    val preferencesRepository: PreferencesRepository,
    private val appInfo: AppInfo,
    private val moshi: Moshi,
) : BaseViewModel() {
    /**
     * Writable flag behind the read-only searchActive; onCitySelect and onBack clear it.
     */
    val isSearchActive = MutableLiveData<Boolean>()
    override val isLoading = MutableLiveData<Boolean>()
    val points = MutableLiveData<List<InpostPoint>>()
    private val _selectedPoint = MutableLiveData<InpostPoint>()
    /**
     * The map page to show: a URL built by buildRequest, plus the same headers map every time.
     */
    val request = MutableLiveData<Pair<String, Map<String, String>>>()
    val titleResSource = SingleLiveEvent<Int>()
    val requestLocationEvent = SingleLiveEvent<Unit>()
    val cities = MutableLiveData<List<String>>()
    val dataLoaded = SingleLiveEvent<Unit>()
    val titleRes: LiveData<Int> = titleResSource
    val searchQuery = MutableLiveData("")
    /**
     * Declared above init, so it is already set when loadData's callback calls buildRequest.
     */
    private val headers = mapOf(
        "FL-PLATFORM" to "android",
        "FL-BUILD-VERSION" to appInfo.versionCode.toString(),
    )
    var locationRequested = false

    /**
     * Runs after the fields declared above it but before those declared below it, so the loaders
     * here must not touch later fields.
     */
    init {
        loadCities()
        loadData()
    }

    val selectedPoint : LiveData<InpostPoint>
        get() = _selectedPoint

    val searchActive : LiveData<Boolean>
        get() = isSearchActive

    // Written from the fragment's calls (declared nowhere in this version).
    /** The typed phrase, as the fragment's search stream reads it. */
    val searchText: LiveData<String> get() = searchQuery
    /** Set once the first location answer came (the fragment's location callback). */
    var locationLoaded = false
    /** Closes the screen (the fragment's back observer). */
    val backEvent = SingleLiveEvent<Unit>()
    /** The points were loaded (the fragment's loaded observer). */
    val loadedEvent: LiveData<Unit> get() = dataLoaded

    /** A tapped locker is the chosen one, and the map shows it. */
    fun onPointSelect(point: InpostPoint) {
        // For a point named "ABC12", the request becomes baseUrl + "inpost?point=ABC12".
        _selectedPoint.value = point
        request.value = buildRequest(point = point.name)
    }

    private var searchDisposable: Disposable? = null

    /** The cities matching the typed phrase, half a second after the typing stops. */
    fun initializeSearchStream(publisher: org.reactivestreams.Publisher<String>) {
        // Disposes the previous stream, so calling this again leaves only one subscriber writing
        // cities.
        searchDisposable?.dispose()
        io.reactivex.rxjava3.core.Flowable.fromPublisher(publisher)
            .debounce(500L, java.util.concurrent.TimeUnit.MILLISECONDS, schedulers.io())
            .switchMapMaybe {
                // A failed lookup is reported and then completed as empty, so the outer stream
                // stays alive for later phrases.
                storeRepository.getCities(it).toMaybe()
                    .observeOn(schedulers.ui())
                    .doOnError { error -> processError(error) }
                    .onErrorComplete()
            }
            .observeOn(schedulers.ui())
            .subscribeBy(onError = ::processError) { cities.value = it.cities ?: emptyList() }
            .also { searchDisposable = it }
            .addTo(disposables)
    }

    /** A city chosen from the search: its points, the map on it, the search closed. */
    fun onCitySelect(city: String) {
        // The search is closed at once, before the points arrive.
        isSearchActive.value = false
        storeRepository.api.getPoints(city)
            .map { response -> response.items }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = ::processError) { data ->
                request.value = buildRequest(city)
                points.value = data
            }
            .addTo(disposables)
    }


    /**
     * Copies the name and every address field, leaving a field null when addressDetails is null,
     * turns the coordinates into strings and passes null as the last argument.
     */
    fun MapInpostPoint.toInpostPoint() = InpostPoint(
        name,
        addressDetails?.city,
        addressDetails?.flatNumber,
        addressDetails?.street,
        addressDetails?.buildingNumber,
        addressDetails?.province,
        addressDetails?.postCode,
        location.latitude.toString(),
        location.longitude.toString(),
        null
    )

    /**
     * Replaces points with the results around the given coordinates, leaving request unchanged.
     */
    fun loadByLocalization(latitude: Double, longitude: Double, radius: Double) {
        storeRepository.api.getPointsByLocalization(latitude, longitude, radius, true)
                    .map { response -> response.items }
                        .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                        onError = ::processError)
                        { absolutePoints -> points.value = absolutePoints }
                    .addTo(disposables)

    }

    /**
     * Reruns both initial loads; each one sets isLoading on its own.
     */
    override fun reload() {
        loadCities()
        loadData()
    }

    private fun loadCities() {
        // A null cities field in the response becomes an empty list.
        storeRepository.getCities("")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(onError = ::processError) {cities.value = it.cities ?: emptyList() }
            .addTo(disposables)
    }

    /**
     * Loads points with no city filter and points the map at baseUrl + "inpost".
     */
    override fun loadData() {
        storeRepository.api
            .getPoints("")
            .map { response ->
                response.items
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(onError = { processError(it) }) { points ->
                request.value = buildRequest()
                this.points.value = points
                // Fires after points is set, so an observer of this event already sees the new
                // list.
                dataLoaded.value = Unit
            }.addTo(disposables)
    }

    fun onBack() {
        // Compared with true because the value stays null until something sets it.
        if (searchActive.value == true) {
            searchQuery.value = ""
            isSearchActive.value = false
        } else {
            NavigationHelper.navigate(R.id.action_pop, navigationEvent)
        }
    }

    // Map page URL for the given filter, paired with the headers to send with it
    fun buildRequest(city: String? = null, point: String? = null, lat: Double? = null, lng: Double? = null) =
            when {
            // The first match wins: buildRequest("X", "Y") yields "inpost?city=X", and a point is
            // used only when city is null.
            city != null -> "${appInfo.baseUrl}inpost?city=$city"
            point != null -> "${appInfo.baseUrl}inpost?point=$point"
            // Coordinates are used only when both are given; lat alone falls through to the bare
            // "inpost" URL.
            lat != null && lng != null -> "${appInfo.baseUrl}inpost?lat=$lat&lng=$lng"
                else -> "${appInfo.baseUrl}inpost"
        } to headers
}
