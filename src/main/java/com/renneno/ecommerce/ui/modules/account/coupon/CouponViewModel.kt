package com.renneno.ecommerce.ui.modules.account.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.EventLiveData
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi
import com.renneno.ecommerce.ui.modules.account.coupon.archiveCoupon as performArchiveCoupon
import coupons.LoadingEvent
import items.DiscountCodeItem
import kotlinx.coroutines.flow.flow

/**
 * The coupon screen (declared nowhere; written from its six extension files and the fragment's calls): the customer's
 * discount codes and the pages of their coupons, each of which can be archived; in merge mode the chosen coupons merge.
 */
class CouponViewModel(val couponApi: CouponApi) : BaseViewModel() {

    val loading = MutableLiveData(false)
    val dataRequested = MutableLiveData<Unit>()
    val hasError = MutableLiveData(false)
    val isEmpty = MutableLiveData<Boolean>()
    val items = MutableLiveData<List<DiscountCodeItem>>()
    val couponArchived = MutableLiveData<Unit>()
    val couponsMerged = MutableLiveData<Unit>()
    val selectionEnabled = MutableLiveData(false)
    val mergeMode = MutableLiveData(false)
    val navigationEvent = EventLiveData<NavDirections>()
    val messageEvent = EventLiveData<String>()
    var selectedCouponIds: List<String> = emptyList()

    /** True until the first load is asked for. */
    var shouldLoad = true

    /** A load asked for by the screen. */
    val events = object : MutableLiveData<LoadingEvent>() {
        override fun setValue(value: LoadingEvent) {
            super.setValue(value)
            if (value.load) {
                shouldLoad = false
                processAction { loadData() }
            }
        }
    }

    /** The number of discount codes, shown in the summary row. */
    val summaryState: LiveData<Int> = items.map { it.size }

    /** Each load requests the coupons' pages anew. */
    val coupons: LiveData<PagingData<Any>> = dataRequested.switchMap {
        flow<PagingData<Any>> { collectWearFairItems(this) }.cachedIn(viewModelScope).asLiveData()
    }

    /** After an archive or a merge the list goes back to its top. */
    val couponsUpdated: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(couponArchived) { value = it }
        addSource(couponsMerged) { value = it }
    }

    val shopNavigation = ShopNavigation()

    inner class ShopNavigation {
        fun openMain() = navigationEvent.setValue(ActionOnlyNavDirections(R.id.action_global_to_dashboard))
    }

    fun processAction(action: suspend () -> Unit) = launchInViewModelScope("coupon_action", true, action)

    override fun handleError(error: Throwable) {
        hasError.value = true
        messageEvent.setValue(error.message.orEmpty())
    }

    /** A tapped coupon shows its code. */
    fun onItemClick(coupon: WelbeNixCoupon) = messageEvent.setValue(coupon.code)

    fun archiveCoupon(coupon: WelbeNixCoupon) = processAction { performArchiveCoupon(coupon) }

    fun onMergeModeEntered() {
        selectionEnabled.value = true
        mergeMode.value = true
    }

    fun onSelectionChanged(ids: List<String>) {
        selectedCouponIds = ids
    }

    /** Merges the chosen coupons and leaves merge mode. */
    fun mergeChosenCoupons() = processAction {
        mergeCoupons()
        selectedCouponIds = emptyList()
        selectionEnabled.value = false
        mergeMode.value = false
    }

    fun reloadCoupons() = processAction { loadData() }
}
