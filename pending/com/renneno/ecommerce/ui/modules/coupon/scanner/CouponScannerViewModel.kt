/*
 * Sends a scanned discount code to the repository and reports the outcome through a loading flag,
 * the base class's error handler and its result event.
 */
package com.renneno.ecommerce.ui.modules.coupon.scanner

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import event.ResultEvent
import javax.inject.Inject
import kotlinx.coroutines.rx3.await

@HiltViewModel
class CouponScannerViewModel
@Inject
constructor(
    private val welbeNixRepository: WelbeNixRepository,
) : BaseViewModel() {

    // Also serves as a guard: while it is true, addDiscountCode drops new scans, so a code held in
    // front of the camera is not resubmitted on every frame.
    val loading = MutableLiveData<Boolean>()

    fun addDiscountCode(code: String) {
        // Ignore scans while a request is running or when nothing was read
        if (loading.value == true || code.isBlank()) return
        launchJob("add_discount_code", true) {
            loading.value = true
            // runCatching keeps a failure from skipping the reset of loading below. Errors go to
            // handleError, and only a success emits the result event.
            val result = runCatching { welbeNixRepository.addDiscountCode(code).await() }
            result.exceptionOrNull()?.let { handleError(it) }
            if (result.isSuccess) {
                resultEvent.value = ResultEvent(false, true, false)
            }
            loading.value = false
        }
    }
}
