/*
 * Backs the WelbeNix coupons screen: loadData fetches one page of non-archived coupons, then the
 * addresses, and on success fills items and fires reloadTrigger so the paged coupons stream
 * restarts. Merging and archiving call the repository and, on success, run loadData again, so the
 * list and pager refresh after each change. Failures from all three calls go to processError. The
 * navigation item in the list calls back here to set navigation.
 */
package com.renneno.ecommerce.ui.modules.welbenix.coupons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import welbenix.AddressItem
import welbenix.WelbeNixCouponsFragmentDirections
import welbenix.CouponsHeader
import welbenix.NavigationItem
import com.renneno.ecommerce.data.api.models.WelbeNixAddress
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import common.SchedulerProvider
import common.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import preferences.PreferencesRepository

class WelbeNixCouponsViewModel(
    private val welbeNixRepository: WelbeNixRepository,
    private val preferencesRepository: PreferencesRepository,
    private val schedulers: SchedulerProvider,
) : BaseRxViewModel() {

    val archivedEvent = SingleLiveEvent<Unit>()

    val isError = MutableLiveData<Boolean>()

    val isEmpty = MutableLiveData<Boolean>()

    /**
     * Fired once per successful merge, before the reload starts.
     */
    val mergedEvent = SingleLiveEvent<Unit>()

    override val isLoading = MutableLiveData<Boolean>()

    val items = MutableLiveData<List<Any>>()

    /**
     * mergeCoupons sends this list as it stands when called, so it must be set first.
     */
    var couponIds = listOf<String>()

    val mergeMode = MutableLiveData<Boolean>()

    val toastEvent = MutableLiveData<Boolean>()

    /**
     * Each value set here restarts the coupons stream; loadData sets it only on success.
     */
    private val reloadTrigger = MutableLiveData<Unit>()

    // Every reload restarts paging, beginning with an empty page
    val coupons = reloadTrigger.asFlow()
        .flatMapLatest {
            // flatMapLatest drops the previous pager's flow, so only the newest pager feeds the
            // list.
            welbeNixRepository.getCouponsPager().flow
                .onStart { emit(PagingData.empty()) }
        }
        .cachedIn(viewModelScope)
        .asLiveData()

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // The coupons response is not kept: flatMap replaces it with the addresses, which
        // onSuccess receives as machines.
        welbeNixRepository.getCoupons("/coupons?limit=1&page=1&archived=false")
            .flatMap { welbeNixRepository.getAddresses() }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doOnSubscribe { isError.value = false }
            .doFinally { isLoading.value = false }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { machines ->
                    reloadTrigger.value = Unit
                    if (machines.isEmpty()) {
                        // No addresses gives an empty list, with neither the navigation item nor
                        // the header.
                        items.value = listOf<Any>()
                    } else {
                        // For example, two addresses give four entries: navigation, header, then
                        // two address items.
                        items.value = getEmptyItems(machines)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    override fun retry() {
        loadData()
    }

    fun mergeCoupons() {
        launch("merge_coupons", false) {
            runCatching {
                // await suspends until the call completes and rethrows its error, which
                // runCatching hands to processError.
                welbeNixRepository.merge(couponIds).await()
            }.onFailure(::processError)
                .onSuccess {
                    mergedEvent.value = Unit
                    loadData()
                }
        }
    }

    fun archiveCoupon(coupon: WelbeNixCoupon) {
        viewModelScope.launch {
            isLoading.value = true
            runCatching {
                welbeNixRepository.archive(coupon).await()
            }.onFailure(::processError)
                .onSuccess {
                    loadData()
                    // Fired after the reload has been started.
                    archivedEvent.value = Unit
                }
            // Runs after success or failure alike, since runCatching stops a failure from skipping
            // this line.
            isLoading.value = false
        }
    }

    private fun getEmptyItems(machines: List<WelbeNixAddress>): List<Any> = buildList {
        add(NavigationItem(::navigateToQr, ::navigateToCouponArchive))
        add(CouponsHeader())
        addAll(machines.map { address -> AddressItem(address) })
    }

    private fun navigateToQr() {
        navigation.value = WelbeNixCouponsFragmentDirections.actionToWelbeNixQr(true, true)
    }

    private fun navigateToCouponArchive() {
        navigation.value = WelbeNixCouponsFragmentDirections.actionToCouponArchive(true)
    }

}
