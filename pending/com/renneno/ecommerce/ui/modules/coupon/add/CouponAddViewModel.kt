/*
 * Sends the entered discount code to the API from a coroutine, shows progress through loading, and
 * reports success as a UiState event or failure through processError.
 */
package com.renneno.ecommerce.ui.modules.coupon.add

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import ui.UiState

class CouponAddViewModel @Inject constructor(
    private val welbeNixRepository: WelbeNixRepository
) : BaseViewModel() {

    /**
     * Starts as an empty string rather than null, so the !! in addDiscountCode succeeds unless the
     * value is later set to null.
     */
    val discountCode = MutableLiveData("")
    val loading = MutableLiveData<Boolean>()

    fun addDiscountCode() {
        launch("add_discount_code", true) {
            loading.value = true
            // runCatching captures any failure of the awaited request, so execution always reaches
            // the line that resets loading.
            runCatching {
                welbeNixRepository.api.addDiscountCode(mapOf("code" to discountCode.value!!)).await()
            }
                .onSuccess {
                    events.value = UiState(false, true, false)
                }
                .onFailure { processError(it) }
            loading.value = false
        }
    }
}
