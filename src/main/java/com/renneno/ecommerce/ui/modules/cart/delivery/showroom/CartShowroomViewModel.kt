package com.renneno.ecommerce.ui.modules.cart.delivery.showroom

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import navigation.CartShowroomDirections
import preferences.PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import app.core.RxSchedulers as SchedulerProvider
import com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.Status
import com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.holdOn
import com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.observeSchedulers

class CartShowroomViewModel(
    private val schedulers: SchedulerProvider,
    private val storeRepository: StoreRepository,
    @Suppress("unused")
    private val preferencesRepository: PreferencesRepository,
    @Suppress("unused")
    private val moshi: Moshi,
) : BaseRxViewModel() {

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

    /** The stores the list shows (the filtered ones). */
    val showroomResult: androidx.lifecycle.LiveData<List<CartShowroom>> get() = filteredShowrooms

    /** The search field's text. */
    val queryText: MutableLiveData<String> get() = searchText

    /** Each value opens the fitting room picker (nothing in this version sets it). */
    val fittingRoomPickerEnabled = MutableLiveData<Unit>()

    /** The store selection's progress. */
    val loadingDialog = MutableLiveData<Status?>()

    /** Keeps the picked store [id] as the cart's store, then leads back to the delivery step once the stand-in has it. */
    fun onFittingRoomSelected(id: String) {
        preferencesRepository.sharedPreferences.edit().putString("saved_renneno_store_delivery_point_wms_id", id).apply()
        navigateToCartDelivery()
    }
}
