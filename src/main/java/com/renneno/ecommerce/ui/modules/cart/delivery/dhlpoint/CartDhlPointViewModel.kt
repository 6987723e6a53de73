/*
 * Loads DHL pickup points near a shipping address and shows them, with a map link, through
 * LiveData. It also lets the user narrow the points with a search, pick one, and store the pick as
 * JSON before a navigation event is sent. loadData fills both dhlPoints and loadedPoints. The
 * search stream filters loadedPoints and writes its matches into dhlPoints, so a search before the
 * first load finds nothing.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.squareup.moshi.Moshi
import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import navigation.CartDeliveryDirection
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import helpers.SchedulerHelper
import android.net.Uri
import io.reactivex.rxjava3.disposables.Disposable

class CartDhlPointViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val storeRepository: StoreRepository,
    private val appInfo: AppInfo,
    private val schedulers: SchedulerProvider,
    private val moshi: Moshi,
) : BaseRxViewModel() {

    /**
     * Must be set before onStart, loadPoints or onPointSelect. city, postcode and street are
     * force-unwrapped and street's first element is taken, so a null field throws
     * NullPointerException and an empty street throws on indexing.
     */
    lateinit var address: ShippingAddress

    override val loading = MutableLiveData<Boolean>()
    val errorMessage: LiveData<String?> get() = error
    val dhlPoints = MutableLiveData<List<DhlPoint>>()
    private val searchResults = MutableLiveData<List<DhlPoint>>()
    val searchResultsData: LiveData<List<DhlPoint>>
        get() = searchResults
    /**
     * Holds the full result of the last successful load. The search filters this copy, so widening
     * a query again brings back points that dhlPoints had dropped.
     */
    private var loadedPoints: List<DhlPoint> = listOf()
    private val navigateEvent = SingleLiveEvent<CartDeliveryDirection>()
    val navigateToCart: SingleLiveEvent<CartDeliveryDirection> = navigateEvent
    val mapUrl: MutableLiveData<String> = MutableLiveData()
    val selectedPoint = MutableLiveData<DhlPoint>()

    fun onStart() {
        loadData()
    }

    fun loadData() {
        // The work runs on the io scheduler and results arrive on the main thread. loading goes
        // back to false in doFinally on success, failure or dispose. Errors go to processError and
        // leave dhlPoints and mapUrl unchanged.
        disposables.add(
            SchedulerHelper.subscribeOnIo(
                schedulers,
                storeRepository.getDhlPoints(
                    address.city!!,
                    address.postcode!!,
                    address.street!![0]
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(onError = this::processError, onSuccess = {
                    mapUrl.value =
                        "${appInfo.baseUrl}dhl?city=${Uri.encode(address.city)}&postal_code=${Uri.encode(address.postcode)}&street=${Uri.encode(address.street!![0])}"
                    dhlPoints.value = it
                    loadedPoints = it
                })
        )
    }

    fun navigateToCartDelivery() {
        // Serializes and saves the selected point off the main thread. CartDeliveryDirection(true)
        // is posted only after the save completes, and a failure goes to processError instead.
        disposables.add(
            Single.fromCallable { moshi.adapter(DhlPoint::class.java).toJson(selectedPoint.value) }
                .doOnSuccess { preferencesRepository.saveDhlPoint(it) }
                .ignoreElement()
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribeBy(onError = this::processError, onComplete = {
                    navigation.value = CartDeliveryDirection(true)
                })
        )
    }

    /** The points that the list shows (the loaded ones, or the search's). */
    val points: LiveData<List<DhlPoint>> get() = dhlPoints

    /** The phrase typed in the search field. */
    val searchQuery = MutableLiveData("")

    /** Empties the search field. */
    val clearSearch = SingleLiveEvent<Unit>()

    /** Closes the screen. */
    val closeScreen = SingleLiveEvent<Unit>()

    /** Loads the points around the [address]. */
    fun loadPoints() = loadData()

    /** A point tapped: it is the chosen one, and the map shows it (a second tap on it changes nothing). */
    fun onPointSelect(point: DhlPoint) {
        if (point.id == selectedPoint.value?.id) return
        selectedPoint.value = point
        // Uses the same query as the load URL plus the point id. Uri.encode turns a street such as
        // Old Town into Old%20Town.
        mapUrl.value = "${appInfo.baseUrl}dhl?city=${Uri.encode(address.city)}&postal_code=${Uri.encode(address.postcode)}&street=${Uri.encode(address.street!![0])}&point=${point.id}"
    }

    /** Filters the loaded points by each [queries] phrase (name, address, city or postal code); a blank one shows them all. */
    private var searchDisposable: Disposable? = null

    fun initializeSearchStream(queries: Publisher<String>) {
        // Drops the previous search subscription so repeated calls never leave two streams writing
        // to dhlPoints.
        searchDisposable?.dispose()
        // A query passes only after 500 ms with no newer one. It is trimmed and matched
        // case-insensitively against name, address, city and postcode, where null fields never
        // match, so " war " finds city Warsaw.
        disposables.add(
            Flowable.fromPublisher(queries)
                .debounce(500L, TimeUnit.MILLISECONDS, schedulers.io())
                .map { query -> loadedPoints.filter { p -> listOf(p.name, p.address, p.city, p.postcode).any { it?.contains(query.trim(), ignoreCase = true) == true } } }
                .observeOn(schedulers.ui())
                .subscribeBy(onError = CartDhlPointViewModelInitializeSearchStream2(this), onNext = CartDhlPointViewModelInitializeSearchStream3(this))
                .also { searchDisposable = it }
        )
    }
}
