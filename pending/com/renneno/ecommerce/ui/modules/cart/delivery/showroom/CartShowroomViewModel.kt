package com.renneno.ecommerce.ui.modules.cart.delivery.showroom

import androidx.lifecycle.MutableLiveData
import cm.d0_2
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.ui.base.BaseViewModel2
import io.reactivex.rxjava3.kotlin.subscribeBy
import navigation.CartShowroomDirections
import repositories.PreferencesRepository
import repositories.StoreRepository
import scheduling.SchedulerProvider

class CartShowroomViewModel(
    private val schedulers: SchedulerProvider,
    private val storeRepository: StoreRepository,
    @Suppress("unused")
    private val preferencesRepository: PreferencesRepository,
    @Suppress("unused")
    private val moshi: d0_2,
) : BaseViewModel2() {

    // When set, only showrooms of the "CAFE" type are requested.
    var cafeOnly = false
    val filteredShowrooms = MutableLiveData<List<CartShowroom>>()
    val navigationEvent = MutableLiveData<Event<Boolean?>>()
    val searchVisible = MutableLiveData(false)

    val showroomsStatus = MutableLiveData<Status?>()
    val searchText = MutableLiveData("")

    var showrooms: List<CartShowroom> = emptyList()

    /**
     * Nothing calls this from init, so the owner must trigger the first load.
     */
    fun loadData() {
        disposables.add(
            storeRepository
                .getCartShowrooms(if (cafeOnly) "CAFE" else null)
                .map { it.data }
                .observeSchedulers(schedulers)
                .holdOn(showroomsStatus)
                .subscribeBy(onError = ::processError) {
                    filteredShowrooms.value = it
                    // The unfiltered list, kept apart from filteredShowrooms so search can reset
                    // to it.
                    showrooms = it
                }
        )
    }

    fun navigateToCartDelivery() {
        disposables.add(
            storeRepository.onCartShowroomSelected()
                .observeSchedulers(schedulers)
                .holdOn(loadingDialog)
                .subscribeBy(onError = ::processError) {
                    // Navigation happens only after the selection call succeeds; errors go to
                    // processError instead.
                    navigation.value = CartShowroomDirections.actionToCartDelivery(true)
                }
        )
    }

    fun resetSearch() {
        searchText.value = ""
        // Query is cleared first, then visibility flips; a null flag becomes visible.
        searchVisible.value = searchVisible.value != true
    }

    override fun onRefresh() {
        loadData()
    }
}
