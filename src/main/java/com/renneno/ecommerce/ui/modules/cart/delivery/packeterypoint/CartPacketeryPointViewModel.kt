package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toPublisher
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import app.core.RxSchedulers as SchedulerProvider

class CartPacketeryPointViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val storeRepository: StoreRepository,
    private val schedulers: SchedulerProvider,
) : BaseRxViewModel() {

    val filteredPoints = MutableLiveData<List<PacketeryPoint>>()
    val pointsResult = MutableLiveData<PacketeryUiDataPacketeryBoxes?>()
    val searchVisible = MutableLiveData(false)

    val pointsStatus = MutableLiveData<Status?>()
    val searchText = MutableLiveData("")

    var points: List<PacketeryPoint> = emptyList()

    /**
     * Points load as soon as the view model is created, with no explicit call.
     */
    init {
        loadData()
    }

    fun loadData() {
        disposables.add(
            storeRepository.getPickupPacketery()
                .observeSchedulers(schedulers)
                .holdOn(pointsStatus)
                .subscribeBy(onError = ::processError) {
                    // Both the filtered view and the full list start as the same loaded result.
                    filteredPoints.value = it
                    // Kept as the unfiltered source so later filters can be rebuilt from it.
                    points = it
                }
        )
    }

    fun resetSearch() {
        searchText.value = ""
        // Clears the query, then toggles visibility; a null flag counts as hidden, so it becomes
        // visible.
        searchVisible.value = searchVisible.value != true
    }

    override fun onRefresh() {
        loadData()
    }

    /** The points the list shows (the search's filtered ones). */
    val items: LiveData<List<PacketeryPoint>> get() = filteredPoints

    /** False takes the focus off the search field. */
    val searchFocused = MutableLiveData<Boolean>()

    /** The branch id of a point the picker gave, handed on to the scheduled delivery. */
    val pickerState = MutableLiveData<String>()

    /** Keeps [point] as the cart's Packeta point (the key the delivery screen reads) and leaves the search. */
    fun selectPoint(point: PacketeryPoint) {
        preferencesRepository.sharedPreferences.edit().putString("saved_packetery_delivery_point_branch_id", point.branchId).apply()
        searchFocused.value = false
    }

    /** Filters the loaded [points] by the search text (name, place, city or postal code) while [owner] lives. */
    private var searchDisposable: Disposable? = null

    fun initializeSearchStream(owner: LifecycleOwner) {
        searchDisposable?.dispose()
        disposables.add(
            Flowable.fromPublisher(searchText.toPublisher(owner))
                .map { query -> points.filter { p -> listOf(p.name, p.place, p.city, p.postcode).any { it.contains(query.trim(), ignoreCase = true) } } }
                .subscribeBy(onError = CartPacketeryPointSearchErrorHandler(this), onNext = CartPacketeryPointFilterUpdater(this))
                .also { searchDisposable = it }
        )
    }

    fun onPickerPointPicked(point: PacketeryPoint) {
        pickerState.value = point.branchId
    }

    /** The picker's answer came back to the screen: the search gives up its focus. */
    fun onPickerResponseAttached() {
        searchFocused.value = false
    }
}
