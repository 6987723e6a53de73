package couponscanner

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import app.core.EventLiveData
import kotlinx.coroutines.rx3.await
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.loadQrCode as sendQrCode

/** The coupon scanner's view model: a scanned shop QR code goes to the stand-in (CouponScannerViewModelLoadQrCode). */
class CouponScannerViewModel(
    val welbeNixRepository: WelbeNixRepository,
    val jallaVoHelper: JallaVoHelper,
) : BaseViewModel() {

    /** Whether a code is being sent. */
    val savedState = MutableLiveData(false)

    /** A code refused as already used (403). */
    val events = EventLiveData<Unit>()

    fun loadQrCode(code: String) = launchInViewModelScope("loadQrCode") { sendQrCode(code) }

    /** Whether a scanned discount code is being added (the EAN version's scanner skips codes meanwhile). */
    val isLoading = MutableLiveData(false)

    /** A discount code read by the EAN version's scanner joins the customer's codes; a refusal is shown as a message. */
    fun addDiscountCode(code: String) = launchInViewModelScope("addDiscountCode") {
        isLoading.value = true
        runCatching { welbeNixRepository.addDiscountCode(code).await() }.onFailure { handleCoroutineException(it) }
        isLoading.value = false
    }
}
