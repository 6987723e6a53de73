package coupon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coupon.CouponApplyErrorContentKt

/**
 * Why a coupon could not go to the cart (declared nowhere; written from its caller): the compiled
 * `app/coupon/CouponApplyErrorContentKt`, the title, [message], a sad face, and GO BACK; the close icon and the
 * button both call [closeClicked].
 */
@Composable
fun CouponApplyErrorDialog(message: String, closeClicked: () -> Unit) {
    CouponApplyErrorContentKt.ShowCouponApplyError(0, message, closeClicked, currentComposer)
}
