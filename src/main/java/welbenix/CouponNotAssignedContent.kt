package welbenix

import androidx.compose.runtime.Composable

/** The other version's coupon-not-assigned content (declared nowhere; written from its caller): the account version's. */
@Composable
fun CouponNotAssignedContent(onClose: () -> Unit, onButtonClick: () -> Unit) =
    clothesmachinecoupon.CouponNotAssignedContent(onClose, onButtonClick)
