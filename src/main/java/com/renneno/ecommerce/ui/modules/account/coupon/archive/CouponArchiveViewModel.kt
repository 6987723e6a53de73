package com.renneno.ecommerce.ui.modules.account.coupon.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.DiscountCode
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The coupon archive (declared nowhere; written from its four extension files and the screen's calls): the archived
 * discount codes and machine coupons, each of which can be restored; a discount code can also be deleted.
 */
class CouponArchiveViewModel(val couponApi: CouponApi) : BaseViewModel() {

    val isLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = isLoading
    val items = MutableLiveData<List<CouponArchiveItem>>()
    val error = MutableLiveData<Throwable>()
    /** The code of a discount code whose hidden code was tapped. */
    val event = MutableLiveData<String>()
    val unarchiveSuccess = MutableLiveData<Unit>()
    val unarchiveCompleted = MutableLiveData<Unit>()

    init {
        launchInViewModelScope("load_archive") { loadData() }
    }

    suspend fun loadData() = performLoadData()

    override fun handleError(error: Throwable) {
        this.error.value = error
    }

    fun showHiddenCodePopup(discountCode: DiscountCode) {
        event.value = discountCode.code
    }

    fun deleteDiscountCode(discountCode: DiscountCode) =
        launchInViewModelScope("delete_discount_code", true) { performDeleteDiscountCode(discountCode) }

    fun unarchiveDiscountCode(discountCode: DiscountCode) =
        launchInViewModelScope("unarchive_discount_code", true) { performUnarchiveDiscountCode(discountCode) }

    fun unarchiveCoupon(coupon: WelbeNixCoupon) =
        launchInViewModelScope("unarchive_coupon", true) { performUnarchiveCoupon(coupon) }
}
