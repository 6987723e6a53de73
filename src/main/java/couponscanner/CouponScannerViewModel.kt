package couponscanner

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import app.core.EventLiveData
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
}
