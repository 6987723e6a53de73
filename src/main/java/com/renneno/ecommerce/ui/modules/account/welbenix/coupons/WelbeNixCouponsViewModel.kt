package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.ui.modules.account.welbenix.coupons.archiveCoupon as archiveCouponTask
import common.SingleLiveEvent
import extensions.await
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponNavigation
import repository.PreferencesRepository

/**
 * The account WelbeNix coupons screen's view model (declared nowhere; written from its fragment and its extension
 * files): the customer's coupons a page at a time, reloaded by [refresh]; the clothes machines under them; archiving
 * one, and the coupons chosen in merge mode for [mergeCoupons].
 */
class WelbeNixCouponsViewModel(
    val couponApi: WelbeNixRepository,
    val preferencesRepository: PreferencesRepository,
) : BaseRxViewModel() {

    /** Directions posted here are followed. */
    val navigationEvent = object : MutableLiveData<NavDirections?>() {
        override fun setValue(value: NavDirections?) { super.setValue(value); postCommand(value) }
    }

    val items = MutableLiveData<Any>()
    val headerItems = MutableLiveData<List<Any>>()
    val mergeMode = MutableStateFlow(false)
    val isMergeEnabled: Boolean get() = mergeMode.value
    val clearSelectionEvent = SingleLiveEvent<Unit>()
    val archiveSuccess = SingleLiveEvent<Unit>()
    val mergeSuccess = SingleLiveEvent<Unit>()
    var couponsToMerge = listOf<String>()

    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val coupons = couponsFlow(refreshTrigger).cachedIn(viewModelScope).asLiveData()

    init {
        refresh()
        viewModelScope.launch {
            runCatching { couponApi.getAddresses().await() }
                .onSuccess { machines -> headerItems.value = machines.map { "${it.name}\n${it.street}, ${it.city}" } }
                .onFailure(::showError)
        }
    }

    override fun refresh() {
        refreshTrigger.tryEmit(Unit)
    }

    fun reloadCoupons() = refresh()

    fun onItemClick(coupon: WelbeNixCoupon) {
        navigationEvent.value = WelbeNixCouponNavigation(coupon, true)
    }

    fun archiveCoupon(coupon: WelbeNixCoupon) {
        viewModelScope.launch { archiveCouponTask(coupon) }
    }

    /** The list's first load: loading while it runs, its failure shown. */
    fun onPagingState(states: CombinedLoadStates) {
        isLoading.value = states.refresh is LoadState.Loading
        (states.refresh as? LoadState.Error)?.let { showError(it.error) }
    }

    fun onMergeModeEntered() {
        mergeMode.value = true
    }

    fun onSelectionChanged(couponIds: List<String>) {
        couponsToMerge = couponIds
    }

    /** The merge start's result: merge mode on, as the other version's screen takes it. */
    fun disableMergePreferences() {
        mergeMode.value = true
    }
}
