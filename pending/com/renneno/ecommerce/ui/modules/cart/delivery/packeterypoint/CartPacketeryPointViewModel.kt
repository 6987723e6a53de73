package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import com.renneno.ecommerce.ui.base.BaseViewModel2
import io.reactivex.rxjava3.kotlin.subscribeBy
import repositories.PreferencesRepository
import repositories.StoreRepository
import scheduling.SchedulerProvider

class CartPacketeryPointViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val storeRepository: StoreRepository,
    private val schedulers: SchedulerProvider,
) : BaseViewModel2() {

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
}
