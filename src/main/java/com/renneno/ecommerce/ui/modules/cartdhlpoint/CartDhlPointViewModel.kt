/*
 * Holds state for the DHL point picker. It fetches points for a `ShippingAddress`, exposes them
 * along with a selected point, and builds a delivery page URL from the city, the postcode and the
 * first street line. Both `loadData` and the debounced search stream write `dhlPoints` on the UI
 * scheduler. `onPointSelect` writes `selectedPoint` and adds the point id to the URL. `address` is
 * lateinit, so it must be set before `loadData` or `onPointSelect` runs.
 */
package com.renneno.ecommerce.ui.modules.cartdhlpoint

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toPublisher
import com.renneno.ecommerce.ui.base.BaseViewModel
import cartdhl.ProgressAction
import cartdhl.ProgressConsumer
import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.squareup.moshi.Moshi
import core.AppInfo
import app.core.RxSchedulers as SchedulerProvider
import common.SingleLiveEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import listeners.SearchHandler
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository

class CartDhlPointViewModel(
    private val appInfo: AppInfo,
    private val moshi: Moshi,
    private val preferencesRepository: PreferencesRepository,
    private val storeRepository: StoreRepository,
    val schedulers: SchedulerProvider
) : BaseViewModel() {

    override val isLoading = MutableLiveData<Boolean>()

    /**
     * Written by the initial load and by every search result, so it holds whichever arrived last.
     */
    val dhlPoints = MutableLiveData<List<DhlPoint>>()

    private val _selectedPoint = MutableLiveData<DhlPoint>()

    val selectedPoint: LiveData<DhlPoint>
        get() = _selectedPoint

    private val pointsCountSource = SingleLiveEvent<Int>()

    val cartDeliveryUrl = MutableLiveData<String>()

    val pointsCount: LiveData<Int> = pointsCountSource

    val searchQuery = MutableLiveData<String>()

    /**
     * Reading this before it is set throws `UninitializedPropertyAccessException`.
     */
    lateinit var address: ShippingAddress

    private val _searchActive = MutableLiveData<Boolean>()

    val searchActive: LiveData<Boolean>
        get() = _searchActive

    /**
     * Holds the unfiltered load result; search results update only `dhlPoints`.
     */
    var currentPoints: List<DhlPoint> = emptyList()

    override fun onInit() {
        loadData()
    }

    override fun loadData() {
        // Fetches on the io scheduler and delivers on the ui scheduler, so the LiveData values are
        // set on the main thread. `doFinally` fires after success, after an error or after
        // disposal, which ends the progress state that `doOnSubscribe` started.
        compositeDisposable.add(
            storeRepository.getDhlPoints(address)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(ProgressConsumer(this, 0))
                .doFinally(ProgressAction(this, 0))
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = {
                        cartDeliveryUrl.value =
                            "${appInfo.baseUrl}dhl?city=${URLEncoder.encode("${address.city}", "UTF-8")}&postal_code=${URLEncoder.encode("${address.postcode}", "UTF-8")}&street=${URLEncoder.encode("${address.street!![0]}", "UTF-8")}"
                        dhlPoints.value = it
                        currentPoints = it
                    }
                )
        )
    }

    fun onPointSelect(point: DhlPoint) {
        // Reselecting the same id does nothing, so repeated taps neither re-emit the selection nor
        // rebuild the URL.
        if (point.id != selectedPoint.value?.id) {
            _selectedPoint.value = point
            // This is the `loadData` URL plus the point just stored, so id 42 appends "&point=42".
            cartDeliveryUrl.value =
                "${appInfo.baseUrl}dhl?city=${URLEncoder.encode("${address.city}", "UTF-8")}&postal_code=${URLEncoder.encode("${address.postcode}", "UTF-8")}&street=${URLEncoder.encode("${address.street!![0]}", "UTF-8")}&point=${selectedPoint.value?.id}"
        }
    }

    private var searchDisposable: Disposable? = null

    fun initializeSearchStream(lifecycleOwner: LifecycleOwner) {
        // Disposing the previous subscription keeps repeated calls from running two search
        // streams.
        searchDisposable?.dispose()
        compositeDisposable.add(
            Flowable.fromPublisher(searchQuery.toPublisher(lifecycleOwner))
                .debounce(500L, TimeUnit.MILLISECONDS, schedulers.io())
                .switchMap(SearchHandler(this))
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = ::processError,
                    onNext = { dhlPoints ->
                        this.dhlPoints.value = dhlPoints
                        // With an active query the first match is selected right away
                        dhlPoints.firstOrNull()
                            ?.takeIf {
                                // A blank query shows the results but keeps the current selection.
                                !searchQuery.value.isNullOrBlank()
                            }?.let {
                                onPointSelect(it)
                            }
                    }
                )
                .also { searchDisposable = it }
        )
    }

    fun clearSearchActive() {
        // This is the only write to the flag in this class, and it always sets false.
        _searchActive.value = false
    }
}
