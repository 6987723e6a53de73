/*
 * Sends a discount code entered on the add-coupon screen to the coupon API. A loading flag is set
 * around the call, and the result either emits a success event or goes to the base error handler.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.add

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.EventLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi
import events.CouponAddEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CouponAddViewModel @Inject constructor(private val couponApi: CouponApi) :
    BaseViewModel() {

    val loading = EventLiveData<Boolean>()

    val code = EventLiveData<String>()

    val event = EventLiveData<CouponAddEvent>()

    fun addDiscountCode() = viewModelScope.launch {
        loading.setValue(true)
        runCatching {
            // If no code was entered, value is null and the !! throws; runCatching catches that
            // exception too, so it reaches handleError like a request failure.
            couponApi.addDiscountCode(mapOf("code" to code.value!!))
        }.onFailure { handleError(it) }
            .onSuccess { event.setValue(CouponAddEvent(false, true, false)) }
        // This line runs after either outcome, so loading is cleared whether the request succeeded
        // or failed.
        loading.setValue(false)
    }
}
