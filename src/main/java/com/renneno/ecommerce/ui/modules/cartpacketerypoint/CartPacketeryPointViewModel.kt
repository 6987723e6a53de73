/*
 * Holds the pickup point list for the screen. loadData fetches all points at creation and on
 * refresh and keeps a full copy in allPoints. The search stream filters from that copy into
 * points. Changes to searchQuery are debounced, then switched either to a repository lookup or,
 * for an empty query, to the full list. selectPoint, toggleSearch and handleBackPress change the
 * selection and search visibility, and back closes the search before it pops the screen.
 */
package com.renneno.ecommerce.ui.modules.cartpacketerypoint

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toPublisher
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import databinding.NavigationHelper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import pl.com.renneno.ecommerce.R
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import app.core.RxSchedulers as SchedulerProvider
import viewmodels.BaseViewModel

class CartPacketeryPointViewModel(
    private val schedulers: SchedulerProvider,
    private val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository
) : BaseViewModel() {

    val points = MutableLiveData<List<PacketeryPoint>>()

    val searchFlag = MutableLiveData<Boolean>()

    private val _searchVisible = MutableLiveData(false)

    val searchVisible: LiveData<Boolean>
        get() = _searchVisible

    val selectedPoint = MutableLiveData<PacketeryPoint>()

    val searchQuery = MutableLiveData("")

    /**
     * This is the unfiltered result of the last load, and searches run against it, so a query sent
     * before the first successful load searches an empty list.
     */
    private var allPoints: List<PacketeryPoint> = listOf()

    init {
        loadData()
    }

    override fun refresh() {
        loadData()
    }

    override fun loadData() {
        // The loading indicator shows on subscribe and hides in doFinally after either success or
        // error. A successful load puts the full list into points even while a query is active.
        compositeDisposable += storeRepository.getPickupPacketery()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe(showLoading())
            .doFinally(hideLoading())
            .subscribeBy(onError = ::processError, onSuccess = {
                points.value = it
                allPoints = it
            })
    }

    private var searchDisposable: Disposable? = null

    fun initializeSearchStream(lifecycleOwner: LifecycleOwner) {
        // Each call disposes the previous view's subscription, so calling it once per view keeps
        // one active stream.
        searchDisposable?.dispose()
        // The LiveData is observed through lifecycleOwner. Debouncing means typing "ab" and then
        // "abc" within 500 ms sends only "abc". switchMap drops an unfinished lookup when a newer
        // query arrives, so an older result never overwrites a newer one.
        compositeDisposable += Flowable.fromPublisher(searchQuery.toPublisher(lifecycleOwner))
            .debounce(500, TimeUnit.MILLISECONDS, schedulers.io())
            .switchMap { query ->
                if (query.isNullOrEmpty()) {
                    // A null or empty query shows allPoints as they are when that query arrives.
                    Flowable.just(allPoints)
                } else {
                    storeRepository
                        .findPoints(query, allPoints, preferencesRepository.countryCode)
                        .subscribeOn(schedulers.io())
                        .toFlowable(BackpressureStrategy.DROP)
                }
            }
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = this::processError,
                onNext = {
                    points.value = it
                }
            )
            .also { searchDisposable = it }
    }

    /**
     * Choosing a point also closes the search, and the fragment then hides the keyboard.
     */
    fun selectPoint(point: PacketeryPoint) {
        selectedPoint.value = point
        _searchVisible.value = false
    }

    fun toggleSearch() {
        // The query is cleared on both opening and closing, so after the debounce the stream falls
        // back to the full list.
        searchQuery.value = ""
        // The != true check treats a null value as hidden, so toggling from null opens the search.
        _searchVisible.value = searchVisible.value != true
    }

    fun handleBackPress() {
        // While search is open, back only closes it and the screen stays.
        if (searchVisible.value == true) {
            toggleSearch()
        } else {
            NavigationHelper.navigate(R.id.action_pop, navigationEvent)
        }
    }
}
